/*
 * Returns a fixed beyond-bounds item count of 0. The Compose trace start and end calls run only
 * while a trace is in progress and do not affect the result.
 */
package ui.lazy.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class LazyListBeyondBounds {
   public static final int defaultBeyondBoundsItemCount(Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-325845985, changed, -1, "androidx.compose.foundation.lazy.defaultLazyListBeyondBoundsItemCount (LazyList.android.kt:20)");
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return 0;
   }
}
