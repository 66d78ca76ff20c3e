package app.logview;

import td.a_2;
import ud.j_2;

public final class LogAdapterFactory extends j_2 implements a_2 {
    /**
     * One shared factory, but each invoke call returns a new LogAdapter.
     */
    public static final LogAdapterFactory INSTANCE = new LogAdapterFactory();

    public LogAdapterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LogAdapter();
    }
}
