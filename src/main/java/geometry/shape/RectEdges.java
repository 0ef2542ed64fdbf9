/*
 * Pair of horizontal edges, start and end, with static helpers that pick one by direction. With
 * forward true, pickEnd gives end and pickStart gives start; with false, the two swap.
 */
package geometry.shape;

public interface RectEdges {
   float end();

   float start();

   public abstract static class DefaultImpls {
      public static float pickEnd(RectEdges edges, boolean forward) {
         return forward ? edges.end() : edges.start();
      }

      public static float pickStart(RectEdges edges, boolean forward) {
         return forward ? edges.start() : edges.end();
      }
   }
}
