/*
 * Process-wide static slot for one PurchaseTrigger; getEventBus returns null until setEventBus
 * runs, and each set replaces the value for every caller.
 */
package app.util;

import app.analytics.events.PurchaseSource;

public abstract class EventBusHolder {
   private static PurchaseSource.PurchaseTrigger eventBus;

   public static PurchaseSource.PurchaseTrigger getEventBus() {
      return eventBus;
   }

   public static void setEventBus(PurchaseSource.PurchaseTrigger trigger) {
      eventBus = trigger;
   }
}
