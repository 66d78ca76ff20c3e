package app.home;

import androidx.lifecycle.w_2;

import com.si.simembers.SivApp;
import com.si.simembers.model.magazine.MagazineResponse;

import app.ui.AppUtils;
import data.AppState;
import disposables.CompositeDisposable;
import disposables.Disposable;
import functions.Callback;
import helpers.Functions;
import lang.Lazy;
import lang.LazyKt;
import runtime.Intrinsics;
import text.NotifyOpenedMarker;

/**
 * Loads the magazine screen from a path, falling back to a fixed path when NotifyOpenedMarker.P
 * accepts the given one.
 */
public class MagazineViewModel extends BaseTabViewModel {
    public final Lazy apiUrl;
    public final AppState repository;
    public final String path;
    public final w_2<MagazineResponse> magazine = new w_2<>();

    public MagazineViewModel(String itemScheme, String path) {
        super(itemScheme);
        Intrinsics.f(itemScheme, "scheme");
        Intrinsics.f(path, "path");
        this.path = path;
        repository = new AppState();
        // Lazy, so the path check and the debug message run once, on the first apiUrl.getValue().
        apiUrl = LazyKt.b(new Callback() {
            @Override
            public final Object invoke() {
                String path = MagazineViewModel.this.path;
                if (NotifyOpenedMarker.P(path)) {
                    AppUtils.showDebugMessage(SivApp.getAppContext(), "magazine apiUrl 없음", null, 4);
                    path = "app/magazine.siv";
                }
                return path;
            }
        });
    }

    @Override
    public void loadData() {
        // The disposable joins getDisposables() so it lives with this view model's other
        // subscriptions.
        Disposable disposable = repository.getMagazine((String) apiUrl.getValue()).g(new BannerTickCallback(this), Functions.d);
        Intrinsics.e(disposable, "cacheAwareRepository.get…acheStart()\n            }");
        CompositeDisposable disposables = getDisposables();
        Intrinsics.g(disposable, "$this$addTo");
        Intrinsics.g(disposables, "compositeDisposable");
        disposables.a(disposable);
    }
}
