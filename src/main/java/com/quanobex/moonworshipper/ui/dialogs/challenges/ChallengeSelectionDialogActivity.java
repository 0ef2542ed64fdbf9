/*
 * Shows a dialog that lets the user pick a dismissal challenge for one alarm and returns the
 * choice to the starting activity as a result. createIntent puts the alarm id under "id", and
 * onCreate reads it back, hides the background and card, and wires the two challenge rows. Each
 * row returns a "type" string plus that id with RESULT_OK. After the first layout the card is
 * shifted down, then faded and slid into place whenever window focus changes. onRemove and
 * onDismiss only finish, without setting a result.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import databinding.ChallengeSelectionBinding;
import base.BaseDialogActivity;

/**
 * Challenge selection dialog.
 */
public class ChallengeSelectionDialogActivity
        extends BaseDialogActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.background)
    View mBackground;
    @BindView(R.id.card)
    View mCardView;

    /**
     * Alarm id echoed back in every result: -1 if the extras lack "id", 0 if there are no extras
     * at all.
     */
    private int id;

    /**
     * The id travels under the key "id", which onCreate reads back with a default of -1.
     */
    public static Intent createIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, ChallengeSelectionDialogActivity.class);
        intent.putExtra("id", alarmId);
        return intent;
    }

    @Override
    public ChallengeSelectionBinding inflateBinding(LayoutInflater inflater) {
        return ChallengeSelectionBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBackground.setAlpha(0f);

        mCardView.setAlpha(0f);
        // Runs after the first layout pass, when getHeight is known; before that the height would
        // be 0 and the card would get no offset.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Start the card lower so it can slide up once the window has focus
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                // Keeps the card hidden until the focus animation fades it in.
                mCardView.setAlpha(0f);
                // Removing itself makes the offset apply once, so later layouts do not push the
                // card back down; a 600 px card, for example, starts 300 px low only on that first
                // pass.
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("id", -1);
        }

        // Both challenge rows reply the same way and differ only in the "type" string, which is
        // how the caller tells them apart.
        findViewById(R.id.puzzle_math).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return info to caller
                Intent resultIntent = new Intent();
                resultIntent.putExtra("type", "math_to_dismiss");
                resultIntent.putExtra("id", id);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
        findViewById(R.id.puzzle_taps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return info to caller
                Intent resultIntent = new Intent();
                resultIntent.putExtra("type", "tap_to_dismiss");
                resultIntent.putExtra("id", id);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so the id survives the activity being recreated;
        // onRestoreInstanceState reads it back.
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
     * The view binding class wires this to btn_cancel; finishing without setResult leaves the
     * caller with RESULT_CANCELED.
     */
    @OnClick
    public void onRemove() {
        finish();
    }

    /**
     * The view binding class wires this to the background view; like onRemove, it closes without a
     * result.
     */
    @OnClick
    public void onDismiss() {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost; the targets are fixed
        // (alpha 1, translation 0), so repeat calls leave the views where they already are.
        mBackground.animate().alpha(1f).setDuration(400).start();
        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
    }
}
