/*
 * Base row holder for the home screen list. Subclasses must implement bind, which receives the
 * row's data object. They may override the appearance, live playback, recycling and tooltip hooks,
 * whose defaults only log the holder. It also offers a helper that keeps a lifecycle observer
 * registered only while the row's view is attached to a window.
 */
package app.home.ui;

import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLiveViewHolder extends RecyclerView.ViewHolder {
    public boolean appeared;

    /**
     * Logs when the garbage collector finalizes the holder and releases nothing, so it only shows
     * that the holder was collected.
     */
    @Override
    public final void finalize() {
        Logger.log(Intrinsics.stringPlus("finalize ", this));
    }

    /**
     * Keeps observer on owner's lifecycle only while this row is attached, so a holder the list has
     * dropped is not kept by the screen. Each attach replays the lifecycle's current state to it.
     */
    protected final void observeWhileAttached(LifecycleOwner owner, LifecycleObserver observer) {
        // Each call adds a new attach listener to the item view, and none is ever removed. Calling
        // it again for the same view stacks another pair of add and remove callbacks.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                owner.getLifecycle().addObserver(observer);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                owner.getLifecycle().removeObserver(observer);
            }
        });
    }

    /**
     * The default hooks below only log the holder. Subclasses override the ones they react to.
     */
    public void onAppeared() {
        Logger.log(Intrinsics.stringPlus("onAppeared ", this));
    }

    public void onDisappeared() {
        Logger.log(Intrinsics.stringPlus("onDisappeared ", this));
    }

    public void onLivePlay() {
        Logger.log(Intrinsics.stringPlus("onLivePlay >> ", this));
    }

    public void onLiveStop() {
        Logger.log(Intrinsics.stringPlus("onLiveStop >> ", this));
    }

    /**
     * The default does nothing, so holders that do not override it ignore partial updates.
     */
    public void onPartialBind(Object obj) {
    }

    public void onRecycled() {
        Logger.log(Intrinsics.stringPlus("onRecycled ", this));
    }

    public void onResetPlayView() {
        Logger.log(Intrinsics.stringPlus("onResetPlayView ", this));
    }

    public void onShowLiveAlarmToolTip() {
        Logger.log(Intrinsics.stringPlus("onShowLiveAlamToolTip ", this));
    }

    public void onStyleNowSetToolTip() {
        Logger.log(Intrinsics.stringPlus("onStyleNowSetToolTop ", this));
    }

    public BaseLiveViewHolder(View view) {
        super(view);
    }

    /**
     * The shown subclasses ignore the int argument and take obj as their own module data type,
     * each either casting or checking it first.
     */
    public abstract void bind(Object obj, int i);
}
