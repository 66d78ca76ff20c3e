package app.clearcache;

import android.view.View;

import app.ui.AppUtils;

/**
 * Shared, stateless click listener of the left menu header: a guest's tap asks for login.
 */
public final class LoginClickListener implements View.OnClickListener {
    public static final LoginClickListener INSTANCE = new LoginClickListener();

    @Override
    public final void onClick(final View view) {
        AppUtils.requestLogin();
    }
}
