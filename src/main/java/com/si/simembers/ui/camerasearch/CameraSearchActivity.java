package com.si.simembers.ui.camerasearch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.barcode.BarcodeFragment;
import app.barcode.CameraFragment;
import app.clearcache.ResultObserver;
import app.clearcache.WebNavActivity;
import app.ui.events.LiveEventBus;

/**
 * Hosts the image search (type 0, CameraFragment) and the barcode scanner (BarcodeFragment); each
 * screen's switch button shows the other. Search result links arrive through the section bus and
 * go to handleNavCommand.
 */
public class CameraSearchActivity extends WebNavActivity {
    public static final int DEFAULT_TYPE = 0;
    public static final String EXTRA_CAMERA_SEARCH_TYPE = "extra_camera_search_type";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LiveEventBus.sectionEvents.observe(this, new ResultObserver(this));
        if (bundle == null) {
            show(getIntent().getIntExtra(EXTRA_CAMERA_SEARCH_TYPE, DEFAULT_TYPE));
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (restored instanceof CameraFragment) {
                CameraFragment camera = (CameraFragment) restored;
                camera.spcMallNo = getIntent().getStringExtra(CameraFragment.ARG_SPC_MALL_NO);
                camera.clickListener = v -> show(1);
            } else if (restored instanceof BarcodeFragment) {
                ((BarcodeFragment) restored).onClickListener = v -> show(DEFAULT_TYPE);
            }
        }
    }

    /** Shows the image search for type 0, the barcode scanner for any other type. */
    public void show(int type) {
        Fragment fragment;
        if (type == DEFAULT_TYPE) {
            CameraFragment camera = new CameraFragment();
            camera.spcMallNo = getIntent().getStringExtra(CameraFragment.ARG_SPC_MALL_NO);
            camera.clickListener = v -> show(1);
            fragment = camera;
        } else {
            BarcodeFragment barcode = new BarcodeFragment();
            barcode.onClickListener = v -> show(DEFAULT_TYPE);
            fragment = barcode;
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
