package com.quanobex.moonworshipper.ui.settings;

import android.content.Intent;

import org.michaelevans.aftermath.IAftermathDelegate;

/**
 * Routes activity results to annotated methods, as the Aftermath processor generates it for
 * SettingsActivity's @OnActivityResult(64) onRingtoneChanged. Other codes are ignored.
 */
public class SettingsActivity$$Aftermath<T extends SettingsActivity> implements IAftermathDelegate<T> {

    @Override
    public void onActivityResult(T target, int requestCode, int resultCode, Intent data) {
        if (requestCode == 64) {
            target.onRingtoneChanged(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(T target, int requestCode,
                                           String[] permissions, int[] grantResults) {

    }

}
