/*
 * Builds the app info map from BaseAppInfo, then overwrites its appVersion entry with a fixed
 * build label.
 */
package app.info

import baseinfo.BaseAppInfo
import app.analytics2.DispatchProvider

object AppInfo {

    fun appInfoMap(repository: AlarmCheck, kit: DispatchProvider): MutableMap<String, String> {

        val infoMap = BaseAppInfo.appInfoMap(repository, kit)

        return infoMap.apply {
            set("appVersion", "V3.7 - Aether - Build 30742")
        }
    }
}
