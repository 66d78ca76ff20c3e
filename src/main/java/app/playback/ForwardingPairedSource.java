package app.playback;

import android.os.Handler;

import transfer.BandwidthEstimator;
import transfer.TransferObserver;

/**
 * Splits one object's two roles between two delegates. Estimator calls (listeners, bitrate
 * estimate, transfer observer) go to the primary, and transfer callbacks go to the secondary. No
 * call ever goes to both.
 */
public final class ForwardingPairedSource<T extends BandwidthEstimator, S extends TransferObserver>
        implements BandwidthEstimator, TransferObserver {
    public final T primarySource;
    public final S secondarySource;

    /**
     * Neither argument is null-checked here, so a null delegate fails only when a call is routed
     * to it.
     */
    public ForwardingPairedSource(T primary, S secondary) {
        primarySource = primary;
        secondarySource = secondary;
    }

    @Override
    public final void addEventListener(Handler handler, BandwidthEstimator.Listener listener) {
        primarySource.addEventListener(handler, listener);
    }

    @Override
    public final void removeEventListener(BandwidthEstimator.Listener listener) {
        primarySource.removeEventListener(listener);
    }

    @Override
    public final void onTransferInitializing(com.google.android.exoplayer2.upstream.a_2 dataSource,
            com.google.android.exoplayer2.upstream.b_2 dataSpec, boolean isNetwork) {
        secondarySource.onTransferInitializing(dataSource, dataSpec, isNetwork);
    }

    @Override
    public final void onTransferStart(com.google.android.exoplayer2.upstream.a_2 dataSource,
            com.google.android.exoplayer2.upstream.b_2 dataSpec, boolean isNetwork) {
        secondarySource.onTransferStart(dataSource, dataSpec, isNetwork);
    }

    /**
     * Returns the primary's observer rather than this wrapper.
     */
    @Override
    public final TransferObserver getTransferObserver() {
        return primarySource.getTransferObserver();
    }

    @Override
    public final long getBitrateEstimate() {
        return primarySource.getBitrateEstimate();
    }

    @Override
    public final void onBytesTransferred(com.google.android.exoplayer2.upstream.a_2 dataSource,
            com.google.android.exoplayer2.upstream.b_2 dataSpec, boolean isNetwork, int bytesLoaded) {
        secondarySource.onBytesTransferred(dataSource, dataSpec, isNetwork, bytesLoaded);
    }

    @Override
    public final void onTransferEnd(com.google.android.exoplayer2.upstream.a_2 dataSource,
            com.google.android.exoplayer2.upstream.b_2 dataSpec, boolean isNetwork) {
        secondarySource.onTransferEnd(dataSource, dataSpec, isNetwork);
    }
}
