/*
 * Singleton component factory that ignores the container and returns whatever ModelLoader.create
 * produces on each call.
 */
package factories2;

import components.ComponentContainer;
import components.ComponentFactory;
import model.ModelLoader;

public final class ResultFactory implements ComponentFactory {
   public static final ResultFactory INSTANCE = new ResultFactory();

   private ResultFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return ModelLoader.create();
   }
}
