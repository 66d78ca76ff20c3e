/*
 * Holds an observable text string and an untyped state value for a view to bind to.
 */
package app.clearcache;

import androidx.lifecycle.MutableLiveData;

public final class TextStateViewModel extends PushViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
