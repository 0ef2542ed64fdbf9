/*
 * Shows a dialog for setting up the tap challenge of one alarm, where a number picker chooses how
 * many taps are needed, from 10 to 500. createIntent passes the alarm id and a starting count, and
 * onCreate applies a positive count to the picker. onCreate also shows a summary that is redrawn
 * on every picker change. onSet returns the id, the picked count and "tap_to_dismiss", onRemove
 * returns the id with remove=true, and onDismiss closes without a result. The card is moved down
 * after its first layout, then faded and slid back whenever window focus changes.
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
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

import databinding.TapChallengeBinding;
import base.BaseDialogActivity;

public class TapChallengeDialogActivity
        extends BaseDialogActivity {

    @BindView
    CoordinatorLayout mCoordinatorLayout;
    @BindView
    View mBackground;
    @BindView
    View mCardView;
    @BindView
    NumberPicker mQuestionsPicker;

    /**
     * Alarm id returned with every result: -1 if the extras lack it, 0 if there are no extras.
     */
    private int id;
    /**
     * Starting tap count from the intent; 0 or less leaves the picker's own value.
     */
    private int puzzleCount;

    public static Intent createIntent(Context context, int alarmId, int puzzleCount) {
        Intent intent = new Intent(context, TapChallengeDialogActivity.class);
        intent.putExtra("id", alarmId);
        intent.putExtra("puzzleCount", puzzleCount);
        return intent;
    }

    @Override
    public TapChallengeBinding inflateBinding(LayoutInflater inflater) {
        return TapChallengeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0f);

        mCardView.setAlpha(0f);
        // Runs once after the first layout so getHeight is real; the card starts half its height
        // below its final place.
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
            id = extras.getInt("id", -1);
            puzzleCount = extras.getInt("puzzleCount");
        }

        // The bounds are set before the starting count is applied below.
        mQuestionsPicker.setMinValue(10);
        mQuestionsPicker.setMaxValue(500);
        mQuestionsPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                renderSummary(mQuestionsPicker.getValue());
            }
        });
        // A count of 0, the getInt default, skips this and keeps the picker's current value.
        if (puzzleCount > 0) {
            mQuestionsPicker.setValue(puzzleCount);
        }
        // Renders from the picker rather than from puzzleCount, so the summary matches whatever
        // the picker now shows.
        renderSummary(mQuestionsPicker.getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the id is stored in this bundle.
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
     * The view binding class wires this to btn_remove; it sends the id with remove=true and no
     * count.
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
     * Wired to btn_set; the count comes from the picker at click time, so a user who scrolled to
     * 120 gets puzzleCount 120.
     */
    @OnClick
    public void onSet() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("id", id);
        resultIntent.putExtra("puzzleCount", mQuestionsPicker.getValue());
        resultIntent.putExtra("puzzleType", "tap_to_dismiss");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change; after reaching alpha 1 and translation 0, repeat calls leave
        // the views in place.
        mBackground.animate().alpha(1f).setDuration(400).start();
        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Formats the count as text into the taps summary string and shows it in textView_summary.
     */
    private void renderSummary(int puzzleCount) {
        String questionSummary = getString(R.string.challenge_taps_to_dismiss, String.valueOf(puzzleCount));
        TextView textView = (TextView) findViewById(R.id.textView_summary);
        textView.setText(questionSummary);
    }
}
