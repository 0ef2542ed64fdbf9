/*
 * Adapts a delegate to the platform's floating action mode callback, which needs API 23. Each
 * callback passes its arguments straight to the delegate and returns its answer. Only the content
 * rectangle is converted, from a Compose float rectangle to the integer Rect the framework
 * supplies.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
@SuppressLint({"ClassVerificationFailure"})
final class ActionModeCallbackWrapper extends ActionMode.Callback2 implements ActionMode.Callback {

    // Receives every callback; the wrapper keeps no other state.
    private final ActionModeDelegate delegate;

    public ActionModeCallbackWrapper(@NonNull ActionModeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onActionItemClicked(@NonNull ActionMode mode, @NonNull MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(@NonNull ActionMode mode, @NonNull Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(@NonNull ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }

    @Override
    public void onGetContentRect(@NonNull ActionMode mode, @NonNull View view, @NonNull Rect outRect) {
        // The delegate gives the area in float coordinates, and outRect is an output argument, so
        // the result is written into it instead of being returned.
        androidx.compose.ui.geometry.Rect rect = delegate.getContentRect(mode, view);
        // Rect.set takes left, top, right, bottom, filled in that order; floats
        // are rounded, so 10.5 becomes 11 and 10.4 becomes 10.
        outRect.set(
                Math.round(rect.getLeft()), Math.round(rect.getTop()),
                Math.round(rect.getRight()), Math.round(rect.getBottom())
        );
    }

    @Override
    public boolean onPrepareActionMode(@NonNull ActionMode mode, @NonNull Menu menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }
}
