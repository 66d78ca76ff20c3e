/*
 * Supplies media data sources that read through one process-wide disk cache and fetch misses over
 * HTTP. The static block opens the cache once, when the class loads. The constructor picks a
 * country group, seeds a bandwidth meter with initial bitrates for that group and wraps the meter
 * in an upstream factory. Each createDataSource call pairs a new upstream source with the shared
 * cache.
 */
package app.home;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.common.collect.ImmutableList;
import com.si.simembers.SivApp;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public final class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * Every instance and every data source it creates share this one cache, and NoOpCacheEvictor
     * never evicts entries by size.
     */
    public static final SimpleCache cache;
    public final DefaultDataSourceFactory dataSourceFactory;

    static {
        CountDownLatch latch = null;
        if (latch != null) {
            try {
                latch.await();
            } catch (InterruptedException e) {
            }
        }
        File cacheDir = SivApp.getAppContext().getCacheDir();
        cache = new SimpleCache(new File(cacheDir, "exo_cache"), new NoOpCacheEvictor());
    }

    public CacheDataSourceFactory() {
        Context appContext = SivApp.getAppContext();
        Context applicationContext = appContext.getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
        String networkCountryIso;
        // The telephony network country is used when the service exists and reports a non-empty
        // code; otherwise the default locale's country is used, and either one is upper-cased with
        // Locale.US.
        if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
            if (networkCountryIso != null) {
                networkCountryIso = networkCountryIso.toUpperCase(Locale.US);
            }
        } else {
            networkCountryIso = Locale.getDefault().getCountry();
            if (networkCountryIso != null) {
                networkCountryIso = networkCountryIso.toUpperCase(Locale.US);
            }
        }
        // The group list holds one index per estimate table below, read in order; an unknown code
        // gives an empty list, which falls back to index 2 in all five tables.
        ImmutableList immutableList = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_COUNTRY_GROUPS.get(networkCountryIso);
        if (immutableList == null) {
            immutableList = ImmutableList.of();
        }
        if (immutableList.isEmpty()) {
            immutableList = ImmutableList.of(2, 2, 2, 2, 2);
        }
        // Initial bitrate estimates per network type
        HashMap<Integer, Long> hashMap = new HashMap<>(6);
        // Key 0 gets a fixed 1,000,000 instead of a table entry, and keys 2 and 7 both take the
        // Wi-Fi table entry at the first group index.
        hashMap.put(0, 1000000L);
        ImmutableList<Long> firstGroupEstimates = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
        hashMap.put(2, firstGroupEstimates.get((Integer) immutableList.get(0)));
        hashMap.put(3, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.get((Integer) immutableList.get(1)));
        hashMap.put(4, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.get((Integer) immutableList.get(2)));
        hashMap.put(5, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G.get((Integer) immutableList.get(3)));
        hashMap.put(9, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA.get((Integer) immutableList.get(4)));
        hashMap.put(7, firstGroupEstimates.get((Integer) immutableList.get(0)));
        // The meter weights its sliding window up to 2000 and resets its estimate when the network
        // type changes, starting again from the seeded value.
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(applicationContext).setSlidingWindowMaxWeight(2000).setResetOnNetworkTypeChange(true);
        for (java.util.Map.Entry<Integer, Long> entry : hashMap.entrySet()) {
            builder.setInitialBitrateEstimate(entry.getKey(), entry.getValue());
        }
        DefaultBandwidthMeter bandwidthMeter = builder.build();
        this.dataSourceFactory = new DefaultDataSourceFactory(SivApp.getAppContext(), bandwidthMeter,
                new DefaultHttpDataSource.Factory());
    }

    @Override
    public DataSource createDataSource() {
        // Reads try the shared cache through a FileDataSource and fall back to the metered
        // upstream. The sink writes fetched data back in cache fragments of at most 8192 bytes,
        // using a 20480-byte buffer, and the null key factory leaves the default cache keys.
        return new CacheDataSource(cache, this.dataSourceFactory.createDataSource(), new FileDataSource(), new CacheDataSink(cache, 8192L, 20480), 2, new CacheEventListener(), null);
    }
}
