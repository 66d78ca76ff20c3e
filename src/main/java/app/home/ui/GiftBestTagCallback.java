/*
 * Stores a list of tags on a GiftBestResponse through setHasTag, then calls the wrapped callback
 * with the index given at construction, so the response is already updated when that callback
 * runs.
 */
package app.home.ui;

import com.si.simembers.model.best.GiftBestResponse;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GiftBestTagCallback extends Lambda<Unit> implements Function1<List, Unit> {
    public final GiftBestResponse response;
    public final Function1<Integer, Unit> callback;
    public final int index;

    /**
     * Arity 1 matches the single list argument of invoke.
     */
    public GiftBestTagCallback(GiftBestResponse response, Function1<? super Integer, Unit> callback, int index) {
        super(1);
        this.response = response;
        this.callback = (Function1<Integer, Unit>) callback;
        this.index = index;
    }

    @Override
    public Unit invoke(List commonTags) {
        response.setHasTag(commonTags);
        callback.invoke(index);
        return Unit.INSTANCE;
    }
}
