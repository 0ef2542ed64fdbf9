/*
 * Lets the user set or remove the wake-up puzzle on an alarm, and exposes the UI state for those
 * screens. Five nullable state flows hold what the UI should show, and null means nothing is
 * shown. show and apply methods fill a flow; clear methods empty it, and some of them also send a
 * MainScreenKey analytics event. The save, reset and remove methods load the alarm by id on the IO
 * dispatcher, change its puzzle fields and write it back, and change nothing if no alarm has that
 * id. Scanned barcode values and their labels are kept in AppStatePreferences, not in the alarm
 * record.
 */
package alarm

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode.BarcodeScanner
import model.CaptchaComplexity
import challenge.setup.BarcodePuzzleType
import challenge.ChallengeType
import com.google.gson.Gson
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.quanobex.moonworshipper.alarm.MathPuzzle.Difficulty
import app.alarm.ui.AlarmUiModel
import app.alarm.ui.ChallengeUiModel
import puzzle.PuzzleType
import app.alarm3.AlarmRepository
import app.scan.ScanResult
import app.screen.MainScreenKey
import app.util.ContextUtils

class AlarmViewModel(
    val context: Context,
    val gson: Gson,
    val alarmRepository: AlarmRepository
) : ViewModel() {

    /**
     * Lazy, so the app is only looked up through the context on first use, not when the view model
     * is built.
     */
    private val preferences: AppStatePreferences by lazy {
        loadSettings()
    }

    /**
     * Filled by saveAlarm only when the alarm has no puzzle.
     */
    private val _alarmStateFlow = MutableStateFlow<AlarmUiModel?>(null)

    val alarmStateFlow: StateFlow<AlarmUiModel?>
        get() = _alarmStateFlow

    /**
     * Filled by saveAlarm for any alarm whose puzzle type is not None.
     */
    private val _puzzleStateFlow = MutableStateFlow<AlarmUiModel?>(null)

    val puzzleStateFlow: StateFlow<AlarmUiModel?>
        get() = _puzzleStateFlow

    private val _challengeStateFlow = MutableStateFlow<AlarmChallenge?>(null)

    val challengeStateFlow: StateFlow<AlarmChallenge?>
        get() = _challengeStateFlow

    /**
     * Holds the id of an alarm whose barcode has just been stored, so the UI can ask for a label.
     * setAlarmLabel and clearAlarmIdState set it back to null.
     */
    private val _alarmIdStateFlow = MutableStateFlow<Int?>(null)
    val alarmIdStateFlow: StateFlow<Int?>
        get() = _alarmIdStateFlow

    /**
     * Phrase typing setup uses its own flow, apart from the other challenge screens in
     * challengeStateFlow.
     */
    private val _phraseStateFlow = MutableStateFlow<ChallengeUiModel?>(null)

    val phraseStateFlow: StateFlow<ChallengeUiModel?>
        get() = _phraseStateFlow

    /**
     * No camera scan happens here. The alarm is marked as a barcode puzzle and any stored barcode
     * for it is dropped. clearPuzzleState starts its own coroutine, so it is not ordered after the
     * database write.
     */
    private fun startBarcodeScan(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.Barcode.serialNumber
                    alarmRepository.updateAlarm(alarm)
                    // Sits inside the lookup, so a missing alarm also keeps its stored barcode.
                    preferences.clearBarcodeForAlarm(alarmId)
                }
            }
        }
        clearPuzzleState()
    }

    private fun loadSettings(): AppStatePreferences {
        return ContextUtils.requireApp(context).wakeySimplePrefs
    }

    /**
     * Only CHALLENGE opens the scanner; its result arrives through handleBarcode or
     * handleBarcodeError.
     */
    fun triggerAlarmType(alarmId: Int, type: BarcodePuzzleType) {
        when (type) {
            BarcodePuzzleType.BARCODE -> {
                startBarcodeScan(alarmId)
            }

            BarcodePuzzleType.CHALLENGE -> {
                // The third callback is an empty lambda, so that outcome changes no state.
                BarcodeScanner().scan(context,
                    { result -> handleBarcode(alarmId, result) },
                    { exception -> handleBarcodeError(exception) },
                    {}
                )
            }

            BarcodePuzzleType.REMOVE -> {
                removeAlarm(alarmId)
            }
        }
    }

    /**
     * The captcha settings go into the alarm as a typing challenge serialized with gson. count and
     * length are stored as given, with no range check here.
     */
    fun saveTypingChallenge(
        alarmId: Int,
        count: Int,
        length: Int,
        complexity: CaptchaComplexity
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.Typing.serialNumber
                    alarm.setTypingChallenge(
                        gson,
                        TypingChallengeEntity.CaptchaChallengeEntity(
                            complexity,
                            length,
                            count
                        )
                    )
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
    }

    fun clearChallengeState() {
        viewModelScope.launch {
            // Besides hiding the challenge screen, this sends a MainScreenKey analytics event.
            // clearAlarmState, clearPhraseState and clearAlarmIdState do the same.
            _challengeStateFlow.value = null
            ContextUtils.requireApp(context).analytics.trackEvents(MainScreenKey())
        }
    }

    fun clearPuzzleState() {
        viewModelScope.launch {
            _puzzleStateFlow.value = null
        }
    }

    fun showBarcodeChallenge(alarmId: Int) {
        // Set straight away on the caller's thread, unlike the clear methods, which launch a
        // coroutine.
        _challengeStateFlow.value = AddBarcodePuzzleModel(alarmId)
    }

    fun showMathChallenge(
        alarmId: Int,
        difficulty: Difficulty,
        problemCount: Int
    ) {
        // isExisting is true because this shows settings the alarm already has.
        // showChallengeForType leaves it at its default for a new setup.
        _challengeStateFlow.value = SetMathPuzzleModel(
            alarmId = alarmId,
            difficulty = difficulty,
            questionCount = problemCount,
            isExisting = true
        )
    }

    fun showTapChallenge(
        alarmId: Int,
        tapCount: Int
    ) {
        _challengeStateFlow.value = SetTapPuzzleModel(
            alarmId = alarmId,
            tapCount = tapCount,
            isExisting = true
        )
    }

    /**
     * For a captcha model the alarm id comes from challengeModel itself. A phrase model goes to
     * phraseStateFlow unchanged.
     */
    fun showChallengeModel(alarmId: Int, challengeModel: ChallengeUiModel) {
        when (challengeModel) {
            is ChallengeUiModel.CaptchaTypingChallengeModel -> {
                _challengeStateFlow.value = CaptchaChallengeModel(
                    alarmId = challengeModel.alarmId,
                    complexity = challengeModel.complexity,
                    length = challengeModel.length,
                    count = challengeModel.count,
                    isExisting = true
                )
            }

            is ChallengeUiModel.PhraseTypingChallengeModel -> {
                _phraseStateFlow.value = challengeModel
            }
        }
    }

    fun saveMathChallenge(
        alarmId: Int,
        difficulty: Difficulty,
        problemCount: Int
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.Math.serialNumber
                    // Difficulty is stored as its enum ordinal, so the value depends on the order
                    // of the constants. For example, the third constant is saved as 2, and
                    // reordering the enum changes what saved alarms mean.
                    alarm.puzzleDifficulty = difficulty.ordinal
                    alarm.puzzleCount = problemCount
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
    }

    /**
     * The phrase editor is hidden at once, before the launched save finishes.
     */
    fun savePhraseChallenge(
        alarmId: Int,
        currentPhrase: String
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.Typing.serialNumber
                    alarm.setTypingChallenge(
                        gson,
                        TypingChallengeEntity.PhraseChallengeEntity(currentPhrase)
                    )
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
        _phraseStateFlow.value = null
    }

    fun clearAlarmState() {
        viewModelScope.launch {
            _alarmStateFlow.value = null
            ContextUtils.requireApp(context).analytics.trackEvents(MainScreenKey())
        }
    }

    fun saveAlarm(alarm: AlarmUiModel) {
        viewModelScope.launch {
            // Routes by puzzle type: None goes to the alarm flow and every other type goes to the
            // puzzle flow.
            when (alarm.puzzleType) {
                PuzzleType.None -> {
                    _alarmStateFlow.value = alarm
                }

                else -> {
                    _puzzleStateFlow.value = alarm
                }
            }
        }
    }

    /**
     * None strips the puzzle through removeAlarm. Every other type opens its setup screen with
     * default settings.
     */
    fun showChallengeForType(
        alarmId: Int,
        type: PuzzleType
    ) {
        when (type) {
            PuzzleType.None -> {
                removeAlarm(alarmId)
            }

            PuzzleType.Barcode -> _challengeStateFlow.value = AddBarcodePuzzleModel(alarmId)
            PuzzleType.Typing -> _challengeStateFlow.value = AddTypingPuzzleModel(alarmId)
            PuzzleType.Tap -> _challengeStateFlow.value = SetTapPuzzleModel(alarmId = alarmId)
            PuzzleType.Math -> _challengeStateFlow.value = SetMathPuzzleModel(alarmId = alarmId)
        }
    }

    fun clearPhraseState() {
        viewModelScope.launch {
            _phraseStateFlow.value = null
            ContextUtils.requireApp(context).analytics.trackEvents(MainScreenKey())
        }
    }

    fun saveTapChallenge(alarmId: Int, tapCount: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.Tap.serialNumber
                    alarm.puzzleCount = tapCount
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
    }

    fun applyChallengeType(alarmId: Int, type: ChallengeType) {
        when (type) {
            ChallengeType.Phrase -> {
                // A new phrase editor starts with an empty phrase and isExisting false.
                _phraseStateFlow.value = ChallengeUiModel.PhraseTypingChallengeModel(
                    alarmId = alarmId,
                    isExisting = false,
                    phrase = ""
                )
            }

            ChallengeType.Captcha -> {
                _challengeStateFlow.value = CaptchaChallengeModel(alarmId = alarmId)
            }

            ChallengeType.Remove -> {
                removeAlarm(alarmId)
            }
        }
    }

    /**
     * Sets the type to None and the count to 0. Unlike removeAlarm, it leaves the typing challenge
     * and the stored barcode in place. resetChallengeType has the same body.
     */
    fun clearChallengeTypeOf(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.None.serialNumber
                    alarm.puzzleCount = 0
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
    }

    /**
     * The phrase state is cleared at once. The barcode preference is cleared before the lookup, so
     * it is removed even when no alarm has this id.
     */
    fun removeAlarm(alarmId: Int) {
        _phraseStateFlow.value = null
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                preferences.clearBarcodeForAlarm(alarmId)
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.None.serialNumber
                    // Passing null clears any stored captcha or phrase challenge.
                    alarm.setTypingChallenge(gson, null)
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
    }

    /**
     * Same effect as clearChallengeTypeOf: type None and count 0, with typing data and barcode
     * left as they are.
     */
    fun resetChallengeType(alarmId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarmId)?.also { alarm ->
                    alarm.puzzleType = PuzzleType.None.serialNumber
                    alarm.puzzleCount = 0
                    alarmRepository.updateAlarm(alarm)
                }
            }
        }
    }

    fun clearAlarmIdState() {
        viewModelScope.launch {
            _alarmIdStateFlow.value = null
            ContextUtils.requireApp(context).analytics.trackEvents(MainScreenKey())
        }
    }

    /**
     * The label is written to preferences on the caller's thread. Clearing the id afterwards ends
     * the label prompt that handleBarcode started.
     */
    fun setAlarmLabel(alarmId: Int, label: String) {
        preferences.setBarcodeLabelForAlarm(alarmId, label)

        viewModelScope.launch {
            _alarmIdStateFlow.value = null
        }
    }

    /**
     * A scan with no raw value clears any barcode stored for the alarm and publishes no id, so no
     * label is asked for.
     */
    private fun handleBarcode(alarmId: Int, result: ScanResult) {
        val barcodeValue = result.rawValue
        Logger.debug("Barcode scanned: $barcodeValue")

        if (barcodeValue != null) {
            preferences.setBarcodePuzzleForAlarm(alarmId, barcodeValue)
            // Publishing the id is what tells the UI to ask for a label for the new barcode.
            setAlarmId(alarmId)
        } else {
            preferences.clearBarcodeForAlarm(alarmId)
        }
    }

    private fun handleBarcodeError(exception: Exception) {
        // Wrapping the exception keeps the scanner's exception as the cause and adds the setup
        // context. The user then sees a short toast.
        Logger.error(RuntimeException("Could not capture barcode for puzzle setup", exception), "Barcode capture error")

        Toast.makeText(
            context,
            context.getString(R.string.barcode_capture_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun setAlarmId(alarmId: Int) {
        _alarmIdStateFlow.value = alarmId
    }
}
