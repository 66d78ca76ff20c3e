/*
 * Holds the transport runtime's two clocks, event store and scheduler, and keeps one process-wide
 * component in the static runtime field. initialize creates that component once. getInstance then
 * asks the component's provider for a TransportRuntime and throws IllegalStateException if
 * initialize has not run. getTransportFactory builds a TransportFactory whose context names the
 * cct backend, keeps the default priority and carries the event's bytes as extras.
 */
package transport;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import events.Event;
import scheduling.EventStore;
import time.Clock;
import transportapi.Encoding;
import transportapi.Factory;
import work.Initializer;
import work.Scheduler;

public class TransportRuntime implements RuntimeApi {

    // Non-null after Initialized.
    public static volatile CloseableRuntime runtime = null;

    public final Clock wallClock;
    public final Clock uptimeClock;
    public final EventStore eventStore;
    public final Scheduler scheduler;

    public TransportRuntime(
            Clock wallClock,
            Clock uptimeClock,
            EventStore eventStore,
            Scheduler scheduler,
            Initializer initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.scheduler = scheduler;

        // Starts the initializer's work on its own executor.
        initializer.executor.execute(
                new androidx.activity.d_2(initializer));
    }

    public static TransportRuntime getInstance() {
        // The volatile field is read once into a local, so the null check and the lookup use the
        // same value.
        CloseableRuntime current = runtime;
        if (current == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return ((RuntimeComponent) current).transportRuntimeProvider.get();
    }

    public static void initialize(Context context) {
        // Double-checked locking: the unlocked check skips the lock once the component exists, and
        // the check under the lock lets only one concurrent caller create it.
        if (runtime == null) {
            synchronized (TransportRuntime.class) {
                if (runtime == null) {
                    // A null context throws before the assignment, so runtime stays null.
                    Objects.requireNonNull(context);
                    runtime =
                            new RuntimeComponent(context, null);
                }
            }
        }
    }

    public Factory getTransportFactory(ProtoEvent event) {
        Set<Encoding> encoding;
        // The parameter is declared as ProtoEvent, so any non-null event passes this test; a null
        // event takes the else branch and then fails at requireNonNull below.
        if (event instanceof ProtoEvent) {
            Objects.requireNonNull((Event) event);
            // Callers get an unmodifiable view of the event's supported encodings.
            encoding = Collections.unmodifiableSet(Event.supportedEncodings);
        } else {
            encoding = Collections.singleton(new Encoding("proto"));
        }
        TransportContext.Builder builder = TransportContext.builder();
        Objects.requireNonNull(event);
        builder.setBackendName("cct");
        // The event's bytes become the context extras, set directly on the generated builder; the
        // priority stays DEFAULT.
        byte[] extras = ((Event) event).getBytes();
        AutoValue_TransportContext.Builder contextBuilder = (AutoValue_TransportContext.Builder) builder;
        contextBuilder.extras = extras;
        return new TransportFactory(encoding, contextBuilder.build(), this);
    }
}
