/*
 * Five-argument render callback that casts a Renderer.Scope and four Float edges (left, top,
 * right, bottom) and passes them, with the captured CheckResult, DrawingContext and Bitmap, to
 * CheckResult.renderBitmap.
 */
package geometry.shape;

import android.graphics.Bitmap;

import chart.DrawingContext;
import kotlin.jvm.functions.Function5;
import render.Renderer;

public final class RenderBitmapAction implements Function5 {
   public final Bitmap bitmap;
   public final CheckResult checkResult;
   public final DrawingContext layer;

   public RenderBitmapAction(CheckResult checkResult, DrawingContext layer, Bitmap bitmap) {
      this.checkResult = checkResult;
      this.layer = layer;
      this.bitmap = bitmap;
   }

   @Override
   public final Object invoke(Object scope, Object left, Object top, Object right, Object bottom) {
      // The edges must arrive as boxed Float; a Double or Integer raises ClassCastException here.
      return CheckResult.renderBitmap(this.checkResult, this.layer, this.bitmap, (Renderer.Scope)scope, (Float)left, (Float)top, (Float)right, (Float)bottom);
   }
}
