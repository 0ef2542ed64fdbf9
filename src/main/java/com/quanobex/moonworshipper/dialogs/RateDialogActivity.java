/*
 * Shows a rating dialog from the dialog_rate_v2 layout with the same entry animation as the other
 * dialogs, and posts a RateDialogShownEvent when it is created. Its outcome is stored through
 * RateHelper under the key "rate". The rate button opens the app's Play Store page, stores 1 and
 * closes. The dismiss button stores -1 and closes. Tapping the background or "maybe later" closes
 * without storing anything. RateDialogActivity_ViewBinding routes the four clicks to these
 * handlers.
 */
package com.quanobex.moonworshipper.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.bus.events.RateDialogShownEvent;
import com.quanobex.moonworshipper.util.RateHelper;

public class RateDialogActivity extends BaseDialogActivity {

    /**
     * The caller starts the dialog with this explicit intent; no extras are attached.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RateDialogActivity.class);
    }

    @BindView(R.id.background) View mBackground;
    @BindView(R.id.card) View mCardView;
    @BindView(R.id.moon) View mMoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are hidden before the first frame; onWindowFocusChanged reveals them.
        mBackground.setAlpha(0f);
        mCardView.setAlpha(0f);
        mMoon.setAlpha(0f);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);

        // The card's slide-up offset needs its laid-out height, so it is set once from this
        // self-removing listener.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A 500px card starts 250px below its final position.
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0f);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The event is posted on every onCreate, so a recreated activity posts it again.
        AppEventBus.getInstance().post(new RateDialogShownEvent());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This restarts on each focus change, but after the first run the targets equal the
        // current values.
        mBackground.animate().alpha(1f).setDuration(400).start();

        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        mMoon.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1f)).start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_rate_v2;
    }

    @OnClick public void onCancel() {
        // Cancel and maybe-later leave the stored "rate" status unchanged.
        finish();
    }

    @OnClick public void onMaybeLater() {
        finish();
    }

    @OnClick public void onDismiss() {
        // The value -1 is stored under "rate" and the dialog closes, with no store page opened.
        RateHelper.setStatus(this, "rate", -1);
        finish();
    }

    @OnClick public void onRateClicked() {
        Intent marketIntent = new Intent(android.content.Intent.ACTION_VIEW);
        // The store page address is built from this app's own package name.
        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        // If no activity can handle the view intent, startActivity throws and the status and
        // finish below never run.
        startActivity(marketIntent);

        // The value 1 is recorded only after the store page was launched.
        RateHelper.setStatus(this, "rate", 1);
        finish();
    }

    @Override
    protected boolean isTransparent() {
        return false;
    }
}
