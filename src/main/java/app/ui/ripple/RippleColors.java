/*
 * Static helpers for ripple colors. createStateList samples an input ColorStateList for three
 * states and doubles each sampled alpha. ensureDefaultColor turns null into a transparent list
 * and, on API 27 and below, warns when the default color is transparent but the enabled-pressed
 * color is not. isInteractiveState tests whether a state set is enabled and also focused, pressed
 * or hovered.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class RippleColors {

    private static final int[] statePressed = new int[]{
            android.R.attr.state_pressed
    };
    private static final int[] stateFocused = new int[]{
            android.R.attr.state_focused
    };
    private static final int[] selectedPressed = new int[]{
            android.R.attr.state_selected,
            android.R.attr.state_pressed
    };
    private static final int[] stateSelected = new int[]{
            android.R.attr.state_selected
    };
    private static final int[] enabledPressed = new int[]{
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    static final String TAG = RippleColors.class.getSimpleName();

    public RippleColors() {

    }

    // The pressed color is used as the fallback for every state not listed before it.
    public static  ColorStateList createStateList(ColorStateList colors) {
        // Entries are matched in order and StateSet.NOTHING matches anything, so it must stay
        // last; the selected entry takes the input's selected+pressed color, not its plain
        // selected color.
        int[][] states = new int[3][];
        int[] stateColors = new int[3];
        states[0] = stateSelected;
        stateColors[0] = getStateColor(colors, selectedPressed);
        states[1] = stateFocused;
        stateColors[1] = getStateColor(colors, states[1]);
        states[2] = StateSet.NOTHING;
        stateColors[2] = getStateColor(colors, statePressed);
        return new ColorStateList(states, stateColors);
    }

    private static int withDoubledAlpha(int color) {
        // Example: alpha 64 becomes 128; alpha 200 would become 400, so it is clamped to 255.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    private static int getStateColor(ColorStateList colors, int[] stateSet) {
        // A null list keeps color 0, whose alpha is still 0 after doubling, giving fully
        // transparent.
        int color = 0;
        if (colors != null) {
            // Uses the list's default color when no entry matches stateSet.
            color = colors.getColorForState(stateSet, colors.getDefaultColor());
        }

        return withDoubledAlpha(color);
    }

    public static  ColorStateList ensureDefaultColor(ColorStateList colors) {
        if (colors != null) {
            // The check only logs; the list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colors.getDefaultColor()) == 0 && Color.alpha(colors.getColorForState(enabledPressed, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }

            return colors;
        } else {
            // A single-color list of 0, fully transparent for every state.
            return ColorStateList.valueOf(0);
        }
    }

    public static  boolean isInteractiveState(int[] stateSet) {
        boolean enabled = false;
        boolean interactive = false;
        int[] states = stateSet;
        int length = stateSet.length;

        for (int index = 0; index < length; ++index) {
            int state = states[index];
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }

        // Both flags are needed: {enabled, pressed} gives true, while {pressed} or {enabled} alone
        // gives false; other attributes are ignored.
        if (enabled && interactive) {
            return true;
        } else {
            return false;
        }
    }
}
