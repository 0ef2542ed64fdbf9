/*
 * Mutable rectangle of four floats that only grow: animateTo and animateStartEnd set each field to
 * the larger of its current and requested value, and reset zeroes all four. start and end expose
 * the horizontal pair as RectEdges, whose helpers pick one of the two by direction.
 * animateToDefault lets a caller skip any argument by setting its mask bit, which leaves that
 * field unchanged.
 */
package geometry.shape;

import kotlin.ranges.RangesKt;

public final class AnimatedRect implements RectEdges {
   private float startX;
   private float startY;
   private float endX;
   private float endY;

   // Calls animateTo, passing the current value in place of each argument whose bit is set in mask.
   public static void animateToDefault(AnimatedRect rect, float startX, float startY, float endX, float endY, int mask, Object ignored) {
      // For example, mask 5 (bits 1 and 4) keeps startX and endX, so only startY and endY can
      // grow. The trailing Object is never read.
      float newStartX = startX;
      if ((mask & 1) != 0) {
         newStartX = rect.start();
      }

      float newStartY = startY;
      if ((mask & 2) != 0) {
         newStartY = rect.startY;
      }

      float newEndX = endX;
      if ((mask & 4) != 0) {
         newEndX = rect.end();
      }

      float newEndY = endY;
      if ((mask & 8) != 0) {
         newEndY = rect.endY;
      }

      rect.animateTo(newStartX, newStartY, newEndX, newEndY);
   }

   @Override
   public float end() {
      return this.endX;
   }

   /**
    * This is startY plus endY, not a stored edge; for example, startY 10 and endY 30 give 40.
    */
   public final float getBottom() {
      return this.startY + this.endY;
   }

   public final float getEndY() {
      return this.endY;
   }

   public final float getStartY() {
      return this.startY;
   }

   public void animateStartEnd(float startX, float endX) {
      // Only the horizontal pair moves here, and startY and endY keep their values. For example,
      // startX 5 with argument 3 stays 5, while endX 2 with argument 8 becomes 8.
      this.startX = RangesKt.coerceAtLeast(this.start(), startX);
      this.endX = RangesKt.coerceAtLeast(this.end(), endX);
   }

   /**
    * Each field becomes RangesKt.coerceAtLeast of its current value and the matching argument.
    */
   public final void animateTo(float startX, float startY, float endX, float endY) {
      this.startX = RangesKt.coerceAtLeast(this.start(), startX);
      this.startY = RangesKt.coerceAtLeast(this.startY, startY);
      this.endX = RangesKt.coerceAtLeast(this.end(), endX);
      this.endY = RangesKt.coerceAtLeast(this.endY, endY);
   }

   public float pickEnd(boolean forward) {
      return DefaultImpls.pickEnd(this, forward);
   }

   public float pickStart(boolean forward) {
      return DefaultImpls.pickStart(this, forward);
   }

   public final void reset() {
      // This is the only way to lower the fields, since both animate methods can only raise them.
      this.startX = 0.0F;
      this.startY = 0.0F;
      this.endX = 0.0F;
      this.endY = 0.0F;
   }

   @Override
   public float start() {
      return this.startX;
   }
}
