package geometry.shape;

import chart.DrawingContext;
import kotlin.jvm.functions.Function0;
import layout.Layout;

/**
 * Defers CheckResult.Style.compute until invoke, using the style, layer and scale fixed at
 * construction.
 */
public final class ComputeLayerAction implements Function0 {
   public final CheckResult.Style style;
   public final DrawingContext layer;
   public final float scale;

   // The last argument is not stored; compute always receives null in its place.
   public ComputeLayerAction(CheckResult.Style style, DrawingContext layer, float scale, Layout.Section.Item item) {
      this.style = style;
      this.layer = layer;
      this.scale = scale;
   }

   @Override
   public final Object invoke() {
      return CheckResult.Style.compute(this.style, this.layer, this.scale, null);
   }
}
