/*
 * Gives typed access to the sixteen child views of the activity_alarm_wakey layout, whose root is
 * a FrameLayout. The inflate overloads create the view tree and pass its root to bind, which
 * resolves each id in turn and only then calls the private constructor, so every field of a
 * returned binding is set. A layout lacking any of the ids makes bind throw a NullPointerException
 * naming the first absent one, and a view of another type under an id fails its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedFireworksView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedRainView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedSnowView;
import com.quanobex.moonworshipper.ui.alarm.views.AnimatedThunderView;
import com.quanobex.moonworshipper.ui.views.TapCountTextView;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.moon.GifAlarmMoonView;

import pl.droidsonroids.gif.GifImageView;

public final class AlarmWakeyBinding implements h9.a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimatedFireworksView fireworksView;

  @NonNull
  public final LinearLayout goodMorning;

  @NonNull
  public final GifAlarmMoonView moon;

  @NonNull
  public final AnimatedRainView rainView;

  @NonNull
  public final AnimatedSnowView snowView;

  /**
   * Bound from the id textView, not from a name matching the field.
   */
  @NonNull
  public final WakeyTextView text;

  @NonNull
  public final WakeyTextView goodMorningText;

  @NonNull
  public final WakeyTextView label;

  @NonNull
  public final WakeyTextView niceDayText;

  @NonNull
  public final TapCountTextView tapCounter;

  @NonNull
  public final WakeyTextView timeText;

  @NonNull
  public final AnimatedThunderView thunderView;

  /**
   * Bound from the id topAdBannerCompose; it is a ComposeView, so its content is supplied through
   * Compose rather than child views in the layout.
   */
  @NonNull
  public final ComposeView topAdBanner;

  /**
   * Bound from the id view_fog.
   */
  @NonNull
  public final ImageView fog;

  @NonNull
  public final LinearLayout wakeyWakey;

  /**
   * Bound from the id woosh, whose spelling differs from the field name.
   */
  @NonNull
  public final GifImageView whooshGif;

  /**
   * Takes the views in field declaration order, which is also the order bind resolves them, and
   * stores them without checks because bind has already rejected nulls.
   */
  private AlarmWakeyBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedFireworksView fireworksView, @NonNull LinearLayout goodMorning,
      @NonNull GifAlarmMoonView moon, @NonNull AnimatedRainView rainView,
      @NonNull AnimatedSnowView snowView, @NonNull WakeyTextView text,
      @NonNull WakeyTextView goodMorningText, @NonNull WakeyTextView label,
      @NonNull WakeyTextView niceDayText, @NonNull TapCountTextView tapCounter,
      @NonNull WakeyTextView timeText, @NonNull AnimatedThunderView thunderView,
      @NonNull ComposeView topAdBanner, @NonNull ImageView fog,
      @NonNull LinearLayout wakeyWakey, @NonNull GifImageView whooshGif) {
    this.rootView = rootView;
    this.fireworksView = fireworksView;
    this.goodMorning = goodMorning;
    this.moon = moon;
    this.rainView = rainView;
    this.snowView = snowView;
    this.text = text;
    this.goodMorningText = goodMorningText;
    this.label = label;
    this.niceDayText = niceDayText;
    this.tapCounter = tapCounter;
    this.timeText = timeText;
    this.thunderView = thunderView;
    this.topAdBanner = topAdBanner;
    this.fog = fog;
    this.wakeyWakey = wakeyWakey;
    this.whooshGif = whooshGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmWakeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmWakeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent, which is
    // the view bind must receive for its FrameLayout cast.
    View root = inflater.inflate(R.layout.activity_alarm_wakey, parent, false);
    // A true attachToParent needs a non-null parent since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmWakeyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so if several are missing the
      // message reports only the earliest one.
      id = R.id.fireworksView;
      AnimatedFireworksView fireworksView = (AnimatedFireworksView) h9.b_2.a(rootView, id);
      if (fireworksView == null) {
        break missingId;
      }

      id = R.id.good_morning;
      LinearLayout goodMorning = (LinearLayout) h9.b_2.a(rootView, id);
      if (goodMorning == null) {
        break missingId;
      }

      id = R.id.moon;
      GifAlarmMoonView moon = (GifAlarmMoonView) h9.b_2.a(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.rainView;
      AnimatedRainView rainView = (AnimatedRainView) h9.b_2.a(rootView, id);
      if (rainView == null) {
        break missingId;
      }

      id = R.id.snowView;
      AnimatedSnowView snowView = (AnimatedSnowView) h9.b_2.a(rootView, id);
      if (snowView == null) {
        break missingId;
      }

      id = R.id.textView;
      WakeyTextView text = (WakeyTextView) h9.b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView_goodMorning;
      WakeyTextView goodMorningText = (WakeyTextView) h9.b_2.a(rootView, id);
      if (goodMorningText == null) {
        break missingId;
      }

      id = R.id.textView_label;
      WakeyTextView label = (WakeyTextView) h9.b_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView_niceDay;
      WakeyTextView niceDayText = (WakeyTextView) h9.b_2.a(rootView, id);
      if (niceDayText == null) {
        break missingId;
      }

      id = R.id.textView_tapCounter;
      TapCountTextView tapCounter = (TapCountTextView) h9.b_2.a(rootView, id);
      if (tapCounter == null) {
        break missingId;
      }

      id = R.id.textView_time;
      WakeyTextView timeText = (WakeyTextView) h9.b_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.thunderView;
      AnimatedThunderView thunderView = (AnimatedThunderView) h9.b_2.a(rootView, id);
      if (thunderView == null) {
        break missingId;
      }

      id = R.id.topAdBannerCompose;
      ComposeView topAdBanner = (ComposeView) h9.b_2.a(rootView, id);
      if (topAdBanner == null) {
        break missingId;
      }

      id = R.id.view_fog;
      ImageView fog = (ImageView) h9.b_2.a(rootView, id);
      if (fog == null) {
        break missingId;
      }

      id = R.id.wakey_wakey;
      LinearLayout wakeyWakey = (LinearLayout) h9.b_2.a(rootView, id);
      if (wakeyWakey == null) {
        break missingId;
      }

      id = R.id.woosh;
      GifImageView whooshGif = (GifImageView) h9.b_2.a(rootView, id);
      if (whooshGif == null) {
        break missingId;
      }

      // Runs only once all sixteen checks pass; the root cast requires the layout root to be a
      // FrameLayout.
      return new AlarmWakeyBinding((FrameLayout) rootView, fireworksView, goodMorning, moon,
          rainView, snowView, text, goodMorningText, label, niceDayText, tapCounter, timeText,
          thunderView, topAdBanner, fog, wakeyWakey, whooshGif);
    }
    // getResourceName expands the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
