/*
 * Shows a share prompt card. Its outcomes are recorded in the popup state store under the key
 * "share". onCreate hides the views, moves the card down after layout, logs ShareScreenKey and
 * wires the three buttons. onWindowFocusChanged sets the title and runs the reveal animations. The
 * state becomes -1 through the btnDismiss path. It becomes 1 only when a result with request code
 * 32 comes back as RESULT_OK. The Later button and the Invite button leave the state untouched.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.quanobex.moonworshipper.R;

import app.binding.ShareDialogBinding;
import app.dialogs.FadeOutActivity;
import app.screen.ShareScreenKey;
import app.util.PopupStateStore;

public class ShareDialogActivity extends FadeOutActivity<ShareDialogBinding> {
    public ShareDialogActivity() {
    }

    /**
     * This closes the dialog without writing any share state.
     */
    public void dismiss() {
        this.finish();
    }


    public void recordShareCancel() {
        // Stores -1 for "share", which is the opposite of the 1 that onActivityResult writes.
        PopupStateStore.savePopupState(this, "share", -1);
        this.finish();
    }

    /**
     * This is wired to the Invite button, which therefore has no effect.
     */
    public void doNothing() {
    }

    @Override
    public ShareDialogBinding inflateBinding(LayoutInflater inflater) {
        return ShareDialogBinding.inflate(inflater);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 32 marks the share popup as done
        if (requestCode == 32 && resultCode == -1) {
            PopupStateStore.savePopupState(this, "share", 1);
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views start transparent and the moon at 80% scale, ready for the reveal on focus.
        getBinding().background.setAlpha(0);

        getBinding().card.setAlpha(0);

        getBinding().moon.setAlpha(0);
        getBinding().moon.setScaleX(0.8f);
        getBinding().moon.setScaleY(0.8f);

        // Height is only known after layout; for example, a 500 px card starts 250 px below its
        // place.
        this.getBinding().card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Start the card half its height lower so it can slide up once focused
                getBinding().card.setTranslationY(getBinding().card.getHeight() / 2);
                getBinding().card.setAlpha(0);

                // The listener detaches after one pass, so later layouts cannot undo the slide-up.
                getBinding().card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        this.getApp().getAnalytics().trackEvents(new ShareScreenKey());


        // Later only closes; btnDismiss goes through onShareClick, which stores -1 before closing.
        this.getBinding().btnLater.setOnClickListener((view) -> this.onDismissClick(view));
        this.getBinding().btnDismiss.setOnClickListener((view) -> this.onShareClick(view));
        this.getBinding().btnInvite.setOnClickListener((view) -> this.onNoOpClick(view));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The title is rebuilt from a format string with the app name on each focus gain.
            this.getBinding().title.setText(this.getString(R.string.dialog_share_title, new Object[]{this.getString(R.string.app_name)}));
        }

        // This also fires on focus loss; the absolute targets keep repeated runs harmless.
        this.getBinding().background.animate().alpha(1).setDuration(400).start();

        this.getBinding().card.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();

        // The 250 ms delay plus 150 ms duration makes the moon end with the 400 ms card slide.
        this.getBinding().moon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    private void onShareClick(View v) {
        this.recordShareCancel();
    }

    private void onDismissClick(View v) {
        this.dismiss();
    }

    private void onNoOpClick(View v) {
        this.doNothing();
    }
}
