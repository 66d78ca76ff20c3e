package app.clearcache;

/** Asks the home tab to request its page again for a new billboard (HomeRefreshAction). */
public final class BillboardUpdateEvent {
}
