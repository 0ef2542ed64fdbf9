/*
 * A Runnable that calls PurchaseSuccessfulActivity.runAnimation on the captured activity each time
 * it runs, so it can be posted to run later.
 */
package app.purchase.callbacks;

import com.quanobex.moonworshipper.ui.purchase.PurchaseSuccessfulActivity;

public final class PurchaseSuccessfulRunnable implements Runnable {
    public final PurchaseSuccessfulActivity activity;
    
    public PurchaseSuccessfulRunnable(final PurchaseSuccessfulActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        PurchaseSuccessfulActivity.runAnimation(this.activity);
    }
}
