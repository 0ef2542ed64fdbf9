/*
 * Singleton component factory that, on each create call, builds a new ModelAdapter from the
 * ModelManager it looks up in the container.
 */
package factories2;

import adapters.ModelAdapter;
import components.ComponentContainer;
import components.ComponentFactory;
import model.ModelManager;

public final class AdapterFactory implements ComponentFactory {
   public static final AdapterFactory INSTANCE = new AdapterFactory();

   private AdapterFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelAdapter((ModelManager)container.get(ModelManager.class));
   }
}
