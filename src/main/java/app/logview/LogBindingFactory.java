package app.logview;

import android.content.Context;
import android.view.LayoutInflater;

import com.si.simembers.databinding.ViewLogBinding;
import com.si.simembers.ui.logview.CustomLogView;

import td.a_2;
import ud.i_2;
import ud.j_2;

/**
 * Lazily builds the log view's binding; invoke inflates the layout on every call.
 */
public final class LogBindingFactory extends j_2 implements a_2 {

    public final Context context;

    public final CustomLogView view;

    public LogBindingFactory(Context context, CustomLogView customLogView) {
        super(0);
        this.context = context;
        this.view = customLogView;
    }

    @Override
    public final Object invoke() {
        // attachToRoot is true, so the inflated layout is added to the CustomLogView straight
        // away.
        ViewLogBinding inflate = ViewLogBinding.inflate(LayoutInflater.from(this.context), this.view, true);
        i_2.e(inflate, "inflate(LayoutInflater.from(context), this, true)");
        return inflate;
    }
}
