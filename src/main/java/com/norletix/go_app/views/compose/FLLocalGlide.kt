package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * Glide pieces a screen may provide to the FLGlideImage calls below it; null means the default
 * that FLLocalGlideProvider builds.
 */
val FLLocalGlideRequestBuilder: ProvidableCompositionLocal<RequestBuilder<Drawable>?> =
    staticCompositionLocalOf { null }

val FLLocalGlideRequestManager: ProvidableCompositionLocal<RequestManager?> =
    staticCompositionLocalOf { null }

val FLLocalGlideRequestOptions: ProvidableCompositionLocal<RequestOptions?> =
    staticCompositionLocalOf { null }
