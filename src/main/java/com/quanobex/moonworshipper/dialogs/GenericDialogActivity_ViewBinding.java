/*
 * Binds GenericDialogActivity with ButterKnife. The constructor finds each required view, fills
 * the activity's fields and attaches debounced click listeners that call onCancel, onNo and onYes.
 * It keeps the three clicked views so unbind can detach their listeners. unbind nulls the
 * activity's fields and throws if it is called a second time.
 */
package com.quanobex.moonworshipper.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class GenericDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This becomes null after unbind, which marks the binding as released.
   */
  private GenericDialogActivity target;

  /**
   * The clicked views are kept solely so their listeners can be removed in unbind.
   */
  private View viewBackground;

  private View viewBtnLater;

  private View viewBtnTutorial;

  public GenericDialogActivity_ViewBinding(final GenericDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the background id is missing; the description text names the field and handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onCancel'");
    target.mBackground = view;
    viewBackground = view;
    // The debouncing collapses a rapid double tap into one onCancel call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.moon, "field 'mMoon'");
    // Besides the id, the lookup checks that the view at face is a GifImageView.
    target.mGif = Utils.findRequiredViewAsType(source, R.id.face, "field 'mGif'", GifImageView.class);
    // The btn_later button is wired to onNo and btn_tutorial to onYes; the id names and the
    // handler names differ.
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onNo'");
    viewBtnLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tutorial, "method 'onYes'");
    viewBtnTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYes();
      }
    });
  }

  @Override
  public void unbind() {
    GenericDialogActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;
    target.mGif = null;

    // Detaching the listeners drops the references the anonymous listeners keep to the activity.
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    viewBtnLater.setOnClickListener(null);
    viewBtnLater = null;
    viewBtnTutorial.setOnClickListener(null);
    viewBtnTutorial = null;

    // The superclass releases its own bindings after this class's bindings are gone.
    super.unbind();
  }
}
