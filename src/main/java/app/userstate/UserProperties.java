/*
 * Carries the ringtone kind as a storage item with the fixed key "ringtone", so it maps to the
 * single property ringtone=value. Sync, sources and tags all defer to StorageItemDefaults, which
 * marks it syncable to every dispatcher and gives it empty source and tag lists.
 */
package app.userstate;

import java.util.List;
import java.util.Map;

import app.analytics2.DispatchProvider;
import app.repo.StorageItemDefaults;
import app.storage.StorageItem;
import app.storage.StorageItemUtils;

/**
 * Storage entry whose key is always "ringtone": the kind of ringtone the last alarm played.
 */
public final class UserProperties implements StorageItem {
    private final String value;
    private final String key;

    public UserProperties(String ringtone) {
        this.value = ringtone;
        this.key = "ringtone";
    }

    @Override
    public boolean isSyncable(DispatchProvider dispatchProvider) {
        return StorageItemDefaults.isSyncable(this, dispatchProvider);
    }

    @Override
    public Map toMap(DispatchProvider dispatchProvider) {
        // For example, new UserProperties("wakey") yields a map with ringtone mapped to wakey.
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
