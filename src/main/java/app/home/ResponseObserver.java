/*
 * Reacts to live tab LiveData updates for LiveTabFragment, with type choosing one of four
 * handlers. Types 0 and 2 build the module list from a live response. Type 1 rebuilds the SNS
 * modules below the live menu for a selected menu type and tab. Any other type handles an
 * AlarmResponse with dialogs, toasts and an update of one item. Types 0, 1 and the default read a
 * ConsumableEvent and act only when take returns a value; type 2 gets the response directly.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.si.simembers.R;
import com.si.simembers.model.AlarmResponse;
import com.si.simembers.model.live.Noti;
import com.si.simembers.model.live.SiLiveResponse;
import com.si.simembers.model.live.SnsTab;
import com.si.simembers.ui.main.ModuleData;

import app.ui.AlertDialogs;
import app.ui.AppUtils;
import app.ui.events.ConsumableEvent;
import app.data.AppState;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ResponseObserver implements Observer {
    public final int type;
    public final LiveTabFragment owner;

    @Override
    public final void onChanged(Object value) {
        // i stays 1, so each "(cond ? 0 : i)" compared with 0 simply tests cond or its negation.
        int i = 1;
        switch (this.type) {
            case 0: {
                LiveTabFragment fragment = this.owner;
                ConsumableEvent event = (ConsumableEvent) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null from take leaves loading and the list untouched.
                SiLiveResponse response = (SiLiveResponse) event.take();
                if (response != null) {
                    AppState.liveCache.finish();
                    fragment.stopTabLoading();
                    fragment.buildModuleList(response);
                }
                return;
            }
            case 1: {
                CommonModulesFragment fragment = this.owner;
                ConsumableEvent event = (ConsumableEvent) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The pair holds a LiveMenuData.MenuType and an SnsTab.
                Pair pair = (Pair) event.take();
                if (pair != null) {
                    Iterable items = fragment.getAdapter().items;
                    // This is only a size hint: the items' size when they form a Collection, else
                    // 10.
                    int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                    ArrayList copies = new ArrayList<>(capacity);
                    for (ModuleData data : (Iterable<ModuleData>) items) {
                        copies.add(data.deepCopy());
                    }
                    // toMutableList gives an ArrayList, so modules and moduleList name the same
                    // list, and every insert below shows up in what setModules receives.
                    List modules = CollectionsKt.toMutableList(copies);
                    ArrayList moduleList = (ArrayList) modules;
                    // Position of the live menu; the SNS section is rebuilt right below it.
                    Iterator iterator = moduleList.iterator();
                    // Finds the first LiveMenuData; if there is none, index becomes -1 and nothing
                    // is changed or set.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if ((ModuleData) iterator.next() instanceof ModuleData.LiveMenuData) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        // Modules matched by the three predicates are removed before the new SNS
                        // modules are inserted.
                        CollectionsKt.removeAll(modules, SnsListPredicate.INSTANCE);
                        CollectionsKt.removeAll(modules, SnsItemPredicate.INSTANCE);
                        CollectionsKt.removeAll(modules, BannerModulePredicate.INSTANCE);
                        // Instagram items go two per module. With the menu at index 3 and five
                        // items, modules land at 4, 5 and 6 holding 2, 2 and 1 items.
                        if (pair.getFirst() == ModuleData.LiveMenuData.MenuType.Instagram) {
                            List<SnsTab.SnsTabItem> tabItems = ((SnsTab) pair.getSecond()).getList();
                            if (tabItems != null) {
                                for (List chunk : CollectionsKt.chunked(tabItems, 2)) {
                                    index++;
                                    moduleList.add(index, new ModuleData.LiveInstagramModule(chunk, java.util.UUID.randomUUID()));
                                }
                            }
                        } else {
                            // Other menu types add one LiveYoutubeTypeData per item, each right
                            // after the previous one.
                            Iterable tabItems = ((SnsTab) pair.getSecond()).getList();
                            if (tabItems != null) {
                                for (SnsTab.SnsTabItem item : (Iterable<SnsTab.SnsTabItem>) tabItems) {
                                    index++;
                                    moduleList.add(index, new ModuleData.LiveYoutubeTypeData(item, java.util.UUID.randomUUID()));
                                }
                            }
                        }
                        // One past the last inserted module; with no items it would sit right
                        // after the menu.
                        int bannerIndex = index + 1;
                        Collection tabList = ((SnsTab) pair.getSecond()).getList();
                        // True only for a non-empty list, so the banner appears only when items
                        // were added. A null bottomTitle falls back to a fixed title.
                        if ((tabList != null && !tabList.isEmpty() ? 0 : i) == 0) {
                            String linkUrl = ((SnsTab) pair.getSecond()).getLinkUrl();
                            String bottomTitle = ((SnsTab) pair.getSecond()).getBottomTitle();
                            String title = bottomTitle == null ? "전체 보기" : bottomTitle;
                            moduleList.add(bannerIndex, new ModuleData.BannerModule(linkUrl, title, java.util.UUID.randomUUID()));
                        }
                        fragment.setModules(modules);
                    }
                    return;
                }
                return;
            }
            case 2: {
                LiveTabFragment fragment = this.owner;
                SiLiveResponse response = (SiLiveResponse) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike type 0, loading stops even when the response is null; the list is rebuilt
                // only for a non-null one.
                fragment.stopTabLoading();
                Logger.log("live");
                if (response != null) {
                    fragment.buildModuleList(response);
                }
                return;
            }
            default: {
                LiveTabFragment fragment = this.owner;
                ConsumableEvent event = (ConsumableEvent) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AlarmResponse response = (AlarmResponse) event.take();
                if (response != null) {
                    // A thrown error takes precedence over any result code. IOException shows the
                    // network error text; anything else shows the service unavailable text.
                    if (response.getThrowable() != null) {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String message = response.getThrowable() instanceof IOException
                                ? fragment.getString(R.string.msg_network_error)
                                : fragment.getString(R.string.msg_service_unavailable);
                        Intrinsics.checkNotNullExpressionValue(message, "if (alarmResponse.throwa\u2026.msg_service_unavailable)");
                        AlertDialogs.showAlert(context, message);
                    } else if (!Intrinsics.areEqual(response.getResultCd(), "0000")) {
                        if (Intrinsics.areEqual(response.getResultCd(), "0002")) {
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            String msg = fragment.requireContext().getString(R.string.msg_need_login);
                            Intrinsics.checkNotNullExpressionValue(msg, "requireContext().getStri\u2026(R.string.msg_need_login)");
                            // Shows the login-needed confirm, passing ResetStateAction and
                            // ReleaseAppResourcesAction as its two actions.
                            AlertDialogs.showConfirm(context, msg, null, null, null, ResetStateAction.INSTANCE, ReleaseAppResourcesAction.INSTANCE);
                        } else {
                            String resultMsg = response.getResultMsg();
                            String trimmed;
                            if (resultMsg == null) {
                                trimmed = null;
                            } else {
                                trimmed = StringsKt.trim(resultMsg).toString();
                            }
                            // A null or blank message gives a toast with the raw text after the
                            // prefix, so null shows as "resultMsg >> null". Any other message is
                            // shown as an alert.
                            if ((trimmed != null && trimmed.length() != 0 ? 0 : i) != 0) {
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                AppUtils.showToast(context, Intrinsics.stringPlus("resultMsg >> ", response.getResultMsg()));
                            } else {
                                Context context = fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                String message = response.getResultMsg();
                                AlertDialogs.showAlert(context, message == null ? "" : message);
                            }
                        }
                    } else {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String resultMsg = response.getResultMsg();
                        // On success the server message is shown first, and then the item's
                        // request flag is updated on the copies.
                        AlertDialogs.showAlert(context, resultMsg == null ? "" : resultMsg);
                        Iterable items = fragment.getAdapter().items;
                        int capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                        ArrayList copies = new ArrayList<>(capacity);
                        for (ModuleData data : (Iterable<ModuleData>) items) {
                            copies.add(data.deepCopy());
                        }
                        // bindPosition must be a valid index into the adapter items, or get throws
                        // IndexOutOfBoundsException.
                        ModuleData item = (ModuleData) copies.get(response.getBindPosition());
                        boolean isTodayNoti = item instanceof ModuleData.TodayNotiData;
                        // notiCnclYn "N" sets notiReqYn to "Y"; any other value, null included,
                        // sets "N".
                        String requested = "Y";
                        if (isTodayNoti) {
                            ((ModuleData.TodayNotiData) item).getTodayNoti()
                                    .setNotiReqYn(!Intrinsics.areEqual(response.getNotiCnclYn(), "N") ? "N" : requested);
                        } else if (item instanceof ModuleData.LiveNotiListData) {
                            // getOrNull returns null for an out-of-range indexPrimary, so such a
                            // reply changes no entry.
                            Noti noti = CollectionsKt.getOrNull(((ModuleData.LiveNotiListData) item).getNotiList(), response.getIndexPrimary());
                            if (noti != null) {
                                noti.setNotiReqYn(!Intrinsics.areEqual(response.getNotiCnclYn(), "N") ? "N" : requested);
                            }
                        }
                        // The copies are submitted even when the item was neither type, which
                        // replaces the adapter's list with unchanged copies.
                        fragment.getAdapter().submitModules(copies);
                    }
                }
                return;
            }
        }
    }

    public ResponseObserver(LiveTabFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
