/*
 * A zero-argument function that resets a log row's colors. Its invoke sets the row background to
 * opaque white and the message text back to the entry's own color. This reverses the gray and
 * black applied by LogItemClickListener. It returns Unit, as Kotlin expects from a function with
 * no result.
 */
package app.logview;

import android.graphics.Color;

import com.si.simembers.api.LogData;
import com.si.simembers.databinding.ViewLogItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogItemHighlighter extends Lambda implements Function0 {

    public final ViewLogItemBinding binding;

    public final LogData log;

    public LogItemHighlighter(ViewLogItemBinding binding, LogData logData) {
        super(0);
        this.binding = binding;
        this.log = logData;
    }

    @Override
    public final Object invoke() {
        ViewLogItemBinding itemBinding = this.binding;
        itemBinding.rootView.setBackgroundColor(Color.parseColor("#ffffffff"));
        itemBinding.message.setTextColor(this.log.getColor());
        return Unit.INSTANCE;
    }
}
