/*
 * A Kotlin Function0 lambda that, when invoked, posts a FooterAction with the footer holder's
 * current binding adapter position and true to the shared EventSubscriber, then returns Unit.
 */
package app.home.ui;

import app.home.FooterAction;
import app.ui.EventSubscriber;
import app.ui.LoggingErrorHandler;

public final class ClickLogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FooterViewHolder holder;

    public ClickLogAction(FooterViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // Creates the shared subscriber with a LoggingErrorHandler on first use, so invoke works
        // even if nothing has created it earlier.
        if (EventSubscriber.instance == null) {
            EventSubscriber.instance = new EventSubscriber(new LoggingErrorHandler());
        }
        EventSubscriber eventSubscriber = EventSubscriber.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(eventSubscriber);
        eventSubscriber.post(new FooterAction(this.holder.getBindingAdapterPosition(), true));
        return kotlin.Unit.INSTANCE;
    }
}
