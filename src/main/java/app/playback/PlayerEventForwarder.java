/*
 * Fans a chosen subset of player callbacks out to every registered MediaPlayerWrapper.Listener:
 * playback state, loading, errors and track changes. Position, timeline, seek and parameter
 * callbacks are ignored, and the remaining non-final callbacks defer to StateListenerDefaults with
 * this forwarder. Listeners live in a HashSet, so a duplicate registration is stored once and
 * delivery order is unspecified.
 */
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;

import engine.MediaPlayerWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import player.MediaEntry;
import player.MediaTimeline;
import player.PlaybackSettings;
import player.PlayerControl;
import player.StateListenerDefaults;

import selection.TrackSelectionSet;

import tracks.TrackGroupSet;

public final class PlayerEventForwarder implements PlayerControl.StateListener {
    /**
     * A HashSet iterator is fail-fast. Adding or removing a listener from inside a forwarded
     * callback throws ConcurrentModificationException.
     */
    public final Set<MediaPlayerWrapper.Listener> listeners = new HashSet<>();

    /**
     * Left empty because playback state reaches listeners only through onPlayerStateChanged. A
     * player that calls only this method notifies no one.
     */
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        for (MediaPlayerWrapper.Listener playerListener : this.listeners) {
            playerListener.onStateChanged(playbackState);
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        for (MediaPlayerWrapper.Listener playerListener : this.listeners) {
            playerListener.onLoadingChanged(isLoading);
        }
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        // Every listener receives the same error instance.
        for (MediaPlayerWrapper.Listener playerListener : this.listeners) {
            playerListener.onError(error);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onTracksChanged(TrackGroupSet trackGroups, TrackSelectionSet trackSelections) {
        for (MediaPlayerWrapper.Listener playerListener : this.listeners) {
            playerListener.onTracksChanged(trackGroups, trackSelections);
        }
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason) {
    }

    /**
     * Unlike the final methods, the methods that pass themselves to StateListenerDefaults can be
     * overridden.
     */
    @Override
    public void onTimelineRefreshed(MediaTimeline timeline, int reason) {
        StateListenerDefaults.onTimelineRefreshed(this, timeline, reason);
    }

    @Override
    public void onMediaEntryTransition(MediaEntry mediaEntry, int reason) {
        StateListenerDefaults.onMediaEntryTransition(this, mediaEntry, reason);
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onSeekBackAvailable(boolean available) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        StateListenerDefaults.onPlaybackSuppressionReasonChanged(this, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        StateListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        StateListenerDefaults.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        StateListenerDefaults.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        StateListenerDefaults.onShuffleModeEnabledChanged(this, enabled);
    }

    @Override
    public void onOffloadSchedulingChanged(boolean enabled) {
        StateListenerDefaults.onOffloadSchedulingChanged(this, enabled);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        StateListenerDefaults.onSkipSilenceEnabledChanged(this, enabled);
    }

    @Override
    public void onEvents(PlayerControl player, PlayerControl.EventSet events) {
        StateListenerDefaults.onEvents(this, player, events);
    }

    @Override
    public void onCues(List list) {
        StateListenerDefaults.onCues(this, list);
    }
}
