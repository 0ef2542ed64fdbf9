/*
 * Shows a card that offers a survey. It stores a boolean preference as soon as it is created,
 * whichever button is chosen. Yes closes the dialog and opens the survey page through UrlLauncher.
 * No only closes it. The views start hidden, and the card is moved down after layout. The reveal
 * animations run on focus changes.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.quanobex.moonworshipper.R;

import app.alarm.prefs.BooleanPreference;
import app.binding.SurveyDialogBinding;
import app.dialogs.FadeOutActivity;
import app.preferences.AsyncPreferenceStore;
import app.util.UrlLauncher;

public class SurveyDialogActivity extends FadeOutActivity<SurveyDialogBinding> {
    public SurveyDialogActivity() {
    }


    public void openSurvey() {
        // finish only schedules the close, so this activity can still act as the context for the
        // launch that follows.
        this.finish();
        UrlLauncher.openServiceUrl(this, "https://survey.example/form", this.getString(R.string.service_survey));
    }

    public void dismiss() {
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Backdrop, card and moon start hidden, with the moon at 80% scale, for the focus reveal.
        getBinding().background.setAlpha(0);

        getBinding().card.setAlpha(0);

        getBinding().moon.setAlpha(0);
        getBinding().moon.setScaleX(0.8f);
        getBinding().moon.setScaleY(0.8f);

        // The offset needs the laid-out height; an 800 px card starts 400 px below its place.
        this.getBinding().card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Start the card half its height lower so it can slide up once focused
                getBinding().card.setTranslationY(getBinding().card.getHeight() / 2);
                getBinding().card.setAlpha(0);

                // Running only once keeps a later layout from pushing the card back down.
                getBinding().card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The save runs on each creation, including a recreation, and the empty callback means
        // nothing waits for it to finish.
        this.getApp().preferences.saveAsync(new BooleanPreference(true), new AsyncPreferenceStore.CompletionCallback() {
            @Override
            public void onDone() {
            }
        });

        getBinding().btnNo.setOnClickListener((view) -> this.onCloseClick(view));

        this.getBinding().btnYes.setOnClickListener((view) -> this.onSurveyClick(view));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on focus loss as well; the absolute targets keep every run ending fully shown.
        this.getBinding().background.animate().alpha(1).setDuration(400).start();
        this.getBinding().card.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        // The 250 ms delay plus 150 ms duration lines the moon's end up with the 400 ms card
        // slide.
        this.getBinding().moon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    private void onSurveyClick(View v) {
        this.openSurvey();
    }

    @Override
    public SurveyDialogBinding inflateBinding(LayoutInflater inflater) {
        return SurveyDialogBinding.inflate(inflater);
    }

}
