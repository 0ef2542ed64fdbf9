/*
 * Wraps a CoroutineContext together with a Throwable. The get, fold, plus and minusKey methods all
 * forward to the delegate, while the cause stays readable through the public field. Because plus
 * and minusKey return the delegate's results, the contexts they produce no longer carry this
 * wrapper or its cause.
 */
package coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class DelegatingContext implements CoroutineContext {
   private final CoroutineContext delegate;
   public final Throwable cause;

   @Override
   public CoroutineContext minusKey(Key key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return this.delegate.plus(context);
   }

   public DelegatingContext(Throwable cause, CoroutineContext delegate) {
      this.delegate = delegate;
      this.cause = cause;
   }

   @Override
   public Element get(Key key) {
      return this.delegate.get(key);
   }

   @Override
   public Object fold(Object initial, Function2 operation) {
      return this.delegate.fold(initial, operation);
   }
}
