/*
 * Kotlin one-argument callback that takes a URL and passes it to
 * ThreeProductViewHolder.logBindPosition. The call also carries the holder, the holder's current
 * binding adapter position and the constant 2, and then returns Unit.
 */
package app.home.ui;

public final class ModuleLinkHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final ThreeProductViewHolder holder;

    public ModuleLinkHandler(ThreeProductViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public kotlin.Unit invoke(String url) {
        ThreeProductViewHolder holder = this.holder;
        ThreeProductViewHolder.logBindPosition(holder, holder.getBindingAdapterPosition(), 2, url);
        return kotlin.Unit.INSTANCE;
    }
}
