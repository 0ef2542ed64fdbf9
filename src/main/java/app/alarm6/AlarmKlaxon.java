/*
 * Plays an alarm's ringtone and vibration through static state shared by all callers: one lazily
 * built RingtonePlayer and a flag that records whether playback was started. A call to start first
 * stops any earlier playback, works out the timeout and which ringtone to use, reports the
 * ringtone kind to analytics, starts the player and then vibrates if needed. A call to stop does
 * nothing unless a start set the flag, and otherwise stops the player and cancels vibration. A
 * call to release fades the volume of the shared player, so it expects getPlayer to have built
 * that player already.
 */
package app.alarm6;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Vibrator;

import com.quanobex.moonworshipper.App;
import com.xo.pixels.alarm.data.entity.AlarmEntity;

import app.media.WakeyMediaItem;
import app.ringtone3.RingtonePlayer;
import app.ringtone5.AlarmRingtone;
import app.ringtones.RingtoneUriResolver;
import app.userstate.UserProperties;
import app.util.ContextUtils;
import app.util.ResourceUtils;
import app.util.VibratorUtils;

import logging.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Klaxon is responsible for playing the sound and vibrations when an alarm goes off.
 */
public abstract class AlarmKlaxon  {

    /**
     * Passed with repeat index 0, so the vibrator waits 500 ms, vibrates 500 ms, and loops from
     * the start until the vibration is cancelled.
     */
    private static final long[] vibrationPattern = new long[]{500, 500};

    /**
     * Single shared RingtonePlayer instance, created lazily.
     */
    private static RingtonePlayer player;

    /**
     * Set only after playRingtone returns, so if start throws partway through, a later stop skips
     * cleanup.
     */
    private static boolean klaxonPlaying = false;

    /**
     * Built under the class lock with the application context, so every caller shares one player
     * that does not hold on to an activity.
     */
    private static RingtonePlayer getPlayer(final Context context)
    {
        synchronized (AlarmKlaxon.class) {
            if (player == null) {
                player = new RingtonePlayer(context.getApplicationContext(), App.get(context).getUserPrefsRepository());
            }
        }
        return player;
    }

    private static Vibrator getVibrator(final Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void release() {

        player.startVolumeFade();

    }

    private static void reportPlayedRingtone(Context context, AlarmEntity alarm, String backupUri, String backupType) {
        AlarmRingtone model = new AlarmRingtone(
                context,
                alarm,
                backupUri,
                backupType);

        // Maps the ringtone kind to one analytics label: "wakey" gives the ringtone's own title,
        // "device" gives "Android", and any other kind gives "Custom".
        String type = model.getType().contentEquals("wakey")
                ? model.getTitle()
                : model.getType().contentEquals("device")
                ? "Android"
                : "Custom";

        ContextUtils.requireApp(context).getAnalytics().setUserProperties(
                new UserProperties(
                        type));
    }

    public static void start(final Context context, final AlarmEntity alarm,
                             boolean inTestMode, boolean useDuration, long duration,
                             String defaultRingtoneUri, String defaultRingtoneType, boolean fromCallNotification) {
        // Make sure we are stopped before starting

        stop(context);

        Logger.info("AlarmKlaxon.start() with direct parameters");

        // Figure out how much time is allowed for the ringtone.
        long timeout;

        // With useDuration false the timeout is fixed at 1000 ms; otherwise duration is taken as
        // seconds, so 30 gives 30000 ms.
        if (!useDuration) {
            timeout = TimeUnit.SECONDS.toMillis(1);
        } else {
            timeout = TimeUnit.SECONDS.toMillis(duration);

        }

        // Start playing the ringtone using the provided parameters or a fallback
        String ringtoneUri;
        String ringtoneType;

        // Both the URI and the type must be non-null and non-empty; if either is missing, both
        // values come from the fallback, so a URI is never paired with a type it was not given
        // with.
        if (defaultRingtoneUri != null && !defaultRingtoneUri.isEmpty() &&
                defaultRingtoneType != null && !defaultRingtoneType.isEmpty()) {
            ringtoneUri = defaultRingtoneUri;
            ringtoneType = defaultRingtoneType;
        } else {
            // Fall back to the first available ringtone
            Logger.warn("Invalid default ringtone parameters provided, using fallback");
            // Uses the first entry of the ringtone catalog, so this throws if the catalog is
            // empty.
            ringtoneUri = ((WakeyMediaItem) App.get(context).getRingtoneCatalog().getRingtones().get(0)).getUri().toString();
            ringtoneType = "wakey";
        }

        playRingtone(context, alarm, inTestMode, fromCallNotification, timeout, ringtoneUri, ringtoneType);
        klaxonPlaying = true;

    }

    private static void playRingtone(final Context context, final AlarmEntity alarm,
                                     boolean inTestMode, boolean fromCallNotification, long timeout,
                                     String defaultRingtoneUri, String defaultRingtoneType) {
        // With an alarm, the resolver picks the URI. Without one, a "wakey" type looks up a raw
        // resource by the host part of the URI, and any other type parses the URI as given.
        final Uri ringtoneUri = alarm != null ?
                RingtoneUriResolver.resolveAlarmUri(context, alarm, defaultRingtoneUri, defaultRingtoneType) : defaultRingtoneType.contentEquals("wakey") ?
                ResourceUtils.getRawResourceUri(context, ResourceUtils.getRawResourceId(context, Uri.parse(defaultRingtoneUri).getHost()))
                : Uri.parse(defaultRingtoneUri);

        // A failure in analytics reporting is logged and swallowed, so it never blocks the
        // ringtone.
        try {
            reportPlayedRingtone(context, alarm, defaultRingtoneUri, defaultRingtoneType);
        } catch (Exception e) {
            Logger.error(e, "Error reporting played ringtone");
        }
        getPlayer(context).playRingtone(ringtoneUri, timeout);

        // Vibration runs when there is no alarm, when the alarm has vibration turned on, or for a
        // call notification.
        boolean useDefaultVibrate = alarm == null && !inTestMode;

        // Vibrate without an alarm, when the alarm enables vibration, or for call notifications
        boolean isVibrator = (alarm == null || alarm.isVibrate()) ||
                useDefaultVibrate || fromCallNotification;

        if (isVibrator) {
            final Vibrator vibrator = getVibrator(context);
            // When ResourceUtils.isEnabled() is true, vibration is tagged with alarm-usage audio
            // attributes; otherwise the plain two-argument vibrate is used.
            if (ResourceUtils.isEnabled())
                vibratePattern(vibrator);
            else
                vibrator.vibrate(vibrationPattern, 0);
        }
    }

    public static void stop(Context context) {
        // The flag guards cleanup, so calling stop twice, or before any start, does not touch the
        // player.
        if (klaxonPlaying) {

            Logger.info("AlarmKlaxon.stop()");
            klaxonPlaying = false;

            getPlayer(context).stopPlayback();

            VibratorUtils.cancelVibration(context);
        }
    }

    private static void vibratePattern(Vibrator v) {
        v.vibrate(vibrationPattern, 0, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
    }
}
