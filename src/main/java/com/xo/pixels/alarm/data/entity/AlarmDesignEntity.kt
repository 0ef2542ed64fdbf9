/*
 * Describes a whole alarm screen design: new-design and dark-theme flags plus background, clock
 * widget and action-button configs. The companion builds one fixed default instance, and the
 * default property hands out that same instance on every read. Every field is a val, so callers
 * vary it with copy rather than mutation.
 */
package com.xo.pixels.alarm.data.entity

import android.graphics.Color
import androidx.annotation.Keep
import com.xo.pixels.alarm.data.entity.DesignColorConfig.CustomColor
import com.xo.pixels.alarm.data.entity.DesignColorConfig.PresetSimpleColorConfig

@Keep
data class AlarmDesignEntity(
    /**
     * 是不是新设计
     */
    val isNewDesign: Boolean,
    /**
     * 是否是深色主题
     */
    val isDarkTheme: Boolean = false,
    /**
     * 背景配置
     */
    val backgroundConfig: BackgroundConfig,
    /**
     * 钟表组件配置
     */
    val clockWidgetConfig: ClockWidgetConfig,
    /**
     * 动作按钮配置
     */
    val actionButtonsConfig: ActionButtonsConfig,
) {
    companion object {
        @JvmStatic
        val default: AlarmDesignEntity get() = defaultEntity
        private val defaultBackgroundImageConfig =
            BackgroundImageConfig.BackgroundFileImageConfig(null, 1.0f, 0.0f, 0.0f)
        private val defaultBackgroundColor = PresetSimpleColorConfig(Color.WHITE)
        /**
         * Must stay above defaultEntity. Companion properties initialize in source order, so a
         * later declaration would still be null when defaultEntity is built.
         */
        private val defaultSwipeToActionConfig =
                SwipeToActionConfig(
                    0.0f,
                    100.0f,
                    CustomColor(Color.RED),
                    CustomColor(Color.BLUE),
                    DualColorConfig(CustomColor(Color.BLACK), CustomColor(Color.WHITE)),
                )

        /**
         * The default has no background colour or image. The clock sits at offset (0, -100) in the
         * abril font, size 32, black. Buttons use swipe-to-action with no separate-button config.
         */
        private val defaultEntity =
            AlarmDesignEntity(
                isNewDesign = true,
                isDarkTheme = false,
                backgroundConfig = BackgroundConfig(backgroundColor = null, backgroundImageConfig = null),
                clockWidgetConfig =
                    ClockWidgetConfig(
                            offsetX = 0F,
                            offsetY = -100F,
                            fontName = "abril",
                            fontSize = 32F,
                            fontColorModel = PresetSimpleColorConfig(Color.BLACK),
                        ),
                actionButtonsConfig =
                    ActionButtonsConfig(
                        actionButtonsType = ActionButtonsType.SwipeToActionButton,
                        separateButtonsConfig = null,
                        swipeToActionConfig = defaultSwipeToActionConfig,
                    ),
            )
    }
}
