/*
 * Type-filtered event bus over an RxJava PublishSubject. post pushes an object into the subject.
 * subscribe builds a Flowable chain that delivers only instances of the requested class, on the
 * Android main thread. Errors in a chain go to the ErrorHandler given at construction. Each
 * subscriber gets a Subscription wrapping the Rx Disposable, and delivery to that subscriber
 * continues until it is disposed.
 */
package app.ui;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventSubscriber {

    public static EventSubscriber instance;

    public final ErrorHandler errorHandler;
    public final PublishSubject<Object> subject;

    public EventSubscriber(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        this.subject = PublishSubject.create();
    }

    public void post(Object event) {
        // Events posted while nobody is subscribed are dropped; a PublishSubject keeps no history
        // for later subscribers.
        if (subject.hasObservers()) {
            subject.onNext(event);
        }
    }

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
        // BUFFER keeps every event queued if the main thread falls behind, so a slow consumer
        // grows memory instead of losing events.
        Flowable flowable = this.subject.toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // delayError is false, so an error reaching the main thread is delivered ahead of events
        // still queued.
        FlowableObserveOn observed = new FlowableObserveOn<>(flowable, scheduler, false, bufferSize);
        // The filter comes before the cast, so the map never sees a foreign type; subclasses of
        // the event class also pass.
        Predicate typeFilter = Functions.isInstanceOf(event);
        FlowableFilter filtered = new FlowableFilter<>(observed, typeFilter);
        Function typeCast = Functions.castFunction(event);
        // RequestMax requests unbounded items upstream, and completion runs the empty action, so
        // only events and errors reach the callers.
        io.reactivex.disposables.Disposable disposable = new FlowableMap<>(filtered, typeCast)
                .subscribe(e -> onSuccess.invoke((EVENT_TYPE) e), e -> onError.invoke((Throwable) e), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        return new SubscriptionHandle(disposable);
    }
}
