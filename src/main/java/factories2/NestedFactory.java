/*
 * Singleton component factory that creates a PageCache.Entry pairing the CacheBase class with the
 * container's provider for ModelAdapter, rather than with a resolved ModelAdapter instance.
 */
package factories2;

import adapters.ModelAdapter;
import app.cache.CacheBase;
import app.cache.PageCache;
import components.ComponentContainer;
import components.ComponentFactory;

public final class NestedFactory implements ComponentFactory {
   public static final NestedFactory INSTANCE = new NestedFactory();

   private NestedFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return new PageCache.Entry(CacheBase.class, container.getProvider(ModelAdapter.class));
   }
}
