/*
 * A PlacementStrategy whose test forwards both rectangles to PlacementStrategy.Rules.contains.
 */
package chart;

import zi.Rect;

public final class ContainStrategy implements PlacementStrategy {
    @Override
    public final boolean test(Rect labelPosition, Rect dPosition) {
        return PlacementStrategy.Rules.contains(labelPosition, dPosition);
    }
}
