package com.quanobex.moonworshipper.alarm

import timber.log.Timber
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.format.DateFormat
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import alarm.internal.AlarmStateSupplier
import alarm.internal.AlarmWeatherViewModel
import alarm.internal.DelayedAlarmRunnable
import alarm.internal.DialogCancelledSupplier
import alarm.internal.DialogConfirmedSupplier
import alarm.internal.DismissTypingChallengeSupplier
import alarm.internal.ExceptionHandler
import alarm.internal.InputBuffer
import alarm.internal.ScanResultHandler
import alarm.internal.WakeyCallbacks
import app.alarm.core.AlarmAction
import app.base.BaseBindingActivity
import app.binding.PuzzleMathBinding
import app.binding.TypingChallengeBinding
import app.callbacks.AlarmActivityCallbacks
import app.callbacks.AlarmActivityListener
import app.control.AlarmController
import app.scan.ScanResult
import barcode.BarcodeScanner
import com.quanobex.moonworshipper.R
import com.xo.pixels.alarm.data.entity.AlarmEntity
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity
import puzzle.PuzzleType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The ringing-alarm screen's base: loads the alarm named by the "id" extra, binds AlarmService
 * and hands it the screen's animations, ticks the clock, and forwards snooze and dismiss; a dismiss
 * first asks the alarm's challenge (math, typing phrase or captcha, barcode), and only a right
 * answer dismisses.
 */
abstract class BaseAlarmActivity<B : ViewBinding> : BaseBindingActivity<B>(), AlarmActivityCallbacks,
    AlarmActivityListener {

    /** Set by the activity component (inject). */
    lateinit var viewModel: AlarmWeatherViewModel

    var alarmService: AlarmService? = null
        private set
    var alarmEntity: AlarmEntity? = null
        private set
    var isTest: Boolean = false
        private set

    /** The alarm's puzzle in the "<type>_to_dismiss" form the screen compares with. */
    val challengeTypeName: String? get() = alarmEntity?.puzzleType?.let { "${it}_to_dismiss" }
    val puzzleCount: Int get() = alarmEntity?.puzzleCount ?: 0

    /** Clock pattern for the ringing screen, following the system 12/24-hour setting. */
    val displayName: String get() = if (DateFormat.is24HourFormat(this)) "HH:mm" else "h:mm"

    private val secondTick = object : Runnable {
        override fun run() {
            onSecondTick()
            handler.postDelayed(this, 1000)
        }
    }
    private val refreshTick = object : Runnable {
        override fun run() {
            onRefreshTick()
            handler.postDelayed(this, 16)
        }
    }

    private val serviceCallbacks = object : WakeyCallbacks {
        override fun playSnoozeAnimation() = onSnoozeAnimation()
        override fun playWakeupAnimation() = onWakeupAnimation()
        override fun playSkipAnimation(newAlarmId: Int) = onSkipAnimation(newAlarmId)
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? AlarmService.LocalBinder)?.service ?: return
            alarmService = service
            service.activityCallback = serviceCallbacks
            onServiceAttached()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            alarmService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTest = intent.getBooleanExtra("isTest", false)
        val alarmId = intent.getIntExtra("id", -1)
        lifecycleScope.launch {
            alarmEntity = app.lazyAlarmRepository.getAlarm(alarmId)
            onChallengeReady()
        }
        bindService(Intent(this, AlarmService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        handler.post(secondTick)
        handler.post(refreshTick)
    }

    override fun onStop() {
        handler.removeCallbacks(secondTick)
        handler.removeCallbacks(refreshTick)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        alarmService?.activityCallback = null
        unbindService(connection)
        super.onDestroy()
    }

    /** The alarm is loaded: its challenge settings can be applied. */
    open fun onChallengeReady() {}

    /** AlarmService is bound. */
    open fun onServiceAttached() {}

    /** The user asked to dismiss (moon released on the sun): the alarm's challenge first, if it has one. */
    open fun onDismissRequested() {
        when {
            challengeSolved -> dismissAlarm()
            isChallengeOpen -> {}
            puzzleType == PuzzleType.Barcode || (puzzleType == PuzzleType.Math && puzzleCount > 0) ||
                (puzzleType == PuzzleType.Typing && typingChallenge?.isSolved == false) -> {
                isChallengeOpen = true
                // The moon reaches the sun before the challenge shows
                handler.postDelayed(DelayedAlarmRunnable(this), CHALLENGE_DELAY_MS)
            }
            else -> dismissAlarm()
        }
    }

    /** A dismiss challenge is asked and neither answered nor given up for a snooze. */
    var isChallengeOpen: Boolean = false
        private set
    private var challengeSolved = false
    private var challengeDialog: AlertDialog? = null

    private val puzzleType: PuzzleType? get() = PuzzleType.entries.find { it.serialNumber == alarmEntity?.puzzleType }

    /** The alarm's phrase or captchas, made when first asked. */
    @Suppress("UNCHECKED_CAST")
    private val typingChallenge: AlarmController? by lazy(AlarmStateSupplier(this) as () -> AlarmController?)

    private var mathBinding: PuzzleMathBinding? = null
    private var mathPuzzle: MathPuzzle? = null
    private val mathInput = InputBuffer()
    private var mathAnswer: Int? = null
    private var mathSolved = 0
    private var typingBinding: TypingChallengeBinding? = null

    private fun askChallenge() {
        if (isFinishing || isDestroyed) return
        when (puzzleType) {
            PuzzleType.Math -> showMathChallenge()
            PuzzleType.Typing -> showTypingChallenge(typingChallenge!!)
            else -> scanBarcode()
        }
    }

    /** The challenge views' Material buttons need a Material theme. */
    private fun challengeInflater() = LayoutInflater.from(ContextThemeWrapper(this, DIALOG_THEME))

    /** A dialog that only an answer or a snooze closes. */
    private fun challengeDialog(view: View?, message: Int = 0): AlertDialog {
        val builder = AlertDialog.Builder(this, DIALOG_THEME)
            .setCancelable(false)
        if (view != null) builder.setView(view)
        else builder.setMessage(message).setPositiveButton(R.string.retry, null).setNegativeButton(R.string.alarmAction_snooze, null)
        return builder.create().also { challengeDialog = it }
    }

    private fun View.onClick(action: Function0<*>) = setOnClickListener { action.invoke() }

    private fun showMathChallenge() {
        val view = PuzzleMathBinding.inflate(challengeInflater(), null, false)
        val dialog = challengeDialog(view.root)
        mathBinding = view
        listOf(view.key0, view.key1, view.key2, view.key3, view.key4, view.key5, view.key6, view.key7, view.key8, view.key9)
            .forEachIndexed { digit, key -> key.setOnClickListener { mathInput.append(digit.toString()) } }
        view.keyDel.setOnClickListener { mathInput.deleteLast() }
        mathInput.setAnswerListener(object : InputBuffer.InputListener {
            override fun onInputChanged(value: Int?) {
                mathAnswer = value
                view.editPuzzle.text = value?.toString() ?: ""
            }
        })
        view.fabNextQuestion.onClick(DialogConfirmedSupplier(dialog, this))
        view.fabSnooze.onClick(DialogCancelledSupplier(dialog, this))
        view.progressQuestions.max = puzzleCount
        nextMathPuzzle()
        dialog.show()
    }

    private fun nextMathPuzzle() {
        val view = mathBinding ?: return
        val difficulty = MathPuzzle.Difficulty.entries.getOrElse(alarmEntity?.puzzleDifficulty ?: 0) { MathPuzzle.Difficulty.EASIEST }
        mathPuzzle = MathPuzzle(difficulty).also { view.textViewPuzzle.text = it.question }
        view.progressQuestions.progress = mathSolved
        mathInput.clear()
    }

    /** Next: a right sum moves on (the last one dismisses); a wrong one is cleared and asked again. */
    private fun confirmMathAnswer(dialog: AlertDialog) {
        if (mathAnswer == null || mathAnswer != mathPuzzle?.sum) {
            mathInput.clear()
            return
        }
        mathSolved++
        if (mathSolved < puzzleCount) nextMathPuzzle() else solveChallenge(dialog)
    }

    private fun showTypingChallenge(controller: AlarmController) {
        val view = TypingChallengeBinding.inflate(challengeInflater(), null, false)
        val dialog = challengeDialog(view.root)
        typingBinding = view
        view.progressQuestions.max = controller.total
        view.progressQuestions.progress = controller.done
        view.textViewChallenge.text = controller.current
        view.fabNextQuestion.onClick(DismissTypingChallengeSupplier(controller, this))
        view.fabSnooze.onClick(DialogCancelledSupplier(dialog, this))
        dialog.show()
    }

    /** Next: the typed text is checked; the last right one dismisses, a wrong one is marked. */
    private fun submitTyped(controller: AlarmController) {
        val view = typingBinding ?: return
        val right = controller.submit(view.editTextUserInput.text.toString())
        view.editTextUserInput.text.clear()
        if (controller.isSolved) return solveChallenge(challengeDialog!!)
        view.progressQuestions.progress = controller.done
        view.textViewChallenge.text = controller.current
        if (!right) view.editTextUserInput.error = getString(R.string.challenge_wrong_answer)
    }

    /** The scanner answers through ScanResultHandler (the alarm's stored code; none: any code) or ExceptionHandler. */
    @Suppress("UNCHECKED_CAST")
    private fun scanBarcode() {
        val code = alarmEntity?.let { app.wakeySimplePrefs.getBarcodePuzzleForAlarm(it.id) }
        BarcodeScanner().scan(this, ScanResultHandler(code, this) as (ScanResult) -> Unit,
            ExceptionHandler(this) as (Exception) -> Unit) { showScanRetry(R.string.barcode_capture_error) }
    }

    /** No code or a wrong one: scan again or snooze. */
    private fun showScanRetry(message: Int) {
        val dialog = challengeDialog(null, message)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).onClick(DialogConfirmedSupplier(dialog, this))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).onClick(DialogCancelledSupplier(dialog, this))
    }

    private fun solveChallenge(dialog: AlertDialog?) {
        dialog?.dismiss()
        challengeSolved = true
        isChallengeOpen = false
        dismissAlarm()
    }

    open fun dismissAlarm() {
        alarmService?.onDismiss(AlarmAction.AlarmActivity, isTest)
    }

    open fun snoozeAlarm() {
        alarmService?.onSnooze(AlarmAction.AlarmActivity, isTest)
    }

    override fun onSecondTick() {}
    override fun onRefreshTick() {}

    companion object {
        private const val CHALLENGE_DELAY_MS = 600L
        private val DIALOG_THEME = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_Dialog_Alert

        /** The typing challenge the alarm stores (phrase or captcha), or null. */
        @JvmStatic
        fun createTypingChallenge(activity: BaseAlarmActivity<*>): AlarmController? =
            (activity.alarmEntity?.getChallenge(activity.app.gson) as? TypingChallengeEntity)?.let { AlarmController(it) }

        @JvmStatic
        fun askChallenge(activity: BaseAlarmActivity<*>) = activity.askChallenge()

        /** Snooze instead of answering: the dialog closes and the moon slides away. */
        @JvmStatic
        fun onDialogCancelled(dialog: AlertDialog, activity: BaseAlarmActivity<*>): Any {
            dialog.dismiss()
            activity.isChallengeOpen = false
            activity.onSnoozeAnimation()
            return Unit
        }

        /** Next on the math dialog; retry on the barcode one. */
        @JvmStatic
        fun onDialogConfirmed(dialog: AlertDialog, activity: BaseAlarmActivity<*>): Any {
            if (activity.puzzleType == PuzzleType.Math) activity.confirmMathAnswer(dialog)
            else {
                dialog.dismiss()
                activity.scanBarcode()
            }
            return Unit
        }

        @JvmStatic
        fun submitTypingAnswer(controller: AlarmController, activity: BaseAlarmActivity<*>): Any {
            activity.submitTyped(controller)
            return Unit
        }

        /** The scan failed (no scanner on this device): the error, then scan again or snooze. */
        @JvmStatic
        fun onScanFailed(activity: BaseAlarmActivity<*>, e: Exception): Any {
            Timber.e(e, "Barcode scan failed")
            activity.showScanRetry(R.string.barcode_capture_error)
            return Unit
        }

        /** A scanned code dismisses when it is the alarm's own (tag), or any code when tag is null. */
        @JvmStatic
        fun onScanResult(tag: String?, activity: BaseAlarmActivity<*>, result: ScanResult): Any {
            if (tag == null || result.rawValue == tag) activity.solveChallenge(null)
            else activity.showScanRetry(R.string.challenge_wrong_answer)
            return Unit
        }
    }
}
