/*
 * A zero-argument Kotlin function object that inflates the ViewLogBinding layout into the given
 * CustomLogView and returns the binding. Because attachToParent is true, the inflated views become
 * children of that view as soon as invoke runs. Each call inflates and attaches another copy, so
 * callers should invoke it once per view.
 */
package app.logview;

import android.content.Context;
import android.view.LayoutInflater;

import com.si.simembers.databinding.ViewLogBinding;
import com.si.simembers.ui.logview.CustomLogView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogBindingFactory extends Lambda implements Function0 {

    public final Context context;

    public final CustomLogView view;

    public LogBindingFactory(Context context, CustomLogView customLogView) {
        super(0);
        this.context = context;
        this.view = customLogView;
    }

    @Override
    public final Object invoke() {
        ViewLogBinding inflate = ViewLogBinding.inflate(LayoutInflater.from(this.context), this.view, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        return inflate;
    }
}
