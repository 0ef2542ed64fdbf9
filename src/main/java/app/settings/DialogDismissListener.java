/*
 * Stateless dialog button handler that passes the dialog and the clicked button to
 * SettingsFragment.onDismissDialog.
 */
package app.settings;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingsFragment.onDismissDialog(dialog, which);
  }
}
