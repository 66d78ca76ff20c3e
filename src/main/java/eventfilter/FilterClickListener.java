package eventfilter;

import android.view.View;

import collections.ArraysKt;
import collections.ListUtils;

import functions.Function1;

import internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import sequences.ItemSequence;
import sequences.Sequences;

/**
 * One listener class serves three views, and index picks the action. 0 runs h(), 1 resets the
 * selections, and any other value applies them.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int index;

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
                eventFilterFragment.h();
                break;
            case 1:
                EventFilterFragment eventFilterFragment2 = this.fragment;
                EventFilterFragment.Companion companion2 = EventFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(eventFilterFragment2, "this$0");
                // The remembered filter is cleared even when there is no list to reset.
                eventFilterFragment2.selectedFilter = null;
                if (eventFilterFragment2.searchFilter != null) {
                    EventFilterAdapter adapter = eventFilterFragment2.getAdapter();
                    Iterable items = adapter.items;
                    // Items are copied before being changed, so clearing selected affects only the
                    // new list and never the items the adapter currently holds.
                    Collection arrayList = new ArrayList(ArraysKt.collectionSizeOrDefault(items, 10));
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((ListItem) it.next()).copy());
                    }
                    // Only Benefit and Brand rows carry a selection. Headers, dividers and spacers
                    // pass through unchanged.
                    List list2 = ListUtils.toMutableList((List) arrayList);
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
                // The same sequence feeds both filters, and each filter walks the adapter items
                // again.
                ItemSequence asSequence = ListUtils.asSequence(eventFilterFragment3.getAdapter().items);
                SelectedBenefitPredicate selectedBenefitPredicate = SelectedBenefitPredicate.INSTANCE;
                ItemSequence selectedBenefits = Sequences.filter(asSequence, selectedBenefitPredicate);
                BenefitCodeMapper benefitCodeMapper = BenefitCodeMapper.INSTANCE;
                // Selected codes are joined with commas. For example, selected codes A1 and C3
                // give "A1,C3", and no selection gives an empty string.
                String joinedBenefits = Sequences.joinToString(selectedBenefits, ",", null, null, 0, null, benefitCodeMapper, 30);
                Logger.log(Intrinsics.stringPlus("beneParam: ", joinedBenefits));
                SelectedBrandPredicate selectedBrandPredicate = SelectedBrandPredicate.INSTANCE;
                ItemSequence selectedBrands = Sequences.filter(asSequence, selectedBrandPredicate);
                BrandNoMapper brandNoMapper = BrandNoMapper.INSTANCE;
                String joinedBrands = Sequences.joinToString(selectedBrands, ",", null, null, 0, null, brandNoMapper, 30);
                Logger.log(Intrinsics.stringPlus("brandParam: ", joinedBrands));
                // h() runs before onApply is called. Without an onApply, the choice is only
                // logged.
                eventFilterFragment3.h();
                Function1 function1 = eventFilterFragment3.onApply;
                if (function1 != null) {
                    function1.invoke(new SelectedFilter(joinedBenefits, joinedBrands));
                    break;
                }
                break;
        }
    }
}
