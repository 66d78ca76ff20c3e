/*
 * View model holding two observable values for image search: the latest search response and an
 * error message string.
 */
package app.barcode;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.model.camera.ImgSearchResponse;

import app.clearcache.PushViewModel;

public final class ImgSearchViewModel extends PushViewModel {

    public final MutableLiveData<ImgSearchResponse> searchResults = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
}
