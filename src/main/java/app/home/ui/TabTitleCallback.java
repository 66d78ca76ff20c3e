/*
 * One-argument Kotlin function that, when invoked with a tab title, calls
 * ThreeProductViewHolder.logBindPosition with its owner, the owner's current adapter position, 0
 * and that title.
 */
package app.home.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TabTitleCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final ThreeProductViewHolder owner;

    public TabTitleCallback(ThreeProductViewHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        ThreeProductViewHolder thisObj = this.owner;
        ThreeProductViewHolder.logBindPosition(thisObj, thisObj.getBindingAdapterPosition(), 0, str);
        return Unit.INSTANCE;
    }
}
