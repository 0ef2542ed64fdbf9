/*
 * Puts drawable resources into image views and, for GIF views, also sets a loop count when the
 * loaded drawable turns out to be a GifDrawable.
 */
package app.asset.view

import android.widget.ImageView
import app.asset.EmptyStateType
import app.asset.ImageAsset
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class ImageAssetBinder : ImageDisplay {

    override fun showImage(asset: ImageAsset, imageView: ImageView) {
        imageView.setImageResource(asset.imageRes)
    }

    override fun showGif(asset: EmptyStateType, imageView: GifImageView) {
        imageView.setImageResource(asset.imageRes)
        val drawable = imageView.drawable
        // A missing or non-GIF drawable is left as loaded, with no loop count applied.
        if (drawable != null && drawable is GifDrawable) {
            drawable.setLoopCount(asset.gifRes)
        }
    }
}
