/*
 * Builds one of three objects on each get() call, chosen by kind: kind 0 builds a
 * TransportRuntime, kind 1 a DefaultScheduler, and any other kind a SqlEventStore. Each is built
 * from the values of five providers held in the five Object fields. The providers are passed in
 * the same field order every time. The fields are shared between two roles: the six-argument
 * constructor stores providers there. The three-argument constructor fixes kind 3, stores a
 * Components, a TypeParameterResolver and a Lazy, and creates a LazyResolver. The getters cast the
 * fields to those types, so they only work on instances built by the three-argument constructor.
 */
package transport;

import descriptors.ModuleDescriptor;

import java.util.concurrent.Executor;

import backends.Guard;
import inject.Provider;
import lang.Lazy;
import lazy.Components;
import lazy.TypeParameterResolver;
import persistence.Database;
import persistence.EventStoreConfig;
import persistence.SchemaManager;
import persistence.SqlEventStore;
import qualifiers.DefaultQualifiers;
import reporting.Reporter;
import scheduling.DefaultScheduler;
import scheduling.EventStore;
import storage.StorageManager;
import time.Clock;
import types.LazyResolver;
import work.Initializer;
import work.Scheduler;
import work.WorkInitializer;

public final class ComponentProvider implements Provider {

  public final int kind;
  public final Object typeParameterResolver;
  public final Object components;
  public final Object lazyResolver;
  public final Object delegateForDefaultTypeQualifiers;
  public final Object defaultQualifierSource;

  /**
   * Stores the same Lazy in both qualifier fields, so delegateForDefaultTypeQualifiers and
   * defaultQualifierSource refer to one object.
   */
  public ComponentProvider(Components components, TypeParameterResolver typeParameterResolver, Lazy lazy) {
    this.kind = 3;
    this.components = components;
    this.typeParameterResolver = typeParameterResolver;
    this.delegateForDefaultTypeQualifiers = lazy;
    this.defaultQualifierSource = lazy;
    // The resolver receives this instance after every other field has been assigned above.
    this.lazyResolver = new LazyResolver(this, (TypeParameterResolver) this.typeParameterResolver);
  }

  public DefaultQualifiers getDefaultQualifiers() {
    // Each call reads the Lazy's value and casts it to DefaultQualifiers.
    return (DefaultQualifiers) ((Lazy) this.defaultQualifierSource).getValue();
  }

  public ModuleDescriptor getModuleDescriptor() {
    return ((Components) this.components).moduleDescriptor;
  }

  public StorageManager getStorageManager() {
    return ((Components) this.components).storageManager;
  }

  /**
   * All three branches store the providers in the same fields, so only kind decides what get()
   * builds; kind 0 is handled by the default branch.
   */
  public ComponentProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
    this.kind = i;

    switch (this.kind) {
      case 1:
        this.components = provider;
        this.typeParameterResolver = provider2;
        this.delegateForDefaultTypeQualifiers = provider3;
        this.defaultQualifierSource = provider4;
        this.lazyResolver = provider5;
        return;
      case 2:
        this.components = provider;
        this.typeParameterResolver = provider2;
        this.delegateForDefaultTypeQualifiers = provider3;
        this.defaultQualifierSource = provider4;
        this.lazyResolver = provider5;
        return;
      default:
        this.components = provider;
        this.typeParameterResolver = provider2;
        this.delegateForDefaultTypeQualifiers = provider3;
        this.defaultQualifierSource = provider4;
        this.lazyResolver = provider5;
        return;

    }

  }

  @Override
  public Object get() {

    // The five provider values are always read in field order and passed by position, so the
    // constructor argument order of each product must match the order of the providers.
    int i = this.kind;
    if (i == 0) {
      // Kind 0: the first provider supplies the wall clock and the second the uptime clock,
      // matching TransportRuntime's parameter order.
      Clock clock = (Clock) ((Provider) this.components).get();
      Clock clock2 = (Clock) ((Provider) this.typeParameterResolver).get();
      EventStore eventStore = (EventStore) ((Provider) this.delegateForDefaultTypeQualifiers).get();
      Scheduler scheduler = (Scheduler) ((Provider) this.defaultQualifierSource).get();
      // The TransportRuntime constructor starts the initializer's work at once, so a new
      // initializer runs on each get() for kind 0.
      return new TransportRuntime(clock, clock2, eventStore, scheduler, (Initializer) ((Provider) this.lazyResolver).get());
    } else if (i == 1) {
      // Kind 1: an executor, guard, work initializer, database and reporter are fetched and passed
      // on, in that order.
      Executor executor = (Executor) ((Provider) this.components).get();
      Guard guard = (Guard) ((Provider) this.typeParameterResolver).get();
      WorkInitializer workInitializer = (WorkInitializer) ((Provider) this.delegateForDefaultTypeQualifiers).get();
      Database database = (Database) ((Provider) this.defaultQualifierSource).get();
      Reporter reporter = (Reporter) ((Provider) this.lazyResolver).get();
      return new DefaultScheduler(executor, guard, workInitializer, database, reporter);
    } else {
      // Every kind other than 0 and 1 builds an event store, including kind 3 from the
      // three-argument constructor.
      Clock clock3 = (Clock) ((Provider) this.components).get();
      Clock clock4 = (Clock) ((Provider) this.typeParameterResolver).get();
      EventStoreConfig eventStoreConfig = (EventStoreConfig) ((Provider) this.delegateForDefaultTypeQualifiers).get();
      SchemaManager schemaManager = (SchemaManager) ((Provider) this.defaultQualifierSource).get();
      // The fifth provider itself is passed rather than its value, so SqlEventStore decides when
      // to call it.
      Provider lazyResolver = (Provider) this.lazyResolver;
      return new SqlEventStore(clock3, clock4, eventStoreConfig, schemaManager, lazyResolver);
    }
  }
}
