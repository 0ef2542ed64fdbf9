/*
 * Gives typed access to the time-picker screen layout, R.layout.activity_timepicker_wakey, whose
 * root is a CoordinatorLayout. inflate builds the tree and hands it to bind, which fetches
 * children by id in a fixed order. Most lookups are required and abort with a NullPointerException
 * naming the first missing id. Six are optional and leave their fields null when absent: both ad
 * containers, both TinyNativeAdViews, the vertical-center guideline and the right panel. The
 * bottom_layout child is wrapped in its own BottomLayoutBinding, and the root view is stored
 * twice, as root and as coordinator.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;
import com.bradero.stars.AnimatedStarsView;
import com.xo.pixels.alarm.ui.TinyNativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for {@code activity_timepicker_wakey.xml}.
 */
public final class TimepickerWakeyBinding implements ViewBinding {
    /**
     * The same object as coordinator; both come from the rootView passed to bind.
     */
    private final CoordinatorLayout root;

    /**
     * May be null, because bind stores the lookup result without checking it. The same holds for
     * adContainerTop, guidelineVerticalCenter, rightPanel, tinyNativeAdView and
     * tinyNativeAdViewTop, so callers must test these before use.
     */
    public final FrameLayout adContainerBottom;
    public final FrameLayout adContainerTop;
    public final View backgroundDay;
    public final View backgroundNight;
    /**
     * A nested binding, not a plain view. It is built by BottomLayoutBinding.bind from the child
     * with id bottom_layout.
     */
    public final BottomLayoutBinding bottomLayout;
    public final FrameLayout bottomStuff;
    public final MaterialButton btnPermission;
    /**
     * Refers to the root itself rather than to a child, so it is never found by id lookup.
     */
    public final CoordinatorLayout coordinator;
    public final GifImageView face;
    public final Guideline guidelineStart;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineVerticalCenter;
    public final ConstraintLayout layout;
    public final ConstraintLayout moon;
    public final LinearLayout rightPanel;
    public final AnimatedStarsView stars;
    public final FrameLayout starsContainer;
    public final AnimatedStarsView starsWhite;
    public final FrameLayout sun;
    public final ViewSwitcher switcher;
    public final TimePicker timePicker;
    public final TinyNativeAdView tinyNativeAdView;
    public final TinyNativeAdView tinyNativeAdViewTop;
    public final ComposeView toolbarCompose;

    /**
     * Twenty-seven parameters, with several sharing a type. The call in bind must list arguments
     * in exactly this order.
     */
    private TimepickerWakeyBinding(CoordinatorLayout root_init,
            FrameLayout adContainerBottom_init,
            FrameLayout adContainerTop_init,
            View backgroundDay_init,
            View backgroundNight_init,
            BottomLayoutBinding bottomLayout_init,
            FrameLayout bottomStuff_init,
            MaterialButton btnPermission_init,
            CoordinatorLayout coordinator_init,
            GifImageView face_init,
            Guideline guidelineStart_init,
            Guideline guidelineBottom_init,
            Guideline guidelineEnd_init,
            Guideline guidelineTop_init,
            Guideline guidelineVerticalCenter_init,
            ConstraintLayout layout_init,
            ConstraintLayout moon_init,
            LinearLayout rightPanel_init,
            AnimatedStarsView stars_init,
            FrameLayout starsContainer_init,
            AnimatedStarsView starsWhite_init,
            FrameLayout sun_init,
            ViewSwitcher switcher_init,
            TimePicker timePicker_init,
            TinyNativeAdView tinyNativeAdView_init,
            TinyNativeAdView tinyNativeAdViewTop_init,
            ComposeView toolbarCompose_init) {
        root = root_init;
        adContainerBottom = adContainerBottom_init;
        adContainerTop = adContainerTop_init;
        backgroundDay = backgroundDay_init;
        backgroundNight = backgroundNight_init;
        bottomLayout = bottomLayout_init;
        bottomStuff = bottomStuff_init;
        btnPermission = btnPermission_init;
        coordinator = coordinator_init;
        face = face_init;
        guidelineStart = guidelineStart_init;
        guidelineBottom = guidelineBottom_init;
        guidelineEnd = guidelineEnd_init;
        guidelineTop = guidelineTop_init;
        guidelineVerticalCenter = guidelineVerticalCenter_init;
        layout = layout_init;
        moon = moon_init;
        rightPanel = rightPanel_init;
        stars = stars_init;
        starsContainer = starsContainer_init;
        starsWhite = starsWhite_init;
        sun = sun_init;
        switcher = switcher_init;
        timePicker = timePicker_init;
        tinyNativeAdView = tinyNativeAdView_init;
        tinyNativeAdViewTop = tinyNativeAdViewTop_init;
        toolbarCompose = toolbarCompose_init;
    }

    /**
     * Returns the CoordinatorLayout root without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attachment.
     */
    public static TimepickerWakeyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimepickerWakeyBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Always inflates unattached. The optional addView below attaches it and needs a non-null
        // root when attachToRoot is true.
        View root_init = inflater.inflate(R.layout.activity_timepicker_wakey, root, false);
        if (attachToRoot) {
            root.addView(root_init);
        }
        return bind(root_init);
    }

    /**
     * Required lookups set id first and break on null, so the message names the first absent
     * required view. Optional lookups pass their id straight to findChildViewById and never update
     * id, so an optional view can never be the one reported.
     */
    public static TimepickerWakeyBinding bind(View rootView) {
        int id;
        missing_viewId: {
            // Optional views are not checked for null.
            FrameLayout adContainerBottom_init = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.adContainerBottom);
            // Stored unchecked, like the line above. A view with this id of another type still
            // throws ClassCastException at the cast.
            FrameLayout adContainerTop_init = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.adContainerTop);

            id = R.id.background_day;
            View backgroundDay_init = ViewBindings.findChildViewById(rootView, id);
            if (backgroundDay_init == null) {
                break missing_viewId;
            }

            id = R.id.background_night;
            View backgroundNight_init = ViewBindings.findChildViewById(rootView, id);
            if (backgroundNight_init == null) {
                break missing_viewId;
            }

            id = R.id.bottom_layout;
            // Fetched as a plain View first, so a missing include is reported by id before any
            // binding of its contents is attempted.
            View bottomLayout_initView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout_initView == null) {
                break missing_viewId;
            }
            // Any exception from BottomLayoutBinding.bind propagates out of this method unchanged
            // and does not reach the missing-view message below.
            BottomLayoutBinding bottomLayout_init = BottomLayoutBinding.bind(bottomLayout_initView);

            id = R.id.bottomStuff;
            FrameLayout bottomStuff_init = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomStuff_init == null) {
                break missing_viewId;
            }

            id = R.id.btn_permission;
            MaterialButton btnPermission_init = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPermission_init == null) {
                break missing_viewId;
            }

            // No lookup happens here, because findChildViewById only searches beneath rootView.
            // The root is cast directly, so a root that is not a CoordinatorLayout throws
            // ClassCastException here, before the remaining lookups.
            CoordinatorLayout coordinator_init = (CoordinatorLayout) rootView;

            id = R.id.face;
            GifImageView face_init = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (face_init == null) {
                break missing_viewId;
            }

            // The resource id is guidelinStart while the field is guidelineStart. The lookup goes
            // by the id as written.
            id = R.id.guidelinStart;
            Guideline guidelineStart_init = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart_init == null) {
                break missing_viewId;
            }

            id = R.id.guidelineBottom;
            Guideline guidelineBottom_init = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom_init == null) {
                break missing_viewId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd_init = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd_init == null) {
                break missing_viewId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop_init = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop_init == null) {
                break missing_viewId;
            }

            // Optional: a null result is kept, and id still holds R.id.guidelineTop from the
            // previous step.
            Guideline guidelineVerticalCenter_init = (Guideline) ViewBindings.findChildViewById(rootView,
                    R.id.guideline_vertical_center);

            id = R.id.layout;
            ConstraintLayout layout_init = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout_init == null) {
                break missing_viewId;
            }

            id = R.id.moon;
            ConstraintLayout moon_init = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (moon_init == null) {
                break missing_viewId;
            }

            // Optional and unchecked, so rightPanel is null whenever the tree has no right_panel
            // view.
            LinearLayout rightPanel_init = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    R.id.right_panel);

            // stars and stars_white are both AnimatedStarsView, looked up by separate ids, so each
            // can be reported missing on its own.
            id = R.id.stars;
            AnimatedStarsView stars_init = (AnimatedStarsView) ViewBindings.findChildViewById(rootView, id);
            if (stars_init == null) {
                break missing_viewId;
            }

            id = R.id.stars_container;
            FrameLayout starsContainer_init = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (starsContainer_init == null) {
                break missing_viewId;
            }

            id = R.id.stars_white;
            AnimatedStarsView starsWhite_init = (AnimatedStarsView) ViewBindings.findChildViewById(rootView, id);
            if (starsWhite_init == null) {
                break missing_viewId;
            }

            id = R.id.sun;
            FrameLayout sun_init = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sun_init == null) {
                break missing_viewId;
            }

            id = R.id.switcher;
            ViewSwitcher switcher_init = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (switcher_init == null) {
                break missing_viewId;
            }

            id = R.id.timePicker;
            TimePicker timePicker_init = (TimePicker) ViewBindings.findChildViewById(rootView, id);
            if (timePicker_init == null) {
                break missing_viewId;
            }

            // Both native ad views are optional; either or both may be null in the finished
            // binding.
            TinyNativeAdView tinyNativeAdView_init = (TinyNativeAdView) ViewBindings.findChildViewById(rootView,
                    R.id.tinyNativeAdView);
            TinyNativeAdView tinyNativeAdViewTop_init = (TinyNativeAdView) ViewBindings.findChildViewById(rootView,
                    R.id.tinyNativeAdViewTop);
            // The last required lookup. If only toolbarCompose is missing, every earlier view has
            // already been found and the message names toolbarCompose.
            id = R.id.toolbarCompose;
            ComposeView toolbarCompose_init = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarCompose_init == null) {
                break missing_viewId;
            }

            // Argument order must match the constructor exactly. Five Guidelines, two
            // AnimatedStarsViews and two TinyNativeAdViews share types, so swapping any pair
            // compiles but puts views in the wrong fields.
            return new TimepickerWakeyBinding(
                    (CoordinatorLayout) rootView,
                    adContainerBottom_init,
                    adContainerTop_init,
                    backgroundDay_init,
                    backgroundNight_init,
                    bottomLayout_init,
                    bottomStuff_init,
                    btnPermission_init,
                    coordinator_init,
                    face_init,
                    guidelineStart_init,
                    guidelineBottom_init,
                    guidelineEnd_init,
                    guidelineTop_init,
                    guidelineVerticalCenter_init,
                    layout_init,
                    moon_init,
                    rightPanel_init,
                    stars_init,
                    starsContainer_init,
                    starsWhite_init,
                    sun_init,
                    switcher_init,
                    timePicker_init,
                    tinyNativeAdView_init,
                    tinyNativeAdViewTop_init,
                    toolbarCompose_init
            );
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
