/*
 * Configures Glide for the app. It registers a decoder that turns ParcelFileDescriptor sources
 * into GifDrawable objects, using Glide's header parsers and array pool. It turns on verbose
 * logging and stops Glide from reading modules out of the manifest.
 */
package com.quanobex.moonworshipper.ui.image.glide.modules.koral

import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import app.gif.GifFileDecoder
import com.bumptech.glide.module.AppGlideModule as ImageModule
import pl.droidsonroids.gif.GifDrawable

class GlideModule : ImageModule() {

    /**
     * Decodes a ParcelFileDescriptor into a GifDrawable, reusing Glide's header parsers and shared array
     * pool.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places this decoder after any already registered, so decoders added earlier for
        // these types are tried first.
        val imageHeaderParsers = registry.imageHeaderParsers
        val arrayPool = glide.arrayPool
        // Animated Gif with Glide
        registry.append(
                ParcelFileDescriptor::class.java,
                GifDrawable::class.java,
                GifFileDecoder(imageHeaderParsers, arrayPool))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setLogLevel(Log.VERBOSE)
    }

    override fun isManifestParsingEnabled(): Boolean {
        // Returning false skips the scan for manifest-declared modules, so this class is the only
        // configuration.
        return false
    }
}
