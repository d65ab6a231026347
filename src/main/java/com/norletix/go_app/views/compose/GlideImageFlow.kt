/*
 * Turns one Glide image load into a cold Flow: each collection calls glideImageFlowBody once and
 * emits the single ImageLoadState it returns.
 */
package com.norletix.go_app.views.compose

import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.skydoves.landscapist.ImageLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun glideImageFlow(
    width: Any?,
    height: Any?,
    recomposeKey: Any?,
    requestManager: RequestManager,
    builder: RequestBuilder<Drawable>,
    requestListener: RequestListener<Drawable>
): Flow<ImageLoadState> =
    flow {
        // The third argument is always passed as null, and every other parameter is forwarded
        // unchanged.
        emit(glideImageFlowBody(width, height, null, recomposeKey, requestManager, builder, requestListener))
    }
