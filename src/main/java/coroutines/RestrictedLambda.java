/*
 * A restricted continuation that also exposes a fixed arity and prints as a lambda when its
 * completion is null.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedLambda extends RestrictedContinuation implements FunctionBase<Object> {
   public final int arity;

   public RestrictedLambda(int arity, Continuation<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      // A null completion picks the lambda rendering; otherwise the continuation's own toString is
      // used.
      if (this.getCompletion() == null) {
         text = Reflection.renderLambdaToString(this);
      } else {
         text = super.toString();
      }

      return text;
   }
}
