/*
 * Abstract subclass of RangeBase that declares no members of its own.
 */
package app.ranges;

public abstract class BaseRange extends RangeBase {
}
