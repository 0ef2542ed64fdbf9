/*
 * Builds the alarm screen's top ad banner directly against the composer j1.t_2, using Compose
 * states that are kept across recompositions. loadedAd holds the ad on screen and pendingAd holds
 * an ad that arrived after the timeout, while loading, fallback, disposed, retryCount and
 * bannerView track the request; AdLoadCoroutine and AdDisposableEffect write the same states.
 * Effect lambdas start a load when phase, ad settings or retryCount change, promote a pending ad,
 * retry once the SDK is ready, and push show to the view. Rendering exits with no content while
 * ads are disabled, the remote flag is off or no ad is loaded; otherwise it lays out a box that
 * hosts a TinyNativeAdView.
 */
package alarm2

import alarm.ads.NativeAdRefreshEffectWithDefaults
import app.ads2.AdsInitializer
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.n1_2
import kotlinx.coroutines.CoroutineScope
import aq.p0_2
import com.google.android.gms.ads.nativead.NativeAd
import com.quanobex.moonworshipper.App
import com.xo.pixels.alarm.ui.TinyNativeAdView
import d0.a2_2
import d0.j3_2
import d0.s3_2
import d0.u2_2
import j1.h1_2
import j1.h6_2
import j1.p5_2
import j1.v3_2
import java.util.Objects
import kotlin.jvm.internal.Ref
import logging.Logger

/**
 * Top banner ad for the alarm screen.
 */
fun AlarmScreenTopAdBanner(
    show: Boolean,
    phase: AlarmPhase,
    modifier: Modifier,
    parentComposer: j1.t_2,
    changed: Int,
    defaults: Int
) {
    val composer: j1.t_2 = parentComposer.i(-738994635)
    var currentShow = show
    var currentPhase = phase
    var currentModifier = modifier

    // Change flags of the parameters, two or three bits per parameter
    val showDefault = defaults and 1
    // Show's flags sit in bits 0x6. With a default they become 6; when the caller passed none they
    // become 4 if composer.a(show) returns true and 2 otherwise; any caller bits are kept. Phase
    // uses 0x30 (32 or 16) and modifier uses 0x180 (256 or 128) in the same way.
    var dirty: Int = if (showDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.a(show)) 4 else 2) or changed
    } else {
        changed
    }
    val phaseDefault = defaults and 2
    if (phaseDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.U(phase)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.U(modifier)) 256 else 128)
    }

    // The mask 0x93 keeps bit 1 plus the low flag of each parameter, and 146 means all three low
    // flags are set and bit 1 is clear. Example: AlarmTopAdBanner passes changed 0 and defaults 4.
    // With composer.a and composer.U both false, dirty is 2 or 16 or 0x180 = 0x192, which masks to
    // 146, so the body is skipped if composer.j() is also true.
    if ((dirty and 0x93) == 146 && composer.j()) {
        composer.M()
    } else {
        if (showDefault != 0) {
            currentShow = false
        }
        if (phaseDefault != 0) {
            currentPhase = AlarmPhase.Initial
        }
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (j1.e0_2.j()) {
            j1.e0_2.n(-738994635, dirty, -1,
                "com.quanobex.moonworshipper.ui.alarm.views.AlarmScreenTopAdBanner (AlarmScreenTopAdBanner.kt:49)")
        }

        val context: Context = composer.e(LocalContext) as Context
        val app: App = remember(composer, 1885005552, { false }) { App.from(context) }
        val adsDisabledState: State<Boolean> = s5.a_2.c(app.premium, null, null, null, composer.c, 0, 7)
        // Every remember here with an invalid of { false } computes its value once, so these
        // states are the same objects that AdLoadCoroutine and AdDisposableEffect keep writing
        // after this call returns.
        val loadedAd: MutableState<NativeAd?> = remember(composer, 1885009751, { false }) { p5_2.i(null, null, 2, null) }
        val pendingAd: MutableState<NativeAd?> = remember(composer, 1885011863, { false }) { p5_2.i(null, null, 2, null) }
        // loading starts true, so the SDK-ready retry stays off until a request has ended.
        val loading: MutableState<Boolean> = remember(composer, 1885014828, { false }) { p5_2.i(true, null, 2, null) }
        val disposed: MutableState<Boolean> = remember(composer, 1885016621, { false }) { p5_2.i(false, null, 2, null) }
        val fallback: MutableState<Boolean> = remember(composer, 1885018509, { false }) { p5_2.i(false, null, 2, null) }
        val bannerView: MutableState<TinyNativeAdView?> = remember(composer, 1885020319, { false }) { p5_2.i(null, null, 2, null) }
        // retryCount is zero only for the first request; any higher value makes loadAd keep the
        // current ad on screen while a new one loads.
        val retryCount: MutableState<Int> = remember(composer, 1885022825, { false }) { p5_2.i(0, null, 2, null) }
        // The tag is recomputed only when the phase bits equal exactly 32, which holds when
        // composer.U(phase) returned true; a defaulted phase gives 48 and keeps the cached tag.
        val tag: String = remember(composer, 1885028831, { (dirty and 0x70) == 32 }) {
            when (currentPhase) {
                AlarmPhase.Initial -> "AlarmInitial"
                AlarmPhase.PostSnooze -> "AlarmPostSnooze"
                AlarmPhase.PostDismiss -> "AlarmPostDismiss"
            }
        }

        val adsDisabled: Boolean = isAdsDisabled(adsDisabledState)
        // The lambda returns createAdDisposable's result for the current states, and it is rebuilt
        // only when composer.U(adsDisabledState) returns true.
        val disposable = remember<DisposableEffectScope.() -> DisposableEffectResult>(composer, 1885039931, { composer.U(adsDisabledState) }) {
            { createAdDisposable(adsDisabledState, disposed, loadedAd, pendingAd, loading, fallback) }
        }
        h1_2.b(adsDisabled, disposable, composer, 0)

        // All three phases read the same remote flag, so enabled does not vary with phase.
        val enabled: Boolean = when (currentPhase) {
            AlarmPhase.Initial -> app.remoteConfigHolder.adsEnabledFlag
            AlarmPhase.PostSnooze -> app.remoteConfigHolder.adsEnabledFlag
            AlarmPhase.PostDismiss -> app.remoteConfigHolder.adsEnabledFlag
        }
        val hasAd: Boolean = getLoadedAd(loadedAd) != null
        val fallbackShown: Boolean = isFallbackShown(fallback)
        val refreshInterval: Long = app.remoteConfigHolder.nativeAdRefreshIntervalSeconds
        val refreshEnabled: Boolean = !isAdsDisabled(adsDisabledState) && enabled
        // onRetry and onSdkReady both raise retryCount, which is one of the keys passed with
        // loadAd at 385.
        val onRetry = remember<() -> Unit>(composer, 1885086506, { false }) {
            { setRetryCount(retryCount, getRetryCount(retryCount) + 1) }
        }
        composer.emit { NativeAdRefreshEffectWithDefaults(hasAd, fallbackShown, refreshInterval, refreshEnabled, onRetry) }

        val sdkReadyState: State<Boolean> = s5.a_2.c(AdsInitializer.initializedReadOnly, null, null, null, composer.c, 0, 7)
        val sdkReady: Boolean = isSdkReady(sdkReadyState)
        val onSdkReady = remember<suspend CoroutineScope.() -> Unit>(
            composer,
            1885097355,
            { composer.U(adsDisabledState) or composer.a(enabled) or composer.U(sdkReadyState) }
        ) {
            {
                // A retry is requested only when no ad is showing after a request has ended:
                // either the fallback is on, or there is no ad and nothing is loading. Example: a
                // timeout with no ad leaves loading false and fallback true, so the count goes
                // from 0 to 1.
                if (!isAdsDisabled(adsDisabledState) && enabled && isSdkReady(sdkReadyState) &&
                    (isFallbackShown(fallback) || getLoadedAd(loadedAd) == null && !isLoading(loading))
                ) {
                    Logger.log("AlarmTopAdBanner: SDK just became ready, immediately retrying ad load")
                    setRetryCount(retryCount, getRetryCount(retryCount) + 1)
                }
            }
        }
        h1_2.f(sdkReady, onSdkReady, composer, 0)

        val pending: NativeAd? = getPendingAd(pendingAd)
        // showBits is 4 only when show was checked and composer.a(show) returned true; a defaulted
        // show gives 6, so lambdas keyed on showBits == 4 are not rebuilt.
        val showBits = dirty and 0xe
        val usePendingAd = remember<suspend CoroutineScope.() -> Unit>(
            composer,
            1885109793,
            { composer.U(adsDisabledState) or composer.a(enabled) or (showBits == 4) }
        ) {
            {
                // A pending ad replaces what is shown only when that is nothing or the fallback;
                // otherwise it waits for the next loadAd run, which uses it at 356.
                if (!isAdsDisabled(adsDisabledState) && enabled && getPendingAd(pendingAd) != null) {
                    if (getLoadedAd(loadedAd) == null || isFallbackShown(fallback)) {
                        val ad = getPendingAd(pendingAd)
                        if (ad != null) {
                            Logger.log("AlarmTopAdBanner: Using pending ad immediately (was showing fallback or no ad)")
                            setPendingAd(pendingAd, null)
                            getLoadedAd(loadedAd)?.destroy()
                            setLoadedAd(loadedAd, ad)
                            setLoading(loading, false)
                            setFallbackShown(fallback, false)
                            getBannerView(bannerView)?.updateShow(currentShow)
                        }
                    }
                }
            }
        }
        h1_2.f(pending, usePendingAd, composer, 0)

        val keys = arrayOf<Any?>(currentPhase, isAdsDisabled(adsDisabledState), enabled, getRetryCount(retryCount))
        val loadAd = remember<suspend CoroutineScope.() -> Unit>(
            composer,
            1885137538,
            {
                composer.U(adsDisabledState) or composer.a(enabled) or (showBits == 4) or
                    composer.E(context) or composer.U(tag)
            }
        ) {
            {
                // A run while ads are disabled or disposed leaves the states alone, because
                // createAdDisposable and AdDisposableEffect handle the ads in those cases. A
                // remote flag that is off on its own destroys both ads and turns on the fallback.
                if (isAdsDisabled(adsDisabledState) || isDisposed(disposed) || !enabled) {
                    if (!enabled) {
                        getLoadedAd(loadedAd)?.destroy()
                        setLoadedAd(loadedAd, null)
                        getPendingAd(pendingAd)?.destroy()
                        setPendingAd(pendingAd, null)
                        setLoading(loading, false)
                        setFallbackShown(fallback, true)
                    }
                } else {
                    // A parked pending ad is shown instead of starting a new request, and the ad
                    // it replaces is destroyed.
                    val pendingForRefresh = getPendingAd(pendingAd)
                    if (pendingForRefresh != null) {
                        Logger.log("AlarmTopAdBanner: Using pending ad for refresh")
                        setPendingAd(pendingAd, null)
                        getLoadedAd(loadedAd)?.destroy()
                        setLoadedAd(loadedAd, pendingForRefresh)
                        setLoading(loading, false)
                        setFallbackShown(fallback, false)
                        getBannerView(bannerView)?.updateShow(currentShow)
                    } else {
                        // loading must be true before the request starts, because the timeout acts
                        // only while it is true, and a success that sees it true shows the ad at
                        // once instead of parking it.
                        setLoading(loading, true)
                        setFallbackShown(fallback, false)
                        val adLoaded = Ref.BooleanRef()
                        val previousAd = getLoadedAd(loadedAd)
                        // The first load starts without the previous ad
                        if (getRetryCount(retryCount) == 0) {
                            previousAd?.destroy()
                            setLoadedAd(loadedAd, null)
                        }
                        p0_2.e {
                            // The timeout is 10000 ms, and the coroutine receives this block's own
                            // scope for its timeout job.
                            AdLoadCoroutine(
                                context, tag, 10000L, adLoaded, loading, loadedAd, fallback,
                                previousAd, currentShow, disposed, bannerView, pendingAd
                            ).run(this)
                        }
                    }
                }
            }
        }
        h1_2.g(keys, loadAd, composer, 0)

        val currentAd: NativeAd? = getLoadedAd(loadedAd)
        // applyShow pushes the current show value into an existing view, and it is rebuilt only
        // when showBits is 4.
        val applyShow = remember<suspend CoroutineScope.() -> Unit>(composer, 1885258269, { showBits == 4 }) {
            { getBannerView(bannerView)?.updateShow(currentShow) }
        }
        h1_2.e(currentShow, currentAd, applyShow, composer, showBits)

        // Each early exit renders nothing but still registers the same restart call before
        // returning. The checks run in order: disabled, not enabled, fallback with no ad, then
        // no ad.
        if (isAdsDisabled(adsDisabledState)) {
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
            composer.l()?.a { nextComposer: j1.t_2, _: Int ->
                AlarmScreenTopAdBanner(currentShow, currentPhase, currentModifier, nextComposer, v3_2.a(changed or 1), defaults)
            }
            return
        }
        if (!enabled) {
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
            composer.l()?.a { nextComposer: j1.t_2, _: Int ->
                AlarmScreenTopAdBanner(currentShow, currentPhase, currentModifier, nextComposer, v3_2.a(changed or 1), defaults)
            }
            return
        }
        if (isFallbackShown(fallback) && getLoadedAd(loadedAd) == null) {
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
            composer.l()?.a { nextComposer: j1.t_2, _: Int ->
                AlarmScreenTopAdBanner(currentShow, currentPhase, currentModifier, nextComposer, v3_2.a(changed or 1), defaults)
            }
            return
        }
        // A refresh with an ad still loaded keeps showing that ad while loading is true, so the
        // banner is empty only when there is no ad.
        if (getLoadedAd(loadedAd) == null) {
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
            composer.l()?.a { nextComposer: j1.t_2, _: Int ->
                AlarmScreenTopAdBanner(currentShow, currentPhase, currentModifier, nextComposer, v3_2.a(changed or 1), defaults)
            }
            return
        }

        // Keep the banner below the larger of the two top insets
        val density = composer.e(n1_2.f()) as Density
        val insets = j3_2.a
        // topPadding is the larger of the two top insets in pixels, converted to dp; for example,
        // tops of 63 px and 0 px at density 2.625 give 24 dp.
        val topPadding = with(density) { Math.max(s3_2.e(insets, composer, 6).getTop(density), s3_2.b(insets, composer, 6).getTop(density)).toDp() }.value
        val boxModifier = u2_2.i(
            a2_2.r(u2_2.h(currentModifier, 0.0f, 1, null), 0.0f, topPadding, 0.0f, 0.0f, 13, null),
            t3.j_2.n(40)
        )
        // The ad view is centred in the box.
        val measurePolicy = d0.n_2.i(Alignment.Center, false)
        val compositeKeyHash = j1.n_2.b(composer, 0).hashCode()
        val localMap = composer.s()
        val materializedModifier = y1.k_2.e(composer, boxModifier)
        val nodeCompanion = x2.g_2.A
        val nodeFactory = nodeCompanion.b()
        if (!Objects.nonNull(composer.k())) {
            j1.n_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.J(nodeFactory)
        } else {
            composer.t()
        }
        val updater = h6_2.b(composer)
        h6_2.f(updater, measurePolicy, nodeCompanion.d())
        h6_2.f(updater, localMap, nodeCompanion.f())
        h6_2.c(updater, compositeKeyHash, nodeCompanion.c())
        h6_2.d(updater, nodeCompanion.a())
        h6_2.f(updater, materializedModifier, nodeCompanion.e())
        composer.V(-836760893)
        val ad: NativeAd? = getLoadedAd(loadedAd)
        if (ad == null) {
            composer.P()
        } else {
            // The factory stores the new view in bannerView so that loads, pending-ad promotion
            // and applyShow can update it later, and it applies the current show value when the
            // view is created.
            val factory = remember<(Context) -> TinyNativeAdView>(composer, -1135368805, { showBits == 4 }) {
                { ctx: Context ->
                    val view = TinyNativeAdView(ctx)
                    setBannerView(bannerView, view)
                    view.updateShow(currentShow)
                    view
                }
            }
            val viewModifier = u2_2.h(Modifier, 0.0f, 1, null)
            // update binds the loaded ad and the show value to the view, and it is rebuilt when
            // composer.E(ad) returns true or showBits is 4.
            val update = remember<(TinyNativeAdView) -> Unit>(composer, -1135359949, { composer.E(ad) or (showBits == 4) }) {
                { view: TinyNativeAdView ->
                    view.setNativeAd(ad)
                    view.updateShow(currentShow)
                }
            }
            androidx.compose.ui.viewinterop.e_2.a(factory, viewModifier, update, composer, 48, 0)
            composer.P()
        }
        composer.w()
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
    // Every path, early exits included, ends with a lambda that calls this function again with the
    // same arguments and changed or 1 passed through v3_2.a.
    composer.l()?.a { nextComposer: j1.t_2, _: Int ->
        AlarmScreenTopAdBanner(currentShow, currentPhase, currentModifier, nextComposer, v3_2.a(changed or 1), defaults)
    }
}

/**
 * Cached value of a replace group, computed again when [invalid] reports a change.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T> remember(composer: j1.t_2, key: Int, invalid: () -> Boolean, calculation: () -> T): T {
    // invalid() is called on every pass, so the composer checks inside the callers' invalid
    // lambdas always run, even when a cached value is returned.
    composer.V(key)
    val changed = invalid()
    var value = composer.C()
    // The value is computed when invalid() is true or the read returns the marker j1.t_2.a.a(),
    // and it is then stored through composer.u. With { false }, as most callers pass, the marker
    // alone decides.
    if (changed || value === j1.t_2.a.a()) {
        value = calculation()
        composer.u(value)
    }
    composer.P()
    return value as T
}

private fun isAdsDisabled(state: State<Boolean>): Boolean = state.value

/**
 * loading false means no request is running: the timeout acts only while it is true, and a late
 * success is then parked as pending.
 */
internal fun setLoading(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * disposed is set by AdDisposableEffect and while ads are disabled, and the load callbacks read it
 * so that nothing is kept after teardown.
 */
internal fun isDisposed(state: MutableState<Boolean>): Boolean = state.value

internal fun setDisposed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isFallbackShown(state: MutableState<Boolean>): Boolean = state.value

internal fun setFallbackShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * bannerView is null until the view factory has run; callers then skip updateShow, and the factory
 * applies show itself.
 */
internal fun getBannerView(state: MutableState<TinyNativeAdView?>): TinyNativeAdView? = state.value

private fun setBannerView(state: MutableState<TinyNativeAdView?>, view: TinyNativeAdView?) {
    state.value = view
}

private fun getRetryCount(state: MutableState<Int>): Int = state.value

private fun setRetryCount(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun DisposableEffectScope.createAdDisposable(
    adsDisabledState: State<Boolean>,
    disposed: MutableState<Boolean>,
    loadedAd: MutableState<NativeAd?>,
    pendingAd: MutableState<NativeAd?>,
    loading: MutableState<Boolean>,
    fallback: MutableState<Boolean>
): DisposableEffectResult {
    // With ads disabled, everything is torn down and disposed stays true, so a load in flight
    // destroys its result; otherwise the states are reset for a new request with loading true.
    if (isAdsDisabled(adsDisabledState)) {
        setDisposed(disposed, true)
        getLoadedAd(loadedAd)?.destroy()
        setLoadedAd(loadedAd, null)
        getPendingAd(pendingAd)?.destroy()
        setPendingAd(pendingAd, null)
        setLoading(loading, false)
        setFallbackShown(fallback, false)
    } else {
        setDisposed(disposed, false)
        setLoading(loading, true)
        setFallbackShown(fallback, false)
    }
    // The returned effect marks disposed and destroys both the loaded and the pending ad when it
    // is disposed.
    return AdDisposableEffect(disposed, loadedAd, pendingAd)
}

private fun isSdkReady(state: State<Boolean>): Boolean = state.value

/**
 * loadedAd holds the ad on screen, and the banner draws content only while it is non-null.
 */
internal fun getLoadedAd(state: MutableState<NativeAd?>): NativeAd? = state.value

internal fun setLoadedAd(state: MutableState<NativeAd?>, ad: NativeAd?) {
    state.value = ad
}

/**
 * pendingAd holds an ad that arrived after the timeout until usePendingAd or loadAd moves it into
 * loadedAd.
 */
internal fun getPendingAd(state: MutableState<NativeAd?>): NativeAd? = state.value

internal fun setPendingAd(state: MutableState<NativeAd?>, ad: NativeAd?) {
    state.value = ad
}

internal fun isLoading(state: MutableState<Boolean>): Boolean = state.value

/** The ringing screen's top ad banner as a composable: runs AlarmScreenTopAdBanner in this composition. */
@androidx.compose.runtime.Composable
fun AlarmTopAdBanner(show: Boolean, phase: AlarmPhase) =
    AlarmScreenTopAdBanner(show, phase, Modifier, j1.t_2(androidx.compose.runtime.currentComposer), 0, 4)
