/*
 * Dialog button handler that captures a SettingsFragment and an EditText. On each click it hands
 * both, together with the dialog and the button index, to SettingsFragment.onSendLogsConfirmed.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ForwardingDialogConfirmListener implements DialogInterface.OnClickListener {
  public final SettingsFragment fragment;
  public final EditText input;

  public ForwardingDialogConfirmListener(SettingsFragment fragment, EditText input) {
    this.fragment = fragment;
    this.input = input;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingsFragment.onSendLogsConfirmed(fragment, input, dialog, which);
  }
}
