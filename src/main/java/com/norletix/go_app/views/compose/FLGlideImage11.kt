/*
 * Composable accessor returning the request options from FLLocalGlideProvider; callable only
 * during composition.
 */
package com.norletix.go_app.views.compose

import com.bumptech.glide.request.RequestOptions
import androidx.compose.runtime.Composable

internal object FLGlideImage11 {
    @Composable
    operator fun invoke(): RequestOptions = FLLocalGlideProvider.getGlideRequestOptions()
}
