/*
 * Hands one producer scope to a custom target and a listener, starts a Glide load into that
 * target, then keeps the producer suspended while states may still arrive.
 */
package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.norletix.go_app.extensions.getPixelsFromDp
import imaging.ImageState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.ui.palette.PaletteCache

internal class GlideImageLoader(
    private val width: Int,
    private val height: Int,
    private val bitmapPalette: PaletteCache?,
    private val recomposeKey: Any?,
    private val requestManager: RequestManager,
    private val builder: RequestBuilder<Drawable>,
    private val requestListener: RequestListener<Drawable>,
) {
    suspend operator fun invoke(producerScope: ProducerScope<ImageState>) {
        // Width and height go through getPixelsFromDp before the target receives them.
        val target = FLFlowCustomTarget(
            producerScope = producerScope,
            width = width.getPixelsFromDp(),
            height = height.getPixelsFromDp(),
        )
        // The listener is created with the given palette, if any.
        val listener = FlowRequestListener(
            producerScope = producerScope,
            bitmapPalette = bitmapPalette,
        )

        // recomposeKey is the model passed to load; the flow listener is chained ahead of
        // requestListener.
        requestManager
            .load(recomposeKey)
            .a(builder)
            .x0(listener)
            .x0(requestListener)
            .into(target)

        // awaitClose suspends until the channel closes or the scope is cancelled, keeping the
        // channel open for the target and listener after the load starts.
        producerScope.awaitClose { }
    }
}
