/*
 * Contract for any object that offers a no-argument refresh; implementers decide what refreshing
 * does.
 */
package app.util;

public interface Refreshable {
   void refresh();
}
