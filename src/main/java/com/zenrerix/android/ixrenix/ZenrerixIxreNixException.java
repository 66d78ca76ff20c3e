/*
 * A checked exception whose message lives in a public field and is returned by getMessage instead
 * of Throwable's own detail message.
 */
package com.zenrerix.android.ixrenix;

public class ZenrerixIxreNixException extends Exception {
    private static final long serialVersionUID = 8234233437475915140L;

    public String message;

    public ZenrerixIxreNixException(final String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
