/*
 * Builds an e_2 chart theme from a base, two color lists, an alpha and a base color, taking each
 * parameter flagged in $default from the k3_2 color scheme instead. The theme is held in a value
 * read through $composer.C(), and a new e_2 is created and passed to $composer.u only when an
 * input changed or no value is stored yet.
 */
package vico;

import dp.u_2;

import f2.u1_2;

import g1.f1_2;

import g1.k3_2;

import j1.e0_2;

import j1.t_2;

import java.util.List;

import app.chart.compose.e_2;

public abstract class VicoThemeKt {
    public static final e_2 rememberM3VicoTheme(e_2.a_2 base, List colors, List extraColors, long lineBackgroundLayerAlpha, long lineBackgroundLayerBaseColor, t_2 $composer, int $changed, int $default) {
        // $composer.V is called twice and $composer.P twice; V(-1136482680) pairs with the final P
        // and V(-1224400529) with the first, so the calls must stay balanced on every path.
        $composer.V(-1136482680);
        boolean unchanged = false;
        // each set bit of $default marks a parameter left at its default value
        e_2.a_2 resolvedBase = ($default & 1) != 0 ? e_2.a_2.d.a(ti.a_2.a($composer, 0)) : base;
        // The default colors are a three-element list built from the scheme's Q, V and j0 colors,
        // each passed through u1_2.g.
        if (($default & 2) != 0) {
            f1_2 colorScheme = k3_2.a.a($composer, k3_2.b);
            colors = u_2.q(new u1_2[]{u1_2.g(colorScheme.Q()), u1_2.g(colorScheme.V()), u1_2.g(colorScheme.j0())});
        }

        List resolvedColors = colors;
        // With bit 4 set, extraColors becomes the very same list as the resolved colors.
        List resolvedExtraColors = ($default & 4) != 0 ? resolvedColors : extraColors;
        // Worked case: $default 24 (8 | 16) keeps base, colors and extraColors as passed but takes
        // both the alpha and the base color from the k3_2 scheme.
        long resolvedAlpha = ($default & 8) != 0 ? k3_2.a.a($composer, k3_2.b).O() : lineBackgroundLayerAlpha;
        long resolvedBaseColor = ($default & 16) != 0 ? k3_2.a.a($composer, k3_2.b).x() : lineBackgroundLayerBaseColor;
        if (e0_2.j()) {
            e0_2.n(-1136482680, $changed, -1, "com.patrykandpatrick.vico.compose.m3.common.rememberM3VicoTheme (VicoTheme.kt:36)");
        }

        $composer.V(-1224400529);
        // the remembered theme is rebuilt only when one of its inputs changed
        boolean changed = (($changed & 0xe ^ 6) > 4 && $composer.U(resolvedBase) || ($changed & 6) == 4) | $composer.U(resolvedColors) | $composer.U(resolvedExtraColors)
                | (($changed & 0x1c00 ^ 0xc00) > 2048 && $composer.d(resolvedAlpha) || ($changed & 0xc00) == 2048)
                | ((0xe000 & $changed ^ 0x6000) > 16384 && $composer.d(resolvedBaseColor) || ($changed & 0x6000) == 16384 ? true : unchanged);
        // A parameter whose $changed slot reads 4 (or 2048 for the alpha, 16384 for the base
        // color) counts as changed without asking $composer; the colors lists are always checked
        // through U, and the outer | operators let every check run.
        Object cached = $composer.C();
        // A new e_2 is built both when an input changed and when C() returns the t_2.a.a() value,
        // with null as its sixth argument.
        if (changed || cached == t_2.a.a()) {
            e_2 created = new e_2(resolvedBase, resolvedColors, resolvedExtraColors, resolvedAlpha, resolvedBaseColor, null);
            $composer.u(created);
            cached = created;
        }

        e_2 theme = (e_2) cached;
        $composer.P();
        if (e0_2.j()) {
            e0_2.m();
        }

        $composer.P();
        // The same e_2 instance is returned on each call until a changed input triggers a rebuild.
        return theme;
    }

   
}
