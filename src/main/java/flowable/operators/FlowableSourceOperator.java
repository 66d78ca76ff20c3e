/*
 * Base for Flowable operators that hold the Flowable they read from; a null source fails
 * construction with "source is null".
 */
package flowable.operators;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Objects;

public abstract class FlowableSourceOperator<T, R> extends Flowable<R> {

    public final Flowable<T> upstream;

    public FlowableSourceOperator(Flowable<T> source) {
        this.upstream = Objects.requireNonNull(source, "source is null");
    }
}
