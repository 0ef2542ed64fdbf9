package hilt;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the creation extras passed to the retained view model.
 */
public final class CallbackHolder {
    private CreationExtras callback;

    // True when the holder was created without extras.
    private final boolean fromNullCallback;

    private SavedStateHandle viewModel;

    CallbackHolder(CreationExtras callback) {
        // Fixed at construction; later clearCallback or setCallback calls do not change it.
        fromNullCallback = callback == null;
        this.callback = callback;
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * Released only when the view model and the extras are both null, so clearCallback alone is
     * enough while viewModel is unset.
     */
    public boolean isReleased() {
        return viewModel == null && callback == null;
    }

    public void setCallback(CreationExtras callback) {
        // Once the view model field is set, the extras are no longer replaced.
        if (viewModel != null) {
            return;
        }
        this.callback = callback;
    }

}
