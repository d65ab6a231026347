package com.norletix.go_app.views.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads [model] (an address, Uri, File, drawable resource, ...) with Glide, through the request
 * builder and options that [FLLocalGlideProvider] supplies, and draws it. While it loads, [loading]
 * is drawn if given, else [placeholder]; if it fails (or [model] is null), [error] is drawn, else
 * [placeholder] ([fallback] first when [model] is null). [placeholder], [error] and [fallback] may be a [Painter], an [ImageBitmap] or a drawable
 * resource id.
 */
@Composable
fun FLGlideImage(
    model: Any? = null,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Any? = null,
    error: Any? = null,
    fallback: Any? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    alpha: Float = DefaultAlpha,
    url: Any? = null,
    imageUrl: Any? = null,
    imageURL: Any? = null,
    imageModel: Any? = null,
    avatarUrl: Any? = null,
    placeholderPainter: Any? = null,
    placeholderResId: Any? = null,
    errorPainter: Any? = null,
    errorId: Any? = null,
    fallbackResId: Any? = null,
    loading: (@Composable BoxScope.(Any?) -> Unit)? = null,
) {
    // Screens name the model, placeholder, error and fallback images in several ways; the first
    // one given under any name is used.
    FLGlideImageContent(
        model ?: url ?: imageUrl ?: imageURL ?: imageModel ?: avatarUrl, modifier, contentDescription,
        placeholder ?: placeholderPainter ?: placeholderResId, error ?: errorPainter ?: errorId,
        fallback ?: fallbackResId, alignment, contentScale, colorFilter, alpha, loading, null, null,
    )
}

/**
 * The same image, with slots: success is drawn over the loaded image (given its painter), and
 * error, when given, is drawn in place of the error image (given the error image).
 */
@Composable
fun FLGlideImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Any? = null,
    fallback: Any? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    alpha: Float = DefaultAlpha,
    loading: (@Composable BoxScope.(Any?) -> Unit)? = null,
    success: @Composable BoxScope.(Painter) -> Unit,
    error: (@Composable BoxScope.(Any?) -> Unit)? = null,
) {
    FLGlideImageContent(model, modifier, contentDescription, placeholder, null, fallback, alignment, contentScale, colorFilter, alpha, loading, success, error)
}

@Composable
private fun FLGlideImageContent(
    model: Any?,
    modifier: Modifier,
    contentDescription: String?,
    placeholder: Any?,
    error: Any?,
    fallback: Any?,
    alignment: Alignment,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
    alpha: Float,
    loading: (@Composable BoxScope.(Any?) -> Unit)?,
    success: (@Composable BoxScope.(Painter) -> Unit)?,
    errorContent: (@Composable BoxScope.(Any?) -> Unit)?,
) {
    val requestManager = FLLocalGlideProvider.getGlideRequestManager()
    val requestBuilder = FLLocalGlideProvider.getGlideRequestBuilder()
    val requestOptions = FLLocalGlideProvider.getGlideRequestOptions()
    var state by remember(model) { mutableStateOf<GlideLoadState>(GlideLoadState.Loading) }

    DisposableEffect(model) {
        if (model == null) {
            state = GlideLoadState.Failure
            onDispose { }
        } else {
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    state = GlideLoadState.Success(BitmapPainter(resource.toBitmap().asImageBitmap()))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    state = GlideLoadState.Failure
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // The loaded bitmap is no longer valid; the last state stays until the next load.
                }
            }
            requestBuilder.clone().apply(requestOptions).load(model).into(target)
            onDispose { requestManager.clear(target) }
        }
    }

    Box(modifier = modifier, contentAlignment = alignment) {
        when (val current = state) {
            is GlideLoadState.Success -> {
                Image(
                    painter = current.painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.matchParentSize(),
                    alignment = alignment,
                    contentScale = contentScale,
                    colorFilter = colorFilter,
                    alpha = alpha,
                )
                success?.invoke(this, current.painter)
            }
            GlideLoadState.Loading -> if (loading != null) {
                loading(placeholder)
            } else {
                GlideSlotImage(placeholder, contentDescription, alignment, contentScale, colorFilter, alpha)
            }
            GlideLoadState.Failure -> if (errorContent != null) {
                errorContent((if (model == null) fallback else null) ?: error ?: placeholder)
            } else
                GlideSlotImage((if (model == null) fallback else null) ?: error ?: placeholder, contentDescription, alignment, contentScale, colorFilter, alpha)
        }
    }
}

/**
 * The same image, for callers that give the loading image as a Painter: it is drawn while the
 * model loads.
 */
@Composable
fun FLGlideImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    placeholder: Any? = null,
    error: Any? = null,
    fallback: Any? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
    colorFilter: ColorFilter? = null,
    alpha: Float = DefaultAlpha,
    loading: Painter,
) {
    FLGlideImage(
        model = model,
        modifier = modifier,
        contentDescription = contentDescription,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
        alpha = alpha,
        loading = { GlideSlotImage(loading, contentDescription, alignment, contentScale, colorFilter, alpha) },
    )
}

private sealed class GlideLoadState {
    object Loading : GlideLoadState()
    object Failure : GlideLoadState()
    class Success(val painter: Painter) : GlideLoadState()
}

/**
 * Draws a placeholder or error image given as a Painter, ImageBitmap or drawable resource id;
 * anything else (null included) draws nothing.
 */
@Composable
private fun BoxScope.GlideSlotImage(
    image: Any?,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
    alpha: Float,
) {
    val painter: Painter = when (image) {
        is Painter -> image
        is ImageBitmap -> BitmapPainter(image)
        is Int -> painterResource(id = image)
        else -> return
    }
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.matchParentSize(),
        alignment = alignment,
        contentScale = contentScale,
        colorFilter = colorFilter,
        alpha = alpha,
    )
}
