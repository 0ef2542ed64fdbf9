/*
 * One-argument function taking a Context; each call hands it, with the captured m2_2 state,
 * boolean and NativeAd, to AdCardContentKt.createAdView and returns that result.
 */
package app.alarm.ui;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

public final class AlarmListAdLambda2 implements Function1 {
    public final boolean enabled;
    public final j1.m2_2 adState;
    public final NativeAd nativeAd;

    public AlarmListAdLambda2(j1.m2_2 state, boolean enabled, NativeAd nativeAd) {
        this.adState = state;
        this.enabled = enabled;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object invoke(Object obj) {
        return AdCardContentKt.createAdView(this.adState, this.enabled, this.nativeAd, (Context) obj);
    }
}
