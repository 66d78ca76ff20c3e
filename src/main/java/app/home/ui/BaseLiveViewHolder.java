package app.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for live home modules. The lifecycle hooks only log unless a subclass overrides them.
 */
public abstract class BaseLiveViewHolder extends RecyclerView.ViewHolder {
    public boolean appeared;

    /**
     * Runs on the finalizer thread when the holder is collected, so it must only log and never
     * touch views.
     */
    @Override
    public final void finalize() {
        Logger.log(Intrinsics.stringPlus("finalize ", this));
    }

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
     * No-op by default; subclasses that support partial updates override it.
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
     * Each subclass casts obj to its own module data type.
     */
    public abstract void bind(Object obj, int i);
}
