/*
 * Singleton component factory that ignores the container and returns a fresh ModelSource on each
 * create call.
 */
package factories2;

import components.ComponentContainer;
import components.ComponentFactory;
import model.ModelSource;

public final class EmptyFactory implements ComponentFactory {
   public static final EmptyFactory INSTANCE = new EmptyFactory();

   private EmptyFactory() {}

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelSource();
   }
}
