/*
 * Holds the latest barcode search response as LiveData, which BarcodeFragment observes.
 */
package app.barcode;

import androidx.lifecycle.MutableLiveData;

import app.clearcache.PushViewModel;

import com.si.simembers.model.camera.BarcodeSearchResponse;

public final class BarcodeViewModel extends PushViewModel {
    public final MutableLiveData<BarcodeSearchResponse> searchResult = new MutableLiveData<>();
}
