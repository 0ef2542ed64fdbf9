/*
 * Sends MainActivity's activity results on: request code 64 goes to onRingtoneChanged with its
 * result code and data, and any other code is ignored. Permission results are ignored.
 */
package com.quanobex.moonworshipper;

import android.content.Intent;

import org.michaelevans.aftermath.IAftermathDelegate;

public class MainActivity$$Aftermath<T extends MainActivity> implements IAftermathDelegate<T> {

    @Override
    public void onActivityResult(T target, int requestCode, int resultCode, Intent data) {
        // Matches the code in the @OnActivityResult annotation on onRingtoneChanged.
        if (requestCode == 64) {
            target.onRingtoneChanged(resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(T target, int requestCode,
                                           String[] permissions, int[] grantResults) {

    }

}
