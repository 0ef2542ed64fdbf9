/*
 * Contract for showing an ImageAsset in a plain ImageView and an EmptyStateType in a GifImageView.
 */
package app.asset.view;

import android.widget.ImageView;

import app.asset.EmptyStateType;
import app.asset.ImageAsset;
import pl.droidsonroids.gif.GifImageView;

public interface ImageDisplay {

    void showImage(ImageAsset asset, ImageView imageView);

    void showGif(EmptyStateType asset, final GifImageView imageView);

}
