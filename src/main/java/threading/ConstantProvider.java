package threading;

import og.f_2;
import og.s_2;

public final class ConstantProvider implements s_2.b_2 {
    public final s_2 delegate;

    public ConstantProvider(s_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Ignores the key and always returns the same delegate.
     */
    @Override
    public final s_2 a(f_2 key) {
        return this.delegate;
    }
}
