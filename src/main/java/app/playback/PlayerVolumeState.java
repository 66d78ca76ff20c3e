package app.playback;

import java.util.Objects;

import player.PlayerEngine;

public final class PlayerVolumeState {
    public final PlayerEngine player;
    public float volume;

    public PlayerVolumeState(PlayerEngine player) {
        Objects.requireNonNull(player, "The argument must be non-null!");
        this.player = player;
        // Copies the value once, so later changes to the player's volume do not show up here.
        volume = player.volume;
    }
}
