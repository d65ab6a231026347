/*
 * Composable accessor returning FLLocalGlideProvider's Drawable request builder; it can be called
 * only while composing.
 */
package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import com.bumptech.glide.RequestBuilder

internal object FLGlideImage10 {
    @Composable
    operator fun invoke(): RequestBuilder<Drawable> = FLLocalGlideProvider.getGlideRequestBuilder()
}
