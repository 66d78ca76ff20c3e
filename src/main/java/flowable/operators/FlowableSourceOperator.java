package flowable.operators;

import java.util.Objects;

/**
 * Base for operators over a single upstream; a null source fails at construction with "source is
 * null".
 */
public abstract class FlowableSourceOperator<T, R> extends hc.c_2<R> {

    public final hc.c_2<T> upstream;

    public FlowableSourceOperator(hc.c_2<T> source) {
        this.upstream = Objects.requireNonNull(source, "source is null");
    }
}
