/*
 * Shows a full-screen card for one unlocked achievement and lets the user share a screenshot of
 * it. onCreate hides the badge, looks the achievement up off the main thread by the id that
 * createIntent stores, marks it acknowledged and fills the views, or finishes if nothing matches.
 * Focus changes play the badge entrance. Sharing hides the buttons, captures the window 200 ms
 * later, restores the buttons and offers the PNG through a chooser.
 */
package com.quanobex.moonworshipper.features.achievements.ui

import app.achievements.Achievements
import app.dialogs.FadeOutActivity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.quanobex.moonworshipper.R
import app.binding.AchievementUnlockedBinding
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class AchievementUnlockedActivity : FadeOutActivity<AchievementUnlockedBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): AchievementUnlockedBinding = AchievementUnlockedBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set initial states for animations
        binding!!.achievementBadge.apply {
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f
        }
        findViewById<View>(R.id.dark_sky).alpha = 0f

        val repo = app.lazyUserAchievementRepository
        // The id falls back to 0 when the extra is missing.
        val achievementId = intent.getIntExtra("id", 0)

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val userAchievement = repo.getUserAchievement(achievementId)
                // A null userAchievement makes every comparison false, so the lookup yields null
                // and the activity finishes below.
                val achievement = Achievements.all.find { userAchievement?.achievementId == it.type.id }

                if (achievement == null) {
                    Logger.error("Achievement not found for ID: ${userAchievement?.achievementId}. Available IDs: ${Achievements.all.map { it.type.id }}")
                    // Views may only be touched on the main thread, so finishing and view binding
                    // switch back to Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                    return@withContext
                }

                repo.saveUserAchievement(userAchievement!!.copy(isAcknowledged = true))

                withContext(Dispatchers.Main) {
                    binding!!.achievementBadge.setImageResource(achievement.icon())
                    binding!!.achievementTitle.setText(achievement.title())
                    binding!!.achievementUnlockMessage.setText(achievement.message())
                    binding!!.achievementScore.setText(getString(R.string.achievement_score_int, achievement.score))
                }
            }
        }

        binding!!.shareButton.setOnClickListener { prepareScreenshot() }
        binding!!.dismissButton.setOnClickListener { finish() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus change, gained or lost, and restarts the animations: the badge
        // reaches full size after a 950 ms delay plus a 400 ms overshoot.
        binding!!.achievementBadge
            .animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(950)
            .setDuration(400)
            .setInterpolator(OvershootInterpolator(2f))
            .start()

        // The burst starts fading at 1800 ms, after the badge's 950 + 400 = 1350 ms entrance has
        // ended.
        binding!!.burstAnimation
            .animate()
            .alpha(0f)
            .setStartDelay(1800)
            .setDuration(400)
            .start()
    }

    private fun prepareScreenshot() {
        binding!!.shareButton.visibility = View.GONE
        binding!!.dismissButton.visibility = View.GONE
        binding!!.sharingView.visibility = View.VISIBLE
        // The 200 ms delay gives the hidden buttons and the shown sharing view time to be drawn
        // before the pixels are copied.
        handler.postDelayed({ captureScreen() }, 200)
    }

    private fun shareBitmap(bitmap: Bitmap) {
        // The timestamp keeps names unique. The cleanup below cannot remove this file, because
        // FileOutputStream creates it only afterwards.
        val file = File(cacheDir, "achievement_screenshot_" + System.currentTimeMillis() + ".png")
        cacheDir.listFiles { f -> f.name.startsWith("achievement_screenshot_") }?.forEach { it.delete() }
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        }
        // The authority has to match a FileProvider declared with this suffix. Together with
        // FLAG_GRANT_READ_URI_PERMISSION, the URI lets the receiving app read the cache file.
        val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".file-provider", file)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.achievement_unlocked_share_text))
        intent.type = "image/png"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share_image_title)))
        file.deleteOnExit()
    }

    private fun captureScreen() {
        // This blocks the main thread until the copy finishes, then posts the restore-and-share
        // step.
        val screenShot = captureWindowBitmap()
        handler.post { onScreenshotCaptured(screenShot) }
    }

    private fun onScreenshotCaptured(bitmap: Bitmap) {
        binding!!.shareButton.visibility = View.VISIBLE
        binding!!.dismissButton.visibility = View.VISIBLE
        binding!!.sharingView.visibility = View.GONE
        shareBitmap(bitmap)
    }

    private fun captureWindowBitmap(): Bitmap {
        val view = window.decorView.rootView
        // The bitmap matches the root view's size. Below API 26, or when PixelCopy throws
        // IllegalArgumentException, it is returned unfilled.
        val captureBmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val locationOfViewInWindow = IntArray(2)
        view.getLocationInWindow(locationOfViewInWindow)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The copy is written into captureBmp; this waits for it to complete, and the result is not used
                val copyThread = HandlerThread("achievement_pixel_copy").apply { start() }
                // The callback runs on its own HandlerThread because the calling thread is blocked
                // in await and could not deliver it.
                val copyDone = CountDownLatch(1)
                try {
                    // The source rectangle is the view's window position plus its size, so a
                    // 1080×2400 view at (0,0) copies Rect(0,0,1080,2400).
                    PixelCopy.request(window, Rect(locationOfViewInWindow[0], locationOfViewInWindow[1], locationOfViewInWindow[0] + view.width, locationOfViewInWindow[1] + view.height), captureBmp, {
                        copyDone.countDown()
                    }, Handler(copyThread.looper))
                    copyDone.await()
                } finally {
                    copyThread.quitSafely()
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return captureBmp
    }

    companion object {
        fun createIntent(context: Context, id: Int): Intent {
            val intent = Intent(context, AchievementUnlockedActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }
}
