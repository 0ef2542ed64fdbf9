/*
 * Five-argument render callback that casts a Renderer.Scope and four Float edges and passes them,
 * with the captured style, integer mode, DrawingContext and CheckResult, to
 * CheckResult.renderLayer.
 */
package geometry.shape;

import chart.DrawingContext;
import kotlin.jvm.functions.Function5;
import render.Renderer;

public final class RenderLayerAction implements Function5 {
   public final int mode;
   public final CheckResult.Style style;
   public final CheckResult checkResult;
   public final DrawingContext layer;

   public RenderLayerAction(CheckResult.Style style, int mode, DrawingContext layer, CheckResult checkResult) {
      this.style = style;
      this.mode = mode;
      this.layer = layer;
      this.checkResult = checkResult;
   }

   @Override
   public final Object invoke(Object scope, Object left, Object top, Object right, Object bottom) {
      // The edges must arrive as boxed Float, in left, top, right, bottom order; any other boxed
      // type raises ClassCastException.
      return CheckResult.renderLayer(this.style, this.mode, this.layer, this.checkResult, (Renderer.Scope)scope, (Float)left, (Float)top, (Float)right, (Float)bottom);
   }
}
