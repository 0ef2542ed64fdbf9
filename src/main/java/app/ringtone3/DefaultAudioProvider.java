/*
 * Supplies, on each invoke(), whatever RingtonePlayer.createPrimaryPlayer() returns, as a Kotlin
 * no-argument function.
 */
package app.ringtone3;

import kotlin.jvm.functions.Function0;

public final class DefaultAudioProvider implements Function0 {

    @Override
    public final Object invoke() {
        return RingtonePlayer.createPrimaryPlayer();
    }
}
