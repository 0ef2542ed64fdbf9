/*
 * Stateless dialog button handler that passes the dialog and the clicked button to
 * SettingsFragment.onCancelDialog.
 */
package app.settings;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingsFragment.onCancelDialog(dialog, which);
  }
}
