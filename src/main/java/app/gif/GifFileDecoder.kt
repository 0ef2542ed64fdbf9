/*
 * Lets Glide decode GIFs from a file descriptor. The handles check reads the header through the
 * registered parsers. Decoding wraps the descriptor's GifDrawable in a GifDrawableResource, and
 * the requested width, height and options do not affect the result.
 */
package app.gif

import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import pl.droidsonroids.gif.GifDrawable
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class GifFileDecoder(
  private val imageHeaderParsers: List<ImageHeaderParser>,
  private val arrayPool: ArrayPool
) : ResourceDecoder<ParcelFileDescriptor, GifDrawable> {
  @Throws(IOException::class)
  override fun handles(source: ParcelFileDescriptor, options: Options) = isGif(source, options)

  override fun decode(
    source: ParcelFileDescriptor,
    width: Int,
    height: Int,
    options: Options
  ) = decodeGif(source, width, height, options)

  fun decodeGif(
    source: ParcelFileDescriptor,
    width: Int,
    height: Int,
    options: Options
  ): Resource<GifDrawable> = GifDrawableResource(GifDrawable(source.fileDescriptor))

  @Throws(IOException::class)
  fun isGif(source: ParcelFileDescriptor, options: Options): Boolean {
    // Nullable so the finally block closes only a stream that was actually opened.
    var inputStream: InputStream? = null
    try {
      inputStream = FileInputStream(source.fileDescriptor)
      // True only when a parser identifies the header as GIF; any other or unknown type gives
      // false.
      return ImageHeaderParserUtils.getType(
        this.imageHeaderParsers,
        inputStream, this.arrayPool
      ) == ImageHeaderParser.ImageType.GIF
    } finally {
      // Close failures are swallowed so they never replace the detection result or an exception
      // already thrown.
      try {
        inputStream?.close()
      } catch (ignored: IOException) {
      }
    }
  }
}
