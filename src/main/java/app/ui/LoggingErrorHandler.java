/*
 * ErrorHandler that passes every throwable to Logger.error with a fixed message.
 */
package app.ui;

import app.logging.Logger;

public final class LoggingErrorHandler implements ErrorHandler {
    public LoggingErrorHandler() {
    }

    @Override
    public void handle(Throwable throwable) {
        Logger.error(throwable, "in sharedInstance");
    }
}
