/*
 * Gates outgoing requests on the status codes of earlier responses. onResponseCode either clears
 * the failure count or increments it and moves backoffUntil to now plus a delay. shouldRequest
 * allows a request when the count is zero or that moment has passed. Every method holds the
 * instance lock.
 */
package backoff;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

class BackoffPolicy {

    private static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long THIRTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(30);
    private final Utils clock = Utils.getInstance();

    private int failureCount;
    private long backoffUntil;

    /**
     * For 429 and 5xx codes the delay is 2^failureCount milliseconds plus the clock's random
     * delay, capped at 30 minutes; a third failure, for example, gives 8 ms plus that delay. Any
     * other failing code, such as 400, waits a full day.
     */
    private long computeRetryDelay(int code) {
        synchronized (this) {
            return isRetryableStatus(code)
                    ? (long) Math.min(Math.pow(2, this.failureCount) + this.clock.getRandomDelayForSyncPrevention(), THIRTY_MINUTES_MILLIS)
                    : ONE_DAY_MILLIS;
        }
    }

    private static boolean isRetryableStatus(int status) {
        return (status == 429)
                || (status >= 500 && status < 600);
    }

    // Success, 401 and 404 end the backoff; every other code counts as a failure.
    private static boolean isFinalStatus(int status) {
        return (status >= 200 && status < 300)
                || (status == 401)
                || (status == 404);
    }

    private void reset() {
        synchronized (this) {
            this.failureCount = 0;
        }
    }

    /**
     * reset leaves backoffUntil as it was, which does not matter here because a zero count already
     * allows the request.
     */
    public boolean shouldRequest() {
        synchronized (this) {
            return (this.failureCount == 0 || this.clock.currentTimeInMillis() > this.backoffUntil);
        }
    }

    public void onResponseCode(int code) {
        synchronized (this) {
            if (!isFinalStatus(code)) {
                this.failureCount += 1;
                long delayMillis = computeRetryDelay(code);
                this.backoffUntil = this.clock.currentTimeInMillis() + delayMillis;
            } else {
                this.reset();
            }
        }
    }
}
