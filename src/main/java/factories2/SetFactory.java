/*
 * Singleton component factory that asks the container for its set of PageCache.Entry values and
 * builds a new PageCache from that set.
 */
package factories2;

import app.cache.PageCache;
import components.ComponentContainer;
import components.ComponentFactory;

import java.util.Set;

public final class SetFactory implements ComponentFactory {
   public static final SetFactory INSTANCE = new SetFactory();

   private SetFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      Set entries = container.getSet(PageCache.Entry.class);
      return new PageCache(entries);
   }
}
