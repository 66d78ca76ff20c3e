/*
 * Shows log entries in a RecyclerView list. A DiffUtil callback matches entries by timestamp and
 * compares their contents with equals. Each bind shows the entry's message in its own color and
 * attaches a click listener. That listener carries a LogItemHighlighter, which can restore the
 * row's normal colors.
 */
package app.logview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.api.LogData;
import com.si.simembers.databinding.ViewLogItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LogAdapter extends ListAdapter {

    public static final class LogViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final ViewLogItemBinding binding;

        public LogViewHolder(ViewLogItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public LogAdapter() {
        // ListAdapter runs these two checks when a new list is submitted. It decides which rows to
        // keep, move or rebind based on them.
        super(new DiffUtil.ItemCallback() {
            // Items are the same when they share a timestamp
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                LogData logData = (LogData) oldItem;
                LogData logData2 = (LogData) newItem;
                Intrinsics.checkNotNullParameter(logData, "oldItem");
                Intrinsics.checkNotNullParameter(logData2, "newItem");
                return Intrinsics.areEqual(logData.getTime(), logData2.getTime());
            }

            // Contents are the same when the entries are equal
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                LogData logData = (LogData) oldItem;
                LogData logData2 = (LogData) newItem;
                Intrinsics.checkNotNullParameter(logData, "oldItem");
                Intrinsics.checkNotNullParameter(logData2, "newItem");
                // This relies on LogData.equals. If two entries match by time but differ here,
                // DiffUtil rebinds that row instead of replacing it.
                return Intrinsics.areEqual(logData, logData2);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LogViewHolder holder = (LogViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The item is read from the current list at the bound position. A recycled holder
        // therefore always shows the entry now at that position.
        Object item = getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
        LogData log = (LogData) item;

        Intrinsics.checkNotNullParameter(log, "log");
        // A new highlighter is built for each bind. It captures this holder's binding and this
        // entry's color, so a restore paints the entry currently shown.
        LogItemHighlighter highlighter = new LogItemHighlighter(holder.binding, log);

        ViewLogItemBinding binding = holder.binding;

        // The listener is set again on every bind. Without that, a recycled row would still open
        // the previous entry it showed.
        binding.rootView.setOnClickListener(new LogItemClickListener(log, holder, binding, highlighter));

        binding.message.setText(log.getMsg());
        binding.message.setTextColor(log.getColor());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ViewLogItemBinding binding = ViewLogItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");

        return new LogViewHolder(binding);
    }
}
