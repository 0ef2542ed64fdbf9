/*
 * Shows an alarm's math challenge setup. It reports the screen to analytics and lets the user pick
 * a question count and a difficulty, with a sample question as a preview. It then saves the
 * settings, removes the challenge, or opens the subscription screen when the puzzles feature is
 * locked. MathChallengeSettingsBottomSheet builds a SheetState and a dismiss handler, then passes
 * that state and the model into MathChallengeSettings, which lays out a column with two nested
 * rows. Both functions look up AlarmViewModel the same way. The count, difficulty index and
 * difficulty live in slot-held states that the controls, the summary and the save handler share.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package challenge.setup

import alarm.AlarmViewModel
import alarm.SetMathPuzzleModel
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.n1_2
import androidx.lifecycle.ViewModelStoreOwner
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import d0.a2_2
import d0.j3_2
import d0.n2_2
import d0.s3_2
import d0.u2_2
import d0.x2_2
import features.Feature
import g1.aa_2
import g1.g8_2
import g1.k3_2
import androidx.compose.material3.SheetState
import g1.p4_2
import j1.h6_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import j1.p5_2
import j1.v3_2
import j1.z4_2
import java.util.Objects
import com.quanobex.moonworshipper.alarm.MathPuzzle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ContextUtils
import app.util.DimensionUtils
import app.theme.QualaVia
import app.screen.MathChallengeSettingsSheetKey
import app.analytics.events.PurchaseSource
import y1.k_2

/**
 * Renders the sheet around MathChallengeSettings and forwards only model to it; the bits in
 * changed decide whether the body runs at all.
 */
@Suppress("UNCHECKED_CAST")
fun MathChallengeSettingsBottomSheet(
    model: SetMathPuzzleModel,
    parentComposer: j1.t_2,
    changed: Int,
) {
    // The key -1561101708 given to i() is the same number passed to j1.e0_2.n below; keep the two
    // equal when editing either.
    val composer = parentComposer.i(-1561101708)
    // Only when both bits in mask 6 are clear does U(model) choose 4 or 2, which is OR-ed into
    // changed. Example: changed = 0 with U true gives dirty = 4, with U false gives 2.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.U(model)) 4 else 2) or changed
    } else {
        changed
    }
    // Skipped only when dirty's low two bits are exactly 2 and j() is true. Example: dirty = 2
    // gives 2 and 3 = 2, so M() runs; dirty = 4 gives 0 and dirty = 3 gives 3, so the body runs.
    if ((dirty and 3) == 2 && composer.j()) {
        composer.M()
    } else {
        // The n call here and the m call at the end of this branch sit behind the same j() check,
        // so they run together.
        if (j1.e0_2.j()) {
            j1.e0_2.n(
                -1561101708, dirty, -1,
                "com.quanobex.moonworshipper.features.challenges.ui.setup.MathChallengeSettingsBottomSheet (MathChallengeSettingsBottomSheet.kt:60)"
            )
        }
        val context = composer.e(LocalContext) as Context
        // The same SheetState goes both to p4_2.s and into MathChallengeSettings, where the save
        // and remove handlers call hide() on it.
        val sheetState: SheetState = p4_2.T(true, null, composer, 6, 2)
        // Without an owner this throws IllegalStateException, so the sheet cannot be shown at all.
        val owner: ViewModelStoreOwner = w5.b_2.a.c(composer.c, 6)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Owners implementing HasDefaultViewModelProviderFactory supply their own creation extras;
        // any other owner falls back to v5.a_2.b_2.c.
        val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else v5.a_2.b_2.c
        val viewModel = w5.d_2.b(AlarmViewModel::class, owner, null, null, extras, composer.c, 0, 0) as AlarmViewModel
        composer.V(975771835)
        // The analytics lambda is rebuilt when E(context) reports true or when the slot still
        // equals j1.t_2.a.a(); otherwise the stored lambda is reused.
        val contextChanged = composer.E(context)
        var effectSlot = composer.C()
        if (contextChanged || effectSlot === j1.t_2.a.a()) {
            // Announces that the settings sheet was opened.
            val onOpened: suspend CoroutineScope.() -> Unit = {
                ContextUtils.getApp(context).analytics.trackScreen(MathChallengeSettingsSheetKey())
            }
            effectSlot = onOpened
            composer.u(effectSlot)
        }
        val effectBlock = effectSlot as suspend CoroutineScope.() -> Unit
        composer.P()
        // The first argument is the constant Unit, not model or context.
        j1.h1_2.f(Unit, effectBlock, composer, 6)
        composer.V(975780111)
        val viewModelChanged = composer.E(viewModel)
        var dismissSlot = composer.C()
        // Same rebuild rule as the analytics lambda, keyed on E(viewModel) instead.
        if (viewModelChanged || dismissSlot === j1.t_2.a.a()) {
            // Dismissing only clears the two states; unlike save and remove it calls neither
            // hide() nor delay, and nothing is saved or reset for the alarm.
            val onDismiss: () -> Unit = {
                viewModel.clearPuzzleState()
                viewModel.clearChallengeState()
            }
            dismissSlot = onDismiss
            composer.u(dismissSlot)
        }
        val onDismissRequest = dismissSlot as () -> Unit
        composer.P()
        // p4_2.s receives the dismiss handler first, sheetState third, and the content lambda
        // wrapped by r1.m_2.d under key 2009405910, the same key its trace call uses.
        p4_2.s(
            onDismissRequest, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
            r1.m_2.d(
                2009405910,
                true,
                { _: ColumnScope, contentComposer: j1.t_2, contentChanged: Int ->
                    if ((contentChanged and 0x11) == 16 && contentComposer.j()) {
                        // Reached when contentChanged and 0x11 equals 16 and j() is true. Example:
                        // 16 gives 16 and takes this branch; 17 gives 17 and draws the settings.
                        contentComposer.M()
                    } else {
                        if (j1.e0_2.j()) {
                            j1.e0_2.n(
                                2009405910, contentChanged, -1,
                                "com.quanobex.moonworshipper.features.challenges.ui.setup.MathChallengeSettingsBottomSheet.<anonymous> (MathChallengeSettingsBottomSheet.kt:75)"
                            )
                        }
                        // Passing 0 makes MathChallengeSettings check both sheetState and model
                        // through U() itself.
                        MathChallengeSettings(sheetState, model, contentComposer, 0)
                        if (j1.e0_2.j()) {
                            j1.e0_2.m()
                        }
                    }
                },
                composer,
                54
            ),
            composer, 0, 3072, 8186
        )
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
    // When l() is non-null, a gets a lambda that calls this function again with the same model,
    // with changed having bit 0 set before v3_2.a: 0 becomes 1, 6 becomes 7.
    composer.l()?.a { nextComposer: j1.t_2, _: Int ->
        MathChallengeSettingsBottomSheet(model, nextComposer, v3_2.a(changed or 1))
    }
}

/**
 * Draws the sheet's content and holds the editable settings in slots, which the save and remove
 * handlers read when clicked. sheetState is used only by those handlers.
 */
@Suppress("UNCHECKED_CAST")
private fun MathChallengeSettings(
    sheetState: SheetState,
    model: SetMathPuzzleModel,
    parentComposer: j1.t_2,
    changed: Int,
) {
    val composer = parentComposer.i(-1425596074)
    // sheetState is checked the same way as model in the outer function (4 or 2). Model gets its
    // own pair, 32 or 16, only when changed has neither bit in 0x30.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.U(sheetState)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.U(model)) 32 else 16)
    }
    // Skipping needs bit 0 clear and bits 1 and 4 set. Example: U false for both gives 2 or 16 =
    // 18, which matches; U(model) true gives 34, and 34 and 0x13 = 2, so the body runs.
    if ((dirty and 0x13) == 18 && composer.j()) {
        composer.M()
    } else {
        if (j1.e0_2.j()) {
            j1.e0_2.n(
                -1425596074, dirty, -1,
                "com.quanobex.moonworshipper.features.challenges.ui.setup.MathChallengeSettings (MathChallengeSettingsBottomSheet.kt:91)"
            )
        }
        val owner: ViewModelStoreOwner = w5.b_2.a.c(composer.c, 6)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else v5.a_2.b_2.c
        val viewModel = w5.d_2.b(AlarmViewModel::class, owner, null, null, extras, composer.c, 0, 0) as AlarmViewModel
        var scopeSlot = composer.C()
        val empty = j1.t_2.a
        // The scope is created only while the slot equals empty.a(); afterwards the stored scope
        // is reused, and both handlers launch their coroutines in it.
        if (scopeSlot === empty.a()) {
            scopeSlot = j1.h1_2.j(EmptyCoroutineContext, composer)
            composer.u(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        composer.V(-229032526)
        var questionCountSlot = composer.C()
        if (questionCountSlot === empty.a()) {
            // Seeded from model.questionCount only while the slot is empty; later values of
            // model.questionCount are not read while the slot holds a state.
            questionCountSlot = z4_2.a(model.questionCount)
            composer.u(questionCountSlot)
        }
        val questionCountState = questionCountSlot as MutableIntState
        composer.P()
        composer.V(-229029769)
        var difficultyIndexSlot = composer.C()
        if (difficultyIndexSlot === empty.a()) {
            // Holds the Difficulty ordinal rather than the enum, so it can be handed to the
            // control as a Float; it is likewise seeded once from model.difficulty.
            difficultyIndexSlot = z4_2.a(model.difficulty.ordinal)
            composer.u(difficultyIndexSlot)
        }
        val difficultyIndexState = difficultyIndexSlot as MutableIntState
        composer.P()
        composer.V(-229026689)
        var difficultySlot = composer.C()
        if (difficultySlot === empty.a()) {
            // Derived once by matching ordinals; first throws NoSuchElementException if no entry
            // has that ordinal. Afterwards only the difficulty handler keeps it in step, by
            // writing both states.
            difficultySlot = p5_2.i(
                MathPuzzle.Difficulty.entries.first { it.ordinal == difficultyIndexState.intValue },
                null, 2, null
            )
            composer.u(difficultySlot)
        }
        val difficultyState = difficultySlot as MutableState<MathPuzzle.Difficulty>
        composer.P()
        // Rebuilt from the current difficulty each time this body runs; only its question is used,
        // as the example text further down.
        val puzzle = MathPuzzle(difficultyState.value as MathPuzzle.Difficulty)
        val context = composer.e(LocalContext) as Context
        val app: App = ContextUtils.getApp(context)
        val modifier = Modifier
        val arrangement = Arrangement
        val columnArrangement = arrangement.Top
        val alignment = Alignment
        // Top arrangement with Start alignment. The node opened below holds every element that
        // follows, both rows included, up to the final w().
        val columnPolicy: MeasurePolicy = d0.a0_2.a(columnArrangement, alignment.Start, composer, 0)
        val columnKeyHash = j1.n_2.b(composer, 0).hashCode()
        val columnLocals: CompositionLocalMap = composer.s()
        val columnModifier: Modifier = k_2.e(composer, modifier)
        val node = x2.g_2.A
        val columnFactory = node.b()
        // When k() returns null, j1.n_2.d() runs first. f() then picks J(columnFactory) or t(),
        // and the h6_2 calls receive the policy, locals, key hash, node.a() and modifier in that
        // order; both rows repeat this sequence.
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
        h6_2.f(columnUpdater, columnPolicy, node.d())
        h6_2.f(columnUpdater, columnLocals, node.f())
        h6_2.c(columnUpdater, columnKeyHash, node.c())
        h6_2.d(columnUpdater, node.a())
        h6_2.f(columnUpdater, columnModifier, node.e())
        // This and every other text here take their font from a separate getFontFamily() call.
        val title = c3.g_2.a(R.string.challenge_math, composer, 6)
        val titleSize = t3.z_2.f(20)
        val titleFont: FontFamily = QualaVia.getFontFamily()
        val fontWeights = FontWeight
        val titleWeight: FontWeight = fontWeights.Normal
        val titleModifier = u2_2.h(modifier, 0.0f, 1, null)
        // 32f is the first value of every a2_2.p or a2_2.o padding, and sectionSpacing (16f)
        // serves in most a2_2.r calls and as the gap before the save control. All of them pass
        // through t3.j_2.n.
        val horizontalPadding = 32f
        aa_2.g(
            title, a2_2.p(titleModifier, t3.j_2.n(horizontalPadding), 0.0f, 2, null), 0L, null, titleSize, null,
            titleWeight, titleFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180400, 0, 261932
        )
        x2_2.a(u2_2.i(modifier, t3.j_2.n(8f)), composer, 6)
        val selectionTitle = c3.g_2.a(R.string.math_challenge_difficulty_selection_title, composer, 6)
        val selectionTitleSize = t3.z_2.f(16)
        val selectionTitleFont: FontFamily = QualaVia.getFontFamily()
        val selectionTitleWeight: FontWeight = fontWeights.Medium
        val materialTheme = k3_2.a
        val themeFlags = k3_2.b
        val selectionTitleColor = materialTheme.a(composer, themeFlags).onSurfaceVariant
        val selectionTitleModifier = u2_2.h(modifier, 0.0f, 1, null)
        val horizontalPaddingDp = t3.j_2.n(horizontalPadding)
        val sectionSpacing = 16f
        aa_2.g(
            selectionTitle, a2_2.o(selectionTitleModifier, horizontalPaddingDp, t3.j_2.n(sectionSpacing)),
            selectionTitleColor, null, selectionTitleSize, null, selectionTitleWeight, selectionTitleFont, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 14180400, 0, 261928
        )
        val questionCountLabel = c3.g_2.a(R.string.math_challenge_question_count, composer, 6)
        val questionCountFont: FontFamily = QualaVia.getFontFamily()
        aa_2.g(
            questionCountLabel,
            a2_2.p(
                a2_2.r(u2_2.h(modifier, 0.0f, 1, null), 0.0f, t3.j_2.n(sectionSpacing), 0.0f, 0.0f, 13, null),
                t3.j_2.n(horizontalPadding), 0.0f, 2, null
            ),
            0L, null, 0L, null, null, questionCountFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            12582960, 0, 262012
        )
        val countSliderModifier =
            a2_2.p(u2_2.h(modifier, 0.0f, 1, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null)
        // The control works on Float; the Int state is converted here and back again in the
        // handler.
        val countValue = questionCountState.intValue.toFloat()
        val countRange = 1.0f..30.0f
        composer.V(-336286164)
        var countChangeSlot = composer.C()
        val emptySlot = j1.t_2.a
        if (countChangeSlot === emptySlot.a()) {
            // toInt truncates toward zero, so a reported 7.9f is stored as 7. The handler is built
            // only once, because the state it captures is slot-held too.
            val onCountChange: (Float) -> Unit = { value ->
                questionCountState.intValue = value.toInt()
            }
            countChangeSlot = onCountChange
            composer.u(countChangeSlot)
        }
        val onQuestionCountChange = countChangeSlot as (Float) -> Unit
        composer.P()
        g8_2.i(
            countValue, onQuestionCountChange, countSliderModifier, false, countRange, 30, null, null, null, composer,
            197040, 456
        )
        // Formatted from the current count and the chosen difficulty's title, which c3.g_2.a
        // resolves like the R.string ids; with 10 questions, 10 is the first format argument.
        val summary = c3.g_2.b(
            R.string.math_challenge_questions_summary,
            arrayOf<Any>(
                questionCountState.intValue,
                c3.g_2.a((difficultyState.value as MathPuzzle.Difficulty).title, composer, 0)
            ),
            composer, 6
        )
        val summaryFont: FontFamily = QualaVia.getFontFamily()
        val summaryWeight: FontWeight = fontWeights.Medium
        val summarySize = t3.z_2.f(14)
        val summaryColor = materialTheme.a(composer, themeFlags).onSurfaceVariant
        aa_2.g(
            summary, a2_2.p(u2_2.h(modifier, 0.0f, 1, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null),
            summaryColor, null, summarySize, null, summaryWeight, summaryFont, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 14180400, 0, 261928
        )
        val difficultyLabel = c3.g_2.a(R.string.math_challenge_question_difficulty, composer, 6)
        val difficultyLabelFont: FontFamily = QualaVia.getFontFamily()
        // Unlike the count label, this label's a2_2.r call gets horizontalPadding (32f) rather
        // than sectionSpacing (16f).
        aa_2.g(
            difficultyLabel,
            a2_2.p(
                a2_2.r(u2_2.h(modifier, 0.0f, 1, null), 0.0f, t3.j_2.n(horizontalPadding), 0.0f, 0.0f, 13, null),
                t3.j_2.n(horizontalPadding), 0.0f, 2, null
            ),
            0L, null, 0L, null, null, difficultyLabelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            12582960, 0, 262012
        )
        val difficultySliderModifier =
            a2_2.p(u2_2.h(modifier, 0.0f, 1, null), t3.j_2.n(horizontalPadding), 0.0f, 2, null)
        val difficultyValue = difficultyIndexState.intValue.toFloat()
        // The handler can receive any whole value from 0 to 4, so Difficulty needs an entry with
        // each of those ordinals, or first throws.
        val difficultyRange = 0.0f..4.0f
        composer.V(-336246078)
        var difficultyChangeSlot = composer.C()
        if (difficultyChangeSlot === emptySlot.a()) {
            // Writes the index, then looks the enum up from it, so both states change in one call;
            // a reported 2.6f stores index 2 and the entry whose ordinal is 2.
            val onDifficultyChange: (Float) -> Unit = { value ->
                difficultyIndexState.intValue = value.toInt()
                difficultyState.value =
                    MathPuzzle.Difficulty.entries.first { it.ordinal == difficultyIndexState.intValue }
            }
            difficultyChangeSlot = onDifficultyChange
            composer.u(difficultyChangeSlot)
        }
        val onDifficultyIndexChange = difficultyChangeSlot as (Float) -> Unit
        composer.P()
        g8_2.i(
            difficultyValue, onDifficultyIndexChange, difficultySliderModifier, false, difficultyRange, 3, null, null,
            null, composer, 197040, 456
        )
        val labelsRowModifier = a2_2.p(
            a2_2.r(u2_2.h(modifier, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, t3.j_2.n(sectionSpacing), 7, null),
            t3.j_2.n(horizontalPadding), 0.0f, 2, null
        )
        // SpaceBetween places the easy label at one end of the row and the hard label at the
        // other.
        val labelsRowPolicy: MeasurePolicy = n2_2.b(arrangement.SpaceBetween, alignment.Top, composer, 6)
        val labelsRowKeyHash = j1.n_2.b(composer, 0).hashCode()
        val labelsRowLocals: CompositionLocalMap = composer.s()
        val labelsRowMaterialized: Modifier = k_2.e(composer, labelsRowModifier)
        val labelsRowFactory = node.b()
        if (!Objects.nonNull(composer.k())) {
            j1.n_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.J(labelsRowFactory)
        } else {
            composer.t()
        }
        val labelsRowUpdater = h6_2.b(composer)
        h6_2.f(labelsRowUpdater, labelsRowPolicy, node.d())
        h6_2.f(labelsRowUpdater, labelsRowLocals, node.f())
        h6_2.c(labelsRowUpdater, labelsRowKeyHash, node.c())
        h6_2.d(labelsRowUpdater, node.a())
        h6_2.f(labelsRowUpdater, labelsRowMaterialized, node.e())
        val easyLabel = c3.g_2.a(R.string.puzzleDifficulty_easy, composer, 6)
        val easyFont: FontFamily = QualaVia.getFontFamily()
        val easyWeight: FontWeight = fontWeights.Medium
        val easySize = t3.z_2.f(14)
        aa_2.g(
            easyLabel, null, materialTheme.a(composer, themeFlags).onSurfaceVariant, null, easySize, null, easyWeight, easyFont,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180352, 0, 261930
        )
        val hardLabel = c3.g_2.a(R.string.puzzleDifficulty_hard, composer, 6)
        val hardFont: FontFamily = QualaVia.getFontFamily()
        val hardWeight: FontWeight = fontWeights.Medium
        val hardSize = t3.z_2.f(14)
        aa_2.g(
            hardLabel, null, materialTheme.a(composer, themeFlags).onSurfaceVariant, null, hardSize, null, hardWeight, hardFont,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180352, 0, 261930
        )
        // Follows the hard label, the last element emitted after the labels row's I(); the example
        // question comes after it.
        composer.w()
        // Shows the question of the puzzle built from difficultyState's value at the time this
        // body runs, centred in onSurface colour.
        val exampleQuestion = c3.g_2.b(R.string.puzzle_exampleQuestion, arrayOf<Any>(puzzle.question), composer, 6)
        val exampleFont: FontFamily = QualaVia.getFontFamily()
        val exampleWeight: FontWeight = fontWeights.Normal
        val exampleSize = t3.z_2.f(16)
        val exampleAlign = TextAlign.Center
        val exampleColor = materialTheme.a(composer, themeFlags).onSurface
        aa_2.g(
            exampleQuestion,
            a2_2.p(
                a2_2.r(u2_2.h(modifier, 0.0f, 1, null), 0.0f, t3.j_2.n(sectionSpacing), 0.0f, 0.0f, 13, null),
                t3.j_2.n(horizontalPadding), 0.0f, 2, null
            ),
            exampleColor, null, exampleSize, null, exampleWeight, exampleFont, 0L, null, exampleAlign, 0L,
            0, false, 0, 0, null, null, composer, 14180400, 0, 260904
        )
        val buttonsRowModifier = a2_2.p(
            a2_2.r(u2_2.h(modifier, 0.0f, 1, null), 0.0f, t3.j_2.n(horizontalPadding), 0.0f, 0.0f, 13, null),
            t3.j_2.n(horizontalPadding), 0.0f, 2, null
        )
        val buttonsRowPolicy: MeasurePolicy = n2_2.b(arrangement.End, alignment.Top, composer, 6)
        val buttonsRowKeyHash = j1.n_2.b(composer, 0).hashCode()
        val buttonsRowLocals: CompositionLocalMap = composer.s()
        val buttonsRowMaterialized: Modifier = k_2.e(composer, buttonsRowModifier)
        val buttonsRowFactory = node.b()
        if (!Objects.nonNull(composer.k())) {
            j1.n_2.d()
        }
        composer.I()
        if (composer.f()) {
            composer.J(buttonsRowFactory)
        } else {
            composer.t()
        }
        val buttonsRowUpdater = h6_2.b(composer)
        h6_2.f(buttonsRowUpdater, buttonsRowPolicy, node.d())
        h6_2.f(buttonsRowUpdater, buttonsRowLocals, node.f())
        h6_2.c(buttonsRowUpdater, buttonsRowKeyHash, node.c())
        h6_2.d(buttonsRowUpdater, node.a())
        h6_2.f(buttonsRowUpdater, buttonsRowMaterialized, node.e())
        composer.V(-1682081858)
        // The V and P calls surround this if, so they run whether or not isExisting is true; the
        // remove control appears only for an existing challenge.
        if (model.isExisting) {
            composer.V(-1682080305)
            // Kotlin's Boolean or does not short-circuit, so every E() call runs. The dirty terms
            // hold when the checks chose 32 and 4: dirty = 36 gives 36 and 0x70 = 32, and 36 and
            // 0xe = 4.
            val removeChanged = composer.E(viewModel) or ((dirty and 0x70) == 32) or composer.E(scope) or
                ((dirty and 0xe) == 4)
            var removeSlot = composer.C()
            if (removeChanged || removeSlot === emptySlot.a()) {
                // The challenge type for model.alarmId is reset at once, before the coroutine is
                // launched; only the hiding and the clears are deferred.
                val onRemove: () -> Unit = {
                    viewModel.resetChallengeType(model.alarmId)
                    // Hides the sheet first, then closes the settings and reloads the list.
                    scope.launch {
                        // hide() suspends, so the clears wait for it to return; if it throws, the
                        // coroutine ends and neither clear runs.
                        sheetState.hide()
                        // Closing and reloading happen at least 100 ms after sheetState.hide()
                        // returns.
                        delay(100L)
                        // Same two clears as the dismiss handler, in the same order.
                        viewModel.clearPuzzleState()
                        viewModel.clearChallengeState()
                    }
                }
                removeSlot = onRemove
                composer.u(removeSlot)
            }
            val onRemoveClick = removeSlot as () -> Unit
            composer.P()
            val buttonDefaults = g1.h0_2.a
            val removeContentColor = materialTheme.a(composer, themeFlags).onSurfaceVariant
            val colorsChanged = g1.h0_2.r shl 12
            g1.o0_2.m(
                onRemoveClick, null, false, null,
                buttonDefaults.z(0L, removeContentColor, 0L, 0L, composer, colorsChanged, 13), null, null, null, null,
                MathChallengeSettingsButtons.removeContent, composer, 805306368, 494
            )
        }
        composer.P()
        // This spacer is emitted whether or not the remove control is, so it always precedes the
        // save control.
        x2_2.a(u2_2.u(modifier, t3.j_2.n(sectionSpacing)), composer, 6)
        composer.V(-1682035218)
        // Beyond the removal terms, E(app) and E(context) are checked because this handler also
        // reads the feature state and may start an activity.
        val saveChanged = composer.E(app) or composer.E(context) or composer.E(viewModel) or
            ((dirty and 0x70) == 32) or composer.E(scope) or ((dirty and 0xe) == 4)
        var saveSlot = composer.C()
        if (saveChanged || saveSlot === emptySlot.a()) {
            val onSave: () -> Unit = {
                if (!app.featureHolder.isUnlocked(Feature.Puzzles)) {
                    // Locked feature: only the subscription screen starts, with the puzzle
                    // trigger; nothing is saved, the sheet stays open and no state is cleared.
                    context.startActivity(
                        SubscriptionActivity.createIntent(context, PurchaseSource.PurchaseTrigger.Puzzle)
                    )
                } else {
                    // Reads difficultyState and questionCountState when clicked, so the values
                    // saved are the ones shown then, not those present when the handler was built.
                    viewModel.saveMathChallenge(
                        model.alarmId,
                        difficultyState.value as MathPuzzle.Difficulty,
                        questionCountState.intValue
                    )
                    // Hides the sheet first, then closes the settings and reloads the list.
                    scope.launch {
                        sheetState.hide()
                        // Keep this wait equal to the remove handler's so both paths clear state
                        // after the same pause.
                        delay(100L)
                        viewModel.clearPuzzleState()
                        viewModel.clearChallengeState()
                    }
                }
            }
            // The slot and the local variable end up holding the same lambda, whichever is
            // assigned first.
            composer.u(onSave)
            saveSlot = onSave
        }
        val onSaveClick = saveSlot as () -> Unit
        composer.P()
        // Emitted whatever isExisting is; its content comes from
        // MathChallengeSettingsButtons.saveContent.
        g1.o0_2.m(
            onSaveClick, null, false, null, null, null, null, null, null,
            MathChallengeSettingsButtons.saveContent, composer, 805306368, 510
        )
        // Follows the save control, closing what was emitted after the buttons row's I(). The
        // spacer below converts getBottom's Int result to Float, then passes it through
        // DimensionUtils.pxToDp with the context, t3.j_2.n and u2_2.i.
        composer.w()
        // Bottom spacer as tall as the navigation bar inset.
        x2_2.a(
            u2_2.i(
                modifier,
                t3.j_2.n(
                    DimensionUtils.pxToDp(
                        s3_2.c(j3_2.a, composer, 6).getBottom(composer.e(n1_2.f()) as Density).toFloat(),
                        composer.e(LocalContext) as Context
                    )
                )
            ),
            composer, 0
        )
        // Last w(), after the bottom spacer, following everything emitted since the column's I().
        composer.w()
        if (j1.e0_2.j()) {
            j1.e0_2.m()
        }
    }
    // Same re-invocation as the outer function, passing the same sheetState and model, and changed
    // with bit 0 set, through v3_2.a.
    composer.l()?.a { nextComposer: j1.t_2, _: Int ->
        MathChallengeSettings(sheetState, model, nextComposer, v3_2.a(changed or 1))
    }
}

/** The math challenge's settings sheet for the alarm dialogs: runs the sheet in this composition. */
@androidx.compose.runtime.Composable
fun MathChallengeSelection(model: SetMathPuzzleModel) =
    MathChallengeSettingsBottomSheet(model, j1.t_2(androidx.compose.runtime.currentComposer), 0)
