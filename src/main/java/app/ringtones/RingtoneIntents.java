/*
 * Opens RingtonePickerActivity for a result, putting the initial ringtone's URI string and type in
 * the intent as extras; the getters read those two extras back on the receiving side. Both
 * starters use request code 64. The alarm variant also adds the alarm id under "id", taking its
 * URI and type from the alarm by the given keys.
 */
package app.ringtones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

import app.media.Ringtone2;
import app.media.WakeyMediaItem;
import com.xo.pixels.alarm.data.entity.AlarmEntity;

public abstract class RingtoneIntents {
    /**
     * The context must be an Activity, or the cast before startActivityForResult throws
     * ClassCastException.
     */
    public static void startPicker(Context context, Ringtone2 ringtone) {
        Intent intent = new Intent(context, RingtonePickerActivity.class);
        // A Wakey sound is named by its wakey:// URI, the form RingtoneResolver reads back.
        Uri uri = ringtone instanceof WakeyMediaItem ? ((WakeyMediaItem) ringtone).getWakeyUri() : ringtone.getUri();
        intent.putExtra("initial_ringtone_uri", uri.toString());
        intent.putExtra("initial_ringtone_type", ringtone.getType());
        ((Activity) context).startActivityForResult(intent, 64);
    }

    /**
     * Returns null when the extra is absent, as getStringExtra does.
     */
    public static String getInitialUri(Intent intent) {
        return intent.getStringExtra("initial_ringtone_uri");
    }

    public static String getInitialType(Intent intent) {
        return intent.getStringExtra("initial_ringtone_type");
    }

    public static void startPickerForAlarm(FragmentActivity fragment, AlarmEntity alarm, String uriKey, String typeKey) {
        // If the alarm returns a null URI, the toString call below throws.
        Uri uri = alarm.getUri(uriKey);
        String type = alarm.getType(typeKey);
        Intent intent = new Intent(fragment, RingtonePickerActivity.class);
        intent.putExtra("id", alarm.getId());
        intent.putExtra("initial_ringtone_uri", uri.toString());
        intent.putExtra("initial_ringtone_type", type);
        fragment.startActivityForResult(intent, 64);
    }
}
