/*
 * Resumable state object for DealCommonViewHolder's timerRun coroutine. On resume it stores the
 * result and the state label, then re-enters the holder's runCountdown with itself as the
 * continuation.
 */
package app.home.ui;

import com.si.simembers.ui.main.viewholder.DealCommonViewHolder;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.si.simembers.ui.main.viewholder.DealCommonViewHolder",
   f = "DealCommonViewHolder.kt",
   l = {120},
   m = "timerRun"
)
public final class TimerRunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Slots kept across suspension: label records which suspension point was reached, and result
    // holds the value delivered on resume.
    public Object holderRef;
    public Object result;
    public int label;
    public final DealCommonViewHolder holder;

    public TimerRunContinuation(DealCommonViewHolder holder, kotlin.coroutines.Continuation<? super TimerRunContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering timerRun
        this.label = this.label | Integer.MIN_VALUE;
        return this.holder.runCountdown(this);
    }
}
