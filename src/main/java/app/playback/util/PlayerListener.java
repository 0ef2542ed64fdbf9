package app.playback.util;

import a6.a0_2;
import a6.b0_2;
import a6.c0_2;
import a6.d0_2;
import a6.g0_2;
import a6.k0_2;
import a6.l_2;
import a6.p0_2;
import a6.t_2;
import a6.v_2;
import a6.x_2;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * Waits for playback state 3 on one player, then reads its duration and, if asked, reports it
 * through mediaPlayer. Every override except G only forwards to the matching d0_2 static with this
 * as the first argument.
 */
public final class PlayerListener implements c0_2.d_2 {
    final SleepSoundMediaPlayer.DurationCallback callback;
    final ExoPlayer player;
    final SleepSoundMediaPlayer mediaPlayer;
    final boolean waitForDuration;

    /**
     * callback is used only when waitForDuration is true. Otherwise it is stored but never read.
     */
    PlayerListener(ExoPlayer player, boolean waitForDuration, SleepSoundMediaPlayer mediaPlayer, SleepSoundMediaPlayer.DurationCallback durationCallback) {
        this.player = player;
        this.waitForDuration = waitForDuration;
        this.mediaPlayer = mediaPlayer;
        this.callback = durationCallback;
    }

    @Override // a6.c0_2.d_2
    public void A(int i) {
        d0_2.r(this, i);
    }

    @Override // a6.c0_2.d_2
    public void B(boolean flag) {
        d0_2.k(this, flag);
    }

    @Override // a6.c0_2.d_2
    public void D(a6.b_2 value) {
        d0_2.a(this, value);
    }

    @Override // a6.c0_2.d_2
    public void F(int i) {
        d0_2.b(this, i);
    }

    @Override // a6.c0_2.d_2
    public void G(int playbackState) {
        // d0_2.q runs for every state, before the state-3 check.
        d0_2.q(this, playbackState);
        // Only state 3 does anything beyond the d0_2 forward.
        if (playbackState == 3) {
            // Passes itself to player.s before the duration is read.
            this.player.s(this);
            // Read unchecked. ExoPlayer returns C.TIME_UNSET while the duration is unknown, and
            // that value would reach onDurationKnown as is.
            long duration = this.player.getDuration();
            // When false, reaching state 3 still calls player.s, but the callback is never
            // notified.
            if (this.waitForDuration) {
                SleepSoundMediaPlayer.onDurationKnown(this.mediaPlayer, duration, this.callback);
            }
        }
    }

    @Override // a6.c0_2.d_2
    public void L(int i, boolean flag) {
        d0_2.g(this, i, flag);
    }

    @Override // a6.c0_2.d_2
    public void M() {
        d0_2.x(this);
    }

    @Override // a6.c0_2.d_2
    public void N(v_2 value) {
        d0_2.m(this, value);
    }

    @Override // a6.c0_2.d_2
    public void Q(int first, int second) {
        d0_2.A(this, first, second);
    }

    @Override // a6.c0_2.d_2
    public void S(int i) {
        d0_2.v(this, i);
    }

    @Override // a6.c0_2.d_2
    public void T(a0_2 value) {
        d0_2.s(this, value);
    }

    @Override // a6.c0_2.d_2
    public void U(boolean flag) {
        d0_2.i(this, flag);
    }

    @Override // a6.c0_2.d_2
    public void V(float f) {
        d0_2.E(this, f);
    }

    @Override // a6.c0_2.d_2
    public void Z(t_2 value, int i) {
        d0_2.l(this, value, i);
    }

    @Override // a6.c0_2.d_2
    public void a0(l_2 value) {
        d0_2.f(this, value);
    }

    @Override // a6.c0_2.d_2
    public void c(boolean flag) {
        d0_2.z(this, flag);
    }

    @Override // a6.c0_2.d_2
    public void c0(boolean flag, int i) {
        d0_2.u(this, flag, i);
    }

    @Override // a6.c0_2.d_2
    public void d0(int i) {
        d0_2.y(this, i);
    }

    @Override // a6.c0_2.d_2
    public void e(p0_2 value) {
        d0_2.D(this, value);
    }

    @Override // a6.c0_2.d_2
    public void e0(k0_2 value) {
        d0_2.C(this, value);
    }

    @Override // a6.c0_2.d_2
    public void f0(g0_2 value, int i) {
        d0_2.B(this, value, i);
    }

    @Override // a6.c0_2.d_2
    public void h0(a0_2 value) {
        d0_2.t(this, value);
    }

    @Override // a6.c0_2.d_2
    public void i0(c0_2.b_2 value) {
        d0_2.c(this, value);
    }

    @Override // a6.c0_2.d_2
    public void j0(boolean flag, int i) {
        d0_2.o(this, flag, i);
    }

    @Override // a6.c0_2.d_2
    public void l0(c0_2 source, c0_2.c_2 value) {
        d0_2.h(this, source, value);
    }

    @Override // a6.c0_2.d_2
    public void m(x_2 value) {
        d0_2.n(this, value);
    }

    @Override // a6.c0_2.d_2
    public void m0(c0_2.e_2 first, c0_2.e_2 second, int i) {
        d0_2.w(this, first, second, i);
    }

    @Override // a6.c0_2.d_2
    public void o(List list) {
        d0_2.e(this, list);
    }

    @Override // a6.c0_2.d_2
    public void p0(boolean flag) {
        d0_2.j(this, flag);
    }

    @Override // a6.c0_2.d_2
    public void t(c6.b_2 value) {
        d0_2.d(this, value);
    }

    @Override // a6.c0_2.d_2
    public void u(b0_2 value) {
        d0_2.p(this, value);
    }
}
