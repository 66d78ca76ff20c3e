/*
 * Reacts to the image search outcome for the camera fragment, with kind choosing the role. Kind 0
 * takes a search response: it logs the return url, hides loading, and posts a web-script link to
 * the live event bus, built from the response's result url and the fragment's spcMallNo. Any other
 * kind treats the change as an error, hides loading and shows an alert dialog.
 */
package app.barcode;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.si.simembers.model.camera.ImgSearchResponse;

import app.logging.Logger;
import app.ui.AlertDialogs;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;

public final class SearchResultObserver implements Observer {

    public final int kind;
    public final CameraFragment fragment;

    public SearchResultObserver(CameraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                //검색 결과
                CameraFragment fragment = this.fragment;
                ImgSearchResponse imgSearchResponse = (ImgSearchResponse) obj;
                Logger.debug("imgSearch result = " + imgSearchResponse.getReturnUrl());

                fragment.showLoading(false);

                LiveEventBus.INSTANCE.postSection(new LinkAction(imgSearchResponse.getResultUrl(fragment.spcMallNo), LinkType.WEB_SCRIPT), true);
                return;
            }
            default: {
                //검색 오류
                CameraFragment fragment = this.fragment;
                fragment.showLoading(false);

                Context requireContext = fragment.requireContext();
                AlertDialogs.showAlert(requireContext, "오류가 발생했습니다.", null, null, null, false);
                return;
            }
        }
    }
}
