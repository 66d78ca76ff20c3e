/*
 * Loads the magazine tab's content through AppState.getMagazine and hands each emission to
 * BannerTickCallback. The endpoint path is resolved lazily on the first loadData call. The
 * subscription joins the base class's disposables.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;

import com.si.simembers.SivApp;
import com.si.simembers.model.magazine.MagazineResponse;

import app.ui.AppUtils;
import app.data.AppState;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.functions.Functions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Loads the magazine screen from a path, falling back to a fixed path when StringsKt.isBlank
 * accepts the given one.
 */
public class MagazineViewModel extends BaseTabViewModel {
    public final Lazy apiUrl;
    public final AppState repository;
    public final String path;
    /**
     * magazineLive is the same object as magazine, so a value set through either is seen by
     * observers of both.
     */
    public final MutableLiveData<MagazineResponse> magazine = new MutableLiveData<>();
    public final MutableLiveData<MagazineResponse> magazineLive = magazine;

    public MagazineViewModel(String itemScheme, String path) {
        super(itemScheme);
        Intrinsics.checkNotNullParameter(itemScheme, "scheme");
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        repository = new AppState();
        // Evaluated once; a blank path logs a debug message and switches to the fixed magazine
        // endpoint for the rest of this view model's life.
        apiUrl = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                String path = MagazineViewModel.this.path;
                if (StringsKt.isBlank(path)) {
                    AppUtils.showDebugMessage(SivApp.getAppContext(), "magazine apiUrl 없음");
                    path = "app/magazine.siv";
                }
                return path;
            }
        });
    }

    @Override
    public void loadData() {
        // Each call adds a new subscription without disposing earlier ones; errors on the stream
        // go to RxJava's missing-error handler.
        Disposable disposable = repository.getMagazine((String) apiUrl.getValue()).subscribe(new BannerTickCallback(this), Functions.ON_ERROR_MISSING);
        Intrinsics.checkNotNullExpressionValue(disposable, "cacheAwareRepository.get…acheStart()\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
        Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
        disposables.add(disposable);
    }
}
