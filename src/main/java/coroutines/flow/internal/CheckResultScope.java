package coroutines.flow.internal;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import internal.ScopeCoroutine;

final class CheckResultScope extends ScopeCoroutine {
   public CheckResultScope(CoroutineContext context, Continuation uCont) {
      super(context, uCont);
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      // A ChildCancelledException counts as handled; any other cause goes to cancelImpl.
      return cause instanceof ChildCancelledException ? true : this.cancelImpl(cause);
   }
}
