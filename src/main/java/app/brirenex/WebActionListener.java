package app.brirenex;

/**
 * What a web tab's page scripts report (WebInterfaceTracker, SivInterface): the
 * BrireNexLocalActionListener events plus the premium survey answers. The page-load events have
 * empty defaults, as a tab may not follow them.
 */
public interface WebActionListener extends BrireNexLocalActionListener {

    void acceptPremiumSurvey();

    void checkPremiumSurvey();

    void declinePremiumSurvey();

    @Override
    default void onPageFinished() {
    }

    @Override
    default void onPageStarted() {
    }

    @Override
    default void showErrorDialog() {
    }
}
