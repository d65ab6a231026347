/*
 * Resolves Glide objects for composables: each getter reads a composition local and falls back to
 * a default when it holds null. The builder getter calls the manager getter, so a provided manager
 * also shapes the fallback drawable builder.
 */
package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

object FLLocalGlideProvider {
    @Composable
    fun getGlideRequestBuilder(): RequestBuilder<Drawable> {
        return FLLocalGlideRequestBuilder.current ?: FLLocalGlideProvider.getGlideRequestManager().asDrawable()
    }

    @Composable
    fun getGlideRequestManager(): RequestManager {
        // The application context ties the fallback manager to the application's lifecycle rather
        // than a screen's.
        return FLLocalGlideRequestManager.current ?: Glide.with(LocalContext.current.applicationContext)
    }

    @Composable
    fun getGlideRequestOptions(): RequestOptions {
        return FLLocalGlideRequestOptions.current ?: RequestOptions()
    }
}
