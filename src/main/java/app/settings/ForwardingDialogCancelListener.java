/*
 * Dialog button handler bound to one SettingsFragment; each click passes that fragment, the dialog
 * and the button index to SettingsFragment.onSurveyClicked.
 */
package app.settings;

import android.content.DialogInterface;

public final class ForwardingDialogCancelListener implements DialogInterface.OnClickListener {
  public final SettingsFragment fragment;

  public ForwardingDialogCancelListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingsFragment.onSurveyClicked(fragment, dialog, which);
  }
}
