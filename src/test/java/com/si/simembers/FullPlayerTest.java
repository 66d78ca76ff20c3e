/*
 * Checks the full-screen player. A FULL_SCREEN link posted on the bus makes Main start
 * FullPlayerActivity. That screen must show the same player object that AppStateHolder holds.
 * Unmuting sets the volume to 1 and clears isFirst. Closing finishes with result 1010 and records
 * whether the player was playing. The result is then handed back to Main as the system would.
 */
package com.si.simembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.AppStateHolder;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

/** The full-screen player: opened from a video row on the shared player, closed back to Main. */
@RunWith(RobolectricTestRunner.class)
public class FullPlayerTest {

    @Test
    public void aVideoRowOpensTheSharedPlayerFullScreenAndCloseReturnsToMain() throws Exception {
        try (AppRun run = new AppRun()) {
            Activity main = run.startMain();
            // What a hot video row's full-screen control posts
            LiveEventBus.INSTANCE.postSection(new LinkAction(LinkType.FULL_SCREEN), true);
            run.idle(300);
            // peekNextStartedActivity leaves the intent queued, so follow can still open it; the
            // intent is kept to deliver the result later.
            Intent started = shadowOf(main).peekNextStartedActivity();
            Activity full = run.follow(1000);
            assertTrue(full instanceof FullPlayerActivity);
            // The player Main uses is shared through AppStateHolder, not recreated by the full
            // screen.
            SimpleExoPlayer player = AppStateHolder.instance.sessionInfo;
            PlayerView view = ((FullPlayerActivity) full).getBinding().playerView;
            assertSame(player, view.getPlayer());

            // Main's player starts muted; the full player's mute control turns the sound on
            view.findViewById(R.id.control_mute).performClick();
            // Unmuting marks the player as no longer in its first, muted state.
            assertFalse(AppStateHolder.instance.isFirst);
            assertEquals(1f, player.getVolume(), 0f);

            // Playing before close lets the next check see what close records.
            player.setPlayWhenReady(true);
            view.findViewById(R.id.close).performClick();
            assertTrue(full.isFinishing());
            // Close sets result code 1010 before finishing.
            assertEquals(1010, shadowOf(full).getResultCode());
            // On close, isReady takes the player's playing state.
            assertEquals(player.isPlaying(), AppStateHolder.instance.isReady);
            // receiveResult delivers the result to Main, matched by the started intent, as the
            // system does when the full screen finishes.
            shadowOf(main).receiveResult(started, shadowOf(full).getResultCode(), null);
            run.idle(300);
        }
    }
}
