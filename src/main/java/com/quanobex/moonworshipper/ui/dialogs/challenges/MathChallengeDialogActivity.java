/*
 * Shows a dialog for setting up the math challenge of one alarm. A number picker chooses how many
 * questions (1 to 50) and a seek bar chooses a Difficulty by its ordinal. Starting values come
 * from the extras built by createIntent; any change to either control refreshes the summary line,
 * and seek bar changes also show a newly generated example question. onSet returns the id,
 * difficulty, count and "math_to_dismiss", onRemove returns the id with remove=true, and onDismiss
 * finishes without a result.
 */
package com.quanobex.moonworshipper.ui.dialogs.challenges;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.alarm.MathPuzzle;
import com.quanobex.moonworshipper.alarm.MathPuzzle.Difficulty;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

import databinding.MathChallengeBinding;
import base.BaseDialogActivity;

public class MathChallengeDialogActivity
        extends BaseDialogActivity {

    @BindView
    CoordinatorLayout mCoordinatorLayout;
    @BindView
    View mBackground;
    @BindView
    View mCardView;
    @BindView
    NumberPicker mQuestionsPicker;
    @BindView
    AppCompatSeekBar mDifficultySeekBar;

    /**
     * Alarm id returned with every result; it stays 0 unless the extras carry a difficulty.
     */
    private int id;
    /**
     * Starting difficulty; null until onCreate fills it from the extras or from the seek bar.
     */
    private Difficulty difficulty;
    /**
     * Requested question count from the intent; 0 or less means the picker keeps its own value.
     */
    private int puzzleCount;

    /**
     * The Difficulty is stored as a Serializable extra, which onCreate reads back with
     * getSerializable.
     */
    public static Intent createIntent(Context context, int alarmId, Difficulty difficulty, int puzzleCount) {
        Intent intent = new Intent(context, MathChallengeDialogActivity.class);
        intent.putExtra("id", alarmId);
        intent.putExtra("difficulty", difficulty);
        intent.putExtra("puzzleCount", puzzleCount);
        return intent;
    }

    @Override
    public MathChallengeBinding inflateBinding(LayoutInflater inflater) {
        return MathChallengeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0f);

        mCardView.setAlpha(0f);
        // Runs once after the first layout, when the card's height is known; a 400 px card, for
        // example, starts 200 px low.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Start the card lower so it can slide up once the window has focus
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0f);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id and difficulty are read only when a difficulty was passed; otherwise id keeps
            // its default of 0.
            if (extras.getSerializable("difficulty") != null) {
                id = extras.getInt("id", -1);
                difficulty = (Difficulty) extras.getSerializable("difficulty");
            }
            // getInt returns 0 when the key is absent, and the later > 0 checks treat that as
            // unset.
            puzzleCount = extras.getInt("puzzleCount");
        }

        // The range is 1 to 50; the fallback count of 1 in the summary call below matches this
        // minimum.
        mQuestionsPicker.setMinValue(1);
        mQuestionsPicker.setMaxValue(50);
        mQuestionsPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads both controls fresh, so the summary is right whichever one changed.
                updateSummary(Difficulty.values()[mDifficultySeekBar.getProgress()], mQuestionsPicker.getValue());
            }
        });
        if (puzzleCount > 0) {
            mQuestionsPicker.setValue(puzzleCount);
        }

        mDifficultySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as the Difficulty ordinal, so the seek bar's max must
                // not exceed Difficulty.values().length - 1 or this index throws.
                Difficulty difficulty = Difficulty.values()[progress];
                updateSummary(difficulty, mQuestionsPicker.getValue());
                updateExample(difficulty);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Without a passed difficulty, the seek bar's current progress decides it, so the
        // setProgress below leaves the bar unchanged.
        if (difficulty == null) {
            difficulty = Difficulty.values()[mDifficultySeekBar.getProgress()];
        }
        // SeekBar calls onProgressChanged only when the value actually changes; if the progress
        // already equals this ordinal nothing refreshes, which is why the explicit calls below
        // follow.
        mDifficultySeekBar.setProgress(difficulty.ordinal());

        updateSummary(difficulty, puzzleCount > 0 ? puzzleCount : 1);
        updateExample(difficulty);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the id is stored here; the control values are not written to this bundle.
        outState.putInt("id", id);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 if the key is absent.
        id = savedInstanceState.getInt("id");
    }

    /**
     * The view binding class wires this to btn_remove; it returns the id with remove=true and no
     * difficulty or count.
     */
    @OnClick
    public void onRemove() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("id", id);
        resultIntent.putExtra("remove", true);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @OnClick
    public void onDismiss() {
        finish();
    }

    /**
     * Wired to btn_set; it reads the controls at click time rather than the fields, so the result
     * matches what is shown. Progress 2, for example, returns Difficulty.values()[2].
     */
    @OnClick
    public void onSet() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("id", id);
        resultIntent.putExtra("difficulty", Difficulty.values()[mDifficultySeekBar.getProgress()]);
        resultIntent.putExtra("puzzleCount", mQuestionsPicker.getValue());
        resultIntent.putExtra("puzzleType", "math_to_dismiss");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every focus change; once alpha is 1 and translation is 0, repeat calls do not
        // move the views.
        mBackground.animate().alpha(1f).setDuration(400).start();
        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Builds a new MathPuzzle on each call, so moving the seek bar, even back to the same level,
     * can show a different example.
     */
    private void updateExample(Difficulty difficulty) {
        MathPuzzle puzzle = new MathPuzzle(difficulty);
        String questionSummary = getString(R.string.puzzle_exampleQuestion, puzzle.getQuestion());
        TextView textView = (TextView) findViewById(R.id.textView_exampleQuestion);
        textView.setText(questionSummary);
    }

    /**
     * Fills the summary format with the count as text and the difficulty's label string.
     */
    private void updateSummary(Difficulty difficulty, int puzzleCount) {
        String questionSummary = getString(R.string.puzzle_question_count, String.valueOf(puzzleCount), getString(difficulty.getLabelRes()));
        TextView textView = (TextView) findViewById(R.id.textView_summary);
        textView.setText(questionSummary);
    }
}
