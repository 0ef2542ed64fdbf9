/*
 * Connects TutorialDoneDialogActivity's fields and click handlers to its inflated layout and
 * removes them in unbind. The constructor finds each required view by id and stores the
 * background, card and moon in the activity. It attaches debouncing listeners: the background
 * calls onCancel, btn_no calls onNo, and btn_yes calls onYes. The three clickable views are kept
 * privately so unbind can detach their listeners before the superclass unbinds.
 */
package com.quanobex.moonworshipper.dialogs;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

public class TutorialDoneDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TutorialDoneDialogActivity target;

    private View backgroundView;

    private View noButton;

    private View yesButton;

    public TutorialDoneDialogActivity_ViewBinding(TutorialDoneDialogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup fails if the id is missing; the text names the field and method for that
        // error.
        view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onCancel'");
        target.mBackground = view;
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        // Typed lookups cast the found views to CardView and ImageView and fail if the layout
        // holds another type there.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCardView'", CardView.class);
        target.mMoon = Utils.findRequiredViewAsType(source, R.id.moon, "field 'mMoon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNo'");
        noButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onYes'");
        yesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }
        });
    }

    /**
     * A second call throws because target is already null. Clearing the fields and listeners drops
     * every reference from the views to the activity.
     */
    @Override
    public void unbind() {
        TutorialDoneDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mCardView = null;
        target.mMoon = null;

        backgroundView.setOnClickListener(null);
        backgroundView = null;
        noButton.setOnClickListener(null);
        noButton = null;
        yesButton.setOnClickListener(null);
        yesButton = null;

        super.unbind();
    }
}
