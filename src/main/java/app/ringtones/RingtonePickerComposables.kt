/*
 * Defines the fixed Compose pieces of the ringtone picker screen as fields of this object: the
 * toolbar title, two toolbar drawables, three tab texts each with a drawable, and the fabLambda
 * content. Each field is wrapped once by r1.m_2.b with its own integer key and false. Every body
 * follows the same order: an early return decided by changed, a j1.e0_2.n call guarded by
 * j1.e0_2.j(), its content, and a guarded j1.e0_2.m(). All texts use
 * QualaVia.getDosisFontFamily(). Values such as I() and A() are read from g1.k3_2.a.a(composer,
 * g1.k3_2.b) on every pass.
 */
package app.ringtones

import app.theme.QualaVia
import com.quanobex.moonworshipper.R

/** Compose UI for [RingtonePickerActivity]. */
object RingtonePickerComposables {

    /**
     * The toolbar title is the ringtonesScreen_title string at t3.z_2.f(20). It also passes the
     * I() value and l3.d0_2.b.g(), which the tab texts leave at defaults, so its trailing integers
     * are 14180352, 0 and 261930 rather than the tabs' values.
     */
    val toolbarTitleLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-1558799143, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            // The test reads the low two bits of changed. For example, 2 and 3 = 2, so if
            // composer.j() is true the body calls composer.M() and returns. For changed = 3, the
            // result is 3 and the body always runs.
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            // The key -1558799143 here matches the one given to r1.m_2.b above, and every other
            // field repeats this pairing with its own key.
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -1558799143,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-1.<anonymous> (RingtonePickerActivity.kt:491)"
                )
            }
            g1.aa_2.g(
                c3.g_2.a(R.string.ringtonesScreen_title, composer, 6),
                null,
                g1.k3_2.a.a(composer, g1.k3_2.b).I(),
                null,
                t3.z_2.f(20),
                null,
                l3.d0_2.b.g(),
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
                14180352,
                0,
                261930
            )
            // Both the opening and closing calls come after the early return, so a skipped pass
            // makes neither.
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Passes the baseline_arrow_back_24 drawable with a null second argument and the same I()
     * value as the toolbar title, so both follow that one read.
     */
    val backIconLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(705107321, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    705107321,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-2.<anonymous> (RingtonePickerActivity.kt:483)"
                )
            }
            g1.g3_2.d(
                c3.d_2.c(R.drawable.baseline_arrow_back_24, composer, 6),
                null,
                null,
                g1.k3_2.a.a(composer, g1.k3_2.b).I(),
                composer,
                j2.b_2.g or 0x30,
                4
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Of the g1.g3_2.d calls here, only this one passes a string, R.string.save, as the second
     * argument. Its flags are plain j2.b_2.g, without the 0x30 bits every other call ORs in. It
     * also reads A() where the back drawable reads I().
     */
    val saveIconLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(399672233, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    399672233,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-3.<anonymous> (RingtonePickerActivity.kt:502)"
                )
            }
            g1.g3_2.d(
                c3.d_2.c(R.drawable.ic_check_accent_24dp, composer, 6),
                c3.g_2.a(R.string.save, composer, 6),
                null,
                g1.k3_2.a.a(composer, g1.k3_2.b).A(),
                composer,
                j2.b_2.g,
                4
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * The wakey, files and device tab texts are built the same way, setting only the string
     * resource and the Dosis family, with flags 12582912, 0 and 262014. A style change made to one
     * has to be repeated in the other two to keep the tabs alike.
     */
    val wakeyTabLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-1028355777, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -1028355777,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-4.<anonymous> (RingtonePickerActivity.kt:556)"
                )
            }
            g1.aa_2.g(
                c3.g_2.a(R.string.ringtonesScreen_tab_wakey, composer, 6),
                null,
                0L,
                null,
                0L,
                null,
                null,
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
                12582912,
                0,
                262014
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * The drawable id comes from NotificationIcons.notificationIconRes() at run time rather than
     * from an R.drawable constant. c3.d_2.c gets 0 here where every constant id here gets 6.
     */
    val listIconLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-789489344, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -789489344,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-5.<anonymous> (RingtonePickerActivity.kt:549)"
                )
            }
            // Sized through d0.u2_2.p on y1.n_2.a_5 with t3.j_2.n(24). The flags gain 0x1b0 and
            // the last argument is 8, the same pair fabLambda uses for its sized drawable.
            g1.g3_2.d(
                c3.d_2.c(NotificationIcons.notificationIconRes(), composer, 0),
                null,
                d0.u2_2.p(y1.n_2.a_5, t3.j_2.n(24)),
                0L,
                composer,
                j2.b_2.g or 0x1b0,
                8
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Same shape as wakeyTabLambda, using ringtonesScreen_tab_files as the text.
     */
    val filesTabLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(2122209640, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    2122209640,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-6.<anonymous> (RingtonePickerActivity.kt:575)"
                )
            }
            g1.aa_2.g(
                c3.g_2.a(R.string.ringtonesScreen_tab_files, composer, 6),
                null,
                0L,
                null,
                0L,
                null,
                null,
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
                12582912,
                0,
                262014
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Passes no size Modifier and 0L as the fourth value, with flags j2.b_2.g or 0x30 and 12 as
     * the last argument.
     */
    val storageIconLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-255382231, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -255382231,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-7.<anonymous> (RingtonePickerActivity.kt:569)"
                )
            }
            g1.g3_2.d(
                c3.d_2.c(R.drawable.ic_sd_storage_white_24dp, composer, 6),
                null,
                null,
                0L,
                composer,
                j2.b_2.g or 0x30,
                12
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Same shape as wakeyTabLambda, using ringtonesScreen_tab_device as the text.
     */
    val deviceTabLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(-1269541817, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -1269541817,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-8.<anonymous> (RingtonePickerActivity.kt:594)"
                )
            }
            g1.aa_2.g(
                c3.g_2.a(R.string.ringtonesScreen_tab_device, composer, 6),
                null,
                0L,
                null,
                0L,
                null,
                null,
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
                12582912,
                0,
                262014
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Identical to storageIconLambda except for the baseline_android_24 drawable.
     */
    val androidIconLambda: Function2<j1.t_2, Int, Unit> = r1.m_2.b(647833608, false, object : Function2<j1.t_2, Int, Unit> {
        override fun invoke(composer: j1.t_2, changed: Int) {
            if ((changed and 3) == 2 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    647833608,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-9.<anonymous> (RingtonePickerActivity.kt:588)"
                )
            }
            g1.g3_2.d(
                c3.d_2.c(R.drawable.baseline_android_24, composer, 6),
                null,
                null,
                0L,
                composer,
                j2.b_2.g or 0x30,
                12
            )
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })

    /**
     * Takes a d0.r2_2 receiver that the body does not use, so the skip test masks 0x11. changed =
     * 16 may skip, while changed = 17 always runs the body.
     */
    val fabLambda: Function3<d0.r2_2, j1.t_2, Int, Unit> = r1.m_2.b(-1942844173, false, object : Function3<d0.r2_2, j1.t_2, Int, Unit> {
        override fun invoke(scope: d0.r2_2, composer: j1.t_2, changed: Int) {
            if ((changed and 0x11) == 16 && composer.j()) {
                composer.M()
                return
            }
            if (j1.e0_2.j()) {
                j1.e0_2.n(
                    -1942844173,
                    changed,
                    -1,
                    "com.quanobex.moonworshipper.ui.ringtones.ComposableSingletons\$RingtonePickerActivityKt.lambda-10.<anonymous> (RingtonePickerActivity.kt:667)"
                )
            }
            // Uses the ic_add_primary_24dp drawable, sized to t3.j_2.n(24) the same way as
            // listIconLambda.
            g1.g3_2.d(
                c3.d_2.c(R.drawable.ic_add_primary_24dp, composer, 6),
                null,
                d0.u2_2.p(y1.n_2.a_5, t3.j_2.n(24)),
                0L,
                composer,
                j2.b_2.g or 0x1b0,
                8
            )
            // The label is the literal "Add" rather than a string resource, so editing it means
            // editing this line. It is set at t3.z_2.f(14) with l3.d0_2.b.g() and the Dosis
            // family, and takes a Modifier from d0.a2_2.r carrying t3.j_2.n(8) as its first value.
            g1.aa_2.g(
                "Add",
                d0.a2_2.r(y1.n_2.a_5, t3.j_2.n(8), 0.0f, 0.0f, 0.0f, 14, null),
                0L,
                null,
                t3.z_2.f(14),
                null,
                l3.d0_2.b.g(),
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
                14180406,
                0,
                261932
            )
            // Like every field here, the closing call is guarded by the same j1.e0_2.j() check as
            // the opening one.
            if (j1.e0_2.j()) {
                j1.e0_2.m()
            }
        }
    })
}
