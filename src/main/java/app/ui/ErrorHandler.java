/*
 * Callback contract for a Throwable; EventSubscriber reports stream errors through it.
 */
package app.ui;

public interface ErrorHandler {
    public void handle(Throwable th);
}
