package app.home;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.common.collect.ImmutableList;
import com.si.simembers.SivApp;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Builds data sources that read media through one process-wide cache shared by every instance.
 */
public final class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * Static because a SimpleCache locks its folder, and a second instance on the same folder
     * would throw.
     */
    public static final SimpleCache cache;
    public final DefaultDataSourceFactory dataSourceFactory;

    static {
        z3.s_2.d();
        z3.k_2 cacheDirHolder = s3.f_2.i;
        CountDownLatch latch = cacheDirHolder.b;
        // The class initializer blocks until the latch opens before it reads the directory. A null
        // latch means there is nothing to wait for.
        if (latch != null) {
            try {
                latch.await();
            } catch (InterruptedException e) {
            }
        }
        File cacheDir = (File) cacheDirHolder.a;
        cache = new SimpleCache(new File(cacheDir, "exo_cache"), new q6.l_2());
    }

    public CacheDataSourceFactory() {
        Context appContext = SivApp.getAppContext();
        Context applicationContext = appContext.getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
        String networkCountryIso;
        // The country comes from the network, or else from the default locale. It is upper-cased
        // with Locale.US so the lookup key doesn't depend on the device locale.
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
        ImmutableList immutableList = p6.j_2.n.e.get(networkCountryIso);
        if (immutableList == null) {
            immutableList = g9.n_2.f;
        }
        if (immutableList.isEmpty()) {
            // Five group indices, one for each estimate below. 2 is used for every one when no
            // list is found.
            immutableList = ImmutableList.of(2, 2, 2, 2, 2);
        }
        // Initial bitrate estimates per network type
        HashMap<Integer, Long> hashMap = new HashMap<>(6);
        hashMap.put(0, 1000000L);
        ImmutableList<Long> firstGroupEstimates = p6.j_2.o;
        hashMap.put(2, firstGroupEstimates.get((Integer) immutableList.get(0)));
        hashMap.put(3, p6.j_2.p.get((Integer) immutableList.get(1)));
        hashMap.put(4, p6.j_2.q.get((Integer) immutableList.get(2)));
        hashMap.put(5, p6.j_2.r.get((Integer) immutableList.get(3)));
        hashMap.put(9, p6.j_2.s.get((Integer) immutableList.get(4)));
        // Key 7 reuses the group-0 estimate that key 2 uses.
        hashMap.put(7, firstGroupEstimates.get((Integer) immutableList.get(0)));
        p6.j_2 bandwidthMeter = new p6.j_2(applicationContext, hashMap, 2000, r6.b_2.a, true);
        this.dataSourceFactory = new DefaultDataSourceFactory(SivApp.getAppContext(), bandwidthMeter,
                new com.google.android.exoplayer2.upstream.e_2.a_2());
    }

    @Override
    public DataSource createDataSource() {
        // Reads come from the cache first, then from upstream, and are written through a sink with
        // 8192-byte fragments and a 20480-byte buffer. Flag 2 is FLAG_IGNORE_CACHE_ON_ERROR.
        return new CacheDataSource(cache, this.dataSourceFactory.createDataSource(), new FileDataSource(), new CacheDataSink(cache, 8192L, 20480), 2, new CacheEventListener(), null);
    }
}
