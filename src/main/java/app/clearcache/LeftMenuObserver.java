/*
 * One Observer class serves five LiveData streams of LeftMenuActivity, with kind deciding how
 * onChanged reads its value. Kind 0 gets the menu list, kind 1 the user name, kind 2 an API error,
 * kind 3 a string compared with "Y", and any other kind a consumable link event. Each branch
 * updates the screen through the activity's binding, shows an alert, or ends the activity with a
 * result. Kinds 0 and 1 need the binding set before a value arrives, or the access throws
 * UninitializedPropertyAccessException.
 */
package app.clearcache;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.LeftMenuActivity;
import com.si.simembers.R;
import com.si.simembers.api.ApiCommonError;
import com.si.simembers.databinding.ActivityLeftMenuBinding;
import app.ui.events.ConsumableEvent;
import app.ui.events.LinkAction;
import leftmenu.LeftMenuAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AlertDialogs;
import app.ui.UiUtilsKt;

import java.io.IOException;
import java.util.List;

public final class LeftMenuObserver implements Observer {
    /**
     * kind fixes the branch for the instance's whole life. The value in p0 must have the type that
     * branch casts to, or a ClassCastException follows.
     */
    public final int kind;
    public final LeftMenuActivity activity;

    public LeftMenuObserver(LeftMenuActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object p0) {
        String string;
        switch (this.kind) {
            case 0:
                LeftMenuActivity leftMenuActivity = this.activity;
                List list = (List) p0;
                int i = LeftMenuActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(leftMenuActivity, "this$0");
                ActivityLeftMenuBinding binding = leftMenuActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only a LeftMenuAdapter receives the list. Any other adapter, or none, drops the
                // update without error.
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                LeftMenuAdapter leftMenuAdapter = null;
                if (adapter instanceof LeftMenuAdapter) {
                    leftMenuAdapter = (LeftMenuAdapter) adapter;
                }
                if (leftMenuAdapter != null) {
                    // The adapter's list reference is replaced outright, and notifyDataSetChanged
                    // redraws every row because no per-item change is reported.
                    leftMenuAdapter.menuItems = list;
                    leftMenuAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                LeftMenuActivity leftMenuActivity2 = this.activity;
                String str = (String) p0;
                int i2 = LeftMenuActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(leftMenuActivity2, "this$0");
                // A null or empty name counts as logged out. The label shows the login string, the
                // login icon appears, and gotoLogin gets the shared LoginClickListener.
                if (str == null || str.length() == 0) {
                    ActivityLeftMenuBinding binding2 = leftMenuActivity2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.userName.setText(leftMenuActivity2.getString(R.string.str_login));
                    ActivityLeftMenuBinding binding3 = leftMenuActivity2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.loginIcon.setVisibility(View.VISIBLE);
                    ActivityLeftMenuBinding binding4 = leftMenuActivity2.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.gotoLogin.setOnClickListener(LoginClickListener.INSTANCE);
                    return;
                }
                ActivityLeftMenuBinding binding5 = leftMenuActivity2.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Logged in: highlightBold gets the name with a suffix appended as the full text,
                // plus the bare name as its second argument. gotoLogin is then pointed at
                // NavClickListener.MY_PAGE.
                binding5.userName.setText(UiUtilsKt.highlightBold(Intrinsics.stringPlus(str, "님"), str));
                ActivityLeftMenuBinding binding6 = leftMenuActivity2.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between the two states.
                binding6.loginIcon.setVisibility(View.INVISIBLE);
                ActivityLeftMenuBinding binding7 = leftMenuActivity2.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.gotoLogin.setOnClickListener(NavClickListener.MY_PAGE);
                return;
            case 2:
                LeftMenuActivity leftMenuActivity3 = this.activity;
                ApiCommonError apiCommonError = (ApiCommonError) p0;
                int i3 = LeftMenuActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(leftMenuActivity3, "this$0");
                // Errors of any type other than LEFT_MENU are ignored by this observer.
                if (apiCommonError.getType() == ApiCommonError.Type.LEFT_MENU) {
                    // An IOException cause picks the network message. Any other throwable, or a
                    // null one, picks the service-unavailable message.
                    if (apiCommonError.getThrowable() instanceof IOException) {
                        string = leftMenuActivity3.getString(R.string.msg_network_error);
                    } else {
                        string = leftMenuActivity3.getString(R.string.msg_service_unavailable);
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "if (it.throwable is IOEx….msg_service_unavailable)");
                    // LeftMenuFinishAction is passed as the alert's callback, so that path closes
                    // the menu activity.
                    AlertDialogs.showAlert(leftMenuActivity3, string, null, null, new LeftMenuFinishAction(leftMenuActivity3), false);
                    return;
                }
                return;
            case 3:
                LeftMenuActivity leftMenuActivity4 = this.activity;
                String str2 = (String) p0;
                int i4 = LeftMenuActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(leftMenuActivity4, "this$0");
                // A null string is handled as a failed request. It shows the login error alert and
                // never calls toggleCallback.
                if (str2 == null) {
                    String string2 = leftMenuActivity4.getString(R.string.msg_error_login);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_error_login)");
                    AlertDialogs.showAlert(leftMenuActivity4, string2, null, null, null, false);
                    return;
                }
                // The comparison is exact and case-sensitive: "Y" gives true, while "y", "N" or
                // any other text gives false.
                leftMenuActivity4.toggleCallback.invoke(Boolean.valueOf(Intrinsics.areEqual(str2, "Y")));
                return;
            default:
                LeftMenuActivity leftMenuActivity5 = this.activity;
                ConsumableEvent consumableEvent = (ConsumableEvent) p0;
                int i5 = LeftMenuActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(leftMenuActivity5, "this$0");
                // When take() returns null nothing happens. Otherwise the LinkAction is put under
                // "extra_link_event" in the result intent and the activity finishes, so its caller
                // receives the link.
                LinkAction linkAction = (LinkAction) consumableEvent.take();
                if (linkAction != null) {
                    Intent action = new Intent().putExtra("extra_link_event", linkAction);
                    leftMenuActivity5.setResult(-1, action);
                    leftMenuActivity5.finish();
                    return;
                }
                return;
        }
    }
}
