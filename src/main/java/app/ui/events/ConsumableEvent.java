package app.ui.events;

/**
 * 한번만 소비(Consume)할 수 있는 이벤트 래퍼
 */
public final class ConsumableEvent<T> {

    public final T value;
    public boolean consumed;

    public ConsumableEvent(T value) {
        this.value = value;
    }

    /**
     * 이벤트를 소비한다. (이미 소비한 경우 null 반환)
     */
    public final T take() {
        // The first call returns value and later calls return null, so a null value looks the same
        // as an event already consumed.
        if (this.consumed) {
            return null;
        } else {
            this.consumed = true;
            return this.value;
        }
    }
}
