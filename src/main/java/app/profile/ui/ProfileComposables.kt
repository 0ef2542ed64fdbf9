/*
 * Builds eleven reusable UI lambdas for the profile screen through m_2.b, once, when the object is
 * first accessed. Ten of them look up a string resource with c3.g_2.a and pass it on in one of
 * three ways: to aa_2.g with default arguments, to f5_2.g with Dosis font styling, or to a j2_2.d
 * call followed by an x2_2.a call and then styled text, in that order. progressIndicatorContent
 * looks up no string and passes a c1.g_2 value to g3_2.e instead. Every lambda first tests changed
 * against composer.j() to choose between running its body and calling composer.M(). The Function3
 * lambdas ignore their leading r2_2 argument.
 */
package app.profile.ui

import com.quanobex.moonworshipper.R
import app.theme.QualaVia
import d0.r2_2
import d0.u2_2
import d0.x2_2
import g1.aa_2
import g1.g3_2
import g1.k3_2
import j1.e0_2
import j1.t_2
import l3.d0_2
import r1.m_2
import t3.z_2
import z0.f5_2
import z0.j2_2

/**
 * Composable lambda singletons used by the profile screen: button contents,
 * dialog texts and titles. Each `val` wraps its body in a composable lambda
 * instance keyed by the same trace key that the body reports.
 */
object ProfileComposables {
    // Originally `lambda-1` at ProfileActivity.kt:241.
    val leaderboardTitleContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        -776319615,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 0x11) xor 0x10) != 0 || !composer.j()) {
            // The body runs when (changed and 0x11) xor 0x10 is nonzero or composer.j() is false.
            // For example, changed = 0x11 gives 0x11 xor 0x10 = 1, so the body runs; changed =
            // 0x10 gives 0, so composer.j() decides.
            if (e0_2.j()) {
                // Passes changed through with -1 and a label naming this lambda's source position.
                // It is reached only while e0_2.j() is true.
                e0_2.n(
                    -776319615,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-1.<anonymous> (ProfileActivity.kt:241)"
                )
            }
            // The lookup sits inside the body with the composer, so it repeats on every run that
            // is not skipped rather than once at object creation.
            val leaderboardTitle = c3.g_2.a(
                R.string.leaderboard_title,
                composer,
                0x6
            )
            // Text size is z_2.f(14), tinted with the .Q() value of k3_2.a.a(composer, k3_2.b).
            // Every f5_2.g call in this object ends with the same three integers, 0x1B0C00, 0,
            // 0x1FF92.
            f5_2.g(
                leaderboardTitle,
                null,
                k3_2.a.a(composer, k3_2.b).Q(),
                z_2.f(14),
                null,
                d0_2.b.g(),
                QualaVia.getDosisFontFamily(),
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
                0x1B0C00,
                0,
                0x1FF92
            )
            // Gated by the same e0_2.j() test as the e0_2.n call at the top of the body, so the
            // two calls stay paired.
            if (e0_2.j()) {
                e0_2.m()
            }
            // The early return leaves composer.M() to the skip path alone; without it,
            // composer.M() would also run after a full body run.
            return@b
        }
        // Reached only when (changed and 0x11) xor 0x10 is zero and composer.j() is true.
        composer.M()
    }

    // Originally `lambda-10` at ProfileActivity.kt:574.
    val signOutButtonContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        -139739623,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 0x11) xor 0x10) != 0 || !composer.j()) {
            if (e0_2.j()) {
                e0_2.n(
                    -139739623,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-10.<anonymous> (ProfileActivity.kt:574)"
                )
            }
            // sign_out is looked up twice, here for j2_2.d and again for the f5_2.g text below.
            // Both calls receive the same .A() value from k3_2.a.a(composer, k3_2.b).
            j2_2.d(
                c1.j_2.a(a1.b_2.a.a()),
                c3.g_2.a(R.string.sign_out, composer, 0x6),
                null,
                k3_2.a.a(composer, k3_2.b).A(),
                composer,
                0,
                0x4
            )
            // The same u2_2.u(y1.n_2.a_5, t3.j_2.n(8)) argument appears in the sign-in and
            // edit-profile lambdas. It sits between the j2_2.d call and the text, so reordering
            // these calls changes the sequence all three share.
            x2_2.a(
                u2_2.u(y1.n_2.a_5, t3.j_2.n(8)),
                composer,
                0x6
            )
            // Uses .A() to match the j2_2.d call above, where the leaderboard and show-more texts
            // use .Q().
            f5_2.g(
                c3.g_2.a(R.string.sign_out, composer, 0x6),
                null,
                k3_2.a.a(composer, k3_2.b).A(),
                z_2.f(14),
                null,
                d0_2.b.g(),
                QualaVia.getDosisFontFamily(),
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
                0x1B0C00,
                0,
                0x1FF92
            )
            if (e0_2.j()) {
                e0_2.m()
            }
            return@b
        }
        composer.M()
    }

    // Originally `lambda-11` at ProfileActivity.kt:609.
    val profileTitleContent: Function2<t_2, Int, Unit> = m_2.b(
        -935622552,
        false
    ) { composer: t_2, changed: Int ->
        if (((changed and 0x3) == 0x2 && composer.j())) {
            // Function2 lambdas test only the low two bits: the body is skipped when (changed and
            // 0x3) == 0x2 and composer.j() is true. For example, changed = 0x2 gives 2 and defers
            // to composer.j(), while changed = 0x3 gives 3 and always runs the body.
            composer.M()
            // Returning here keeps the e0_2 calls and the text below from running on a skipped
            // pass.
            return@b Unit
        }
        if (e0_2.j()) {
            e0_2.n(
                -935622552,
                changed,
                -1,
                "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-11.<anonymous> (ProfileActivity.kt:609)"
            )
        }
        val profile = c3.g_2.a(
            R.string.profile,
            composer,
            0x6
        )
        // At z_2.f(20) with the .I() value, this title is the largest text here; the button labels
        // use 14 or 16.
        f5_2.g(
            profile,
            null,
            k3_2.a.a(composer, k3_2.b).I(),
            z_2.f(20),
            null,
            d0_2.b.g(),
            QualaVia.getDosisFontFamily(),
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
            0x1B0C00,
            0,
            0x1FF92
        )
        // Unlike the Function3 lambdas, this body has no return or composer.M() after it, since
        // the skip path already returned at the top.
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    // Originally `lambda-2` at ProfileActivity.kt:287.
    val okButtonContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        1925516972,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 0x11) xor 0x10) != 0 || !composer.j()) {
            if (e0_2.j()) {
                e0_2.n(
                    1925516972,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-2.<anonymous> (ProfileActivity.kt:287)"
                )
            }
            // Only the text, the composer and the final three integers are set; every other
            // argument is null, 0L, 0 or false. The cancel, edit-display-name and edit-label-hint
            // lambdas use the same shape and the same trailing 0x0, 0x0, 0x3FFFE.
            aa_2.g(
                c3.g_2.a(R.string.ok, composer, 0x6),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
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
                0x0,
                0x0,
                0x3FFFE
            )
            if (e0_2.j()) {
                e0_2.m()
            }
            // Returns Unit explicitly, where the first two Function3 lambdas use a bare return@b;
            // both end the lambda the same way.
            return@b Unit
        }
        composer.M()
    }

    // Originally `lambda-3` at ProfileActivity.kt:296.
    val cancelButtonContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        -269711894,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 0x11) xor 0x10) != 0 || !composer.j()) {
            if (e0_2.j()) {
                e0_2.n(
                    -269711894,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-3.<anonymous> (ProfileActivity.kt:296)"
                )
            }
            // Differs from okButtonContent only in the resource id and the m_2.b key.
            aa_2.g(
                c3.g_2.a(R.string.cancel, composer, 0x6),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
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
                0x0,
                0x0,
                0x3FFFE
            )
            if (e0_2.j()) {
                e0_2.m()
            }
            return@b Unit
        }
        composer.M()
    }

    // Originally `lambda-4` at ProfileActivity.kt:275.
    val progressIndicatorContent: Function2<t_2, Int, Unit> = m_2.b(
        -1119266842,
        false
    ) { composer: t_2, changed: Int ->
        if (((changed and 0x3) == 0x2 && composer.j())) {
            composer.M()
            return@b Unit
        }
        if (e0_2.j()) {
            e0_2.n(
                -1119266842,
                changed,
                -1,
                "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-4.<anonymous> (ProfileActivity.kt:275)"
            )
        }
        // This is the only lambda here with no string lookup. Its first argument is the same
        // c1.g_2.a(a1.b_2.a.a()) value that editProfileButtonContent passes to j2_2.d, followed by
        // 0x30 and 0xC in place of the usual trailing integers.
        g3_2.e(
            c1.g_2.a(a1.b_2.a.a()),
            null,
            null,
            0L,
            composer,
            0x30,
            0xC
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    // Originally `lambda-5` at ProfileActivity.kt:272.
    val editDisplayNameContent: Function2<t_2, Int, Unit> = m_2.b(
        -69397627,
        false
    ) { composer: t_2, changed: Int ->
        if (((changed and 0x3) == 0x2 && composer.j())) {
            composer.M()
            return@b Unit
        }
        if (e0_2.j()) {
            e0_2.n(
                -69397627,
                changed,
                -1,
                "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-5.<anonymous> (ProfileActivity.kt:272)"
            )
        }
        // Same aa_2.g shape as the OK and Cancel labels, but as a Function2 lambda it takes no
        // r2_2 argument.
        aa_2.g(
            c3.g_2.a(R.string.edit_display_name, composer, 0x6),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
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
            0x0,
            0x0,
            0x3FFFE
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    // Originally `lambda-6` at ProfileActivity.kt:310.
    val editLabelHintContent: Function2<t_2, Int, Unit> = m_2.b(
        -540986732,
        false
    ) { composer: t_2, changed: Int ->
        if (((changed and 0x3) == 0x2 && composer.j())) {
            composer.M()
            return@b Unit
        }
        if (e0_2.j()) {
            e0_2.n(
                -540986732,
                changed,
                -1,
                "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-6.<anonymous> (ProfileActivity.kt:310)"
            )
        }
        // The resource comes from the alarm list's string set rather than a profile-specific one;
        // the call shape matches editDisplayNameContent.
        aa_2.g(
            c3.g_2.a(R.string.alarmListView_editLabelHint, composer, 0x6),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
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
            0x0,
            0x0,
            0x3FFFE
        )
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    // Originally `lambda-7` at ProfileActivity.kt:396.
    val showMoreButtonContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        -1279588470,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 0x11) xor 0x10) != 0 || !composer.j()) {
            if (e0_2.j()) {
                e0_2.n(
                    -1279588470,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-7.<anonymous> (ProfileActivity.kt:396)"
                )
            }
            val showMore = c3.g_2.a(
                R.string.show_more,
                composer,
                0x6
            )
            // Identical in styling to leaderboardTitleContent: size 14, .Q(), d0_2.b.g() and the
            // Dosis family. Only the resource differs.
            f5_2.g(
                showMore,
                null,
                k3_2.a.a(composer, k3_2.b).Q(),
                z_2.f(14),
                null,
                d0_2.b.g(),
                QualaVia.getDosisFontFamily(),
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
                0x1B0C00,
                0,
                0x1FF92
            )
            if (e0_2.j()) {
                e0_2.m()
            }
            return@b Unit
        }
        composer.M()
    }

    // Originally `lambda-8` at ProfileActivity.kt:518.
    val signInButtonContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        -1010054886,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 17) xor 16) != 0 || !composer.j()) {
            if (e0_2.j()) {
                e0_2.n(
                    -1010054886,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-8.<anonymous> (ProfileActivity.kt:518)"
                )
            }
            // Follows the sign-out layout, with c1.i_2 in place of c1.j_2 for the first argument.
            j2_2.d(
                c1.i_2.a(a1.b_2.a.a()),
                c3.g_2.a(R.string.sign_in, composer, 0x6),
                null,
                k3_2.a.a(composer, k3_2.b).A(),
                composer,
                0,
                0x4
            )
            x2_2.a(
                u2_2.u(y1.n_2.a_5, t3.j_2.n(8)),
                composer,
                0x6
            )
            // The sign-in text differs from the other button labels: z_2.f(16) instead of 14, and
            // d0_2.b.a() instead of d0_2.b.g().
            f5_2.g(
                c3.g_2.a(R.string.sign_in, composer, 0x6),
                null,
                k3_2.a.a(composer, k3_2.b).A(),
                z_2.f(16),
                null,
                d0_2.b.a(),
                QualaVia.getDosisFontFamily(),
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
                0x1B0C00,
                0,
                0x1FF92
            )
            if (e0_2.j()) {
                e0_2.m()
            }
            return@b Unit
        }
        composer.M()
    }

    // Originally `lambda-9` at ProfileActivity.kt:549.
    val editProfileButtonContent: Function3<r2_2, t_2, Int, Unit> = m_2.b(
        -43351504,
        false
    ) { _: r2_2, composer: t_2, changed: Int ->
        if (((changed and 0x11) xor 0x10) != 0 || !composer.j()) {
            if (e0_2.j()) {
                e0_2.n(
                    -43351504,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.features.profile.ComposableSingletons\$ProfileActivityKt.lambda-9.<anonymous> (ProfileActivity.kt:549)"
                )
            }
            // Passes c1.g_2.a(a1.b_2.a.a()), the same value progressIndicatorContent gives g3_2.e.
            j2_2.d(
                c1.g_2.a(a1.b_2.a.a()),
                c3.g_2.a(R.string.edit_profile, composer, 0x6),
                null,
                k3_2.a.a(composer, k3_2.b).A(),
                composer,
                0,
                0x4
            )
            x2_2.a(
                u2_2.u(y1.n_2.a_5, t3.j_2.n(8)),
                composer,
                0x6
            )
            // Text styling matches the sign-out label (size 14, .A(), d0_2.b.g()); the resource is
            // looked up separately from the j2_2.d call above.
            f5_2.g(
                c3.g_2.a(R.string.edit_profile, composer, 0x6),
                null,
                k3_2.a.a(composer, k3_2.b).A(),
                z_2.f(14),
                null,
                d0_2.b.g(),
                QualaVia.getDosisFontFamily(),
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
                0x1B0C00,
                0,
                0x1FF92
            )
            if (e0_2.j()) {
                e0_2.m()
            }
            return@b Unit
        }
        // As in every Function3 lambda here, this is the only statement on the skip path.
        composer.M()
    }
}
