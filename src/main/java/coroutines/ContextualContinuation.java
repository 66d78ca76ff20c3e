/*
 * A continuation base that carries a coroutine context and caches the intercepted form of itself.
 * The context comes from the constructor, or by default from the completion. intercepted wraps
 * this once through the context's ContinuationInterceptor and caches the result.
 * releaseIntercepted hands that wrapper back to the interceptor, then stores the completed
 * sentinel.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextualContinuation extends BaseContinuationImpl {
   private final CoroutineContext _context;
   /**
    * Holds the result of intercepted: null before the first call, then the wrapper or this, and
    * the completed sentinel after release.
    */
   private transient Continuation<Object> intercepted;

   public ContextualContinuation(Continuation<Object> completion) {
      // A null completion gives a null context, which getContext then rejects through
      // checkNotNull.
      this(completion, completion != null ? completion.getContext() : null);
   }

   public ContextualContinuation(Continuation<Object> completion, CoroutineContext context) {
      super(completion);
      this._context = context;
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext context = this._context;
      Intrinsics.checkNotNull(context);
      return context;
   }

   public final Continuation<Object> intercepted() {
      Continuation<Object> intercepted = this.intercepted;
      if (intercepted == null) {
         CoroutineContext context = this.getContext();
         ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
         // falls back to this continuation when no interceptor is installed
         if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
            intercepted = this;
         }

         this.intercepted = intercepted;
      }

      return intercepted;
   }

   @Override
   public void releaseIntercepted() {
      Continuation<Object> intercepted = this.intercepted;
      // Only a wrapper distinct from this came from the interceptor, so only that one is released.
      // When interception fell back to this, nothing is handed back.
      if (intercepted != null && intercepted != this) {
         CoroutineContext context = this.getContext();
         CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
         Intrinsics.checkNotNull(element);
         ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
      }

      // Once the sentinel is stored the field is no longer null, so a later intercepted call
      // returns the sentinel instead of intercepting again.
      this.intercepted = CompletedContinuation.INSTANCE;
   }
}
