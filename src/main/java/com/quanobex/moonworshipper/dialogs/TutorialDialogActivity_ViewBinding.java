/*
 * Connects TutorialDialogActivity's fields and click handlers to its inflated layout and undoes
 * the connection in unbind. The constructor looks up each required view by id and assigns it to
 * the activity. It attaches debouncing listeners: the background calls onCancel, btn_later calls
 * onNo, and btn_tutorial calls onYes. The clickable views are kept in private fields so unbind can
 * detach their listeners before the superclass clears its own bindings.
 */
package com.quanobex.moonworshipper.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class TutorialDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TutorialDialogActivity target;

    private View backgroundView;

    private View laterButton;

    private View tutorialButton;

    public TutorialDialogActivity_ViewBinding(TutorialDialogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup fails if the id is absent from the layout; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onCancel'");
        target.mBackground = view;
        backgroundView = view;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
        target.mMoon = Utils.findRequiredView(source, R.id.moon, "field 'mMoon'");
        // A typed lookup: the found view is cast to GifImageView and the call fails if the view
        // has another type.
        target.mGif = Utils.findRequiredViewAsType(source, R.id.face, "field 'mGif'", GifImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_later, "method 'onNo'");
        laterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tutorial, "method 'onYes'");
        tutorialButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYes();
            }
        });
    }

    /**
     * Can run only once, because a second call finds target null and throws. Nulling the fields
     * and removing the listeners leaves no reference from the views back to the activity.
     */
    @Override
    public void unbind() {
        TutorialDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mCardView = null;
        target.mMoon = null;
        target.mGif = null;

        backgroundView.setOnClickListener(null);
        backgroundView = null;
        laterButton.setOnClickListener(null);
        laterButton = null;
        tutorialButton.setOnClickListener(null);
        tutorialButton = null;

        super.unbind();
    }
}
