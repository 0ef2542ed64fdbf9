/*
 * Names bundled drawables used as static images; each entry carries only its drawable resource id,
 * so callers choose an asset by name and load that id.
 */
package com.quanobex.moonworshipper.ui.image.assets

import com.quanobex.moonworshipper.R

enum class BitmapAsset(val resourceId : Int) {
    MoonBase(R.drawable.asset_alarm_moon_base),
    MoonBaseDark(R.drawable.asset_alarm_moon_base_dark),
    MoonShine(R.drawable.asset_alarm_moon_shine),
    SunSmiling(R.drawable.asset_alarm_sun_smiling),
    Obbelia(R.drawable.asset_obbelia_10m),
    MusicalNote(R.drawable.asset_note),
    SdCard(R.drawable.asset_sd_card),
    MoonEmptyState(R.drawable.moon_empty_state)
}
