/*
 * A fixed skin: its start, stop and release hooks do nothing, and each getter returns a constant
 * drawable id from R, so every instance behaves identically.
 */
package app.qualavia;

import com.quanobex.moonworshipper.R;

public final class SunAlarmSkin implements AlarmSkin {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public int getSmilingSunIcon() {
        return R.drawable.asset_alarm_sun_smiling;
    }

    @Override
    public int getSkyGradient() {
        return R.drawable.gradient_day_sky;
    }

    @Override
    public int getSunShineIcon() {
        return R.drawable.asset_alarm_sun_shine;
    }

    @Override
    public int getOverlayResId() {
        // Zero is not a valid Android resource id, so this reports that no overlay resource is
        // given.
        return 0;
    }

    @Override
    public void release() {
    }
}
