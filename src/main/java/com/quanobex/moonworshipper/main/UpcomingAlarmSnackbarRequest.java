/*
 * Immutable holder for the next alarm's timestamp, which is set in the constructor and returned
 * unchanged by getTimestamp.
 */
package com.quanobex.moonworshipper.main;

public class UpcomingAlarmSnackbarRequest {

    private final long mNextAlarmTs;

    public UpcomingAlarmSnackbarRequest(long nextAlarmTs) {
        mNextAlarmTs = nextAlarmTs;
    }

    public long getTimestamp() {
        return mNextAlarmTs;
    }
}
