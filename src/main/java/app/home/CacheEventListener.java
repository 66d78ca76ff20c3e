/*
 * Logs a fixed debug message when the cache serves bytes or is bypassed; the byte counts and the
 * reason code are ignored.
 */
package app.home;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import app.logging.Logger;

public final class CacheEventListener implements CacheDataSource.EventListener {
    @Override
    public void onCachedBytesRead(long j, long j2) {
        Logger.debug("onCachedBytesRead");
    }

    @Override
    public void onCacheIgnored(int i) {
        Logger.debug("onCachedIgnored");
    }
}
