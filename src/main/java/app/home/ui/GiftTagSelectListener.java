/*
 * A Kotlin one-argument callback for a selected tag index. It calls the holder's setTagSelected
 * with three things: the response's hash-tag list, the index, and a new GiftBestTagCallback that
 * bundles the response, the outer callback and that index.
 */
package app.home.ui;

import com.si.simembers.model.best.GiftBestResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GiftTagSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final GiftHashTagViewHolder holder;

    public final GiftBestResponse response;

    /**
     * Never called here. It is handed on inside each GiftBestTagCallback.
     */
    public final Function1<? super Integer, Unit> callback;

    public GiftTagSelectListener(GiftHashTagViewHolder holder,
                                 GiftBestResponse response,
                                 Function1<? super Integer, Unit> callback) {
        super(1);
        this.holder = holder;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Integer index) {
        this.holder.setTagSelected(this.response.getHasTag(),
                new GiftBestTagCallback(this.response, this.callback, index), index);
        return Unit.INSTANCE;
    }
}
