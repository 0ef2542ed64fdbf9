/*
 * Base binding activity that swaps in a fast fade-out animation each time it pauses.
 */
package app.dialogs;

import androidx.viewbinding.ViewBinding;
import app.base.BaseBindingActivity;

import com.quanobex.moonworshipper.R;

public abstract class FadeOutActivity<B extends ViewBinding> extends BaseBindingActivity<B> {
   @Override
   protected void onPause() {
      // Passing 0 as the enter animation means none plays; only the exit fades.
      this.overridePendingTransition(0, R.anim.fast_fade_out);
      super.onPause();
   }
}
