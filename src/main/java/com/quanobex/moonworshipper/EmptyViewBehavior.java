/*
 * Lets a ConstraintLayout inside a CoordinatorLayout move away from views that inset the bottom
 * edge, and be told when a Snackbar's layout changes. CoordinatorLayout calls
 * onAttachedToLayoutParams when the behavior is set, then layoutDependsOn to pick dependencies,
 * then onDependentViewChanged on each change of one.
 */
package com.quanobex.moonworshipper;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class EmptyViewBehavior extends CoordinatorLayout.Behavior<ConstraintLayout> {

    public EmptyViewBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout attribute.
     */
    public EmptyViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams params) {
        // Only the default is replaced, so a dodgeInsetEdges value already set on the params is
        // kept.
        if (params.dodgeInsetEdges == Gravity.NO_GRAVITY) {
            params.dodgeInsetEdges = Gravity.BOTTOM;
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ConstraintLayout child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ConstraintLayout layout, View dep) {
        if (dep instanceof Snackbar.SnackbarLayout) {
            adjustForSnackbar(parent, layout, dep);
        }
        // Returning false tells CoordinatorLayout that this call did not change the child's size
        // or position.
        return false;
    }

    private void adjustForSnackbar(CoordinatorLayout parent, ConstraintLayout layout, View dep) {
    }

}
