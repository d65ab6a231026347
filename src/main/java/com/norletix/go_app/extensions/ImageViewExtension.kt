/*
 * Loads images into an ImageView with Glide, rewrites stored file URLs into full or signed URLs
 * through the file service from the Hilt entry point, and maps ImageTransformation values to Glide
 * bitmap transformations. loadImageFromUrl keeps at most one pending load job per view in a weak
 * map. Each call cancels the previous job, then either launches a new one in the view's lifecycle
 * scope right away or, if the view is detached, waits for the next attach. setProfilePhoto and the
 * uri overloads route through these loaders, while loadStar and sanitizeImageURLs are separate
 * helpers for ratings and image lists.
 */
package com.norletix.go_app.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.di.NorletixFileServiceEntryPoint
import com.norletix.go_app.models.StarEditMode
import com.norletix.go_app.models.StarRating
import com.norletix.go_app.services.FileService
import dagger.hilt.android.EntryPointAccessors
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads the uri as given, with no URL rewriting. requestOptions are applied before the
 * placeholder, and the same drawable is used both while loading and on failure.
 */
fun ImageView.loadImageFromUri(
    uri: String?,
    @DrawableRes placeholder: Int = R.drawable.all_resourceplaceholder,
    requestOptions: RequestOptions,
) {
    Glide.with(this)
        .load(uri)
        .apply(requestOptions)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

/**
 * This overload always crops to the center.
 */
fun ImageView.loadImageFromUri(uri: String?, @DrawableRes placeholder: Int = R.drawable.all_resourceplaceholder) {
    loadImageFromUri(uri, placeholder, RequestOptions().centerCrop())
}

/**
 * Builds a full URL from fileUrl, truncating the float sizes to Int (a width of 120.7f becomes
 * 120). It returns null without touching the file service when fileUrl is null.
 */
fun Image.fullUrlString(
    imageView: ImageView,
    height: Float?,
    width: Float?,
    fit: FileService.FitType,
): String? {
    // Copied into a local so the null check can smart-cast it for the service call.
    val fileUrl = fileUrl
    return if (fileUrl != null) {
        EntryPointAccessors.fromApplication(
            imageView.context,
            NorletixFileServiceEntryPoint::class.java
        ).fileService.getFullFileUrl(fileUrl, width = width?.toInt(), height = height?.toInt(), fit = fit)
    } else {
        null
    }
}

/**
 * Holds the latest load job per view so a newer call can cancel it. The weak keys let the entry go
 * once the view itself is no longer referenced.
 */
private val pendingImageLoads = WeakHashMap<ImageView, Job>()

@SuppressLint("CheckResult")
fun ImageView.loadImageFromUrl(
    url: String?,
    @DrawableRes placeholder: Int? = R.drawable.all_resourceplaceholder,
    transformation: ImageTransformation = ImageTransformation.CENTER_CROP,
    fileStackFormat: Boolean = true,
    width: Int? = null,
    height: Int? = null,
) {
    // Cancels any earlier load still resolving its URL for this view, so it cannot go on to load
    // into the view after this newer request.
    pendingImageLoads.remove(this)?.cancel()
    if (isAttachedToWindow) {
        // The Job returned by launch is stored in pendingImageLoads. If no lifecycle owner is
        // found, nothing is launched or tracked.
        this@loadImageFromUrl.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // Signing and Glide setup run inside this flow, so any exception from either is logged
            // by catch instead of crashing the scope.
            flow<Unit> {
                var url = url
                // Only non-null URLs in file-stack format are signed, and all others reach Glide
                // unchanged. NONE asks the server for fit NONE, and every other transformation
                // asks for CROP.
                if (url != null && fileStackFormat) {
                    val fitType = when (transformation) {
                        ImageTransformation.NONE -> FileService.FitType.NONE
                        else -> FileService.FitType.CROP
                    }
                    url = EntryPointAccessors.fromApplication(
                        context,
                        NorletixFileServiceEntryPoint::class.java
                    ).fileService
                        .getSignedFileUrl(url, width = width, height = height, fit = fitType)
                }
                // Stops before Glide.with when the activity is already destroyed, because Glide
                // rejects a destroyed activity.
                if (context == null || (context != null && context.findActivity().isDestroyed)) return@flow
                with(Glide.with(this@loadImageFromUrl).load(url)) {
                    // A null placeholder leaves both the placeholder and the error drawable unset.
                    placeholder?.let {
                        placeholder(it)
                        error(it)
                    }
                    // NONE adds no bitmap transformation, so the image is drawn as the view's own
                    // scale type places it.
                    if (transformation != ImageTransformation.NONE) {
                        transform(*transformation.toGlideTransformations(context))
                    }
                    into(this@loadImageFromUrl)
                }
            }
                .catch { throwable -> Timber.e(throwable) }
                .launchIn(this)
        }?.let { pendingImageLoads[this@loadImageFromUrl] = it }
    } else {
        // For a detached view the load is deferred. The listener removes itself first, so it runs
        // only on the next attach.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {}
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                // Cancels a job that a later call may have registered while the view was detached,
                // keeping one job per view.
                pendingImageLoads.remove(this@loadImageFromUrl)?.cancel()
                // Repeats the same signing and loading steps as the attached path, now that a
                // lifecycle owner can be found.
                this@loadImageFromUrl.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    flow<Unit> {
                        var url = url
                        if (url != null && fileStackFormat) {
                            val fitType = when (transformation) {
                                ImageTransformation.NONE -> FileService.FitType.NONE
                                else -> FileService.FitType.CROP
                            }
                            url = EntryPointAccessors.fromApplication(
                                context,
                                NorletixFileServiceEntryPoint::class.java
                            )
                                .fileService
                                .getSignedFileUrl(url, width = width, height = height, fit = fitType)
                        }
                        if (context == null || (context != null && context.findActivity().isDestroyed)) return@flow
                        with(Glide.with(this@loadImageFromUrl).load(url)) {
                            placeholder?.let {
                                placeholder(it)
                                error(it)
                            }
                            if (transformation != ImageTransformation.NONE) {
                                transform(*transformation.toGlideTransformations(context))
                            }
                            into(this@loadImageFromUrl)
                        }
                    }
                        .catch { throwable -> Timber.e(throwable) }
                        .launchIn(this)
                }?.let { pendingImageLoads[this@loadImageFromUrl] = it }
            }
        })
    }
}

/**
 * calculateStar chooses both the drawable and its tint color from the rating and the edit mode.
 */
fun ImageView.loadStar(rating: Double?, starRating: StarRating, style: StarEditMode = StarEditMode.View) {
    val star = starRating.calculateStar(rating, style)
    this.setImageDrawable(ContextCompat.getDrawable(context, star.drawable))
    this.setColorFilter(ContextCompat.getColor(context, star.tint))
}

/**
 * Sanitizes the file URLs of [Image] elements as Filestack URLs.
 */
fun List<Image>.sanitizeImageURLs(): List<Image> {
    // Maps each image to a copy with a sanitized URL. If sanitizing throws, the original image is
    // kept, so the list keeps its size and order.
    return map { image ->
        try {
            image.copy(fileUrl = image.fileUrl?.sanitizeFilestackUrl())
        } catch (e: Exception) {
            Timber.e(e)
            image
        }
    }
}

/**
 * Uses the avatar placeholder, a circle crop by default, and signed file-stack URLs.
 */
fun ImageView.setProfilePhoto(url: String?, transformation: ImageTransformation = ImageTransformation.CIRCLE_CROP) {
    loadImageFromUrl(
        url = url,
        placeholder = R.drawable.all_avatarplaceholder,
        transformation = transformation,
    )
}

/**
 * The rounded variants center-crop first and then round the corners, using a radius taken from a
 * dimension resource and truncated to whole pixels. NONE yields an empty array.
 */
internal fun ImageTransformation.toGlideTransformations(context: Context): Array<BitmapTransformation> {
    return when (this) {
        ImageTransformation.CENTER_CROP -> {
            arrayOf(CenterCrop())
        }
        ImageTransformation.CIRCLE_CROP -> {
            arrayOf(CircleCrop())
        }
        ImageTransformation.SQUARE_ROUNDED -> {
            arrayOf(
                CenterCrop(),
                RoundedCorners(context.resources.getDimension(R.dimen.radius_image_corners).toInt())
            )
        }
        ImageTransformation.SQUARE_ROUNDED_SMALL -> {
            arrayOf(
                CenterCrop(),
                RoundedCorners(context.resources.getDimension(R.dimen.radius_image_corners_sm).toInt())
            )
        }
        ImageTransformation.NONE -> {
            arrayOf()
        }
    }
}
