/*
 * CornerDrawer implementation that forwards every applyPath argument unchanged to the Companion's
 * applyPath, where the path is actually shaped.
 */
package app.path;

import android.graphics.Path;

import app.path.CornerShape.CornerDrawer;
import app.path.CornerShape.CornerPosition;

public final class PathShaper implements CornerDrawer {
    @Override
    public final void applyPath(Path path, CornerPosition corner, float radius, float width, float height, float inset) {
        CornerDrawer.Companion.applyPath(path, corner, radius, width, height, inset);
    }
}
