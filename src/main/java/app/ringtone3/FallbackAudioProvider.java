package app.ringtone3;

import pp.a_2;

/**
 * Counterpart of DefaultAudioProvider that supplies the fallback player when invoked.
 */
public final class FallbackAudioProvider implements a_2 {

    @Override
    public final Object invoke() {
        return RingtonePlayer.createFallbackPlayer();
    }
}
