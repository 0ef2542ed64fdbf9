/*
 * A StorageItem that marks "is_dismissed_once". It takes no input, so every instance is identical.
 * The key and value are set in the constructor, and syncability, sources, tags and the map form
 * are all computed by StorageItemDefaults or StorageItemUtils from this item.
 */
package app.userstate;

import java.util.List;
import java.util.Map;

import app.analytics2.DispatchProvider;
import app.repo.StorageItemDefaults;
import app.storage.StorageItem;
import app.storage.StorageItemUtils;

public final class IsDismissedOnceItem implements StorageItem {
    private final String value;
    private final String key;

    public IsDismissedOnceItem() {
        // Because the constructor has no parameter, this type can only ever store "true", never
        // "false".
        this.value = "true";
        this.key = "is_dismissed_once";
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
