package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list row whose click hands its adapter position to callback (ClickHandler kind 7). */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public Function1<Integer, Unit> callback;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
