/*
 * Fades and slides six cloud ImageViews, any of which may be null, using each view's
 * ViewPropertyAnimator. Building the animator hides every cloud that is present. After its first
 * layout, each cloud is also pushed sideways by an amount scaled from a view width. The fade-in,
 * reveal and tint methods then bring clouds back to translation 0 at full alpha, while fade-out
 * drives them to other width-based targets. The offset getters are recomputed on every read, so
 * each target uses the widths at the moment of the call. After releaseViews every method finds
 * null references and does nothing.
 */
package app.alarm6

import android.graphics.PorterDuff
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.quanobex.moonworshipper.R

class CloudAnimator(
        private var cloudOne: ImageView?,
        private var cloudTwo: ImageView?,
        private var cloudThree: ImageView?,
        private var cloudFour: ImageView?,
        private var cloudFive: ImageView?,
        private var cloudSix: ImageView?) {


  /**
   * These offsets scale with the view width, so they read 0 until layout has run. Those that use !!
   * throw if their source view is null; the others read 0.
   */
  private val cloudFOffset: Float
    get() = -.5f * cloudSix!!.width

  /**
   * For a width of 100 this reads 80.
   */
  private val cloudEOffset: Float
    get() = .8f * cloudFive!!.width

  private val cloudCOffset: Float
    get() = 1f * cloudThree!!.width

  /**
   * The integer expression rounds toward zero, so a width of 100 gives -100 / 3 = -33 rather than
   * -33.33.
   */
  private val cloudBShift: Int
    get() = -1 * (cloudTwo?.width ?: 0) / 3

  /**
   * For a width of 100 this reads 300, three full widths to the right.
   */
  private val cloudAShift: Int
    get() = 3 * (cloudOne?.width ?: 0)

  /**
   * For a width of 50 this reads -100, two widths to the left.
   */
  private val cloudDOffset: Float
    get() = -2f * (cloudFour?.width ?: 0)


  init {


    // Runs during construction, so clouds are transparent before any public method can animate
    // them.
    initClouds()
  }

  // Hides all clouds and moves each one to its start offset once it has been laid out
  private fun initClouds() {

    // Alpha 0 is the starting point that every later alpha(1f) animation fades up from.
    if (cloudOne != null) cloudOne!!.alpha = 0f
    if (cloudTwo != null) cloudTwo!!.alpha = 0f
    if (cloudThree != null) cloudThree!!.alpha = 0f
    if (cloudFour != null) cloudFour!!.alpha = 0f
    if (cloudSix != null) cloudSix!!.alpha = 0f
    if (cloudFive != null) cloudFive!!.alpha = 0f


    if (cloudOne != null)
      // Before layout the width is 0, so the offset is applied in the first global layout callback
      // instead of here. The listener then removes itself, because a later layout pass would
      // otherwise reset translationX in the middle of an animation.
      cloudOne!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          cloudOne?.let {
            it.translationX = cloudAShift.toFloat()
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)

          }
        }
      })


    if (cloudTwo != null)
      cloudTwo!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          cloudTwo?.let {
            it.translationX = cloudBShift.toFloat()
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })

    if (cloudThree != null)
      cloudThree!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          cloudThree?.let {
            it.translationX = cloudCOffset
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })

    if (cloudFour != null)
      cloudFour!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          cloudFour?.let {
            it.translationX = cloudDOffset
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })


    if (cloudSix != null)
      cloudSix!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          cloudSix?.let {
            it.translationX = cloudFOffset
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })

    if (cloudFive != null)
      cloudFive!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          cloudFive?.let {
            it.translationX = cloudEOffset
            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
          }
        }
      })
  }


  /**
   * All six animations start at once with no delay and an accelerating curve. Their targets are
   * computed once, when this call is made.
   */
  fun fadeOutClouds() {

    if (cloudFive != null)
      // cloudFive, cloudSix and cloudTwo use cloudTwo's width, which reads 0 if cloudTwo is null. For a
      // width of 90, cloudBShift is -30, cloudFive ends at 240 and cloudSix at -240.
      cloudFive!!.animate()?.alpha(0f)?.translationX((-8 * cloudBShift).toFloat())?.setDuration(800)?.setStartDelay(0)?.setInterpolator(AccelerateInterpolator())

    if (cloudSix != null)
      cloudSix!!.animate()?.alpha(0f)?.translationX((8 * cloudBShift).toFloat())?.setDuration(700)?.setStartDelay(0)?.setInterpolator(AccelerateInterpolator())

    if (cloudTwo != null)
      cloudTwo!!.animate()?.alpha(0f)?.translationX((-4 * cloudBShift).toFloat())?.setDuration(400)?.setStartDelay(0)?.setInterpolator(AccelerateInterpolator())

    if (cloudThree != null)
      // For a width of 100, cloudCOffset is 100, so cloudThree ends at -200.
      cloudThree!!.animate()?.alpha(0f)?.translationX((-2 * cloudCOffset))?.setDuration(600)?.setStartDelay(0)?.setInterpolator(AccelerateInterpolator())

    if (cloudOne != null)
      // For a width of 100, cloudAShift is 300, so cloudOne ends at -900.
      cloudOne!!.animate()?.alpha(0f)?.translationX((-3 * cloudAShift).toFloat())?.setDuration(500)?.setStartDelay(0)?.setInterpolator(AccelerateInterpolator())

    if (cloudFour != null)
      // cloudFour's target comes from cloudOne's width, which reads 0 if cloudOne is null.
      cloudFour!!.animate()?.alpha(0f)?.translationX((-1 * cloudAShift).toFloat())?.setDuration(400)?.setStartDelay(0)?.setInterpolator(AccelerateInterpolator())
  }

  @JvmOverloads
  fun fadeInClouds(multiplier: Float = 1f) {

    if (cloudFive != null)
      // toLong drops any fraction, and a multiplier of 0 gives a zero duration and delay.
      cloudFive!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration((2000 * multiplier).toLong())?.setStartDelay(0)?.setInterpolator(OvershootInterpolator(1.2f))

    if (cloudSix != null)
      cloudSix!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration((2000 * multiplier).toLong())?.setStartDelay(0)?.setInterpolator(OvershootInterpolator(1.2f))

    if (cloudTwo != null)
      cloudTwo!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration((1200 * multiplier).toLong())?.setStartDelay((100 * multiplier).toLong())?.setInterpolator(OvershootInterpolator(1.5f))

    if (cloudOne != null)
      cloudOne!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration((1200 * multiplier).toLong())?.setStartDelay((500 * multiplier).toLong())?.setInterpolator(DecelerateInterpolator())

    if (cloudFour != null)
      cloudFour!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration((1200 * multiplier).toLong())?.setStartDelay((500 * multiplier).toLong())?.setInterpolator(DecelerateInterpolator())
  }

  /**
   * Only the references are cleared. Animations already running are not cancelled, and layout
   * listeners already registered skip their work through the null-safe let.
   */
  fun releaseViews() {
    cloudOne = null
    cloudTwo = null
    cloudThree = null
    cloudFour = null
    cloudSix = null
    cloudFive = null
  }


  fun revealClouds() {

    if (cloudThree != null)
      // cloudThree runs the longest of the three (2400 ms) and starts from wherever fade-out or
      // its layout offset left it.
      cloudThree!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration(2400)?.setStartDelay(0)?.setInterpolator(DecelerateInterpolator())

    // cloudOne is jumped to cloudDOffset first so the animation runs from there to 0. If
    // cloudFour is null the offset reads 0.
    if (cloudOne != null)
      cloudOne!!.translationX = cloudDOffset

    if (cloudOne != null)
      cloudOne!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration(2200)?.setStartDelay(0)?.setInterpolator(DecelerateInterpolator())

    if (cloudTwo != null)
      // cloudTwo waits 500 ms, so it trails cloudOne and cloudThree.
      cloudTwo!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration(1000)?.setStartDelay(500)?.setInterpolator(DecelerateInterpolator())

  }


  /**
   * MULTIPLY darkens cloudFive and cloudSix by blending the color into their pixels. SRC_IN
   * instead paints cloudTwo's opaque pixels in the flat color and keeps its alpha. The filters
   * stay on the views after this method returns.
   */
  fun tintClouds() {

    if (cloudFive != null)
      cloudFive!!.setColorFilter(ContextCompat.getColor(cloudFive!!.context, R.color.thunder_clouds), PorterDuff.Mode.MULTIPLY)

    if (cloudSix != null)
      cloudSix!!.setColorFilter(ContextCompat.getColor(cloudSix!!.context, R.color.thunder_clouds), PorterDuff.Mode.MULTIPLY)

    if (cloudTwo != null)
      cloudTwo!!.setColorFilter(ContextCompat.getColor(cloudTwo!!.context, R.color.thunder_clouds), PorterDuff.Mode.SRC_IN)

    if (cloudFive != null)
      // These two match fadeInClouds at multiplier 1. cloudTwo differs from that method, with a
      // 1000 ms duration after a 1000 ms delay.
      cloudFive!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration(2000)?.setStartDelay(0)?.setInterpolator(OvershootInterpolator(1.2f))

    if (cloudSix != null)
      cloudSix!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration(2000)?.setStartDelay(0)?.setInterpolator(OvershootInterpolator(1.2f))

    if (cloudTwo != null)
      cloudTwo!!.animate()?.alpha(1f)?.translationX(0f)?.setDuration(1000)?.setStartDelay(1000)?.setInterpolator(OvershootInterpolator(1.5f))



  }

}
