package com.quanobex.moonworshipper.ui.ringtones;

import android.content.Intent;

import org.michaelevans.aftermath.IAftermathDelegate;

/**
 * Routes activity results to annotated methods, as the Aftermath processor generates it for
 * AdRingtoneRenewalActivity's @OnActivityResult(42) onPurchaseResult. Other codes are ignored.
 */
public class AdRingtoneRenewalActivity$$Aftermath<T extends AdRingtoneRenewalActivity> implements IAftermathDelegate<T> {

    @Override
    public void onActivityResult(T target, int requestCode, int resultCode, Intent data) {
        if (requestCode == 42) {
            target.onPurchaseResult(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(T target, int requestCode,
                                           String[] permissions, int[] grantResults) {

    }

}
