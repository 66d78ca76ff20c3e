/*
 * Handles clicks on a log row. Only successful entries react. Clicks closer than 200 ms to the
 * previous click on any row are dropped, using the time shared through ClickThrottle. An accepted
 * click paints the row light gray with black text, then passes the holder, the entry and the
 * callback to LogDetailDialog.show.
 */
package app.logview;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import com.si.simembers.api.LogData;
import com.si.simembers.databinding.ViewLogItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LogItemClickListener implements View.OnClickListener {
    public final LogData log;
    public final LogAdapter.LogViewHolder holder;
    public final ViewLogItemBinding binding;
    public final Function0 listener;

    public LogItemClickListener(LogData logData, LogAdapter.LogViewHolder logViewHolder, ViewLogItemBinding binding, Function0 callback) {
        this.log = logData;
        this.holder = logViewHolder;
        this.binding = binding;
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        LogData log = this.log;
        LogAdapter.LogViewHolder holder = this.holder;
        ViewLogItemBinding binding = this.binding;
        Function0 listener = this.listener;

        // These Kotlin checks throw NullPointerException if any captured value is null.
        Intrinsics.checkNotNullParameter(log, "$log");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(listener, "$listener");

        if (log.isSuccessful()) {
            // Ignore clicks that follow the previous one within 200 ms
            long uptimeMillis = SystemClock.uptimeMillis();
            // The window is inclusive and compares against the last click, not the last accepted
            // one. For clicks at 1000, 1150, 1300 and 1600 ms, the clicks at 1150 and 1300 are
            // ignored (each is 150 ms after the one before) and 1600 is accepted.
            boolean isDoubleClick = uptimeMillis - ClickThrottle.lastClickTime <= ((long) 200);
            // The time is stored even for ignored clicks, so a steady burst of fast taps keeps
            // being dropped.
            ClickThrottle.lastClickTime = uptimeMillis;

            if (!isDoubleClick) {
                binding.rootView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                binding.message.setTextColor(Color.parseColor("#000000"));

                LogDetailDialog.show(holder, log, listener);
            }
        }
    }
}
