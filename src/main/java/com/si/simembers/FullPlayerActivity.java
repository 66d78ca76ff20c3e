/*
 * A full-screen video screen that shows the app-wide ExoPlayer held in AppStateHolder.sessionInfo
 * rather than owning one. onResume attaches that shared player to the PlayerView and onDestroy
 * detaches it, while onPause only stops playback, so the player and its position outlive the
 * activity. Mute state lives in AppStateHolder.isFirst: onCreate reads it to pick the icon and
 * onMute flips it. Leaving through back or the close button writes playback flags into
 * AppStateHolder and returns result 1010.
 */
package com.si.simembers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.clearcache.WebNavActivity;
import app.home.AppStateHolder;
import app.logging.Logger;
import app.ui.UiUtilsKt;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.databinding.ActivityFullPlayerBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FullPlayerActivity extends WebNavActivity {
    /**
     * Inflated on the first getBinding call and reused after that; NONE skips locking, so the
     * binding should only be touched from one thread.
     */
    public final Lazy<ActivityFullPlayerBinding> bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new com.si.simembers.FullPlayerActivity.PlayerBindingInflater());
    public static final int defaultIndex;

    public final ActivityFullPlayerBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // Records in isReady whether the shared player was playing at exit, treating a missing
        // player as not playing, and clears isLoggedIn.
        AppStateHolder state = AppStateHolder.instance;
        BasePlayer player = state.sessionInfo;
        state.isReady = player == null ? false : player.isPlaying();
        state.isLoggedIn = false;
        // When isDirty is set, the player is rewound to window 0 at position 1 ms.
        if (state.isDirty) {
            SimpleExoPlayer exoPlayer = state.sessionInfo;
            if (exoPlayer != null) {
                exoPlayer.seekTo(0, 1);
            }
        }

        // The result must be set before super.onBackPressed finishes the activity, so the caller
        // receives 1010.
        this.setResult(1010);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is redirected and skips all view setup in onCreate.
        if (this.redirectIfRestored(savedInstanceState)) {
            Logger.debug("isSavedInstanceState is true, return");
        } else {
            this.setContentView(this.getBinding().getRoot());
            ((ImageView) this.getBinding().playerView.findViewById(R.id.control_mute)).setImageResource(AppStateHolder.instance.isFirst ? R.drawable.player_mute_off : R.drawable.player_mute);
            // The close button goes through onBackPressed, so it gets the same state updates and
            // result code as the system back key.
            this.getBinding().playerView.findViewById(R.id.close).setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is not released here because it belongs to AppStateHolder; only its link to
        // this view is dropped.
        this.getBinding().playerView.setPlayer(null);
    }

    /**
     * Toggles mute on the shared player. The flag and the icon are updated even when no player
     * exists, so the next player must read state.isFirst to match.
     */
    public final void onMute(View view) {
        AppStateHolder state = AppStateHolder.instance;
        SimpleExoPlayer player;
        // isFirst true means muted, matching onCreate's icon choice: a tap restores volume 1.0 and
        // shows player_mute.
        if (state.isFirst) {
            player = state.sessionInfo;
            if (player != null) {
                player.setVolume(1.0F);
            }

            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(R.drawable.player_mute);
            }

            state.isFirst = false;
        } else {
            player = state.sessionInfo;
            if (player != null) {
                player.setVolume(0.0F);
            }

            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(R.drawable.player_mute_off);
            }

            state.isFirst = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer player = AppStateHolder.instance.sessionInfo;
        if (player != null) {
            // Playback stops, but the player keeps its position and is not released.
            player.setPlayWhenReady(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = this.getWindow();
        PlayerView playerView = this.getBinding().playerView;
        UiUtilsKt.enableEdgeToEdge(window, playerView);

        // Attaches the shared player only when the view has none, so repeated resumes don't
        // reassign it.
        if (this.getBinding().playerView.getPlayer() == null) {
            this.getBinding().playerView.setPlayer(AppStateHolder.instance.sessionInfo);
        }

    }

    static {
        defaultIndex = 0;
    }

    private final class PlayerBindingInflater extends Lambda<ActivityFullPlayerBinding> implements Function0<ActivityFullPlayerBinding> {

        PlayerBindingInflater() {
            super(0);
        }

        @Override
        public ActivityFullPlayerBinding invoke() {
            return ActivityFullPlayerBinding.inflate(FullPlayerActivity.this.getLayoutInflater());
        }
    }
}
