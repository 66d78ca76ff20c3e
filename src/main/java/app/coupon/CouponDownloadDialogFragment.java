/*
 * Shows a full-screen dialog that lists coupons and sends download requests for one coupon or for
 * all of them. On view creation it observes the view model's coupon list and download result,
 * wires the close and download-all buttons, installs CouponAdapter, and requests the coupon layer
 * with a TaggedDispatcher built on the view model as subscriber. Row icons and the download-all
 * button both go through onDownloadClick. That callback builds coupon identifiers from the
 * adapter's current list, JSON-encodes them and requests the download, and
 * CouponDownloadResultConsumer publishes the reply into the view model. The binding field is
 * non-null only between onCreateView and onDestroyView.
 */
package app.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaggedDispatcher;

import com.google.gson.Gson;
import com.si.simembers.R;
import com.si.simembers.api.ApiManager;
import com.si.simembers.databinding.DialogCouponDownloadBinding;
import com.si.simembers.databinding.ViewCouponItemBinding;
import com.si.simembers.databinding.ViewCouponItemEmptyBinding;
import com.si.simembers.model.CouponDownLoadInputData;
import com.si.simembers.model.CouponDownLoadLayerResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.AppUtils;

public final class CouponDownloadDialogFragment
extends DialogFragment {
    public DialogCouponDownloadBinding binding;
    public final Function1<Integer, Unit> onDownloadClick;
    public final Lazy viewModelLazy;

    public CouponDownloadDialogFragment() {
        // Creation is deferred to the first getViewModel call, because the fragment's view model
        // store cannot be used while the fragment is still being constructed.
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        this.onDownloadClick = new CouponDownloadAction();
    }

    /**
     * Parses a timestamp of year, month, day, hour, minute and second digits and returns only the
     * year.month.day part, using the default locale for both patterns. When parsing fails, the
     * empty result means a row with no dates shows just " ~ ".
     */
    public final String formatDate(String dateTime) {
        try {
            try {
                Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(dateTime);
                String formatted = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
                return formatted;
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return "";
            }
        } catch (Throwable throwable) {
            // any other failure, such as a null input, yields an empty string
        }
        return "";
    }

    /**
     * Returns the instance the provider keeps in this fragment's store, so every call, and every
     * observer, shares one view model.
     */
    public final CouponDownloadViewModel getViewModel() {
        return (CouponDownloadViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogCouponDownloadBinding inflated = DialogCouponDownloadBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy so the fragment does not keep those
        // views alive.
        this.binding = null;
    }

    // Full-screen window with a transparent background and no dimming behind it.
    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height.
                window.setLayout(-1, -1);
            }
        }
        Dialog backgroundDialog = this.getDialog();
        if (backgroundDialog != null) {
            Window window = backgroundDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dimDialog = this.getDialog();
        if (dimDialog != null) {
            Window window = dimDialog.getWindow();
            if (window != null) {
                // Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND.
                window.clearFlags(2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CouponDownloadViewModel viewModel = this.getViewModel();
        // Using the view lifecycle owner removes these observers when the view is destroyed and
        // re-adds them if it is recreated. The first observer follows the coupon list and the
        // second follows download results.
        viewModel.couponList.observe(this.getViewLifecycleOwner(), new CouponDownloadObserver(this, 0));
        viewModel.downloadResult.observe(this.getViewLifecycleOwner(), new CouponDownloadObserver(this, 1));
        DialogCouponDownloadBinding dialogCouponDownloadBinding = this.binding;
        dialogCouponDownloadBinding.close.setOnClickListener(new CouponDialogClickListener(this, 0));
        RecyclerView recyclerView = dialogCouponDownloadBinding.recyclerView;
        this.requireContext();
        // Orientation 1 is vertical and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        recyclerView.setAdapter(new CouponAdapter());
        dialogCouponDownloadBinding.couponAllDownLoad.setOnClickListener(new CouponDialogClickListener(this, 1));
        CouponDownloadViewModel layerViewModel = this.getViewModel();
        // The subscription is kept in the view model's CompositeDisposable, so its lifetime
        // follows the view model rather than this view.
        io.reactivex.disposables.Disposable disposable = ApiManager.INSTANCE.requestCouponDownLoadLayer().subscribe(new TaggedDispatcher(layerViewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = layerViewModel.getCompositeDisposable();
        compositeDisposable.add(disposable);
    }

    /**
     * View type comes from each coupon: type 0 inflates a coupon row, and any other value inflates
     * an empty-state row.
     */
    public final class CouponAdapter
    extends ListAdapter<CouponDownLoadLayerResponse.Coupon, RecyclerView.ViewHolder> {
        public CouponAdapter() {
            super(new DiffUtil.ItemCallback<CouponDownLoadLayerResponse.Coupon>() {

                @Override
                public boolean areContentsTheSame(CouponDownLoadLayerResponse.Coupon coupon, CouponDownLoadLayerResponse.Coupon coupon2) {
                    // Full equality decides whether an already-matched row must be rebound.
                    return Objects.equals(coupon, coupon2);
                }

                @Override
                public boolean areItemsTheSame(CouponDownLoadLayerResponse.Coupon coupon, CouponDownLoadLayerResponse.Coupon coupon2) {
                    // promoNo identifies a coupon, so a changed coupon with the same promoNo is
                    // updated in place instead of removed and reinserted. Two null promoNo values
                    // also count as the same item.
                    return Objects.equals(coupon.getPromoNo(), coupon2.getPromoNo());
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return getCurrentList().get(position).getViewType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CouponViewHolder couponHolder;
            if (holder instanceof CouponViewHolder) {
                couponHolder = (CouponViewHolder) holder;
            } else {
                couponHolder = null;
            }
            // Empty-state rows carry no data to bind.
            if (couponHolder == null) {
                return;
            }
            CouponDownLoadLayerResponse.Coupon coupon = getCurrentList().get(position);
            ViewCouponItemBinding itemBinding = couponHolder.binding;
            CouponDownloadDialogFragment fragment = CouponDownloadDialogFragment.this;
            itemBinding.text.setText(coupon == null ? null : coupon.getTxt());
            TextView subText = itemBinding.subText;
            subText.setText(coupon == null ? null : coupon.getSubTxt());
            // Downloaded coupons get grey sub text; the others get dark text.
            subText.setTextColor(Color.parseColor(coupon != null && coupon.isDownLoaded() ? "#c8c8c8" : "#131922"));
            String subTxt = coupon == null ? null : coupon.getSubTxt();
            // 8 is GONE and 0 is VISIBLE, so a null or blank sub text removes that line from the
            // layout.
            subText.setVisibility(subTxt == null || StringsKt.isBlank(subTxt) ? 8 : 0);
            // When the coupon is flagged as having every coupon downloaded, the title is greyed as
            // well.
            if (coupon != null && coupon.isAllCouponDownLoad()) {
                itemBinding.text.setTextColor(Color.parseColor("#c8c8c8"));
                TextView allDownloadedSubText = itemBinding.subText;
                if (fragment.isVisible()) {
                    allDownloadedSubText.setTextColor(Color.parseColor("#c8c8c8"));
                }
            }
            TextView date = itemBinding.date;
            // Each end of the range is formatted separately, so one missing or unparseable end
            // leaves only that side empty.
            date.setText(fragment.formatDate(coupon == null ? null : coupon.getDispApplyStartDtime())
                    + " ~ " + fragment.formatDate(coupon != null ? coupon.getDispApplyEndDtime() : null));
            date.setTextColor(Color.parseColor(coupon == null || !coupon.isDownLoaded() ? "#929292" : "#c8c8c8"));
            itemBinding.couponIcon.setImageResource(coupon != null && coupon.isDownLoaded()
                    ? R.drawable.icon_32_px_download_white
                    : R.drawable.icon_32_px_download_black);
            // The position is read at click time, so a row moved by a later list update still
            // reports its current index. A removed row gives -1, which matches no coupon and ends
            // in the empty-data toast.
            itemBinding.couponIcon.setOnClickListener(v -> fragment.onDownloadClick.invoke(holder.getBindingAdapterPosition()));
            itemBinding.divider.setVisibility(coupon != null && coupon.isHideDivider() ? 8 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any view type other than 0 falls through to the empty-state holder.
            if (viewType == 0) {
                CouponDownloadDialogFragment fragment = CouponDownloadDialogFragment.this;
                ViewCouponItemBinding itemBinding = ViewCouponItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = fragment.new CouponViewHolder(itemBinding);
            } else {
                CouponDownloadDialogFragment fragment = CouponDownloadDialogFragment.this;
                ViewCouponItemEmptyBinding emptyBinding = ViewCouponItemEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = fragment.new EmptyViewHolder(emptyBinding);
            }
            return holder;
        }
    }

    /**
     * Builds and sends the download request for a position. The value 9999 collects every coupon
     * not yet downloaded, and any other value takes the coupon at that index. A coupon is included
     * only when promoNo, certKeyNo and couponIssueMeanCd are all non-null and non-blank.
     */
    final class CouponDownloadAction
    extends Lambda<Unit>
    implements Function1<Integer, Unit> {
        public CouponDownloadAction() {
            super(1);
        }

        // Position 9999 requests every coupon that has not been downloaded yet.
        @Override
        public Unit invoke(Integer position) {
            int index = position.intValue();
            DialogCouponDownloadBinding dialogBinding = CouponDownloadDialogFragment.this.binding;
            // The coupons are read from the adapter's current list, which is what is on screen,
            // not from the view model.
            RecyclerView.Adapter adapter = dialogBinding.recyclerView.getAdapter();
            CouponAdapter couponAdapter;
            if (adapter instanceof CouponAdapter) {
                couponAdapter = (CouponAdapter) adapter;
            } else {
                couponAdapter = null;
            }
            List<CouponDownLoadLayerResponse.Coupon> coupons;
            if (couponAdapter == null) {
                coupons = null;
            } else {
                coupons = couponAdapter.getCurrentList();
            }
            ArrayList<CouponDownLoadInputData.CpnData> cpnData = new ArrayList<>();
            if (index == 9999) {
                if (coupons != null) {
                    for (CouponDownLoadLayerResponse.Coupon coupon : coupons) {
                        if (!coupon.isDownLoaded()) {
                            String promoNo = coupon.getPromoNo();
                            String certKeyNo = coupon.getCertKeyNo();
                            String couponIssueMeanCd = coupon.getCouponIssueMeanCd();
                            if (promoNo != null && !StringsKt.isBlank(promoNo)
                                    && certKeyNo != null && !StringsKt.isBlank(certKeyNo)
                                    && couponIssueMeanCd != null && !StringsKt.isBlank(couponIssueMeanCd)) {
                                cpnData.add(new CouponDownLoadInputData.CpnData(promoNo, certKeyNo, couponIssueMeanCd));
                            }
                        }
                    }
                }
            } else {
                // getOrNull returns null for an out-of-range index such as -1, which leaves
                // cpnData empty.
                CouponDownLoadLayerResponse.Coupon coupon = coupons == null ? null : CollectionsKt.getOrNull(coupons, index);
                String promoNo = coupon == null ? null : coupon.getPromoNo();
                String certKeyNo = coupon == null ? null : coupon.getCertKeyNo();
                String couponIssueMeanCd = coupon == null ? null : coupon.getCouponIssueMeanCd();
                if (promoNo != null && !StringsKt.isBlank(promoNo)
                        && certKeyNo != null && !StringsKt.isBlank(certKeyNo)
                        && couponIssueMeanCd != null && !StringsKt.isBlank(couponIssueMeanCd)) {
                    cpnData.add(new CouponDownLoadInputData.CpnData(promoNo, certKeyNo, couponIssueMeanCd));
                }
            }
            // With nothing eligible to send (no coupons, all downloaded, or missing identifiers),
            // a toast is shown and no server call is made.
            if (cpnData.isEmpty()) {
                Context context = CouponDownloadDialogFragment.this.requireContext();
                AppUtils.showToast(context, "\ub370\uc774\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.", null);
            } else {
                // The request sends cpnData as an already-encoded query, so it is encoded here
                String data = android.net.Uri.encode(new Gson().toJson(cpnData));
                CouponDownloadViewModel viewModel = CouponDownloadDialogFragment.this.getViewModel();
                // The index travels into the result consumer, so the response records the row it
                // answers, or 9999 for the all-coupon request.
                io.reactivex.disposables.Disposable disposable = ApiManager.INSTANCE.requestCouponDownLoad(data).subscribe(new CouponDownloadResultConsumer(viewModel, index), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
                io.reactivex.disposables.CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
                compositeDisposable.add(disposable);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views directly.
     */
    public final class CouponViewHolder
    extends RecyclerView.ViewHolder {
        public final ViewCouponItemBinding binding;

        public CouponViewHolder(ViewCouponItemBinding viewCouponItemBinding) {
            super(viewCouponItemBinding.getRoot());
            this.binding = viewCouponItemBinding;
        }
    }

    /**
     * Holder for the empty-state row; it keeps no binding because nothing is bound to it.
     */
    public final class EmptyViewHolder
    extends RecyclerView.ViewHolder {
        public EmptyViewHolder(ViewCouponItemEmptyBinding viewCouponItemEmptyBinding) {
            super(viewCouponItemEmptyBinding.getRoot());
        }
    }

    /**
     * The factory is used only when this fragment's store does not yet hold a
     * CouponDownloadViewModel.
     */
    final class ViewModelInitializer
    extends Lambda<CouponDownloadViewModel>
    implements Function0<CouponDownloadViewModel> {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public CouponDownloadViewModel invoke() {
            ViewModelStoreOwner owner = CouponDownloadDialogFragment.this;
            CouponDownloadViewModelFactory factory = new CouponDownloadViewModelFactory();
            return new ViewModelProvider(owner, factory).get(CouponDownloadViewModel.class);
        }
    }
}
