/*
 * PathShape implementation whose draw hands its parameters, its path and its four float measures
 * unchanged to PathShapes.draw.
 */
package app.path;

import android.graphics.Path;

import app.path.PathShape.PathShapes;
import layout.PathDrawParams;

public final class PathShaperBridge implements PathShape {
    @Override
    public final void draw(PathDrawParams params, Path path, float radius, float width, float height, float inset) {
        PathShapes.draw(params, path, radius, width, height, inset);
    }
}
