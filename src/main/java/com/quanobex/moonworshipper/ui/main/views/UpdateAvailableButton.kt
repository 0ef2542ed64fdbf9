/*
 * Provides a small floating button that is shown when an update is reported, and on click logs an
 * analytics event and then opens this package's Play Store listing.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet
import android.view.View
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.analytics.events.UpdateButtonClickEvent
import com.quanobex.moonworshipper.utils.getApp

class UpdateAvailableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        size = FloatingActionButton.SIZE_MINI
        setImageResource(R.drawable.ic_file_download_black_24dp)
        // tooltipText needs API 26 (Oreo) or later, so older devices get no tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tooltipText = context.getString(R.string.mainScreen_updateAvailable)
        }
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val app = context.getApp()
        app.analytics.logEvent(UpdateButtonClickEvent(app.updateInfo.latestVersion))
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            )
        )
    }

    fun hideButton() = c()

    fun showIfUpdateAvailable() {
        val updateInfo = context.getApp().updateInfo
        // Both conditions must hold: for example, latestVersion 10003 with an update flagged shows
        // the button, while 10002 or lower does not; otherwise visibility is left unchanged.
        if (updateInfo.isUpdateAvailable && 10002 < updateInfo.latestVersion.toInt()) {
            b()
        }
    }

}
