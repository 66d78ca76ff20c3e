package eventfilter;

import functions.Callback;

import internal.Lambda;

/**
 * Supplies the lazy adapter in EventFilterFragment, and each call builds a new EventFilterAdapter.
 */
public final class AdapterFactory extends Lambda implements Callback {
    public final static AdapterFactory INSTANCE;

    static {
        INSTANCE = new AdapterFactory();
    }

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EventFilterAdapter();
    }
}
