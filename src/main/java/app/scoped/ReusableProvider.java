/*
 * Interface over bp.a_2 that declares no methods of its own.
 */
package app.scoped;

import bp.a_2;

public interface ReusableProvider extends a_2 {
}
