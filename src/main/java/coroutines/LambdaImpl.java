/*
 * A context-carrying continuation that also reports a fixed function arity, and prints as a lambda
 * when it has no completion.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContextualContinuation implements FunctionBase<Object> {
   private final int arity;

   public LambdaImpl(int arity) {
      this(arity, null);
   }

   public LambdaImpl(int arity, Continuation<Object> completion) {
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
      // A null completion, as the one-argument constructor sets, selects the lambda rendering;
      // otherwise the continuation's own toString is used.
      if (this.getCompletion() == null) {
         text = Reflection.renderLambdaToString(this);
      } else {
         text = super.toString();
      }

      return text;
   }
}
