/*
 * Singleton component factory whose create wraps the container's ModelLoader in a new ModelResult
 * on every call.
 */
package factories2;

import components.ComponentContainer;
import components.ComponentFactory;
import model.ModelLoader;
import model.ModelResult;

public final class BuilderFactory implements ComponentFactory {
   public static final BuilderFactory INSTANCE = new BuilderFactory();

   private BuilderFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelResult((ModelLoader)container.get(ModelLoader.class));
   }
}
