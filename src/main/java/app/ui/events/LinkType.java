/*
 * Destination kinds a LinkAction can carry; LinkAction's mask constructor substitutes DEFAULT when
 * bit 2 is set.
 */
package app.ui.events;

public enum LinkType {
    DEFAULT,
    WEB_POST,
    WEB_EXTERNAL,
    WEB_LAYER_SEARCH,
    WEB_LAYER_RECENT,
    WEB_SNS,
    HOME,
    ALARM,
    DIAL,
    EMAIL,
    COUPON_DOWNLOAD,
    MAIN_BANNER_ALL_VIEW,
    BENEFIT_POPUP,
    BENEFIT_APPLY,
    FULL_SCREEN,
    WEB_SCRIPT,
    USE_ACTIVITY_NEW_TASK;
    
    private LinkType() {
    }
}
