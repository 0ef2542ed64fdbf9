/*
 * Declares a two-event handler contract plus a singleton holder, reachable as HOLDER, whose
 * createHandler returns a new DefaultPairHandler on each call.
 */
package events;

public interface PairHandler {
   HandlerHolder HOLDER = HandlerHolder.INSTANCE;

   void handlePair(Event first, Event second);

   public static final class HandlerHolder {
      static final HandlerHolder INSTANCE = new HandlerHolder();

      private HandlerHolder() {}

      public final PairHandler createHandler() {
         return new DefaultPairHandler();
      }
   }
}
