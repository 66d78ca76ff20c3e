/*
 * Handles the three buttons of the event filter sheet. Reset rebuilds the adapter's list from
 * copies with every benefit and brand unselected. Apply reads the adapter's current items and
 * joins the selected benefit codes and brand numbers into comma-separated strings. It then
 * dismisses the sheet and passes both strings to the fragment's onApply.
 */
package eventfilter;

import android.view.View;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.logging.Logger;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * One listener class serves three views, and index picks the action. 0 dismisses, 1 resets the
 * selections, and any other value applies them.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int index;

    /**
     * Fragment whose adapter, selectedFilter and onApply are read at click time.
     */
    public final EventFilterFragment fragment;

    public FilterClickListener(EventFilterFragment eventFilterFragment, int i) {
        this.index = i;
        this.fragment = eventFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                EventFilterFragment eventFilterFragment = this.fragment;
                EventFilterFragment.Companion companion = EventFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(eventFilterFragment, "this$0");
                eventFilterFragment.dismiss();
                break;
            case 1:
                EventFilterFragment eventFilterFragment2 = this.fragment;
                EventFilterFragment.Companion companion2 = EventFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(eventFilterFragment2, "this$0");
                // Cleared first, so a later rebuild of the rows preselects nothing. This happens
                // even when there is no searchFilter.
                eventFilterFragment2.selectedFilter = null;
                // Without a searchFilter the list was never filled, so only selectedFilter
                // changes.
                if (eventFilterFragment2.searchFilter != null) {
                    EventFilterAdapter adapter = eventFilterFragment2.getAdapter();
                    Iterable items = adapter.items;
                    // Items are copied before their flags are cleared, which leaves the objects in
                    // the adapter's current list untouched.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ListItem) it.next()).copy());
                    }
                    List list2 = CollectionsKt.toMutableList((List) arrayList);
                    // Benefit and Brand rows lose their selection, while headers, dividers and
                    // spacers pass through unchanged.
                    Iterator it2 = ((Iterable) list2).iterator();
                    while (it2.hasNext()) {
                        ListItem listItem = (ListItem) it2.next();
                        if (listItem instanceof ListItem.Benefit) {
                            ((ListItem.Benefit) listItem).selected = false;
                        } else if (listItem instanceof ListItem.Brand) {
                            ((ListItem.Brand) listItem).selected = false;
                        }
                    }
                    adapter.submitList(list2);
                    break;
                }
                break;
            default:
                EventFilterFragment eventFilterFragment3 = this.fragment;
                EventFilterFragment.Companion companion3 = EventFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(eventFilterFragment3, "this$0");
                Sequence asSequence = CollectionsKt.asSequence(eventFilterFragment3.getAdapter().items);
                SelectedBenefitPredicate selectedBenefitPredicate = SelectedBenefitPredicate.INSTANCE;
                Sequence selectedBenefits = SequencesKt.filter(asSequence, selectedBenefitPredicate);
                BenefitCodeMapper benefitCodeMapper = BenefitCodeMapper.INSTANCE;
                // Uses the separator ",", no prefix or postfix, and limit -1, so nothing is
                // truncated. Selected codes A1 and B2 give "A1,B2", and no selection gives an
                // empty string.
                String joinedBenefits = SequencesKt.joinToString(selectedBenefits, ",", "", "", -1, "...", benefitCodeMapper);
                Logger.log(Intrinsics.stringPlus("beneParam: ", joinedBenefits));
                SelectedBrandPredicate selectedBrandPredicate = SelectedBrandPredicate.INSTANCE;
                // The same sequence is walked a second time. It reads the adapter's list again, so
                // brands are filtered from the same items.
                Sequence selectedBrands = SequencesKt.filter(asSequence, selectedBrandPredicate);
                BrandNoMapper brandNoMapper = BrandNoMapper.INSTANCE;
                String joinedBrands = SequencesKt.joinToString(selectedBrands, ",", "", "", -1, "...", brandNoMapper);
                Logger.log(Intrinsics.stringPlus("brandParam: ", joinedBrands));
                // dismiss() runs before onApply is called. Without an onApply, the choice is only
                // logged.
                eventFilterFragment3.dismiss();
                Function1 function1 = eventFilterFragment3.onApply;
                if (function1 != null) {
                    // Both strings may be empty when nothing is selected. They are passed as
                    // built, benefits first and brands second.
                    function1.invoke(new SelectedFilter(joinedBenefits, joinedBrands));
                    break;
                }
                break;
        }
    }
}
