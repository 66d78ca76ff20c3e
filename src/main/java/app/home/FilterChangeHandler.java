/*
 * Handles the Apply callback from the event filter dialog. It shows a toast that echoes the chosen
 * benefit and brand parameters, and only when the new selection differs from the view model's
 * current filter does it start tab loading, reset paging, store the filter and reload the current
 * menu.
 */
package app.home;

import android.content.Context;

import app.ui.AppUtils;

import eventfilter.SelectedFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterChangeHandler extends Lambda implements Function1 {
    public final EventListFragment fragment;

    @Override
    public Object invoke(Object obj) {
        SelectedFilter params = (SelectedFilter) obj;
        Intrinsics.checkNotNullParameter(params, "it");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AppUtils.showToast(requireContext, "beneTagParam:" + params.benefitCodes + "\nbrandParam:" + params.brandNos);
        // Compared with Intrinsics.areEqual, which uses the filter's equals; when the result is
        // equal, nothing is reset or reloaded.
        if (!Intrinsics.areEqual(params, fragment.getPresenter().filter)) {
            fragment.startTabLoading();
            fragment.getPresenter().resetPaging();
            EventViewModel presenter = fragment.getPresenter();
            Intrinsics.checkNotNullParameter(params, "<set-?>");
            // Paging is reset and the new filter is stored before loadMenu is called with the
            // unchanged menu type.
            presenter.filter = params;
            fragment.getPresenter().loadMenu(fragment.getPresenter().menuType);
        }
        return Unit.INSTANCE;
    }

    public FilterChangeHandler(EventListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
