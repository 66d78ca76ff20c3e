/*
 * Callbacks that the page's JavaScript interfaces raise on the hosting screen.
 */
package app.brirenex;

public interface BrireNexLocalActionListener {

    void hideLoadingBar();

    void onLoginAuthenticated();

    void onPageError();

    void onPageFinished();

    void onPageStarted();

    void reloadPage();

    void showErrorDialog();
}
