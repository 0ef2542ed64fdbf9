/*
 * Shows a backup prompt and measures how long it stays open. onCreate reports the screen key,
 * records startTime and wires the OK button. runBackup saves the backup popup state and finishes.
 * The finish override reports BackupDialogDismissedEvent with the elapsed milliseconds. The card
 * uses the shared hidden-then-animated entrance.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.analytics2.Tracker;
import app.binding.BackupAlarmDialogBinding;
import app.dialogs.BackupAlarmClickListener;
import app.dialogs.FadeOutActivity;
import app.analytics.events.BackupDialogDismissedEvent;
import app.repo.AlarmRepository;
import app.screen.ShareScreenKey;
import app.util.PopupStateStore;

public class BackupAlarmDialogActivity extends FadeOutActivity {
   /**
    * Wall-clock milliseconds, set in onCreate; finish subtracts this value from the current time
    * to get how long the dialog was open.
    */
   private long startTime;

   public static void dispatchBackupClick(BackupAlarmDialogActivity activity, View view) {
      activity.handleBackupClick(view);
   }

   private void handleBackupClick(View view) {
      this.runBackup();
   }

   @Override
   public BackupAlarmDialogBinding inflateBinding(LayoutInflater inflater) {
      return BackupAlarmDialogBinding.inflate(inflater);
   }

   public void runBackup() {
      // Stores the value 1 under the "backup" key through PopupStateStore, then finishes, which
      // also reports the duration event.
      PopupStateStore.savePopupState(this, "backup", 1);
      this.finish();
   }

   @Override
   public void finish() {
      // Every finish call, from runBackup or elsewhere, reports the elapsed time: a dialog opened
      // at 10,000 ms and finished at 13,500 ms gives 3,500.
      super.finish();
      this.getApp().getAnalytics().trackEvents(new BackupDialogDismissedEvent(System.currentTimeMillis() - this.startTime));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Lets the anonymous layout listener reach the activity's binding. That listener runs once,
      // shifting a 600 px card down 300 px, then removes itself.
      final BackupAlarmDialogActivity instance = this;
      super.onCreate(savedInstanceState);
      ((BackupAlarmDialogBinding)this.getBinding()).background.setAlpha(0.0F);
      ((BackupAlarmDialogBinding)this.getBinding()).card.setAlpha(0.0F);
      ((BackupAlarmDialogBinding)this.getBinding()).moon.setAlpha(0.0F);
      ((BackupAlarmDialogBinding)this.getBinding()).moon.setScaleX(0.8F);
      ((BackupAlarmDialogBinding)this.getBinding()).moon.setScaleY(0.8F);
      // Once measured, push the card half its height down so it can slide in.
      ((BackupAlarmDialogBinding)this.getBinding()).card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            ((BackupAlarmDialogBinding)instance.getBinding()).card.setTranslationY(((BackupAlarmDialogBinding)instance.getBinding()).card.getHeight() / 2);
            ((BackupAlarmDialogBinding)instance.getBinding()).card.setAlpha(0.0F);
            ((BackupAlarmDialogBinding)instance.getBinding()).card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
      Tracker tracker = this.getApp().getAnalytics();
      ShareScreenKey screenKey = new ShareScreenKey();
      tracker.trackEvents(new AlarmRepository[]{screenKey});
      // Taken after the screen key is reported and just before the button is wired, so the
      // measured duration starts at the end of the onCreate setup.
      this.startTime = System.currentTimeMillis();
      ((BackupAlarmDialogBinding)this.getBinding()).btnOk.setOnClickListener(new BackupAlarmClickListener(this));
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      // Plays the shared entrance on each focus change: 400 ms for background and card, and the
      // moon delayed 250 ms, then growing for 150 ms.
      super.onWindowFocusChanged(hasFocus);
      ((BackupAlarmDialogBinding)this.getBinding()).background.animate().alpha(1.0F).setDuration(400L).start();
      ((BackupAlarmDialogBinding)this.getBinding()).card.animate().alpha(1.0F).translationY(0.0F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
      ((BackupAlarmDialogBinding)this.getBinding()).moon.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(250L).setDuration(150L).setInterpolator(new AccelerateInterpolator(1.0F)).start();
   }
}
