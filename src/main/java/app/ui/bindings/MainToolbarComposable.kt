/*
 * Builds the main screen's top bar from a MainActivityState and visibility flags, with the
 * composer passed in explicitly alongside three bit-mask Ints. The function first folds changed,
 * changed1 and defaults into dirty and dirty1, then either skips the body or resolves the
 * personality defaults. When it runs, it picks a title for the state and hands three slot lambdas
 * (title, navigation, actions) plus transparent colors to g1.t_2.j. ToolbarComposableSingletons
 * supplies the text and icon contents, and buildContentTransform supplies the title transition. It
 * ends by registering, with the scope from l(), a lambda that calls this function again with the
 * resolved arguments.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.bindings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.ui.Modifier
import com.quanobex.moonworshipper.R

import d0.a2_2
import androidx.compose.foundation.layout.RowScope
import d0.u2_2

import androidx.compose.ui.graphics.Color

import g1.c3_2
import androidx.compose.material3.TopAppBarColors
import g1.hc_2

import j1.e0_2
import j1.r4_2
import j1.v3_2

import r1.m_2

import app.alarm8.MainActivityState

/**
 * Center-aligned top app bar for the main screen: an animated title, a drawer or
 * personality button, and optional settings, premium and nightstand actions.
 *
 * Bit 0x40 of [defaults] makes [onPersonalityClick] a no-op, bit 0x400 turns
 * [showPersonality] off.
 */
fun MainToolbarComposable(
    state: MainActivityState,
    showDrawerIcon: Boolean,
    onDrawerClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onNightstandClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onPersonalityClick: (() -> Unit)?,
    showPremium: Boolean,
    showNightstand: Boolean,
    showSettings: Boolean,
    showPersonality: Boolean,
    composer: j1.t_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Each parameter owns a three-bit field in dirty, starting at bit 1 and stepping by 3 (masks
    // 6, 0x30, 0x180 up to 0x30000000); the eleventh, showPersonality, goes into dirty1 at mask 6.
    // A set defaults bit fills both low bits of its field. Otherwise, when the caller left the
    // field at zero, the check on the composer sets the upper bit for true and the lower bit for
    // false.
    val restartComposer = composer.i(1901590205)
    var dirty = changed
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.U(state)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // Example: showDrawerIcon's field starts at bit 4, so a true result from a() stores 32 and
        // a false one stores 16.
        dirty = dirty or (if (restartComposer.a(showDrawerIcon)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.E(onDrawerClick)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.E(onPremiumClick)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.E(onNightstandClick)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.E(onSettingsClick)) 131072 else 65536)
    }
    val personalityClickDefault = defaults and 0x40
    var personalityClick = onPersonalityClick
    if (personalityClickDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.E(onPersonalityClick)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.a(showPremium)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.a(showNightstand)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.a(showSettings)) 536870912 else 268435456)
    }
    val showPersonalityDefault = defaults and 0x400
    val dirty1 = if (showPersonalityDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (restartComposer.a(showPersonality)) 4 else 2)
    } else {
        changed1
    }
    var personalityShown = showPersonality
    // 0x12492493 selects bit 0 plus the lower bit of every field, and 306783378 is that mask with
    // bit 0 cleared. The body is therefore skipped only when bit 0 of changed is 0, every field
    // has its lower bit set, dirty1 passes the same test and j() returns true. A field holding
    // only its upper bit, such as 4 for state or 32 for showDrawerIcon, always runs the body.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && restartComposer.j()) {
        restartComposer.M()
    } else {
        // A new {} is created and handed to u() only when C() returns j1.t_2.a.a(); otherwise the
        // value from C() is used as the click handler.
        if (personalityClickDefault != 0) {
            restartComposer.V(-919027581)
            var noOpClick = restartComposer.C()
            if (noOpClick == j1.t_2.a.a()) {
                noOpClick = {}
                restartComposer.u(noOpClick)
            }
            personalityClick = noOpClick as () -> Unit
            restartComposer.P()
        }
        if (showPersonalityDefault != 0) {
            personalityShown = false
        }
        // e0_2.n and the closing e0_2.m bracket the body under the same key 1901590205 that was
        // passed to i(). Both run only while e0_2.j() is true.
        if (e0_2.j()) {
            e0_2.n(
                1901590205,
                dirty,
                dirty1,
                "com.quanobex.moonworshipper.ui.main.views.MainToolbarComposable (MainToolbarComposable.kt:54)"
            )
        }
        // Alarms is matched by type and the other three states by equality, and Loading and Empty
        // both show app_name. Any other state closes its group with P() and then throws
        // NoWhenBranchMatchedException. Every branch opens its own V/P group with a distinct key
        // around the string lookup.
        val title = when {
            state is MainActivityState.Alarms -> {
                restartComposer.V(-919021232)
                val text = c3.g_2.a(R.string.mainScreen_alarmsTitle, restartComposer, 6)
                restartComposer.P()
                text
            }
            state == MainActivityState.Loading -> {
                restartComposer.V(-919018590)
                val text = c3.g_2.a(R.string.app_name, restartComposer, 6)
                restartComposer.P()
                text
            }
            state == MainActivityState.Vacation -> {
                restartComposer.V(-919016268)
                val text = c3.g_2.a(R.string.setting_vacationMode_title, restartComposer, 6)
                restartComposer.P()
                text
            }
            state == MainActivityState.Empty -> {
                restartComposer.V(-919013438)
                val text = c3.g_2.a(R.string.app_name, restartComposer, 6)
                restartComposer.P()
                text
            }
            else -> {
                restartComposer.V(-919022670)
                restartComposer.P()
                throw NoWhenBranchMatchedException()
            }
        }

        // Color.Transparent is the only color given explicitly; the other five color slots are
        // passed as 0L.
        val colors: TopAppBarColors = hc_2.a.e(Color.Transparent, 0L, 0L, 0L, 0L, 0L, restartComposer, (hc_2.k shl 18) or 6, 62)
        // The title slot returns early when the low two bits of titleChanged read 2 and j() is
        // true, before any tracing starts.
        val titleContent = m_2.d(942554680, true, { titleComposer: j1.t_2, titleChanged: Int ->
            if ((titleChanged and 3) == 2 && titleComposer.j()) {
                titleComposer.M()
                return@d
            }
            if (e0_2.j()) {
                e0_2.n(
                    942554680,
                    titleChanged,
                    -1,
                    "com.quanobex.moonworshipper.ui.main.views.MainToolbarComposable.<anonymous> (MainToolbarComposable.kt:89)"
                )
            }
            // The transition spec is cached like the no-op click: it is built only when C()
            // returns j1.t_2.a.a(), and it forwards to buildContentTransform.
            titleComposer.V(-698513833)
            var transitionSpec = titleComposer.C()
            if (transitionSpec == j1.t_2.a.a()) {
                transitionSpec = { scope: AnimatedContentTransitionScope<String> -> buildContentTransform(scope) }
                titleComposer.u(transitionSpec)
            }
            titleComposer.P()
            // title is the target value given to u.b_2.a under the label "title_animation".
            // titleLambda receives that string as targetTitle, so a state that changes the text
            // switches through the transform from buildContentTransform.
            u.b_2.a(
                title,
                null,
                transitionSpec as (AnimatedContentTransitionScope<String>) -> ContentTransform,
                null,
                "title_animation",
                null,
                ToolbarComposableSingletons.titleLambda,
                titleComposer,
                1597824,
                42
            )
            if (e0_2.j()) {
                e0_2.m()
            }
        }, restartComposer, 54)
        // Copying the two vars into vals gives the slot lambdas fixed values; a Kotlin lambda that
        // captures a var reads whatever the var holds when the lambda runs.
        val showPersonalityButton = personalityShown
        val personalityAction = personalityClick

        g1.t_2.j(
            titleContent,
            null,
            m_2.d(600875766, true, { navComposer: j1.t_2, navChanged: Int ->
                if ((navChanged and 3) == 2 && navComposer.j()) {
                    navComposer.M()
                    return@d
                }
                if (e0_2.j()) {
                    e0_2.n(
                        600875766,
                        navChanged,
                        -1,
                        "com.quanobex.moonworshipper.ui.main.views.MainToolbarComposable.<anonymous> (MainToolbarComposable.kt:67)"
                    )
                }
                // showDrawerIcon takes precedence: with both flags true only the drawer button
                // appears. With both false, an empty group with key -179224990 is still emitted.
                if (showDrawerIcon) {
                    navComposer.V(-180014529)
                    c3_2.h(
                        onDrawerClick, null, false, null, null, null,
                        ToolbarComposableSingletons.drawerIconLambda, navComposer, 1572864, 62
                    )
                    navComposer.P()
                } else if (showPersonalityButton) {
                    navComposer.V(-179596370)
                    c3_2.h(
                        personalityAction, null, false, null, null, null,
                        ToolbarComposableSingletons.personalityIconLambda, navComposer, 1572864, 62
                    )
                    navComposer.P()
                } else {
                    navComposer.V(-179224990)
                    navComposer.P()
                }
                if (e0_2.j()) {
                    e0_2.m()
                }
            }, restartComposer, 54),
            m_2.d(-513357651, true, { actionsScope: RowScope, actionsComposer: j1.t_2, actionsChanged: Int ->
                if ((actionsChanged and 0x11) == 16 && actionsComposer.j()) {
                    actionsComposer.M()
                    return@d
                }
                if (e0_2.j()) {
                    e0_2.n(
                        -513357651,
                        actionsChanged,
                        -1,
                        "com.quanobex.moonworshipper.ui.main.views.MainToolbarComposable.<anonymous> (MainToolbarComposable.kt:107)"
                    )
                }
                // Buttons are laid out in the order settings, premium, nightstand. The settings
                // and premium groups are opened even when their flag is false, while nightstand
                // has no group of its own.
                actionsComposer.V(-698495370)
                if (showSettings) {
                    c3_2.h(
                        onSettingsClick, null, false, null, null, null,
                        ToolbarComposableSingletons.settingsIconLambda, actionsComposer, 1572864, 62
                    )
                }
                actionsComposer.P()

                actionsComposer.V(-698482984)
                // Premium and nightstand go through c3_2.f, while settings and both navigation
                // buttons go through c3_2.h.
                if (showPremium) {
                    c3_2.f(
                        onPremiumClick, null, false, null, null, null,
                        ToolbarComposableSingletons.premiumIconLambda, actionsComposer, 1572864, 62
                    )
                }
                actionsComposer.P()

                if (showNightstand) {
                    // Only the nightstand button gets a modifier: a2_2.n applies t3.j_2.n(8) to
                    // Modifier, and u2_2.b wraps the result with t3.j_2.n(56).
                    val nightstandModifier = u2_2.b(a2_2.n(Modifier, t3.j_2.n(8)), t3.j_2.n(56), 0.0f, 2, null)
                    c3_2.f(
                        onNightstandClick, nightstandModifier, false, null, null, null,
                        ToolbarComposableSingletons.nightstandIconLambda, actionsComposer, 1572912, 60
                    )
                }
                if (e0_2.j()) {
                    e0_2.m()
                }
            }, restartComposer, 54),
            0.0f,
            null,
            colors,
            null,
            restartComposer,
            3462,
            178
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
    // The restart lambda passes the resolved click handler and visibility together with the
    // unchanged defaults, so a defaulted parameter is resolved again on restart. changed is ORed
    // with 1 before going through v3_2.a, while changed1 is passed on without that bit.
    val finalPersonalityClick = personalityClick
    val scope: r4_2? = restartComposer.l()
    if (scope != null) {
        val finalPersonalityShown = personalityShown
        scope.a { nextComposer: j1.t_2, _: Int ->
            MainToolbarComposable(
                state,
                showDrawerIcon,
                onDrawerClick,
                onPremiumClick,
                onNightstandClick,
                onSettingsClick,
                finalPersonalityClick,
                showPremium,
                showNightstand,
                showSettings,
                finalPersonalityShown,
                nextComposer,
                v3_2.a(changed or 1),
                v3_2.a(changed1),
                defaults
            )
        }
    }
}

/**
 * Combines two u.t_2 transitions that each receive v.m_2.l(300, 0, null, 6, null), so the entering
 * and leaving titles share the same 300 value.
 */
private fun buildContentTransform(
    scope: AnimatedContentTransitionScope<String>,
): ContentTransform {
    return u.b_2.f(
        u.t_2.o(v.m_2.l(300, 0, null, 6, null), 0.0f, 2, null),
        u.t_2.q(v.m_2.l(300, 0, null, 6, null), 0.0f, 2, null)
    )
}
