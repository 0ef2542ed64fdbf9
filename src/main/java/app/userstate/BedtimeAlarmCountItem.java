/*
 * Represents a bedtime-alarm count as a StorageItem with the constant key "bedtime_alarm_count".
 * The int is stringified once in the constructor. Every behaviour method except the two getters
 * delegates to StorageItemDefaults or StorageItemUtils, passing this item.
 */
package app.userstate;

import java.util.List;
import java.util.Map;

import app.analytics2.DispatchProvider;
import app.repo.StorageItemDefaults;
import app.storage.StorageItem;
import app.storage.StorageItemUtils;

public final class BedtimeAlarmCountItem implements StorageItem {
    private final String value;
    private final String key;

    public BedtimeAlarmCountItem(int bedtimeAlarmCount) {
        // For example 0 is stored as "0". Nothing limits the range, so any int, including
        // negatives, is accepted unchanged.
        this.value = String.valueOf(bedtimeAlarmCount);
        this.key = "bedtime_alarm_count";
    }

    @Override
    public boolean isSyncable(DispatchProvider dispatchProvider) {
        return StorageItemDefaults.isSyncable(this, dispatchProvider);
    }

    @Override
    public Map toMap(DispatchProvider dispatchProvider) {
        return StorageItemUtils.toMap(this, dispatchProvider);
    }

    @Override
    public List getSources() {
        return StorageItemDefaults.getSources(this);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public List getTags() {
        return StorageItemDefaults.getTags(this);
    }
}
