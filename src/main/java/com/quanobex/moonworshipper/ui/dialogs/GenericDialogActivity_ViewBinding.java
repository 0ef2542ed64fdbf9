/*
 * Butter Knife Unbinder for GenericDialogActivity: the constructor looks up the required
 * layoutDialog view under the given root, and unbind throws IllegalStateException on every call.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import viewbinding.RequiredViewFinder;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

public class GenericDialogActivity_ViewBinding implements Unbinder {
    public GenericDialogActivity_ViewBinding(final GenericDialogActivity genericDialogActivity, View view) {
        // The description string names the field and method tied to this id.
        RequiredViewFinder.findRequiredView(view, R.id.layoutDialog, "field 'mBackground' and method 'onCancel'");
        // Binding never completes: construction always fails after the view lookup.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
