/*
 * Joins two objects into one BandwidthMeter and TransferListener. Listener registration, the
 * bitrate estimate and the transfer-listener lookup go to primarySource. Every transfer lifecycle
 * callback (initializing, start, bytes transferred, end) goes to secondarySource. Arguments pass
 * through unchanged, and the class keeps no state beyond the two final references.
 */
package app.playback;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class ForwardingPairedSource<T extends BandwidthMeter, S extends TransferListener>
        implements BandwidthMeter, TransferListener {
    /**
     * Answers every BandwidthMeter query and holds the event listener registrations.
     */
    public final T primarySource;
    /**
     * Receives the four transfer callbacks, so byte counts reported here never reach primarySource
     * through this pair.
     */
    public final S secondarySource;

    public ForwardingPairedSource(T primary, S secondary) {
        primarySource = primary;
        secondarySource = secondary;
    }

    @Override
    public final void addEventListener(Handler handler, BandwidthMeter.EventListener listener) {
        primarySource.addEventListener(handler, listener);
    }

    @Override
    public final void removeEventListener(BandwidthMeter.EventListener listener) {
        primarySource.removeEventListener(listener);
    }

    @Override
    public final void onTransferInitializing(DataSource dataSource,
            DataSpec dataSpec, boolean isNetwork) {
        secondarySource.onTransferInitializing(dataSource, dataSpec, isNetwork);
    }

    @Override
    public final void onTransferStart(DataSource dataSource,
            DataSpec dataSpec, boolean isNetwork) {
        secondarySource.onTransferStart(dataSource, dataSpec, isNetwork);
    }

    @Override
    public final TransferListener getTransferListener() {
        // Returns primarySource's own listener rather than this pair. Transfers reported to the
        // returned listener therefore do not pass through secondarySource by way of this object.
        return primarySource.getTransferListener();
    }

    @Override
    public final long getBitrateEstimate() {
        return primarySource.getBitrateEstimate();
    }

    @Override
    public final void onBytesTransferred(DataSource dataSource,
            DataSpec dataSpec, boolean isNetwork, int bytesLoaded) {
        secondarySource.onBytesTransferred(dataSource, dataSpec, isNetwork, bytesLoaded);
    }

    @Override
    public final void onTransferEnd(DataSource dataSource,
            DataSpec dataSpec, boolean isNetwork) {
        secondarySource.onTransferEnd(dataSource, dataSpec, isNetwork);
    }
}
