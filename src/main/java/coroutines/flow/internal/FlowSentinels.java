/*
 * Declares three distinct Symbol constants, named NULL, UNINITIALIZED and DONE, for use as marker
 * values.
 */
package coroutines.flow.internal;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSentinels {
   public static final Symbol NULL_SENTINEL = new Symbol("NULL");
   public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
   public static final Symbol DONE = new Symbol("DONE");
}
