/*
 * Holds four Function2 values, each built once when the class loads by passing an integer key,
 * false and one of the LambdaNContent singletons to r1.m_2.b. Each key is the same number that the
 * matching content class passes to its own e0_2.n trace call.
 */
package app.bedtime;

import kotlin.jvm.functions.Function2;

public final class ComposableCache {
   public static final ComposableCache INSTANCE = new ComposableCache();
   private static Function2 lambda1 = r1.m_2.b(739812880, false, Lambda1Content.INSTANCE);
   private static Function2 lambda2 = r1.m_2.b(-841418255, false, Lambda2Content.INSTANCE);
   private static Function2 lambda3 = r1.m_2.b(-1460571866, false, Lambda3Content.INSTANCE);
   private static Function2 lambda4 = r1.m_2.b(-1140554072, false, Lambda4Content.INSTANCE);

   public final Function2 getLambda1() {
      return lambda1;
   }

   public final Function2 getLambda2() {
      return lambda2;
   }

   public final Function2 getLambda4() {
      return lambda4;
   }
}
