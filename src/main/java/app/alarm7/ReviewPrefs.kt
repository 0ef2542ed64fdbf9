package app.alarm7

import android.content.Context
import android.content.Intent
import app.util.DeviceProtectedContext
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.quanobex.moonworshipper.ui.dialogs.RateDialogActivity

/**
 * The rating prompt: asks Play for a review flow and opens RateDialogActivity with it, once; the
 * request is remembered in the device-protected "review" preferences.
 */
class ReviewPrefs(private val context: Context) {
    private val prefs = DeviceProtectedContext.getDeviceProtectedContext(context)
        .getSharedPreferences("review", Context.MODE_PRIVATE)
    private var pending: Task<ReviewInfo>? = null

    val isRequested: Boolean get() = prefs.getBoolean("review_requested", false)

    /** Drops a request whose review flow has not answered yet, so it opens no dialog. */
    fun reset() {
        pending = null
    }

    /** Without Play (no review info) no dialog opens, and a later call asks again. */
    fun requestReview() {
        if (isRequested) return
        val request = ReviewManagerFactory.create(context).requestReviewFlow()
        pending = request
        request.addOnCompleteListener { task ->
            if (task !== pending || !task.isSuccessful) return@addOnCompleteListener
            pending = null
            prefs.edit().putBoolean("review_requested", true).apply()
            context.startActivity(
                RateDialogActivity.createIntent(context, task.result).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
