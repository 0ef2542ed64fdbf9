/*
 * Singleton component factory that, on each create call, builds a new ModelFileHelper from the
 * ModelManager it looks up in the container.
 */
package factories2;

import app.mlmodel.ModelFileHelper;
import components.ComponentContainer;
import components.ComponentFactory;
import model.ModelManager;

public final class StorageFactory implements ComponentFactory {
   public static final StorageFactory INSTANCE = new StorageFactory();

   private StorageFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelFileHelper((ModelManager)container.get(ModelManager.class));
   }
}
