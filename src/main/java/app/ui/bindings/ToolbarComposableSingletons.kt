/*
 * Holds the fixed composable contents that MainToolbarComposable places in its top bar: the
 * animated title text and five icons for drawer, personality, settings, premium and nightstand.
 * Each is a property built once through m_2.b with its own integer key. The title lambda is the
 * one handed to the title animation and receives the current title string from it. The icon
 * lambdas take only a composer and a changed mask and are passed as button contents. Colors are
 * read from k3_2.a.a(composer, k3_2.b) each time a lambda runs.
 */
package app.ui.bindings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.text.font.FontWeight
import com.quanobex.moonworshipper.R

import g1.aa_2
import g1.g3_2
import g1.k3_2

import j1.e0_2

import app.theme.QualaVia

import r1.m_2

/**
 * Title and icon contents for the main screen's center-aligned top app bar.
 */
object ToolbarComposableSingletons {
    /**
     * Uses the targetTitle it is given, not the outer title, at size 20 through t3.z_2.f with
     * normal weight and dosisFontFamily. ((changed shr 3) and 0xe) moves targetTitle's three-bit
     * field from bits 4-6 down to bits 1-3, the field of aa_2.g's first argument. For example,
     * changed = 0x20 yields 0x4.
     */
    val titleLambda = m_2.b(-857786546, false) { animatedContentScope: AnimatedContentScope, targetTitle: String, composer: j1.t_2, changed: Int ->
        if (e0_2.j()) {
            e0_2.n(
                -857786546,
                changed,
                -1,
                "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons\$MainToolbarComposableKt.lambda-1.<anonymous> (MainToolbarComposable.kt:97)"
            )
        }
        val fontSize = t3.z_2.f(20)
        val fontFamily = QualaVia.dosisFontFamily
        val fontWeight = FontWeight.Normal
        aa_2.g(
            targetTitle,
            null,
            k3_2.a.a(composer, k3_2.b).onSurface,
            null,
            fontSize,
            null,
            fontWeight,
            fontFamily,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            ((changed shr 3) and 0xe) or 0xd86000,
            0,
            261930
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
    /**
     * Each icon lambda returns early when the low two bits of changed read 2 and j() is true. This
     * happens before e0_2.n, so no trace is opened without its matching e0_2.m.
     */
    val drawerIconLambda = m_2.b(1341709856, false) { composer: j1.t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        if (e0_2.j()) {
            e0_2.n(
                1341709856,
                changed,
                -1,
                "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons\$MainToolbarComposableKt.lambda-2.<anonymous> (MainToolbarComposable.kt:70)"
            )
        }
        // The content description comes from the navigation_drawer_open string resource, looked up
        // through the same composer.
        g3_2.e(
            c1.k_2.a(a1.b_2.a.a()),
            c3.g_2.a(R.string.navigation_drawer_open, composer, 6),
            null,
            k3_2.a.a(composer, k3_2.b).onSurface,
            composer,
            0,
            4
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
    val personalityIconLambda = m_2.b(-331398441, false) { composer: j1.t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        if (e0_2.j()) {
            e0_2.n(
                -331398441,
                changed,
                -1,
                "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons\$MainToolbarComposableKt.lambda-3.<anonymous> (MainToolbarComposable.kt:79)"
            )
        }
        // Unlike the other icons, the description here is the literal "Select Personality" rather
        // than a string resource, and the flags argument is 48 instead of 0.
        g3_2.e(
            c1.o_2.a(a1.b_2.a.a()),
            "Select Personality",
            null,
            k3_2.a.a(composer, k3_2.b).secondary,
            composer,
            48,
            4
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
    val settingsIconLambda = m_2.b(1812513894, false) { composer: j1.t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        if (e0_2.j()) {
            e0_2.n(
                1812513894,
                changed,
                -1,
                "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons\$MainToolbarComposableKt.lambda-4.<anonymous> (MainToolbarComposable.kt:109)"
            )
        }
        g3_2.e(
            c1.p_2.a(a1.b_2.a.a()),
            c3.g_2.a(R.string.mainMenu_settings, composer, 6),
            null,
            k3_2.a.a(composer, k3_2.b).secondary,
            composer,
            0,
            4
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
    val premiumIconLambda = m_2.b(619299103, false) { composer: j1.t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        if (e0_2.j()) {
            e0_2.n(
                619299103,
                changed,
                -1,
                "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons\$MainToolbarComposableKt.lambda-5.<anonymous> (MainToolbarComposable.kt:118)"
            )
        }
        // Premium and nightstand icons take their color from onPrimary, while drawer, personality and
        // settings use onSurface or secondary.
        g3_2.e(
            c1.f_2.a(a1.b_2.a.a()),
            c3.g_2.a(R.string.mainMenu_premium, composer, 6),
            null,
            k3_2.a.a(composer, k3_2.b).onPrimary,
            composer,
            0,
            4
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
    val nightstandIconLambda = m_2.b(1844964896, false) { composer: j1.t_2, changed: Int ->
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return@b
        }
        if (e0_2.j()) {
            e0_2.n(
                1844964896,
                changed,
                -1,
                "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons\$MainToolbarComposableKt.lambda-6.<anonymous> (MainToolbarComposable.kt:131)"
            )
        }
        // Nightstand loads a drawable resource through c3.d_2.c and draws it with g3_2.d, while
        // the other four icons pass c1 vectors to g3_2.e. Its flags argument comes from j2.b_2.g.
        g3_2.d(
            c3.d_2.c(R.drawable.ic_nightstand_white, composer, 6),
            c3.g_2.a(R.string.feature_nightstand, composer, 6),
            null,
            k3_2.a.a(composer, k3_2.b).onPrimary,
            composer,
            j2.b_2.g,
            4
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }
}
