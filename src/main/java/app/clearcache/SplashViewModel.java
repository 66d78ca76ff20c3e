/*
 * Holds the splash screen's readiness flags as LiveData and combines them into two gates.
 * slideReady needs token, config and auth. mainReady needs auth, data, banner, list, token, ad and
 * consent, so it also waits on listReady, which the slide animation sets when it ends. configReady
 * feeds only the slide gate.
 */
package app.clearcache;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.AppUtils;

public final class SplashViewModel extends ViewModel {
    /**
     * Every flag starts with no value. Null and false both fail the areEqual checks, so only an
     * explicit true counts as ready.
     */
    public final MutableLiveData<Boolean> authReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dataReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bannerReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> tokenReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> configReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> listReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> consentReady = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> slideReady;
    public final MediatorLiveData<Boolean> mainReady;

    private final class MainReadyCheck extends Lambda implements Function0 {
        MainReadyCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // All seven flags must equal true. For example, six true with adReady still null gives
            // false.
            return Boolean.valueOf(Intrinsics.areEqual(authReady.getValue(), Boolean.TRUE) && Intrinsics.areEqual(dataReady.getValue(), true) && Intrinsics.areEqual(bannerReady.getValue(), true) && Intrinsics.areEqual(listReady.getValue(), true) && Intrinsics.areEqual(tokenReady.getValue(), true) && Intrinsics.areEqual(adReady.getValue(), true) && Intrinsics.areEqual(consentReady.getValue(), true));
        }
    }

    private final class SlideReadyCheck extends Lambda implements Function0 {
        SlideReadyCheck() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Three flags are checked. For example, token and auth true with config false gives
            // false.
            return Boolean.valueOf(Intrinsics.areEqual(tokenReady.getValue(), true) && Intrinsics.areEqual(configReady.getValue(), true) && Intrinsics.areEqual(authReady.getValue(), true));
        }
    }

    // Each mediator turns true once all of its source flags are true
    public SplashViewModel() {
        MediatorLiveData slideMediator = new MediatorLiveData();
        SlideReadyCheck slideReadyCheck = new SlideReadyCheck();
        final MutableLiveData[] slideSources = {tokenReady, configReady, authReady};
        AppUtils.addSources(slideMediator, slideSources, slideReadyCheck);
        this.slideReady = slideMediator;
        MediatorLiveData mainMediator = new MediatorLiveData();
        MainReadyCheck mainReadyCheck = new MainReadyCheck();
        // The array lists the same seven flags as MainReadyCheck in a different order; the order
        // does not matter because all of them must be true.
        final MutableLiveData[] mainSources = {authReady, dataReady, bannerReady, listReady, tokenReady, adReady, consentReady};
        AppUtils.addSources(mainMediator, mainSources, mainReadyCheck);
        this.mainReady = mainMediator;
    }
}
