package com.si.simembers.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Temporary files (copies of picked images in the cache directory) that are deleted when the
 * lifecycle they are bound to is destroyed.
 */
public final class DeleteCacheFileHelper implements DefaultLifecycleObserver {
    public final List<File> files = new ArrayList<>();

    public DeleteCacheFileHelper(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (File file : files) {
            file.delete();
        }
        files.clear();
    }
}
