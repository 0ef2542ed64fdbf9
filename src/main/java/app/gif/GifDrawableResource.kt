/*
 * Wraps a GifDrawable as a Glide resource. Its size is the drawable's allocated bytes, recycling
 * stops and frees it, and initializing prepares frame zero.
 */
package app.gif

import com.bumptech.glide.load.engine.Initializable
import com.bumptech.glide.load.engine.Resource
import pl.droidsonroids.gif.GifDrawable

class GifDrawableResource(
  private val gifDrawable: GifDrawable
) : Resource<GifDrawable>, Initializable {
  override fun getResourceClass(): Class<GifDrawable> = GifDrawable::class.java

  override fun getSize(): Int = gifDrawable.allocationByteCount.toInt()

  override fun recycle() {
    gifDrawable.stop()
    gifDrawable.recycle()
  }

  override fun get(): GifDrawable = gifDrawable

  override fun initialize() {
    // Seeks to the first frame and readies the returned bitmap for drawing.
    gifDrawable.seekToFrameAndGet(0).prepareToDraw()
  }
}
