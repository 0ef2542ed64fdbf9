/*
 * Shows a share or invite dialog from the dialog_share_v2 layout, with the same entry animation as
 * the other dialogs. A ShareDialogShownEvent is posted when it is created. Its outcome is stored
 * through RateHelper under the key "share". The invite button calls ShareHelper.showInvite, whose
 * callback stores 1 and closes. A request-code-32 result with RESULT_OK does the same. Dismiss
 * stores -1; the background tap and maybe-later close without storing anything.
 * ShareDialogActivity_ViewBinding routes the clicks.
 */
package com.quanobex.moonworshipper.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.bus.events.ShareDialogShownEvent;
import com.quanobex.moonworshipper.util.RateHelper;
import com.quanobex.moonworshipper.util.ShareHelper;
import com.quanobex.moonworshipper.util.ShareOrigin;

import fr.tvbarthel.intentshare.d;

public class ShareDialogActivity extends BaseDialogActivity {

    /**
     * An explicit intent for this activity; callers start it themselves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ShareDialogActivity.class);
    }

    @BindView(R.id.background) View mBackground;
    @BindView(R.id.card) View mCardView;
    @BindView(R.id.moon) View mMoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views start transparent so they can be faded in once the window has focus.
        mBackground.setAlpha(0f);
        mCardView.setAlpha(0f);
        mMoon.setAlpha(0f);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);

        // The card's height is 0 before layout, so the offset waits for this listener, which
        // removes itself after one pass.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, a 700px card starts 350px lower and slides up to 0.
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0f);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The event is posted on each onCreate, including after the activity is recreated.
        AppEventBus.getInstance().post(new ShareDialogShownEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 32 with RESULT_OK counts; any other result leaves the dialog open and
        // the status unchanged.
        if(requestCode == 32 && resultCode == RESULT_OK) {
            RateHelper.setStatus(this, "share", 1);
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This reruns on each focus change; after the first time the views are already at these
        // values.
        mBackground.animate().alpha(1f).setDuration(400).start();

        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        // A 250ms delay plus 150ms duration makes the moon finish at 400ms, together with the
        // card.
        mMoon.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1f)).start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_share_v2;
    }

    @OnClick public void onCancel() {
        finish();
    }

    @OnClick public void onMaybeLater() {
        // Maybe-later, like cancel, closes without touching the "share" status.
        finish();
    }

    @OnClick public void onDismiss() {
        // The value -1 is stored under "share" and the dialog closes with no invite shown.
        RateHelper.setStatus(this, "share", -1);
        finish();
    }

    @OnClick public void onInviteClicked() {

        // The outcome comes back through the callback, not through this method: a(String) stores 1
        // and closes the dialog.
        ShareHelper.showInvite(this, ShareOrigin.Dialog, new d() {
            @Override
            public void a(String s) {
                // Inside the anonymous class, this refers to the callback, so the activity is
                // named explicitly.
                RateHelper.setStatus(ShareDialogActivity.this, "share", 1);
                finish();
            }

            @Override
            public void a() {

            }
        });
    }

    @Override
    protected boolean isTransparent() {
        return false;
    }
}
