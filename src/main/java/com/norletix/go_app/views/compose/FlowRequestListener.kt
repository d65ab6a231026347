/*
 * Glide request listener that sends a loaded drawable into a coroutine producer channel as
 * ImageLoadState.Success, then closes the channel so the collecting flow completes.
 */
package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.skydoves.landscapist.ImageLoadState
import app.ui.palette.PaletteCache
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class FlowRequestListener(
    producerScope: ProducerScope<ImageLoadState>,
    bitmapPalette: PaletteCache?,
) : RequestListener<Drawable> {
    private var bitmapPalette: PaletteCache? = null
    private val producerScope: ProducerScope<ImageLoadState> = producerScope

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // trySendBlocking blocks the calling thread until the state is delivered or the channel
        // rejects it.
        producerScope.trySendBlocking(ImageLoadState.Success(resource))
        producerScope.channel.close()
        // Returning true tells Glide the result was handled, so the target's own onResourceReady
        // is not called.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean {
        // Returning false lets Glide go on to notify the target; nothing is sent on the channel
        // here.
        return false
    }
}
