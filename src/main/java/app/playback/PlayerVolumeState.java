/*
 * Pairs a required player with a volume snapshot read once at construction. Changing volume later
 * does not touch the player from within this class.
 */
package app.playback;

import java.util.Objects;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PlayerVolumeState {
    public final SimpleExoPlayer player;
    public float volume;

    public PlayerVolumeState(SimpleExoPlayer player) {
        Objects.requireNonNull(player, "The argument must be non-null!");
        this.player = player;
        volume = player.getVolume();
    }
}
