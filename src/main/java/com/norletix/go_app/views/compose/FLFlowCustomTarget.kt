/*
 * Turns Glide load callbacks into states sent on a coroutine producer's channel. A load start
 * sends Progress(0.0f); a failure or clear sends Error or Cleared, then closes the channel, which
 * ends the collecting flow.
 */
package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import image.ImageState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * width and height go to CustomTarget as the size Glide requests.
 */
class FLFlowCustomTarget(
    private val producerScope: ProducerScope<ImageState?>,
    width: Int,
    height: Int,
) : CustomTarget<Drawable?>(width, height) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
        // Intentionally empty.
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        producerScope.trySendBlocking(ImageState.Cleared)
        // After close, later sends return a failed result instead of throwing.
        producerScope.channel.close()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        producerScope.trySendBlocking(ImageState.Error(errorDrawable))
        producerScope.channel.close()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        // Only this zero value is ever sent as progress.
        producerScope.trySendBlocking(ImageState.Progress(0.0f))
    }
}
