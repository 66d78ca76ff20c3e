package app.home.ui;

import com.si.simembers.ui.main.viewholder.DealCommonViewHolder;

/**
 * Resumption state for DealCommonViewHolder.timerRun. It keeps the holder, the last result and the
 * label that marks where to resume.
 */
@nd.e_2(
   c = "com.si.simembers.ui.main.viewholder.DealCommonViewHolder",
   f = "DealCommonViewHolder.kt",
   l = {120},
   m = "timerRun"
)
public final class TimerRunContinuation extends nd.c_2 {
    public Object holderRef;
    public Object result;
    public int label;
    public final DealCommonViewHolder holder;

    public TimerRunContinuation(DealCommonViewHolder holder, ld.d_2<? super TimerRunContinuation> completion) {
        super((ld.d_2) completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering timerRun
        this.label = this.label | Integer.MIN_VALUE;
        return DealCommonViewHolder.timerRun(this.holder, this);
    }
}
