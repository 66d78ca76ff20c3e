/*
 * Holds a context and a DeleteCacheFileHelper built from the given lifecycle; the class runs no
 * cleanup itself, so callers use its fields for that.
 */
package app.ui;

import android.content.Context;

import com.si.simembers.utils.DeleteCacheFileHelper;

public final class CacheCleaner {

    public final Context context;
    public final DeleteCacheFileHelper deleteCacheFileHelper;

    public CacheCleaner(Context context, androidx.lifecycle.Lifecycle lifecycle) {
        this.context = context;
        this.deleteCacheFileHelper = new DeleteCacheFileHelper(lifecycle);
    }
}
