/*
 * Wraps an inflated alarm list layout whose root is a LinearLayout and keeps its two child views
 * as final fields. bind looks each child up by id in a fixed order and either returns a complete
 * binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.main.list.AlarmListComposeView;

import h9.a_2;
import h9.b_2;

public final class AlarmListBinding implements a_2 {
  private final LinearLayout root;

  public final AlarmListComposeView composeAlarmListView;

  public final ComposeView toolbarCompose;

  private AlarmListBinding(LinearLayout root,
      AlarmListComposeView composeAlarmListView, ComposeView toolbarCompose) {
    this.root = root;
    this.composeAlarmListView = composeAlarmListView;
    this.toolbarCompose = toolbarCompose;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static AlarmListBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block it still
    // holds the id that failed.
    missingId: {
      id = R.id.composeAlarmListView;
      AlarmListComposeView composeAlarmListView = (AlarmListComposeView) b_2.a(rootView, id);
      if (composeAlarmListView == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      ComposeView toolbarCompose = (ComposeView) b_2.a(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      return new AlarmListBinding((LinearLayout) rootView, composeAlarmListView, toolbarCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
