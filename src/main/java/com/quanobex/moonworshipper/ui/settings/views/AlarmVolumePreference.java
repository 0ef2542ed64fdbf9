/*
 * Preference row whose slider mirrors and sets the system alarm stream volume. onBindViewHolder
 * fills the slider from AudioManager, writes user drags back to the stream, and listens for
 * settings changes only while the slider is attached, so outside volume changes move it too.
 * updateViewState follows every progress change to re-check the enabled state and icon.
 */
package com.quanobex.moonworshipper.ui.settings.views;

import android.app.NotificationManager;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.quanobex.moonworshipper.R;

public class AlarmVolumePreference extends Preference {

    /**
     * Both views are assigned in onBindViewHolder and dereferenced by updateViewState, so that
     * method must not run before a bind.
     */
    private SeekBar volumeSlider;
    private ImageView alarmIcon;

    public AlarmVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Below API 24 (Android N) the slider is always enabled; from N on it is disabled while the
     * interruption filter is INTERRUPTION_FILTER_NONE.
     */
    private boolean isVolumeAdjustable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return true;
        return isInterruptionAllowed();
    }

    private boolean isInterruptionAllowed() {
        NotificationManager nm = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        return nm.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_NONE;
    }

    private void updateViewState() {
        volumeSlider.setEnabled(isVolumeAdjustable());
        // Progress 0 picks the dismiss icon and any higher value the normal alarm icon, so
        // dragging from 3 to 0 swaps the icon at once.
        alarmIcon.setImageResource(volumeSlider.getProgress() == 0 ?
                R.drawable.ic_alarm_dismiss_bright_24dp :
                R.drawable.ic_alarm_white_24dp);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final Context context = getContext();
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Makes the row itself non-clickable, leaving touch input to the slider.
        holder.itemView.setClickable(false);

        volumeSlider = (SeekBar) holder.findViewById(R.id.alarm_volume_slider);
        // The maximum comes from the alarm stream's own range, so each slider position maps to one
        // stream volume step.
        volumeSlider.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        volumeSlider.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        alarmIcon = (ImageView) holder.findViewById(R.id.alarm_icon);

        updateViewState();

        // Keeps the slider in sync with volume changes made outside this screen
        ContentObserver volObserver = new ContentObserver(volumeSlider.getHandler()) {
            @Override
            public void onChange(boolean selfChange) {
                volumeSlider.setProgress(audioManager.getStreamVolume(android.media.AudioManager.STREAM_ALARM));
            }
        };

        volumeSlider.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Registration, with descendant URIs included, follows the slider's window
                // attachment and is undone on detach, so the observer stops receiving changes once
                // the view leaves the window.
                context.getContentResolver().registerContentObserver(
                        android.provider.Settings.System.CONTENT_URI, true, volObserver);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                context.getContentResolver().unregisterContentObserver(volObserver);
            }
        });

        volumeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user-initiated changes write the stream; progress set by the observer skips
                // this, so an outside change is not echoed back. Flags 0 requests no volume UI or
                // sound.
                if (b) {
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_ALARM,
                            i,
                            0);
                }
                updateViewState();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
