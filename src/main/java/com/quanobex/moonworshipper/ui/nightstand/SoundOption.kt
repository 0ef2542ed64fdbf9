package com.quanobex.moonworshipper.ui.nightstand

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/** One sleep sound the nightstand offers: its name and its raw resource. */
data class SoundOption(val name: String, @RawRes val resId: Int)

/** A group of sleep sounds under a name and an icon. */
data class SoundCategory(val name: String, @DrawableRes val iconRes: Int, val options: List<SoundOption>)
