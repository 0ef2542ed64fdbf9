/*
 * Asks the user to rate the app. It logs analytics for each outcome and stores the popup state
 * under the key "rate". The caller packs a ReviewInfo into the intent, and the Rate button later
 * reads it back to start the Play review flow. If that extra is missing, it records an error
 * instead. Completion of the review flow subscribes a day listener and marks the popup as done.
 * The No-thanks path stores -1 and the Later path stores nothing, so each choice leaves a
 * different mark for whatever decides whether to show the popup again.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.tasks.Task;
import com.quanobex.moonworshipper.R;

import app.analytics.events.EmptyAdCallback;
import app.analytics.events.RatingDialogDeferred;
import app.analytics.events.RatingDialogDismissed;
import app.analytics.events.RatingDialogError;
import app.analytics.events.RatingDialogShown;
import app.binding.RateDialogBinding;
import app.dialogs.FadeOutActivity;
import app.dialogs.RateDialogCompleteListener;
import app.dialogs.RateDialogRatingListener;
import app.screen.RatingScreenKey;
import app.util.PopupStateStore;
import app.util.DayCounter;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RateDialogActivity extends FadeOutActivity<RateDialogBinding> {
    public RateDialogActivity() {
    }

    public static Intent createIntent(Context context, ReviewInfo reviewInfo) {
        Intent intent = new Intent(context, RateDialogActivity.class);
        // ReviewInfo is Parcelable, which lets it travel as an extra; launchReviewFlow reads it
        // back under the same "reviewInfo" key.
        intent.putExtra("reviewInfo", reviewInfo);
        return intent;
    }

    public void recordNegativeRating() {
        this.getApp().getAnalytics().trackEvents(new RatingDialogDismissed());
        // Stores -1 for "rate", the same key that the success and error paths set to 1.
        PopupStateStore.savePopupState(this, "rate", -1);
        this.finish();
    }

    public void recordLaterRating() {
        // Only an analytics event is logged; no popup state is written, unlike every other way out
        // of this dialog.
        this.getApp().getAnalytics().trackEvents(new RatingDialogDeferred());
        this.finish();
    }

    public void launchReviewFlow() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // The extra is null when the intent was built without a ReviewInfo, or with a null one.
        ReviewInfo reviewInfo = this.getIntent().getParcelableExtra("reviewInfo");
        if (reviewInfo == null) {
            this.getApp().getAnalytics().trackEvents(new RatingDialogError());
            // A missing ReviewInfo still stores 1, the same value as a completed review.
            PopupStateStore.savePopupState(this, "rate", 1);
            this.finish();
        } else {
            // The flow runs asynchronously, so the activity stays open until the listener reports
            // completion.
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(new RateDialogCompleteListener(this));
        }
    }

    @Override
    public RateDialogBinding inflateBinding(LayoutInflater inflater) {
        return RateDialogBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Everything starts hidden, with the moon at 80% scale, so the focus animations reveal it.
        getBinding().background.setAlpha(0);

        getBinding().card.setAlpha(0);

        getBinding().moon.setAlpha(0);
        getBinding().moon.setScaleX(0.8f);
        getBinding().moon.setScaleY(0.8f);

        // The offset waits for the first layout because the card's height is zero before it. A 400
        // px card starts 200 px down.
        this.getBinding().card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Start the card half its height lower so it can slide up once focused
                getBinding().card.setTranslationY(getBinding().card.getHeight() / 2);
                getBinding().card.setAlpha(0);

                // A one-shot listener stops later layouts from shifting the card down again after
                // it has slid into place.
                getBinding().card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Screen and shown events are logged on each creation, so a recreated activity reports
        // them again.
        this.getApp().getAnalytics().trackScreen(new RatingScreenKey());
        this.getApp().getAnalytics().trackEvents(new RatingDialogShown());

        // btnDismiss defers through recordLaterRating, while btnLater stores the negative state
        // through recordNegativeRating.
        this.getBinding().btnDismiss.setOnClickListener((view) -> this.onLaterClick(view));
        this.getBinding().btnLater.setOnClickListener((view) -> this.onNoThanksClick(view));
        this.getBinding().btnRate.setOnClickListener((view) -> this.onRateClick(view));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The title and the button text put the app name into format strings, and they are
            // refreshed each time focus is gained.
            this.getBinding().title.setText(this.getString(R.string.dialog_rateWakey_title, new Object[]{this.getString(R.string.app_name)}));
            this.getBinding().btnRateText.setText(this.getString(R.string.dialog_rateWakey_button, new Object[]{this.getString(R.string.app_name)}));
        }

        // This runs on focus loss too; the absolute targets make repeat runs end in the same
        // state.
        this.getBinding().background.animate().alpha(1).setDuration(400).start();

        this.getBinding().card.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();

        // The moon starts after 250 ms and runs 150 ms, so it ends together with the 400 ms card
        // slide.
        this.getBinding().moon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    private void onNoThanksClick(View v) {
        this.recordNegativeRating();
    }

    private void onLaterClick(View v) {
        this.recordLaterRating();
    }

    private void onRateClick(View v) {
        this.launchReviewFlow();
    }

    /**
     * The task result is not inspected, so success and failure of the flow both store 1 and close.
     */
    private void onReviewFlowComplete(Task task) {
        DayCounter.subscribeDaysListener(this.getApp(), new RateDialogRatingListener(this));
        PopupStateStore.savePopupState(this, "rate", 1);
        this.finish();
    }

    /**
     * This static bridge exposes the private completion handler to code outside this class.
     */
    public static void reviewFlowCompleteHandler(RateDialogActivity activity, Task task) {
        activity.onReviewFlowComplete(task);
    }

    /**
     * This static bridge lets outside code log an EmptyAdCallback event carrying the given value.
     */
    public static void postRatingEventHandler(RateDialogActivity activity, long value) {
        activity.postRatingEvent(value);
    }

    private void postRatingEvent(long value) {
        this.getApp().getAnalytics().trackEvents(new EmptyAdCallback(value));
    }
}
