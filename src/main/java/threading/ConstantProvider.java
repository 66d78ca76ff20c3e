/*
 * An OkHttp EventListener.Factory that returns the same listener for every call, ignoring which
 * call it receives.
 */
package threading;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ConstantProvider implements EventListener.Factory {
    public final EventListener delegate;

    public ConstantProvider(EventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final EventListener create(Call key) {
        return this.delegate;
    }
}
