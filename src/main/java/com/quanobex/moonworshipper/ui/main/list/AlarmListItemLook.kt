package com.quanobex.moonworshipper.ui.main.list

import app.alarm8.AlarmListItem

/** The power-nap (obbelia) card is the one row with its own card colours; the rest follow the theme. */
internal val AlarmListItem.isDark: Boolean
    get() = this is AlarmListItem.ObbeliaItem
