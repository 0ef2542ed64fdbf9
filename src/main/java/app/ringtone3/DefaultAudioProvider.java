package app.ringtone3;

import pp.a_2;

/**
 * Supplies the primary player only when invoke runs, not when the provider is built.
 */
public final class DefaultAudioProvider implements a_2 {

    @Override
    public final Object invoke() {
        return RingtonePlayer.createPrimaryPlayer();
    }
}
