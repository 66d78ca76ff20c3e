/*
 * A continuation whose context is always EmptyCoroutineContext; its constructor rejects a
 * completion that runs in any other context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
   public RestrictedContinuation(Continuation<Object> completion) {
      super(completion);
      // A null completion skips the check. Otherwise the completion's context must be the very
      // same empty-context singleton (compared by identity), or IllegalArgumentException is
      // thrown.
      if (completion != null) {
         boolean isEmptyContext = completion.getContext() == EmptyCoroutineContext.INSTANCE;
         if (!isEmptyContext) {
            String message = "Coroutines with restricted suspension must have EmptyCoroutineContext";
            throw new IllegalArgumentException(message.toString());
         }
      }

   }

   @Override
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
