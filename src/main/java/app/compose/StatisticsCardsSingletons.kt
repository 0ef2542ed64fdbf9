/*
 * Holds Compose lambda singletons for a statistics screen: three spacers, two section labels,
 * three stat columns and one private column that stacks three cards. Each lambda is built once
 * with composableLambdaInstance under a fixed integer key, so every composition gets the same
 * instance. statisticsCardsColumn emits a Column node and calls rerunAlarmsThisWeekCard three
 * times, giving each card a FlagSource and one of the stat column lambdas as its content. Every
 * lambda first tests its changed bits against the composer's skipping state, wraps its body in
 * optional trace events, and emits its UI through the composer it is passed.
 */
package app.compose

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import app.theme.fontFamilyDefault
import app.util.pxToDp
import c3.StringResources_androidKt
import com.quanobex.moonworshipper.R
import d0.Arrangement
import d0.ColumnKt
import d0.SpacerKt
import d0.a2_2
import d0.j3_2
import d0.s3_2
import d0.u2_2
import kotlinx.coroutines.flow.Flow
import dq.h_2
import f2.Color
import g0.a0_2
import g1.k3_2
import j1.ComposablesKt
import j1.Composer
import j1.ComposerKt
import j1.Updater
import l3.FontWeight
import r1.ComposableLambdaKt
import t3.Density
import t3.Dp
import t3.TextUnitKt
import x2.ComposeUiNode
import y1.Alignment
import y1.ComposedModifierKt
import y1.Modifier
import z0.TextKt

/**
 * Fields are initialised once, in declaration order, when the object is first accessed.
 * statisticsCardsColumn reads the stat column fields only when its body runs during composition,
 * and by then they are already set.
 */
object StatisticsCardsSingletons {
    /**
     * The a0_2 first argument is never read; only the composer and the changed bits affect what is
     * emitted.
     */
    val spacerItem: (a0_2, Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-1145622811, false) { _: a0_2, lc: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            // The skip test returns before traceEventStart, and traceEventEnd runs only when
            // tracing is in progress, so a skipped call never emits an unmatched end event.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1145622811, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-1.<anonymous> (StatisticsCards.kt:95)")
            // The size is fixed at 24 dp, three times the 8 dp of smallSpacerItem, and does not
            // depend on any input.
            SpacerKt.Spacer(u2_2.i(Modifier.Companion, Dp.n(24f)), lc, 6)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    val thisWeekLabel: (a0_2, Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-10629988, false) { _: a0_2, lc: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-10629988, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-2.<anonymous> (StatisticsCards.kt:99)")
            // The text comes from R.string.this_week through the composer on every composition, so
            // it follows the current resources. Size is 14 sp and the colour is read from k3_2.a
            // for this composer. The trailing integers match allTimeLabel exactly, so the two
            // labels render alike.
            TextKt.g(StringResources_androidKt.stringResource(R.string.this_week, lc, 6), null, k3_2.a.a(lc, k3_2.b).J(), TextUnitKt.getSp(14), null, FontWeight.Companion.g(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772544, 0, 130962)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    val smallSpacerItem: (a0_2, Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-693914972, false) { _: a0_2, lc: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-693914972, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-3.<anonymous> (StatisticsCards.kt:137)")
            // Same shape as spacerItem with a fixed 8 dp. It is used as the gap between tighter
            // elements.
            SpacerKt.Spacer(u2_2.i(Modifier.Companion, Dp.n(8f)), lc, 6)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    val allTimeLabel: (a0_2, Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(1299944072, false) { _: a0_2, lc: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1299944072, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-4.<anonymous> (StatisticsCards.kt:141)")
            // Identical to thisWeekLabel except for the R.string.all_time resource and the lambda
            // key. Style changes must be made in both places to keep the two labels consistent.
            TextKt.g(StringResources_androidKt.stringResource(R.string.all_time, lc, 6), null, k3_2.a.a(lc, k3_2.b).J(), TextUnitKt.getSp(14), null, FontWeight.Companion.g(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772544, 0, 130962)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    val textSpacerItem: (a0_2, Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-2092102646, false) { _: a0_2, lc: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2092102646, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-5.<anonymous> (StatisticsCards.kt:155)")
            // The context is needed only because pxToDp takes one. Consuming a composition local
            // makes this lambda recompose when that local changes.
            val context = lc.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
            // Inset size in pixels, converted to dp and added to the base spacing
            val heightDp = pxToDp(s3_2.c(j3_2.a, lc, 6).a(lc.consume(CompositionLocalsKt.getLocalDensity()) as Density), context)
            // The height is 24 dp plus the converted inset. For example, if pxToDp returns 16, the
            // spacer is 40 dp tall. With a zero inset it matches spacerItem's 24 dp.
            SpacerKt.Spacer(u2_2.i(Modifier.Companion, Dp.n(24 + heightDp)), lc, 0)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    val twelveStatColumn: (Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(490273870, false) { lc: Composer, changed: Int ->
            if ((changed and 3) == 2 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            // Both value and caption are literal strings, so this column shows "12" and "This
            // week" on every render, whatever the data.
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(490273870, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-6.<anonymous> (StatisticsCards.kt:715)")
            // Column layout node: measure policy, node creation and updates
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.k(), lc, 48)
            // The hash is taken before the node starts so that it identifies this call site's
            // position in the composition. It is written onto the node further down.
            val compositeKeyHash = ComposablesKt.b(lc, 0).hashCode()
            val localMap = lc.currentCompositionLocalMap
            // The plain Modifier.Companion is materialized against this composer before node
            // creation, then stored on the node as its last update.
            val materialized = ComposedModifierKt.e(lc, Modifier.Companion)
            val nodeFactory = ComposeUiNode.Companion.b()
            // A node can be emitted only when the composer has an applier. Without one,
            // invalidApplier is called before any node is started.
            if (lc.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // On the first composition (inserting) a new node comes from the factory. On later
            // recompositions the existing node at this position is reused, so its state is kept
            // instead of rebuilt.
            lc.startReusableNode()
            if (lc.inserting) {
                lc.createNode(nodeFactory)
            } else {
                lc.useNode()
            }
            // The updates must run after createNode or useNode and before any child is emitted,
            // because they target the node just opened.
            val updater = Updater.b(lc)
            Updater.f(updater, measurePolicy, ComposeUiNode.Companion.d())
            Updater.f(updater, localMap, ComposeUiNode.Companion.f())
            Updater.c(updater, compositeKeyHash, ComposeUiNode.Companion.c())
            Updater.d(updater, ComposeUiNode.Companion.a())
            Updater.f(updater, materialized, ComposeUiNode.Companion.e())
            // The value is drawn large at 32 sp, using the Q() colour from k3_2.a.
            TextKt.g("12", null, k3_2.a.a(lc, k3_2.b).Q(), TextUnitKt.getSp(32), null, FontWeight.Companion.a(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772550, 0, 130962)
            // The caption is 16 sp. Its colour is derived from the F() theme colour through
            // Color.k with 0.7f, so it reads as secondary to the value.
            TextKt.g("This week", null, Color.k(k3_2.a.a(lc, k3_2.b).F(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), TextUnitKt.getSp(16), null, FontWeight.Companion.e(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772550, 0, 130962)
            // This closes the node opened by startReusableNode. Both Text calls above become its
            // children. Leaving it out would unbalance the composer's groups.
            lc.endNode()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    /**
     * Follows the same node sequence as twelveStatColumn. Only the key, the literal "7:25 AM"
     * value and the final measure-policy argument differ.
     */
    val wakeTimeStatColumn: (Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-2002643579, false) { lc: Composer, changed: Int ->
            if ((changed and 3) == 2 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2002643579, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-7.<anonymous> (StatisticsCards.kt:742)")
            // Column layout node: measure policy, node creation and updates
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.k(), lc, 0)
            val compositeKeyHash = ComposablesKt.b(lc, 0).hashCode()
            val localMap = lc.currentCompositionLocalMap
            val materialized = ComposedModifierKt.e(lc, Modifier.Companion)
            val nodeFactory = ComposeUiNode.Companion.b()
            if (lc.applier == null) {
                ComposablesKt.invalidApplier()
            }
            lc.startReusableNode()
            if (lc.inserting) {
                lc.createNode(nodeFactory)
            } else {
                lc.useNode()
            }
            val updater = Updater.b(lc)
            Updater.f(updater, measurePolicy, ComposeUiNode.Companion.d())
            Updater.f(updater, localMap, ComposeUiNode.Companion.f())
            Updater.c(updater, compositeKeyHash, ComposeUiNode.Companion.c())
            Updater.d(updater, ComposeUiNode.Companion.a())
            Updater.f(updater, materialized, ComposeUiNode.Companion.e())
            TextKt.g("7:25 AM", null, k3_2.a.a(lc, k3_2.b).Q(), TextUnitKt.getSp(32), null, FontWeight.Companion.a(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772550, 0, 130962)
            TextKt.g("This week", null, Color.k(k3_2.a.a(lc, k3_2.b).F(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), TextUnitKt.getSp(16), null, FontWeight.Companion.e(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772550, 0, 130962)
            lc.endNode()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    /**
     * Also the same sequence as twelveStatColumn. Here the value literal is "2.3" and the caption
     * is "Snoozes per wakeup" instead of "This week".
     */
    val snoozeStatColumn: (Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-512074874, false) { lc: Composer, changed: Int ->
            if ((changed and 3) == 2 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-512074874, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-8.<anonymous> (StatisticsCards.kt:769)")
            // Column layout node: measure policy, node creation and updates
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.k(), lc, 0)
            val compositeKeyHash = ComposablesKt.b(lc, 0).hashCode()
            val localMap = lc.currentCompositionLocalMap
            val materialized = ComposedModifierKt.e(lc, Modifier.Companion)
            val nodeFactory = ComposeUiNode.Companion.b()
            if (lc.applier == null) {
                ComposablesKt.invalidApplier()
            }
            lc.startReusableNode()
            if (lc.inserting) {
                lc.createNode(nodeFactory)
            } else {
                lc.useNode()
            }
            val updater = Updater.b(lc)
            Updater.f(updater, measurePolicy, ComposeUiNode.Companion.d())
            Updater.f(updater, localMap, ComposeUiNode.Companion.f())
            Updater.c(updater, compositeKeyHash, ComposeUiNode.Companion.c())
            Updater.d(updater, ComposeUiNode.Companion.a())
            Updater.f(updater, materialized, ComposeUiNode.Companion.e())
            TextKt.g("2.3", null, k3_2.a.a(lc, k3_2.b).Q(), TextUnitKt.getSp(32), null, FontWeight.Companion.a(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772550, 0, 130962)
            TextKt.g("Snoozes per wakeup", null, Color.k(k3_2.a.a(lc, k3_2.b).F(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), TextUnitKt.getSp(16), null, FontWeight.Companion.e(), fontFamilyDefault(), 0L, null, null, 0L, 0, false, 0, 0, null, null, lc, 1772550, 0, 130962)
            lc.endNode()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }

    /**
     * Private, so only this object can use it. It combines the stat columns with
     * rerunAlarmsThisWeekCard into the finished stack of three cards.
     */
    private val statisticsCardsColumn: (Composer, Int) -> Any? =
        ComposableLambdaKt.composableLambdaInstance(-543996281, false) { lc: Composer, changed: Int ->
            if ((changed and 3) == 2 && lc.skipping) { lc.skipToGroupEnd(); return@composableLambdaInstance }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-543996281, changed, -1, "com.quanobex.moonworshipper.features.profile.stats.ComposableSingletons\$StatisticsCardsKt.lambda-9.<anonymous> (StatisticsCards.kt:704)")
            // A single value feeds both the outer modifier and the spacing between children, so
            // changing it keeps the two in step.
            val spacing = 16f
            // The 16 dp modifier is applied to the column node itself through the materialized
            // modifier below, not to each card.
            val modifier = a2_2.n(Modifier.Companion, Dp.n(spacing))
            // Column layout node: measure policy, node creation and updates
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.n(Dp.n(spacing)), Alignment.Companion.k(), lc, 6)
            val compositeKeyHash = ComposablesKt.b(lc, 0).hashCode()
            val localMap = lc.currentCompositionLocalMap
            // Unlike the stat columns, the custom modifier is materialized here rather than the
            // bare companion.
            val materialized = ComposedModifierKt.e(lc, modifier)
            val nodeFactory = ComposeUiNode.Companion.b()
            if (lc.applier == null) {
                ComposablesKt.invalidApplier()
            }
            lc.startReusableNode()
            if (lc.inserting) {
                lc.createNode(nodeFactory)
            } else {
                lc.useNode()
            }
            val updater = Updater.b(lc)
            Updater.f(updater, measurePolicy, ComposeUiNode.Companion.d())
            Updater.f(updater, localMap, ComposeUiNode.Companion.f())
            Updater.c(updater, compositeKeyHash, ComposeUiNode.Companion.c())
            Updater.d(updater, ComposeUiNode.Companion.a())
            Updater.f(updater, materialized, ComposeUiNode.Companion.e())
            // Only the first two cards share QualaVia; the third gets its own source.
            val qualaVia = QualaVia
            // Cards appear top to bottom in call order. This first card is the only one passed
            // true as the third argument. Its content is twelveStatColumn.
            rerunAlarmsThisWeekCard("Alarms Triggered", R.drawable.asset_cute_alarm, true, qualaVia, twelveStatColumn, lc, 25014, 0)
            // The trailing integers are the same for all three cards, so they differ only in
            // title, drawable, flag, flag source and content lambda.
            rerunAlarmsThisWeekCard("Average Wake Time", R.drawable.asset_sun_yawning_padded, false, qualaVia, wakeTimeStatColumn, lc, 25014, 0)
            // An anonymous FlagSource is created inline. Its flag is the flow from h_2.C(false),
            // independent of QualaVia.
            rerunAlarmsThisWeekCard("Avg Snooze Per Alarm", R.drawable.asset_moon_dorky, false, object : FlagSource {
                override val flag: Flow<Boolean> = h_2.C(false)
            }, snoozeStatColumn, lc, 25014, 0)
            // This closes the Column node, after all three cards have been emitted as its
            // children.
            lc.endNode()
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
}
