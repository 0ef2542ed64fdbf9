/*
 * Binds the activity_alarm_tutorial layout, whose root is a FrameLayout, to seven typed fields:
 * two TutorialMoonView instances, a skip button, two text views, an animated star view and a GIF
 * view. inflate creates the tree and passes the root to bind, which resolves every required id
 * before calling the private constructor, so a returned binding never has a null field and a
 * missing id ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.tutorial.TutorialWelcomeTextView;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.moon.TutorialMoonView;
import com.bradero.stars.AnimatedStarsView;

import pl.droidsonroids.gif.GifImageView;

public final class AlarmTutorialBinding implements h9.a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TutorialMoonView dismissMoon;

  @NonNull
  public final WakeyTextView hoverDetails;

  @NonNull
  public final MaterialButton skipTutorialButton;

  @NonNull
  public final TutorialMoonView snoozeMoon;

  @NonNull
  public final AnimatedStarsView starsMeteorite;

  @NonNull
  public final TutorialWelcomeTextView welcomeText;

  @NonNull
  public final GifImageView whooshGif;

  /**
   * Parameters follow field order, while bind resolves ids in a different order, so the final call
   * in bind reorders its locals to match.
   */
  private AlarmTutorialBinding(@NonNull FrameLayout rootView, @NonNull TutorialMoonView dismissMoon,
      @NonNull WakeyTextView hoverDetails, @NonNull MaterialButton skipTutorialButton,
      @NonNull TutorialMoonView snoozeMoon, @NonNull AnimatedStarsView starsMeteorite,
      @NonNull TutorialWelcomeTextView welcomeText, @NonNull GifImageView whooshGif) {
    this.rootView = rootView;
    this.dismissMoon = dismissMoon;
    this.hoverDetails = hoverDetails;
    this.skipTutorialButton = skipTutorialButton;
    this.snoozeMoon = snoozeMoon;
    this.starsMeteorite = starsMeteorite;
    this.welcomeText = welcomeText;
    this.whooshGif = whooshGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params and the layout's own root is
    // returned for bind.
    View root = inflater.inflate(R.layout.activity_alarm_tutorial, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names; skipTutorialButton, hoverDetails,
      // welcomeText and whooshGif are bound from button_skipTutorial, textView_hoverDetails,
      // textView_welcome and tutorialWhoosh.
      id = R.id.button_skipTutorial;
      MaterialButton skipTutorialButton = (MaterialButton) h9.b_2.a(rootView, id);
      if (skipTutorialButton == null) {
        break missingId;
      }

      id = R.id.dismissMoon;
      TutorialMoonView dismissMoon = (TutorialMoonView) h9.b_2.a(rootView, id);
      if (dismissMoon == null) {
        break missingId;
      }

      id = R.id.snoozeMoon;
      TutorialMoonView snoozeMoon = (TutorialMoonView) h9.b_2.a(rootView, id);
      if (snoozeMoon == null) {
        break missingId;
      }

      id = R.id.stars_meteorite;
      AnimatedStarsView starsMeteorite = (AnimatedStarsView) h9.b_2.a(rootView, id);
      if (starsMeteorite == null) {
        break missingId;
      }

      id = R.id.textView_hoverDetails;
      WakeyTextView hoverDetails = (WakeyTextView) h9.b_2.a(rootView, id);
      if (hoverDetails == null) {
        break missingId;
      }

      id = R.id.textView_welcome;
      TutorialWelcomeTextView welcomeText = (TutorialWelcomeTextView) h9.b_2.a(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.tutorialWhoosh;
      GifImageView whooshGif = (GifImageView) h9.b_2.a(rootView, id);
      if (whooshGif == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the cast requires the layout root to be a
      // FrameLayout.
      return new AlarmTutorialBinding((FrameLayout) rootView, dismissMoon, hoverDetails,
          skipTutorialButton, snoozeMoon, starsMeteorite, welcomeText, whooshGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
