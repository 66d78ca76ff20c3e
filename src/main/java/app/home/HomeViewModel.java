/*
 * Loads the home tab by merging several API requests and exposes the results as LiveData. loadData
 * picks the request set from flags on the shared app config. mergeRequests runs those requests
 * together on the io scheduler and delivers the results on the main thread. Two HomeMergeObserver
 * instances receive them and fill homeLiveData and homeListLiveData. The endpoint is resolved
 * lazily from the constructor path, with a default when the path is empty.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import app.ui.AppUtils;
import app.ui.events.ConsumableEvent;
import app.data.AppState;
import com.si.simembers.SivApp;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.PickResponse;
import com.si.simembers.model.home.MainHomeResponse;
import com.si.simembers.model.home.StyleNowResponse;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import kotlin.jvm.functions.Function0;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import app.logging.Logger;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomeViewModel extends BaseTabViewModel {
   public final String apiPath;
   public final AppState cacheRepository;
   public final MutableLiveData<MainHomeResponse> homeLiveData;
   public final MutableLiveData<List<Object>> homeListLiveData;
   public final Lazy apiUrl;
   public final LiveData<ConsumableEvent<PickResponse>> pickLiveData;
   public final MutableLiveData<MainHomeResponse> styleNowLiveData;

   public HomeViewModel(String scheme, String path) {
      super(scheme);
      Intrinsics.checkNotNullParameter(scheme, "scheme");
      Intrinsics.checkNotNullParameter(path, "path");
      this.apiPath = path;
      this.cacheRepository = new AppState();
      this.homeLiveData = new MutableLiveData<>();
      this.homeListLiveData = new MutableLiveData<>();
      // Falls back to the default endpoint when no path was given.
      final class ApiUrlProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            String apiUrl = HomeViewModel.this.apiPath;
            if (apiUrl == null || apiUrl.isEmpty()) {
               // The lazy caches the result, so this toast and fallback happen at most once per
               // view model.
               AppUtils.showToast(SivApp.getAppContext(), "mainHome apiUrl 없음");
               apiUrl = "app/mainHome.siv";
            }
            return apiUrl;
         }

         ApiUrlProvider() {
            super(0);
         }
      }
      this.apiUrl = LazyKt.lazy(new ApiUrlProvider());
      this.pickLiveData = pickResult;
      this.styleNowLiveData = new MutableLiveData<>();
   }

   @Override
   public void loadData() {
      // The refreshStyleNow flag is cleared first, so only this call skips the main home request;
      // the next loadData runs the full set again.
      if (SivApp.getInstance().appConfig.refreshStyleNow) {
         SivApp.getInstance().appConfig.refreshStyleNow = false;
         this.mergeRequests(CollectionsKt.listOf(new Single[]{this.requestStyleNow()}));
      } else {
         // refreshHome is only reset here; the full request set runs whether or not it was set.
         if (SivApp.getInstance().appConfig.refreshHome) {
            SivApp.getInstance().appConfig.refreshHome = false;
         }

         AppUtils.showToast(SivApp.getAppContext(), "전체 api 호출");
         // Main home is listed first, but mergeDelayError emits in completion order, so
         // responseList follows arrival order.
         this.mergeRequests(CollectionsKt.listOf(new Single[]{this.cacheRepository.getMainHome((String)this.apiUrl.getValue()), this.requestStyleNow()}));
      }
   }

   public final void mergeRequests(List<Single<? extends Result<Object>>> requestList) {
      // A new list for each call, shared by the consumer and the completion observer below.
      ArrayList responseList = new ArrayList<>();
      // With delayed errors, a failing source does not cancel the others. Its error arrives after
      // the rest finish, and then the completion action does not run.
      Flowable merged = Single.mergeDelayError(requestList);
      Scheduler ioScheduler = Schedulers.io();
      Objects.requireNonNull(ioScheduler, "scheduler is null");
      FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn<>(merged, ioScheduler, true);
      Scheduler mainThread = AndroidSchedulers.mainThread();
      int bufferSize = Flowable.bufferSize();
      ObjectHelper.verifyPositive(bufferSize, "bufferSize");
      // delayError is true here as well. The first HomeMergeObserver receives each item, the
      // second runs on completion, and RequestMax requests all items at once.
      Disposable disposable = new FlowableObserveOn<>(subscribeOn, mainThread, true, bufferSize)
              .subscribe(new HomeMergeObserver(responseList, this), (Consumer<Throwable>) e -> Logger.log("Home mergeDelayError Api Subscribe Error > " + e.getMessage()),
                      new HomeMergeObserver(this, responseList), RequestMax.INSTANCE);
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
      compositeDisposable.add(disposable);
   }

   public final Single<Result<StyleNowResponse>> requestStyleNow() {
      return ApiManager.INSTANCE.requestStyleNow();
   }
}
