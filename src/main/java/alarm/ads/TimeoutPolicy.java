/*
 * Stateless singleton with two small helpers, one for booleans and one for timeouts.
 */
package alarm.ads;

public final class TimeoutPolicy {
public static final TimeoutPolicy INSTANCE = new TimeoutPolicy();

private TimeoutPolicy() {
}

public final long resolveTimeout(final boolean enabled, final boolean visible, final long defaultTimeout) {
	// Example: enabled false with visible true gives 10; every other pair returns defaultTimeout
	// unchanged, e.g. (true, true, 5000) gives 5000.
	if (!enabled && visible) {
		return 10;
	}
	return defaultTimeout;
}

public final boolean either(final boolean left, final boolean right) {
	return left || right;
}
}
