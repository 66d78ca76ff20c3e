/*
 * Shares mutable flags and a player reference process-wide through one static instance; isFirst
 * starts true, the others false or null.
 */
package app.home;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class AppStateHolder {
    public SimpleExoPlayer sessionInfo;
    public boolean isDirty;
    public boolean isFirst = true;
    public boolean isLoggedIn;
    public boolean isReady;

    public static AppStateHolder instance = new AppStateHolder();
}
