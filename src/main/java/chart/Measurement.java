/*
 * Measurement contract: visibility plus rect, offset, point and path accessors.
 */
package chart;

public interface Measurement extends layout.Drawable {
    boolean isVisible();

    zi.Rect getRect();

    layout.Offset getOffset();

    zi.Point getPoint();

    geometry.shape.Path getPath();
}
