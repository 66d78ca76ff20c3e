/*
 * Runs a barcode and QR scanner screen. Each decoded result is converted and sent as a barcode
 * search request. Responses reach the view model's LiveData, which the fragment observes while its
 * view exists. onPause stops the scanner view, and onResume restarts it and registers scanCallback
 * again. After the view is created, a help dialog is posted and shown, then dismissed after three
 * seconds by a timer. That timer lives in the fragment's lazily created CompositeDisposable, which
 * is disposed when the dialog is dismissed or the fragment is destroyed.
 */
package app.barcode;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import app.clearcache.ResultObserver;
import app.dispatch.TaggedDispatcher;
import app.text.TextConverter;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.braze.ui.inappmessage.views.ViewClickDispatcher;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.si.simembers.R;
import com.si.simembers.api.ApiManager;
import com.si.simembers.databinding.DialogBarcodeSearchHelpBinding;
import com.si.simembers.databinding.FragmentBarcodeBinding;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class BarcodeFragment extends Fragment {
    /**
     * Property metadata handed to the binding delegate's getValue; index 0 describes the binding
     * that getBinding reads.
     */
    public static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(BarcodeFragment.class, "binding", "getBinding()Lcom/si/simembers/databinding/FragmentBarcodeBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onViewCreated from the activity's intent and saved state; null until then.
     */
    public CaptureManager capture;
    /**
     * Read by FragmentClickListener's default kind, used for the image-search button; if it is
     * still null when clicked, that listener throws an uninitialized-property exception.
     */
    public View.OnClickListener onClickListener;
    public final ViewBindingProperty bindingDelegate;
    /**
     * Holds the help-dialog timer and is disposed by onDestroy and by DismissHandler kind 0; once
     * disposed, any later addition is disposed at once.
     */
    public final Lazy disposables;
    /**
     * Scoped to this fragment's own ViewModelStore, as set up in the constructor.
     */
    public final Lazy viewModel;
    /**
     * The one callback used by onViewCreated, onResume, ScannerRestarter and ScannerResumer, so
     * every decode loop feeds the same search request path.
     */
    public final BarcodeCallback scanCallback;
    public int flashState;

    /**
     * Builds a new, unshown dialog on each call. Its close button dismisses it through
     * DialogDismissClickListener kind 0. Callers decide whether to show it and attach dismiss
     * handling.
     */
    public final Dialog createHelpDialog() {
        Dialog dialog = new Dialog(requireContext());
        Window window = dialog.getWindow();
        // getWindow can return null, so both window tweaks are guarded.
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        DialogBarcodeSearchHelpBinding inflate = DialogBarcodeSearchHelpBinding.inflate(LayoutInflater.from(requireContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(requireContext()))");
        inflate.close.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        dialog.setContentView(inflate.getRoot());
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.clearFlags(8);
        }
        return dialog;
    }

    /**
     * Binds lazily from requireView(), so this is only valid while the fragment has a view.
     */
    public final FragmentBarcodeBinding getBinding() {
        return (FragmentBarcodeBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the help-dialog timer if it is still pending, so it cannot fire after the
        // fragment is destroyed.
        getDisposables().dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera and decoding while the fragment is not in the foreground.
        getBinding().barcodeScannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera, then registers scanCallback again so continuous decoding resumes
        // after every pause.
        getBinding().barcodeScannerView.getBarcodeView().resume();
        getBinding().barcodeScannerView.decodeContinuous(this.scanCallback);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((BarcodeViewModel) this.viewModel.getValue()).searchResult.observe(getViewLifecycleOwner(), new ResultObserver(this));
        FragmentBarcodeBinding binding = getBinding();
        // Kind 0 goes back, kind 1 shows a fresh help dialog, and kind 2 (image search, below)
        // forwards to onClickListener.
        binding.close.setOnClickListener(new FragmentClickListener(this, 0));
        ImageView imageView = binding.flashLight;
        imageView.setOnClickListener(new ViewClickDispatcher(this, imageView));
        binding.help.setOnClickListener(new FragmentClickListener(this, 1));
        // CaptureManager links the scanner view to the activity; initializeFromIntent reads scan
        // settings from the activity's intent and restores state from bundle.
        CaptureManager captureManager = new CaptureManager(requireActivity(), binding.barcodeScannerView);
        this.capture = captureManager;
        captureManager.initializeFromIntent(requireActivity().getIntent(), bundle);
        CaptureManager activeCapture = this.capture;
        if (activeCapture != null) {
            activeCapture.decode();
            // Registered after decode() so that scan results go through scanCallback and into the
            // search request.
            binding.barcodeScannerView.decodeContinuous(this.scanCallback);
            // Clears the scanner view's default status text.
            binding.barcodeScannerView.setStatusText("");
            binding.imageSearch.setOnClickListener(new FragmentClickListener(this, 2));
            // Posting defers the dialog to a later main-thread message, after onViewCreated has
            // returned.
            getBinding().getRoot().post(() -> {
                Dialog popupDialog = createHelpDialog();
                popupDialog.setOnDismissListener(new DismissHandler(this));
                popupDialog.show();
                // The timer emits once after 3 seconds on the main thread, where
                // TimeoutDismissCallback kind 0 dismisses the dialog. Keeping it in disposables
                // lets an early dismiss or onDestroy cancel it.
                getDisposables().add(Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeoutDismissCallback(popupDialog, 0)));
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("capture");
        throw null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public BarcodeFragment() {
        super(R.layout.fragment_barcode);
        // The binding is created from the fragment's root view on first access; emptyVbCallback
        // supplies a no-op callback.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, (Function1) new Function1<Object, Object>() {
            @Override
            public Object invoke(Object o) {
                Fragment fragment = (Fragment) o;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return FragmentBarcodeBinding.bind(fragment.requireView());
            }
        }, UtilsKt.emptyVbCallback());
        this.disposables = LazyKt.lazy(new Function0<CompositeDisposable>() {
            @Override
            public CompositeDisposable invoke() {
                return new CompositeDisposable();
            }
        });
        // ownerProducer returns this fragment, so the view model below comes from the fragment's
        // own store and uses its default creation extras.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return BarcodeFragment.this;
            }
        };
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BarcodeViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, (Function0<CreationExtras>) this::getDefaultViewModelCreationExtras, null);
        this.scanCallback = new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult barcodeResult) {
                Intrinsics.checkNotNullParameter(barcodeResult, "result");
                // Example: a format named QR_CODE sends type QR, while any other format, such as
                // EAN_13, sends BC.
                String codeType = Intrinsics.areEqual(barcodeResult.getBarcodeFormat().name(), "QR_CODE") ? "QR" : "BC";
                BarcodeViewModel model = (BarcodeViewModel) BarcodeFragment.this.viewModel.getValue();
                // The raw scanned text goes through TextConverter before it becomes the query.
                String query = TextConverter.convert(barcodeResult.getText());
                Objects.requireNonNull(model);
                Single request = ApiManager.INSTANCE.requestBarcodeSearch(query, codeType);
                // A successful response goes to TaggedDispatcher, which is built around the view
                // model.
                TaggedDispatcher onSuccess = new TaggedDispatcher(model);
                Consumer onError = Functions.ON_ERROR_MISSING;
                Objects.requireNonNull(request);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                request.subscribe(observer);
                // The subscription goes into the view model's container rather than the
                // fragment's, so the view model owns the request; checkNotNull throws if that
                // container is null.
                CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
                compositeDisposable.add(observer);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> list) {
                Intrinsics.checkNotNullParameter(list, "resultPoints");
            }
        };
    }
}
