/*
 * Shows a bottom sheet that lists benefit tags and brands from a search filter, lets the user
 * toggle them and reports the choice. onCreate parses the searchFilter argument from JSON.
 * onViewCreated turns it into a flat list of ListItem rows, marks the rows found in selectedFilter
 * as selected, and hands the list to the lazily built adapter in a two-column grid.
 * FilterClickListener then closes the sheet, clears the selections, or collects the selected codes
 * into a SelectedFilter passed to onApply.
 */
package eventfilter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.si.simembers.R;
import com.si.simembers.databinding.FragmentEventFilterBinding;
import com.si.simembers.model.event.SearchFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import app.logging.Logger;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import app.ui2.BaseBottomSheetDialogFragment;

public final class EventFilterFragment extends BaseBottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Property reference passed to the binding delegate's getValue; the array holds one entry,
     * read as index 0.
     */
    public static final KProperty[] PROPERTIES = {Reflection.property1(new PropertyReference1Impl(EventFilterFragment.class, "binding", "getBinding()Lcom/si/simembers/databinding/FragmentEventFilterBinding;", 0))};
    public final Lazy adapter$delegate;
    /**
     * Produces FragmentEventFilterBinding through BindingFactory, so it is valid only while the
     * fragment's view exists.
     */
    public final ViewBindingProperty binding$delegate;
    public final boolean draggable;
    public final boolean fitToContents;
    public final boolean hideable;
    /**
     * Receives the SelectedFilter built by the apply button. When it is null, applying only logs
     * the choice and dismisses.
     */
    public Function1<? super SelectedFilter, Unit> onApply;
    public String searchFilterJson;
    /**
     * Parsed from the searchFilter argument. It is null when there are no arguments or the key is
     * absent, and then onViewCreated builds no rows and sets no adapter.
     */
    public SearchFilter searchFilter;
    /**
     * Previous choice used to preselect rows, with each field holding comma-joined codes. The
     * reset button sets it to null.
     */
    public SelectedFilter selectedFilter;

    public EventFilterFragment() {
        super();
        ViewBindingProperty bindingDelegate;
        // The adapter is created on the first getAdapter call, not here.
        this.adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);
        bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());
        this.binding$delegate = bindingDelegate;
        this.draggable = true;
        this.hideable = true;
        this.fitToContents = true;
    }

    @Override
    public boolean isDraggable() {
        return this.draggable;
    }

    @Override
    public boolean isHideOnSwipe() {
        return this.hideable;
    }

    @Override
    public boolean isFullHeight() {
        return this.fitToContents;
    }

    /**
     * Reads the offset dimension in pixels, truncates it toward zero through the int cast, and
     * logs it under the Height tag before returning it.
     */
    @Override
    public int getPeekHeight() {
        int offsetHeight = (int) (getResources().getDimension(R.dimen.event_filter_bottom_sheet_offset_height));
        Logger.getTagged("Height").debug(Intrinsics.stringPlus("offsetHeight=", Integer.valueOf(offsetHeight)));
        return offsetHeight;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Forces the lazy delegate, so the first call creates the adapter and later calls return the
     * same one.
     */
    public final EventFilterAdapter getAdapter() {
        return (EventFilterAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            EventFilterFragment eventFilterFragment = this;
            // A missing key yields null, which Gson turns into a null searchFilter; malformed JSON
            // throws from fromJson.
            String string = arguments.getString("searchFilter");
            eventFilterFragment.searchFilterJson = string;
            Gson gson = new Gson();
            SearchFilter searchFilter = gson.fromJson(string, SearchFilter.class);
            eventFilterFragment.searchFilter = searchFilter;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Reading through the delegate with PROPERTIES[0] binds the view created for this
        // fragment.
        FragmentEventFilterBinding fragmentEventFilterBinding = (FragmentEventFilterBinding) this.binding$delegate.getValue(this, PROPERTIES[0]);
        RecyclerView recyclerView = fragmentEventFilterBinding.filterList;
        Context context = requireContext();
        // Two spans, vertical orientation (1), not reversed. The lookup below decides whether a
        // row fills one span or both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, 1, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                EventFilterFragment fragment = EventFilterFragment.this;
                Companion companion = EventFilterFragment.Companion;
                // Benefit items take one of the two columns, all other items the whole row
                return R.layout.view_event_filter_benefit_item == fragment.getAdapter().getItemViewType(position) ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The listeners hold this fragment, so they act on its adapter and selectedFilter as they
        // are at click time, not on values captured now.
        fragmentEventFilterBinding.top.setOnClickListener(new FilterClickListener(this, 0));
        fragmentEventFilterBinding.resetBtn.setOnClickListener(new FilterClickListener(this, 1));
        fragmentEventFilterBinding.applyBtn.setOnClickListener(new FilterClickListener(this, 2));
        SearchFilter searchFilter = this.searchFilter;
        if (searchFilter != null) {
            // Rows are collected in display order: offer header, benefit tags and spacer, then
            // divider, brand header and brands. A section is left out when its source list is
            // null.
            ArrayList arrayList = new ArrayList();
            Iterable beneTag = searchFilter.getBeneTag();
            if (beneTag != null) {
                String offer = getString(R.string.str_offer);
                Intrinsics.checkNotNullExpressionValue(offer, "getString(R.string.str_offer)");
                // Flag 2 gives the header a random id, so the null id is ignored.
                ListItem.TitleHeader titleHeader = new ListItem.TitleHeader(offer, null, 2);
                arrayList.add(titleHeader);
                Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(beneTag, 10));
                for (SearchFilter.BeneTag tag : (Iterable<SearchFilter.BeneTag>) beneTag) {
                    String beneTagCd = tag.getBeneTagCd();
                    boolean selected;
                    // A tag starts selected when its code is one of the stored comma-joined benefit
                    // codes. A null code or no stored filter leaves it unselected.
                    if (beneTagCd != null) {
                        SelectedFilter selectedFilter = this.selectedFilter;
                        String benefitCodes;
                        Boolean contains;
                        if (selectedFilter != null && (benefitCodes = selectedFilter.benefitCodes) != null) {
                            // Splitting on commas matches whole codes only. Stored codes "A1,B2"
                            // select tag B2 but not tag B, and "A1, B2" would leave B2 unmatched
                            // because of the leading space.
                            contains = StringsKt.split(benefitCodes, new String[]{","}, false, 0).contains(beneTagCd);
                        } else {
                            contains = null;
                        }
                        if (contains != null) {
                            selected = contains;
                        } else {
                            selected = false;
                        }
                    } else {
                        selected = false;
                    }
                    String beneTagCd1 = tag.getBeneTagCd();
                    // A null code or name becomes an empty string because Benefit requires
                    // non-null text.
                    String beneCode = beneTagCd1 == null ? "" : beneTagCd1;
                    String beneTagNm = tag.getBeneTagNm();
                    if (beneTagNm == null) {
                        beneTagNm = "";
                    }
                    // Every row gets a fresh random id each time the view is built, and copy()
                    // keeps that id.
                    UUID uuid = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                    destination.add(Boolean.valueOf(arrayList.add(new ListItem.Benefit(beneCode, beneTagNm, selected, uuid))));
                }
                // Flags 3 give the spacer its default height of 40 times the display density and a
                // random id; the 0 and null are ignored.
                ListItem.Spacer spacer = new ListItem.Spacer(0, null, 3);
                arrayList.add(spacer);
            }
            Iterable brand2 = searchFilter.getBrand();
            if (brand2 != null) {
                // Flags 3 give the divider 8 times the density and a random id. It leads the brand
                // section even when no benefit section sits above it.
                ListItem.Divider divider = new ListItem.Divider(0, null, 3);
                arrayList.add(divider);
                String brand3 = getString(R.string.str_brand);
                Intrinsics.checkNotNullExpressionValue(brand3, "getString(R.string.str_brand)");
                ListItem.TitleHeader titleHeader2 = new ListItem.TitleHeader(brand3, null, 2);
                arrayList.add(titleHeader2);
                Collection destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(brand2, 10));
                for (SearchFilter.Brand brand : (Iterable<SearchFilter.Brand>) brand2) {
                    String brandNo = brand.getBrandNo();
                    boolean selected;
                    if (brandNo != null) {
                        SelectedFilter selectedFilter = this.selectedFilter;
                        String brandNos;
                        Boolean contains;
                        // The same match as for benefits decides brand selection, this time
                        // against the stored brand numbers.
                        if (selectedFilter != null && (brandNos = selectedFilter.brandNos) != null) {
                            contains = StringsKt.split(brandNos, new String[]{","}, false, 0).contains(brandNo);
                        } else {
                            contains = null;
                        }
                        if (contains != null) {
                            selected = contains;
                        } else {
                            selected = false;
                        }
                    } else {
                        selected = false;
                    }
                    String brandNm = brand.getBrandNm();
                    String name = brandNm == null ? "" : brandNm;
                    String brandNo1 = brand.getBrandNo();
                    // Brand also requires a non-null name and number, so nulls become empty
                    // strings. The count and like flag are copied as given.
                    String number = brandNo1 == null ? "" : brandNo1;
                    int cnt = brand.getCnt();
                    boolean likeYn = brand.getLikeYn();
                    UUID uuid = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID()");
                    destination2.add(Boolean.valueOf(arrayList.add(new ListItem.Brand(name, number, cnt, likeYn, selected, uuid))));
                }
            }
            RecyclerView recyclerView2 = fragmentEventFilterBinding.filterList;
            EventFilterAdapter adapter = getAdapter();
            // The list is submitted before the adapter is attached to the RecyclerView. With no
            // searchFilter neither step runs, and the list keeps no adapter.
            adapter.submitList(arrayList);
            recyclerView2.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_event_filter;
    }
}
