/*
 * Immutable rectangle that stores left, top, right and bottom exactly as given, with no ordering
 * check, and compares by value. equals uses float ==, so 0.0 and -0.0 match while NaN never
 * matches itself. hashCode normalizes negative zero, so rectangles that compare equal also hash
 * alike.
 */
package geometry.shape;

public final class ImmutableRect {
   private final float bottom;
   private final float left;
   private final float right;
   private final float top;

   public ImmutableRect(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public final float getBottom() {
      return this.bottom;
   }

   public final float getLeft() {
      return this.left;
   }

   public final float getRight() {
      return this.right;
   }

   public final float getTop() {
      return this.top;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ImmutableRect) {
            ImmutableRect rect = (ImmutableRect)other;
            // For example, (0,0,1,1) equals (-0.0,0,1,1), but a rectangle with a NaN edge fails
            // against a field-for-field copy and equals only itself through the identity check.
            if (this.left == rect.left && this.top == rect.top && this.right == rect.right && this.bottom == rect.bottom) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Folds the bits of left, top, right and bottom (negative zero taken as zero) in that order,
      // multiplying by 31 at each step.
      return (((Float.floatToIntBits(this.left + 0.0f) * 31 + Float.floatToIntBits(this.top + 0.0f)) * 31 + Float.floatToIntBits(this.right + 0.0f)) * 31 + Float.floatToIntBits(this.bottom + 0.0f));
   }
}
