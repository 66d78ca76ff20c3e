package app.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The answer of PermissionRequester's launchers: kind 0 is one permission (Boolean), kind 1 several
 * (Map of permission to Boolean). All granted runs the granted callback; otherwise the rationale
 * callback learns whether the system would explain the request again, and the denied callback gets
 * the permissions that were refused.
 */
public final class ResultHandler implements ActivityResultCallback {
    public final PermissionRequester requester;
    public final int kind;

    public ResultHandler(PermissionRequester requester, int kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        List<String> denied = new ArrayList<>();
        if (kind == 0) {
            if (!Boolean.TRUE.equals(result)) {
                denied.add(requester.pendingPermission);
            }
        } else {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) result).entrySet()) {
                if (!Boolean.TRUE.equals(entry.getValue())) {
                    denied.add((String) entry.getKey());
                }
            }
        }
        if (denied.isEmpty()) {
            if (requester.grantedCallback != null) {
                requester.grantedCallback.invoke();
            }
            return;
        }
        if (requester.rationaleCallback != null) {
            requester.rationaleCallback.invoke(requester.activity.shouldShowRequestPermissionRationale(denied.get(0)));
        }
        if (requester.deniedCallback != null) {
            requester.deniedCallback.invoke(denied.toArray(new String[0]));
        }
    }
}
