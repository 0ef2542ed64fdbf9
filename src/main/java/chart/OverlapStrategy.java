/*
 * A PlacementStrategy whose test forwards both rectangles to PlacementStrategy.Rules.overlaps.
 */
package chart;

import zi.Rect;

public final class OverlapStrategy implements PlacementStrategy {
    @Override
    public final boolean test(Rect labelPosition, Rect dPosition) {
        return PlacementStrategy.Rules.overlaps(labelPosition, dPosition);
    }
}
