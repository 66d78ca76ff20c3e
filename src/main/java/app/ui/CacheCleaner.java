package app.ui;

import android.content.Context;

import com.si.simembers.utils.DeleteCacheFileHelper;

public final class CacheCleaner {

    public final Context context;
    public final DeleteCacheFileHelper cacheFileHelper;

    /**
     * The helper is bound to the given lifecycle. The context is only stored.
     */
    public CacheCleaner(Context context, androidx.lifecycle.k_2 lifecycle) {
        this.context = context;
        this.cacheFileHelper = new DeleteCacheFileHelper(lifecycle);
    }
}
