/*
 * Records whether the user is an old subscriber as a StorageItem with key "is_old_subscriber". The
 * boolean is turned into text once, in the constructor. Sync decisions, sources, tags and the map
 * form are delegated to StorageItemDefaults and StorageItemUtils with this item.
 */
package app.userstate;

import java.util.List;
import java.util.Map;

import app.analytics2.DispatchProvider;
import app.repo.StorageItemDefaults;
import app.storage.StorageItem;
import app.storage.StorageItemUtils;

public final class IsOldSubscriberItem implements StorageItem {
    private final String value;
    private final String key;

    public IsOldSubscriberItem(boolean isOldSubscriber) {
        // String.valueOf on a boolean yields exactly "true" or "false", so no other value can
        // appear.
        this.value = String.valueOf(isOldSubscriber);
        this.key = "is_old_subscriber";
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
