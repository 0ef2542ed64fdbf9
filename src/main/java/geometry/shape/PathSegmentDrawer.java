/*
 * PathProvider whose buildPath passes every argument unchanged to
 * CheckResult.PathProvider.Defaults.buildPath and adds no behaviour of its own.
 */
package geometry.shape;

import android.graphics.Path;

import chart.DrawingContext;

public final class PathSegmentDrawer implements CheckResult.PathProvider {
   @Override
   public final void buildPath(DrawingContext context, Path path, float left, float top, float right, float bottom) {
      CheckResult.PathProvider.Defaults.buildPath(context, path, left, top, right, bottom);
   }
}
