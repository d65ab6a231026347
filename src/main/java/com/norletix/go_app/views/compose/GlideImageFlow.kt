package com.norletix.go_app.views.compose

import G.f
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import ia.h
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection runs glideImageFlowBody once and emits exactly one value; its third argument is
 * always null.
 */
fun glideImageFlow(
    width: Any?,
    height: Any?,
    recomposeKey: Any?,
    requestManager: RequestManager,
    builder: RequestBuilder<Drawable>,
    requestListener: f<Drawable>
): Flow<h> =
    flow {
        emit(glideImageFlowBody(width, height, null, recomposeKey, requestManager, builder, requestListener))
    }
