/*
 * A scope coroutine whose childCancelled treats a ChildCancelledException from a child as handled
 * and returns true without cancelling itself. Any other cause cancels this scope through
 * cancelImpl, and that call's result is returned.
 */
package coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class CheckResultScope extends ScopeCoroutine {
   public CheckResultScope(CoroutineContext context, Continuation uCont) {
      super(context, uCont);
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      return cause instanceof ChildCancelledException ? true : this.cancelImpl$kotlinx_coroutines_core(cause);
   }
}
