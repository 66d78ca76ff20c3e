package app.ui;

import com.si.simembers.api.ApiReceiverHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventSubscriber {

    public static EventSubscriber instance;

    /**
     * One handler is shared by every subscription made through this instance.
     */
    public final ErrorHandler errorHandler;
    public final cd.a_2<Object> subject;

    public EventSubscriber(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        this.subject = new cd.a_2<>();
    }

    public void post(Object event) {
        // Posts only when subject.m() holds. Otherwise the event is dropped, not queued.
        if (subject.m()) {
            subject.h(event);
        }
    }

    /**
     * Each call builds its own chain on the shared subject, filtered and cast by the event class.
     * Dispose the returned handle to stop delivery to onSuccess.
     */
    public <EVENT_TYPE> Subscription subscribe(Class<EVENT_TYPE> event, Function1<? super EVENT_TYPE, Unit> onSuccess) {
        // Forwards stream errors to the error handler
        final class ErrorForwarder extends Lambda implements Function1 {
            ErrorForwarder() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                Throwable throwable = (Throwable) p1;
                Intrinsics.checkNotNullParameter(throwable, "error");
                EventSubscriber.this.errorHandler.handle(throwable);
                return Unit.INSTANCE;
            }
        }
        ErrorForwarder onError = new ErrorForwarder();
        hc.c_2 flowable = this.subject.l(3);
        hc.i_2 scheduler = ic.a_2.a();
        int bufferSize = hc.c_2.b;
        mc.b_2.a(bufferSize, "bufferSize");
        qc.k_2 observed = new qc.k_2<>(flowable, scheduler, false, bufferSize);
        mc.a_2.c_2 typeFilter = new mc.a_2.c_2<>(event);
        qc.b_2 filtered = new qc.b_2<>(observed, typeFilter);
        mc.a_2.b_2 typeCast = new mc.a_2.b_2<>(event);
        jc.b_2 disposable = new qc.j_2<>(filtered, typeCast)
                .g(new ApiReceiverHandler(onSuccess, 1), new ApiReceiverHandler(onError, 2), mc.a_2.b, qc.h_2.INSTANCE);
        return new SubscriptionHandle(disposable);
    }
}
