/*
 * Wraps a tag selection as a no-argument Kotlin function that passes the stored position to the
 * TagListAdapter's onTagSelected when invoked.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabSelectAction extends Lambda implements Function0 {
    public final CurationModuleViewHolder.TagListAdapter holder;
    public final int position;

    public TabSelectAction(CurationModuleViewHolder.TagListAdapter holder, int position) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.holder = holder;
        this.position = position;
    }
    @Override
    public Object invoke() {
        this.holder.onTagSelected.invoke(this.position);
        return Unit.INSTANCE;
    }
}
