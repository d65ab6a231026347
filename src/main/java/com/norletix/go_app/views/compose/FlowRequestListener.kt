package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ia.h
import app.ui.palette.a_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class FlowRequestListener(
    producerScope: ProducerScope<h>,
    bitmapPalette: a_2?,
) : RequestListener<Drawable> {
    private var bitmapPalette: a_2? = null
    private val producerScope: ProducerScope<h> = producerScope

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // Blocks Glide's callback until the channel takes the value, then closes it so collection
        // ends after one result.
        producerScope.trySendBlocking(h.d(resource))
        producerScope.channel.close()
        // True tells Glide the resource is handled, so it is not set on the target.
        return true
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }
}
