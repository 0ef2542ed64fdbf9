/*
 * Singleton component factory that builds a ModelSourceHolder from the container's provider for
 * ModelSource, passing the provider rather than a resolved ModelSource.
 */
package factories2;

import components.ComponentContainer;
import components.ComponentFactory;
import model.ModelSource;
import model.ModelSourceHolder;

public final class HolderFactory implements ComponentFactory {
   public static final HolderFactory INSTANCE = new HolderFactory();

   private HolderFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelSourceHolder(container.getProvider(ModelSource.class));
   }
}
