/*
 * Holds typed references to the twelve child views of the activity_achievement_unlocked layout
 * under its RelativeLayout root. Both inflate overloads create the layout and hand its root to
 * bind, which checks every required id and only then calls the private constructor, so every
 * instance comes out of bind with no null field. A layout lacking any listed id makes bind throw a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class AchievementUnlockedBinding implements h9.a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView achievementBadge;

  @NonNull
  public final WakeyTextView achievementScore;

  @NonNull
  public final WakeyTextView achievementTitle;

  @NonNull
  public final WakeyTextView achievementUnlockMessage;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final LottieAnimationView burstAnimation;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final ConstraintLayout emptyStateWakey;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout sharingView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LinearLayout stuff;

  /**
   * Parameter order differs from field declaration order (shareButton comes before
   * emptyStateWakey), so any change here must be matched in the call at the end of bind.
   */
  private AchievementUnlockedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView achievementBadge, @NonNull WakeyTextView achievementScore,
      @NonNull WakeyTextView achievementTitle, @NonNull WakeyTextView achievementUnlockMessage,
      @NonNull FrameLayout animationContainer, @NonNull LottieAnimationView burstAnimation,
      @NonNull MaterialButton dismissButton, @NonNull MaterialButton shareButton,
      @NonNull ConstraintLayout emptyStateWakey, @NonNull LinearLayout header,
      @NonNull LinearLayout sharingView, @NonNull LinearLayout stuff) {
    this.rootView = rootView;
    this.achievementBadge = achievementBadge;
    this.achievementScore = achievementScore;
    this.achievementTitle = achievementTitle;
    this.achievementUnlockMessage = achievementUnlockMessage;
    this.animationContainer = animationContainer;
    this.burstAnimation = burstAnimation;
    this.dismissButton = dismissButton;
    this.shareButton = shareButton;
    this.emptyStateWakey = emptyStateWakey;
    this.header = header;
    this.sharingView = sharingView;
    this.stuff = stuff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build the root's layout
    // params from it, while the call still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_achievement_unlocked, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementUnlockedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are checked in alphabetical order of their names, so with several views missing only the
    // earliest is reported; e.g. if achievementTitle is absent, badge and score resolve, id stays
    // R.id.achievementTitle and the block is left before any later id is tried.
    missingId: {
      id = R.id.achievementBadge;
      // Each cast throws ClassCastException if the view under that id has another type, so the
      // layout and these types must change together.
      AppCompatImageView achievementBadge = (AppCompatImageView) h9.b_2.a(rootView, id);
      if (achievementBadge == null) {
        break missingId;
      }

      id = R.id.achievementScore;
      WakeyTextView achievementScore = (WakeyTextView) h9.b_2.a(rootView, id);
      if (achievementScore == null) {
        break missingId;
      }

      id = R.id.achievementTitle;
      WakeyTextView achievementTitle = (WakeyTextView) h9.b_2.a(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      id = R.id.achievementUnlockMessage;
      WakeyTextView achievementUnlockMessage = (WakeyTextView) h9.b_2.a(rootView, id);
      if (achievementUnlockMessage == null) {
        break missingId;
      }

      id = R.id.animationContainer;
      FrameLayout animationContainer = (FrameLayout) h9.b_2.a(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.burstAnimation;
      LottieAnimationView burstAnimation = (LottieAnimationView) h9.b_2.a(rootView, id);
      if (burstAnimation == null) {
        break missingId;
      }

      // The two buttons come from the ids button_dismiss and button_share, whose names differ from
      // the field names.
      id = R.id.button_dismiss;
      MaterialButton dismissButton = (MaterialButton) h9.b_2.a(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.button_share;
      MaterialButton shareButton = (MaterialButton) h9.b_2.a(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.empty_state_wakey;
      ConstraintLayout emptyStateWakey = (ConstraintLayout) h9.b_2.a(rootView, id);
      if (emptyStateWakey == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) h9.b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sharingView;
      LinearLayout sharingView = (LinearLayout) h9.b_2.a(rootView, id);
      if (sharingView == null) {
        break missingId;
      }

      id = R.id.stuff;
      LinearLayout stuff = (LinearLayout) h9.b_2.a(rootView, id);
      if (stuff == null) {
        break missingId;
      }

      // Reached only when all twelve checks passed; the cast requires the layout root to be a
      // RelativeLayout.
      return new AchievementUnlockedBinding((RelativeLayout) rootView, achievementBadge,
          achievementScore, achievementTitle, achievementUnlockMessage, animationContainer,
          burstAnimation, dismissButton, shareButton, emptyStateWakey, header, sharingView, stuff);
    }
    // getResourceName turns the int id into its package:id/name form, e.g. ending in
    // id/achievementTitle in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
