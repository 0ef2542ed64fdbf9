/*
 * Shows a modal bottom sheet for setting up a typing captcha challenge on an alarm: how many
 * captchas to type, how long each is, and its complexity. The sliders write into local Compose
 * state seeded from the CaptchaChallengeModel, and a derived state turns the chosen length and
 * complexity into a live random example. Activate first checks that the Puzzles feature is
 * unlocked, then saves the three values through AlarmViewModel and hides the sheet. Cancel, shown
 * only for an existing model, removes the alarm instead. Dismissing, Cancel and a successful
 * Activate all end by clearing the view model's puzzle and challenge state.
 */
package challenge.setup

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

import app.analytics.events.PurchaseSource
import model.CaptchaComplexity
import alarm.AlarmViewModel
import alarm.CaptchaChallengeModel
import features.Feature
import app.random3.RandomStringGenerator
import app.theme.QualaVia
import app.util.DimensionUtils
import app.util.requireApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Renders the settings sheet for the given model. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaptchaChallengeSettingsBottomSheet(model: CaptchaChallengeModel) {
    // skipPartiallyExpanded makes the sheet open straight to full height and hide without stopping
    // at a half-open position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The content calls viewModel again; with the default key and the same store owner, both calls
    // get one AlarmViewModel instance.
    val vm = viewModel<AlarmViewModel>()

    // A swipe down or scrim tap clears the view model state at once, without the hide animation
    // and delay that the buttons use.
    ModalBottomSheet(
        onDismissRequest = { vm.clearPuzzleState(); vm.clearChallengeState() },
        sheetState = sheetState
    ) {
        ChallengeSettingsContent(
            sheetState = sheetState,
            model = model
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChallengeSettingsContent(sheetState: SheetState, model: CaptchaChallengeModel) {
    val vm = viewModel<AlarmViewModel>()

    val coroutines = rememberCoroutineScope()

    // remember has no keys, so these are seeded from the model once and later changes to the model
    // are not picked up while the content stays composed; edits stay local until Activate saves
    // them.
    val countState = remember { mutableIntStateOf(model.count) }
    val lengthState = remember { mutableIntStateOf(model.length) }
    val complexityState = remember { mutableStateOf(model.complexity) }
    val context = LocalContext.current
    val app = context.requireApp()

    Column {

        Text(
            text = stringResource(R.string.challenge_typing_captcha),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontFamily = QualaVia.getDosisFontFamily(),
            fontWeight = FontWeight.Bold,
            )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.challenge_typing_captcha_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontFamily = QualaVia.getDosisFontFamily(),
            fontWeight = FontWeight.Normal,
        )

        Text(
            text = stringResource(R.string.challenge_typing_captcha_count),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 32.dp),
            fontFamily = QualaVia.getDosisFontFamily(),
        )

        // With 8 steps over 1..10 the slider has ten stops, one on each whole number, so toInt
        // yields the exact count (a stop at 3f gives 3).
        Slider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            value = getCaptchaCount(countState).toFloat(),
            onValueChange = { value -> setCaptchaCount(countState, value.toInt()) },
            steps = 8,
            valueRange = 1f..10f,
        )

        // Reads countState again so this label recomposes in step with the slider.
        Text(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            text = stringResource(R.string.challenge_typing_captcha_count_formatted, getCaptchaCount(countState)),
            fontFamily = QualaVia.getDosisFontFamily(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )

        Text(
            text = stringResource(R.string.captcha_complexity),
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp).padding(horizontal = 32.dp),
            fontFamily = QualaVia.getDosisFontFamily(),
        )

        // The slider works on the enum ordinal as a float; the change handler truncates the value
        // and picks the entry whose ordinal equals it, and first throws if no entry matches.
        Slider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            value = getCaptchaComplexity(complexityState).ordinal.toFloat(),
            onValueChange = { value ->
                setCaptchaComplexity(complexityState, CaptchaComplexity.entries.first { it.ordinal == value.toInt() })
            },
            steps = 3,
            valueRange = 0f..CaptchaComplexity.entries.size.toFloat() - 1,
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.puzzleDifficulty_easy),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontFamily = QualaVia.getDosisFontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
            )

            Text(
                text = stringResource(R.string.puzzleDifficulty_hard),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontFamily = QualaVia.getDosisFontFamily(),
                fontWeight = FontWeight.Normal,
            )
        }

        // Captcha length

        Text(
            text = "Captcha Length",
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp).padding(horizontal = 32.dp),
            fontFamily = QualaVia.getDosisFontFamily(),
        )

        // Eleven steps over 4..16 give thirteen stops, 4, 5, … 16, so each stop is a whole length.
        Slider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            value = getCaptchaLength(lengthState).toFloat(),
            onValueChange = { value -> setCaptchaLength(lengthState, value.toInt()) },
            steps = 11,
            valueRange = 4f..16f,
        )


        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp).padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.captcha_short),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontFamily = QualaVia.getDosisFontFamily(),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
            )

            Text(
                text = stringResource(R.string.captcha_long),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontFamily = QualaVia.getDosisFontFamily(),
                fontWeight = FontWeight.Normal,
            )
        }

        // derivedStateOf records the reads of lengthState and complexityState, so a new example is
        // generated only when one of them changes; moving the count slider does not regenerate it.
        // Each change produces a fresh random string rather than a trimmed or extended copy of the
        // previous one.
        val exampleCaptcha = remember { derivedStateOf { generateRandomString(lengthState, complexityState) } }
        // Example Captcha
        Text(
            text = stringResource(R.string.puzzle_exampleCaptcha, getExampleCaptcha(exampleCaptcha)),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = QualaVia.getDosisFontFamily(),
            textAlign = TextAlign.Start
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp).padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Cancel on an existing model deletes that alarm through hideSheetTimer rather than
            // only closing the sheet.
            if (model.isExisting) {
                TextButton(
                    onClick = { hideSheetTimer(vm, model, coroutines, sheetState) },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurfaceVariant)
                ) {
                    Text(text = "Cancel".uppercase(), fontFamily = QualaVia.getDosisFontFamily())
                }
            }

            // The spacer is placed even when Cancel is absent, so Activate keeps the same
            // right-hand position.
            Spacer(modifier = Modifier.width(16.dp))

            // On a locked feature this opens the subscription screen and leaves the sheet open
            // with the current slider values.
            TextButton(
                onClick = {
                    submitCaptcha(app, context, vm, model, coroutines, countState, lengthState, complexityState, sheetState)
                }
            ) {
                Text(text = "Activate".uppercase(), fontFamily = QualaVia.getDosisFontFamily())
            }
        }

        // Keeps the content clear of the navigation bar
        Spacer(
            modifier = Modifier.height(
                DimensionUtils.pxToDp(WindowInsets.navigationBars.getBottom(LocalDensity.current).toFloat(), LocalContext.current).dp
            )
        )
    }
}

/**
 * These helpers read and write the state objects directly; reading intValue during composition is
 * what subscribes the caller to later changes.
 */
private fun getCaptchaCount(countState: MutableIntState): Int = countState.intValue
private fun setCaptchaCount(countState: MutableIntState, value: Int) { countState.intValue = value }

/**
 * Same read and write as the count helpers, applied to the length state despite the parameter
 * name.
 */
private fun getCaptchaLength(countState: MutableIntState): Int = countState.intValue

private fun setCaptchaLength(countState: MutableIntState, value: Int) { countState.intValue = value }


private fun getCaptchaComplexity(complexityState: MutableState<CaptchaComplexity>): CaptchaComplexity = complexityState.value
private fun setCaptchaComplexity(complexityState: MutableState<CaptchaComplexity>, value: CaptchaComplexity) { complexityState.value = value }

/**
 * Reading value here subscribes the example Text to the derived state.
 */
private fun getExampleCaptcha(exampleState: State<String>): String = exampleState.value

/**
 * The derived state depends on these reads, so they must go through the state objects rather than
 * plain copied values.
 */
private fun generateRandomString(lengthState: MutableIntState, complexityState: MutableState<CaptchaComplexity>): String = RandomStringGenerator.generate(getCaptchaLength(lengthState), getCaptchaComplexity(complexityState))

@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheetTimer(vm: AlarmViewModel, model: CaptchaChallengeModel, coroutines: CoroutineScope, sheetState: SheetState) {
    // removeAlarm runs synchronously on the click, before the coroutine starts, so the alarm is
    // gone even if the scope is cancelled during the animation.
    vm.removeAlarm(model.alarmId)

    // The scope comes from rememberCoroutineScope, so this work is cancelled if the content leaves
    // composition. hide suspends until the hide animation ends, and the 100 ms delay adds a short
    // pause, so the state is cleared only after the sheet is no longer visible.
    coroutines.launch {
        sheetState.hide()
        delay(100)
        vm.clearPuzzleState()
        vm.clearChallengeState()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun submitCaptcha(app: App, context: Context, vm: AlarmViewModel, model: CaptchaChallengeModel, coroutines: CoroutineScope, countState: MutableIntState, lengthState: MutableIntState, complexityState: MutableState<CaptchaComplexity>, sheetState: SheetState) {

    // If Puzzles is locked, nothing is saved and the sheet stays open while the subscription
    // screen opens with the Puzzle purchase trigger.
    if (!app.featureHolder.isUnlocked(Feature.Puzzles)) {
        context.startActivity(SubscriptionActivity.createIntent(context, PurchaseSource.PurchaseTrigger.Puzzle))
        return
    }

    // Saves the values currently in the local states, in the order count, length, complexity, for
    // the alarm the model points to.
    vm.saveTypingChallenge(model.alarmId, getCaptchaCount(countState), getCaptchaLength(lengthState), getCaptchaComplexity(complexityState))

    // Same close sequence as hideSheetTimer: wait for the hide animation, pause 100 ms, then clear
    // the puzzle state and then the challenge state.
    coroutines.launch {
        sheetState.hide()
        delay(100)
        vm.clearPuzzleState()
        vm.clearChallengeState()
    }
}
