/*
 * Runnable that holds two AnimatedStarsView instances and a MeteoriteScheduler, then on run passes
 * them to the static spawnMeteorite as view, overlay, frame, matching the constructor's argument
 * order.
 */
package app.stars;

import com.bradero.stars.AnimatedStarsView;
import com.bradero.stars.AnimatedStarsView.MeteoriteScheduler;

public final class StarAnimationTask implements Runnable {
    public final MeteoriteScheduler frame;
    public final AnimatedStarsView overlay;
    public final AnimatedStarsView view;

    public StarAnimationTask(AnimatedStarsView animatedStarsView, AnimatedStarsView animatedStarsView2, MeteoriteScheduler meteoriteScheduler) {
        this.view = animatedStarsView;
        this.overlay = animatedStarsView2;
        this.frame = meteoriteScheduler;
    }

    @Override
    public final void run() {
        AnimatedStarsView.MeteoriteScheduler.spawnMeteorite(this.view, this.overlay, this.frame);
    }
}
