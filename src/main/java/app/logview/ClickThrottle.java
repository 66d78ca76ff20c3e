/*
 * Holds the uptime in milliseconds of the most recent log-item click.
 */
package app.logview;

public final class ClickThrottle {
    public static long lastClickTime = 0L;
}
