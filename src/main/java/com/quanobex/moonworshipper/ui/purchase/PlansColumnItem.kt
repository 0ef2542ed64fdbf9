/*
 * Builds the plans column shown by SubscriptionActivity. It starts with a heading, an optional
 * subtitle and a spacer, then takes exactly one of four branches based on the shared state holders
 * given to the constructor. A set flag shows a progress indicator. A non-null purchase state shows
 * an error card. A non-empty plans list shows the plan pager, followed by the chosen plan's
 * features and label. Anything else shows nothing. Each composer.V call is matched by composer.P
 * in the same branch, and each box, row and column opened inline is closed with composer.w.
 */
package com.quanobex.moonworshipper.ui.purchase

import c3.g_2
import com.quanobex.moonworshipper.R
import alarm.ads.FeatureSettings
import d0.a0_2
import d0.a2_2
import d0.n2_2
import d0.q2_2
import d0.s2_2
import d0.u2_2
import d0.x2_2
import dp.u_2
import f2.u1_2
import features.PlanFeature
import app.util.FlavorSelector
import g1.aa_2
import g1.b6_2
import g1.k3_2
import g1.v0_2
import i0.h1_2
import j1.c6_2
import j1.e0_2
import j1.h6_2
import j1.t_2
import java.util.Objects
import l3.d0_2
import app.theme.j_2
import r1.m_2
import t3.z_2
import x.g1_2
import y1.n_2

/**
 * The state holders are read through SubscriptionActivity helpers each time invoke runs. This
 * means the branch taken follows their current values, not values fixed when the object was built.
 */
internal class PlansColumnItem(
    private val subtitle: String?,
    private val pagerState: h1_2,
    private val features: List<PlanFeature>,
    private val activity: SubscriptionActivity,
    private val flagState: c6_2,
    private val purchaseState: c6_2,
    private val plansState: c6_2,
    private val planState: c6_2,
    private val featureRowSizes: PurchaseViewModel.FeatureRowSizes,
) : Function3<Any?, Any?, Any?, Any?> {
    fun invoke(item: f0.d_2, composer: t_2, changed: Int) {
        // When the bits of changed masked by 0x11 equal 16 and composer.j() returns true, only
        // composer.M() runs. This check must stay ahead of e0_2.n so that call always stays paired
        // with the e0_2.m at the end.
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.M()
            return
        }
        if (e0_2.j()) {
            e0_2.n(-1359029386, changed, -1, "com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity.PlansColumn.<anonymous>.<anonymous>.<anonymous> (SubscriptionActivity.kt:410)")
        }
        // The heading is drawn at size 32 with line height 40, using 24 of horizontal padding and
        // 16 for both vertical values. The subtitle reuses exactly these padding values.
        val title = g_2.a(R.string.button_wakeyPurchase_message, composer, 6)
        val titleSize = z_2.f(32)
        val titleFamily = j_2.h()
        val fontWeights = d0_2.b
        val titleWeight = fontWeights.a()
        val theme = k3_2.a
        val themeChanged = k3_2.b
        val titleColor = theme.a(composer, themeChanged).I()
        val titleLineHeight = z_2.f(40)
        val modifier = n_2.a_5
        // horizontalPadding (24) and verticalPadding (16) are shared by every section below,
        // including spacer sizes and the label's spacing.
        val horizontalPadding = 24f
        val titleModifier = a2_2.p(modifier, t3.j_2.n(horizontalPadding), 0.0f, 2, null)
        val verticalPadding = 16f
        aa_2.g(
            title, a2_2.r(titleModifier, 0.0f, t3.j_2.n(verticalPadding), 0.0f, t3.j_2.n(verticalPadding), 5, null),
            titleColor, null, titleSize, null, titleWeight, titleFamily, 0L, null, null, titleLineHeight, 0, false, 0, 0,
            null, null, composer, 14180400, 48, 259880
        )

        val sub = subtitle
        // V and P bracket the null check, so they run as a pair whether or not the subtitle is
        // drawn. Only null skips it; an empty string is still drawn with full padding.
        composer.V(-83240183)
        if (sub != null) {
            val subtitleSize = z_2.f(20)
            val subtitleFamily = j_2.h()
            val subtitleWeight = fontWeights.a()
            val subtitleColor = theme.a(composer, themeChanged).I()
            val subtitleLineHeight = z_2.f(24)
            aa_2.g(
                sub,
                a2_2.r(a2_2.p(modifier, t3.j_2.n(horizontalPadding), 0.0f, 2, null), 0.0f, t3.j_2.n(verticalPadding), 0.0f, t3.j_2.n(verticalPadding), 5, null),
                subtitleColor, null, subtitleSize, null, subtitleWeight, subtitleFamily, 0L, null, null, subtitleLineHeight,
                0, false, 0, 0, null, null, composer, 14180400, 48, 259880
            )
        }
        composer.P()
        // A spacer sized by horizontalPadding through u2_2.i separates the heading block from the
        // state-dependent content.
        x2_2.a(u2_2.i(modifier, t3.j_2.n(horizontalPadding)), composer, 6)

        // The order of checks matters: a set flag hides any error or plans, and an error hides the
        // plans list. Each branch opens V with its own key and ends with P.
        if (SubscriptionActivity.isFlagSetWrapper(flagState)) {
            // Box with a progress indicator while loading
            composer.V(1715200990)
            val boxModifier = a2_2.p(
                a2_2.p(u2_2.h(modifier, 0.0f, 1, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null),
                0.0f, t3.j_2.n(32f), 1, null
            )
            // The box is built inline. j1.n_2.d() is called only when composer.k() is null, then
            // composer.I(). Next, composer.J(factory) is called if composer.f() is true, otherwise
            // composer.t(). The updater then receives the measure policy, local map, key hash and
            // modifier in that order.
            val measurePolicy = d0.n_2.i(y1.e_2.a.e(), false)
            val compositeKeyHash = j1.n_2.b(composer, 0).hashCode()
            val localMap = composer.s()
            val materialized = y1.k_2.e(composer, boxModifier)
            val nodeCompanion = x2.g_2.A
            val factory = nodeCompanion.b()
            if (!Objects.nonNull(composer.k())) {
                j1.n_2.d()
            }
            composer.I()
            if (composer.f()) {
                composer.J(factory)
            } else {
                composer.t()
            }
            val updater = h6_2.b(composer)
            h6_2.f(updater, measurePolicy, nodeCompanion.d())
            h6_2.f(updater, localMap, nodeCompanion.f())
            h6_2.c(updater, compositeKeyHash, nodeCompanion.c())
            h6_2.d(updater, nodeCompanion.a())
            h6_2.f(updater, materialized, nodeCompanion.e())
            val indicatorColor = theme.a(composer, themeChanged).Q()
            // The indicator is sized 48 through u2_2.p and coloured with the theme's Q() value,
            // the same colour used for the section headings.
            b6_2.e(u2_2.p(modifier, t3.j_2.n(48f)), indicatorColor, 0.0f, 0L, 0, 0.0f, composer, 6, 60)
            // w closes the box before P ends this branch. The row and column in the one-time
            // section follow the same order.
            composer.w()
            composer.P()
        } else if (SubscriptionActivity.getPurchaseStateWrapper(purchaseState) != null) {
            // Card showing the error
            composer.V(1715875085)
            // The error card fills the width with 24 horizontal and 16 vertical padding. Its
            // colours come from the theme's t() and z() values via g1.r0_2.a.b. Its body is
            // PlanErrorCardContent, which reads the same purchaseState.
            v0_2.d(
                a2_2.p(a2_2.p(u2_2.h(modifier, 0.0f, 1, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null), 0.0f, t3.j_2.n(verticalPadding), 1, null),
                null,
                g1.r0_2.a.b(theme.a(composer, themeChanged).t(), theme.a(composer, themeChanged).z(), 0L, 0L, composer, g1.r0_2.b shl 12, 12),
                null, null,
                m_2.d(204265324, true, PlanErrorCardContent(purchaseState), composer, 54), composer, 196614, 26
            )
            composer.P()
        } else if (!SubscriptionActivity.getPlansList(plansState).isEmpty()) {
            // Reached only when the flag is clear and the purchase state is null. An empty plans
            // list falls through to the empty last branch.
            composer.V(1717914420)
            val selectTitle = g_2.a(R.string.select_your_plan, composer, 6)
            val selectModifier = a2_2.p(a2_2.r(modifier, 0.0f, 0.0f, 0.0f, t3.j_2.n(verticalPadding), 7, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null)
            val selectSize = z_2.f(20)
            val selectFamily = j_2.h()
            val selectWeight = fontWeights.g()
            aa_2.g(
                selectTitle, selectModifier, theme.a(composer, themeChanged).Q(), null, selectSize, null, selectWeight,
                selectFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180400, 0, 261928
            )
            val pager = pagerState
            val pagerModifier = u2_2.h(modifier, 0.0f, 1, null)
            // The pager gets content padding built by a2_2.g from 72, with 12 between pages. Each
            // page is drawn by PlanPagerPage from activity and plansState.
            val contentPadding = a2_2.g(t3.j_2.n(72f), 0.0f, 2, null)
            val pageSpacing = 12f
            i0.e0_2.g(
                pager, pagerModifier, contentPadding, null, 0, t3.j_2.n(pageSpacing), null, null, false, false, null, null,
                null, null, m_2.d(1679998874, true, PlanPagerPage(activity, plansState), composer, 54), composer, 197040,
                24576, 16344
            )
            x2_2.a(u2_2.i(modifier, t3.j_2.n(horizontalPadding)), composer, 6)
            // Everything from here to the label needs a selected plan. With none, the pager is
            // followed only by the spacer above.
            val plan = SubscriptionActivity.readPlanState(planState)
            if (plan != null) {
                // list is derived from features by u_2.L0. This same list is passed to u_2.F and
                // later iterated for the feature rows.
                val list = u_2.L0(features)
                composer.V(-83067415)
                // A one-time purchase does not include the weather feature, so it is listed separately below
                if (FlavorSelector.isWakey && plan.type == PurchaseViewModel.PlanType.OneTime) {
                    composer.V(-83061958)
                    // The value from composer.C() is reused unless it equals t_2.a.a(); only then
                    // is the lambda built and passed to composer.u. The lambda captures nothing,
                    // so no inputs are checked before reuse.
                    var predicate = composer.C()
                    if (predicate === t_2.a.a()) {
                        // Delegates to isMatchingPlan, which matches entries whose feature equals
                        // FeatureSettings.weatherConfig.
                        predicate = { feature: Any? -> isMatchingPlan(feature as PlanFeature) }
                        composer.u(predicate)
                    }
                    composer.P()
                    u_2.F(list, predicate as Function1<Any?, Boolean>)
                }
                composer.P()
                // The heading text depends on the plan and comes from getFeaturesTitleWrapper. It
                // is styled like the select-your-plan heading, but at size 18 instead of 20.
                val featuresTitle = SubscriptionActivity.getFeaturesTitleWrapper(activity, plan, composer, 0)
                val featuresModifier = a2_2.p(a2_2.r(modifier, 0.0f, 0.0f, 0.0f, t3.j_2.n(verticalPadding), 7, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null)
                val featuresSize = z_2.f(18)
                val featuresFamily = j_2.h()
                val featuresWeight = fontWeights.g()
                aa_2.g(
                    featuresTitle, featuresModifier, theme.a(composer, themeChanged).Q(), null, featuresSize, null,
                    featuresWeight, featuresFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180400, 0,
                    261928
                )
                composer.V(-83037397)
                val featureActivity = activity
                val sizes = featureRowSizes
                @Suppress("UNCHECKED_CAST")
                for (feature in list as List<PlanFeature>) {
                    SubscriptionActivity.featureRowWrapper(featureActivity, feature.icon, feature.title, sizes, composer, 0)
                }
                composer.P()
                composer.V(-83026369)
                // Same condition as the u_2.F call above, so the section with the weather row
                // appears exactly when u_2.F was called on list.
                if (FlavorSelector.isWakey && plan.type == PurchaseViewModel.PlanType.OneTime) {
                    val rowBase = n_2.a_5
                    x2_2.a(u2_2.i(rowBase, t3.j_2.n(horizontalPadding)), composer, 6)
                    val exclusiveTitle = g_2.a(R.string.subscription_exclusive_features, composer, 6)
                    val exclusiveModifier = a2_2.p(a2_2.r(rowBase, 0.0f, 0.0f, 0.0f, t3.j_2.n(verticalPadding), 7, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null)
                    val exclusiveSize = z_2.f(18)
                    val exclusiveFamily = j_2.h()
                    val weights = d0_2.b
                    val exclusiveWeight = weights.g()
                    val rowTheme = k3_2.a
                    val rowThemeChanged = k3_2.b
                    aa_2.g(
                        exclusiveTitle, exclusiveModifier, rowTheme.a(composer, rowThemeChanged).Q(), null, exclusiveSize,
                        null, exclusiveWeight, exclusiveFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        14180400, 0, 261928
                    )
                    val alignments = y1.e_2.a
                    val verticalAlignment = alignments.i()
                    // The row uses horizontal padding of 24 from a2_2.p and a spacing value of 8
                    // from a2_2.r, then u2_2.h.
                    val rowModifier = u2_2.h(
                        a2_2.r(a2_2.p(rowBase, t3.j_2.n(horizontalPadding), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, t3.j_2.n(8f), 7, null),
                        0.0f, 1, null
                    )
                    val rowSizes = featureRowSizes
                    val arrangement = d0.g_2.a
                    // Row: weather icon followed by a column of texts
                    val rowPolicy = n2_2.b(arrangement.f(), verticalAlignment, composer, 48)
                    val rowKeyHash = j1.n_2.b(composer, 0).hashCode()
                    val rowLocalMap = composer.s()
                    val rowMaterialized = y1.k_2.e(composer, rowModifier)
                    val nodeCompanion = x2.g_2.A
                    val rowFactory = nodeCompanion.b()
                    if (!Objects.nonNull(composer.k())) {
                        j1.n_2.d()
                    }
                    composer.I()
                    if (composer.f()) {
                        composer.J(rowFactory)
                    } else {
                        composer.t()
                    }
                    val rowUpdater = h6_2.b(composer)
                    h6_2.f(rowUpdater, rowPolicy, nodeCompanion.d())
                    h6_2.f(rowUpdater, rowLocalMap, nodeCompanion.f())
                    h6_2.c(rowUpdater, rowKeyHash, nodeCompanion.c())
                    h6_2.d(rowUpdater, nodeCompanion.a())
                    h6_2.f(rowUpdater, rowMaterialized, nodeCompanion.e())
                    val rowScope = s2_2.a
                    // The icon is sized from FeatureRowSizes.iconSize, the same sizes object the
                    // regular feature rows receive, before c2.a_2.a is applied with 0.5f.
                    val iconModifier = c2.a_2.a(u2_2.p(rowBase, t3.j_2.n(rowSizes.iconSize)), 0.5f)
                    g1_2.c(
                        c3.d_2.c(R.drawable.ic_feature_weather, composer, 6), null, iconModifier, null, null, 0.0f, null,
                        composer, j2.b_2.g or 0x30, 120
                    )
                    // pageSpacing (12) is reused here as the gap between the icon and the text
                    // column.
                    x2_2.a(u2_2.u(rowBase, t3.j_2.n(pageSpacing)), composer, 6)
                    // The column is built from q2_2.a with 1.0f on the row scope and opened inside
                    // the still-open row.
                    val columnModifier = q2_2.a(rowScope, rowBase, 1.0f, false, 2, null)
                    val columnPolicy = a0_2.a(arrangement.g(), alignments.k(), composer, 0)
                    val columnKeyHash = j1.n_2.b(composer, 0).hashCode()
                    val columnLocalMap = composer.s()
                    val columnMaterialized = y1.k_2.e(composer, columnModifier)
                    val columnFactory = nodeCompanion.b()
                    if (!Objects.nonNull(composer.k())) {
                        j1.n_2.d()
                    }
                    composer.I()
                    if (composer.f()) {
                        composer.J(columnFactory)
                    } else {
                        composer.t()
                    }
                    val columnUpdater = h6_2.b(composer)
                    h6_2.f(columnUpdater, columnPolicy, nodeCompanion.d())
                    h6_2.f(columnUpdater, columnLocalMap, nodeCompanion.f())
                    h6_2.c(columnUpdater, columnKeyHash, nodeCompanion.c())
                    h6_2.d(columnUpdater, nodeCompanion.a())
                    h6_2.f(columnUpdater, columnMaterialized, nodeCompanion.e())
                    val forecastTitle = g_2.a(R.string.feature_weather_forecast, composer, 6)
                    // The forecast text uses FeatureRowSizes.textSize. Its colour is the theme's
                    // I() value passed through u1_2.k with 0.6f.
                    val forecastSize = z_2.f(rowSizes.textSize)
                    val forecastFamily = j_2.h()
                    val forecastWeight = weights.g()
                    aa_2.g(
                        forecastTitle, null, u1_2.k(rowTheme.a(composer, rowThemeChanged).I(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null),
                        null, forecastSize, null, forecastWeight, forecastFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 14155776, 0, 261930
                    )
                    val requiresTitle = g_2.a(R.string.requires_subscription, composer, 6)
                    val requiresSize = z_2.f(12)
                    val requiresFamily = j_2.h()
                    val requiresWeight = weights.f()
                    // The second line is drawn at size 12 with weight f() and the theme's Q()
                    // colour.
                    aa_2.g(
                        requiresTitle, null, rowTheme.a(composer, rowThemeChanged).Q(), null, requiresSize, null,
                        requiresWeight, requiresFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180352,
                        0, 261930
                    )
                    // The first w closes the column and the second closes the row, the reverse of
                    // the order they were opened in. P then ends this group.
                    composer.w()
                    composer.w()
                }
                composer.P()
                // The when is exhaustive over PlanType, so adding a type needs a branch here. Each
                // branch brackets its string lookup with its own V/P key.
                val labelText = when (plan.type) {
                    PurchaseViewModel.PlanType.Subscription -> {
                        composer.V(-82926644)
                        val text = g_2.a(R.string.subscription_label, composer, 6)
                        composer.P()
                        text
                    }
                    PurchaseViewModel.PlanType.OneTime -> {
                        composer.V(-82922456)
                        val text = g_2.a(R.string.purchase_label, composer, 6)
                        composer.P()
                        text
                    }
                }
                // a2_2.r receives 16 and 24 as its second and fourth spacing values, and a2_2.p
                // adds 24 horizontally. The label is drawn at size 14 in the theme's J() colour.
                val labelModifier = a2_2.p(
                    a2_2.r(n_2.a_5, 0.0f, t3.j_2.n(verticalPadding), 0.0f, t3.j_2.n(horizontalPadding), 5, null),
                    t3.j_2.n(horizontalPadding), 0.0f, 2, null
                )
                val labelSize = z_2.f(14)
                val labelFamily = j_2.h()
                val labelWeight = d0_2.b.f()
                aa_2.g(
                    labelText, labelModifier, k3_2.a.a(composer, k3_2.b).J(), null, labelSize, null, labelWeight,
                    labelFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180400, 0, 261928
                )
            }
            composer.P()
        } else {
            // Covers no flag, no error and an empty plans list. Only a keyed V/P pair is emitted,
            // which keeps every branch's calls paired.
            composer.V(1724969121)
            composer.P()
        }
        // Closes the e0_2.n call made at the start; both calls are guarded by e0_2.j().
        if (e0_2.j()) {
            e0_2.m()
        }
    }

    /**
     * Untyped entry point for Function3. It casts its arguments to f0.d_2, t_2 and Number, so a
     * wrong argument type throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        invoke(o as f0.d_2, o1 as t_2, (o2 as Number).toInt())
        return Unit
    }

    private companion object {
        /**
         * The comparison uses ==, so it follows the equals of the feature field's type.
         */
        fun isMatchingPlan(feature: PlanFeature): Boolean {
            return feature.feature == FeatureSettings.weatherConfig
        }
    }
}
