/*
 * Restyles an existing Snackbar view in place. An outline provider computes a rounded rectangle
 * from the view's current size each time the outline is requested, and clipping applies it to
 * drawing. Margins are added to the view's existing ones, and the text and action views get the
 * given typeface.
 */
package app.util;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.quanobex.moonworshipper.R;

public abstract class SnackbarStyler {

   /**
    * Rounds a {@link Snackbar} into a pill shape, adds side and bottom margins
    * and applies the typeface to its text and action.
    *
    * @param snackbar The snackbar to style.
    * @param bodyTypeface The typeface used for primary content.
    */
   public static void styleSnackbar(Snackbar snackbar, Typeface bodyTypeface) {
      Context context = snackbar.getContext();
      View snackbarView = snackbar.getView();

      snackbarView.setOutlineProvider(new ViewOutlineProvider() {

         @Override
         public void getOutline(View view, Outline outline) {
            // A radius of half the height makes the ends fully round; for example, a view 120 px
            // tall gets a 60 px radius.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                  view.getHeight() / 2);
         }
      });

      snackbarView.setClipToOutline(true);

      // The cast requires the snackbar view to sit in a CoordinatorLayout; any other layout params
      // throw ClassCastException.
      CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
      int marginHorizontal = (int) DimensionUtils.dpToPx(16, context);
      int marginBottom = (int) DimensionUtils.dpToPx(8, context);

      // Margins are added to the current ones, so styling the same snackbar twice doubles the
      // extra space; at 420 dpi the additions are 42 px per side and 21 px at the bottom.
      layoutParams.setMargins(
            layoutParams.leftMargin + marginHorizontal,
            layoutParams.topMargin,
            layoutParams.rightMargin + marginHorizontal,
            layoutParams.bottomMargin + marginBottom);
      snackbarView.setLayoutParams(layoutParams);

      TextView text = (TextView) snackbarView.findViewById(R.id.snackbar_text);
      text.setTypeface(bodyTypeface);

      TextView action = (TextView) snackbarView.findViewById(R.id.snackbar_action);
      action.setBackgroundResource(R.color.transparent);
      action.setTypeface(bodyTypeface);
   }
}
