package app.ringtones;

import android.content.Context;
import android.net.Uri;

import com.quanobex.moonworshipper.App;

import app.ringtone3.RingtonePlayer;
import logging.Logger;

/**
 * Plays ringtone previews through one shared player.
 */
public abstract class RingtonePreviewPlayer {

    private static Uri currentUri;

    private static RingtonePlayer player;

    /**
     * Created once, from the application context, with the user settings (which hold the fade
     * flag) that the player reads.
     */
    private static RingtonePlayer getPlayer(Context context) {
        synchronized (RingtonePreviewPlayer.class) {
            if (player == null) {
                player = new RingtonePlayer(context.getApplicationContext(), App.from(context).getUserPrefsRepository());
            }
            return player;
        }
    }

    public static void play(Context context, Uri uri) {
        // Stop first so a new preview does not overlap the previous one.
        stop(context);

        Logger.log("RingtonePreviewKlaxon.start()");

        getPlayer(context).playRingtone(uri, 0L);
        currentUri = uri;
    }

    public static void stop(Context context) {
        Logger.log("RingtonePreviewKlaxon.stop()");

        getPlayer(context).stopPlayback();
        currentUri = null;
    }
}
