/*
 * Feeds magazine responses from LiveData into a MagazineFragment, with kind choosing how the value
 * arrives. Kind 0 unwraps a ConsumableEvent and, only when that yields a response, marks magazine
 * loading finished, stops tab loading and shows it. Any other kind stops tab loading first and
 * then shows a non-null response.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.si.simembers.model.magazine.MagazineResponse;

import app.logging.Logger;
import app.data.AppState;
import app.ui.events.ConsumableEvent;

public final class MagazineObserver implements Observer<Object> {

    public final MagazineFragment fragment;
    public final int kind;

    public MagazineObserver(MagazineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        switch (kind) {
            case 0:
                MagazineFragment fragment = this.fragment;

                int INDEX_MARKER = MagazineFragment.INDEX_MARKER;

                // When take() gives null, both loading states are left as they are.
                MagazineResponse magazineResponse = (MagazineResponse) ((ConsumableEvent) response).take();

                if (magazineResponse != null) {
                    AppState.magazineLoading.finish();
                    fragment.stopTabLoading();
                    fragment.showMagazine(magazineResponse);
                }

                break;

            default:
                MagazineFragment fragment1 = this.fragment;
                MagazineResponse itemResponse = (MagazineResponse) response;

                int INDEX_MARKER1 = MagazineFragment.INDEX_MARKER;

                // Tab loading stops even for a null response.
                fragment1.stopTabLoading();

                Logger.debug("magazine "+(itemResponse == null ? null : itemResponse.isSuccessful()));

                if (itemResponse != null) {
                    fragment1.showMagazine(itemResponse);
                }
        }
    }
}
