/*
 * Captures the eighteen arguments of one image call, including placeholderModel and errorModel, so
 * the call can be replayed unchanged. Construction just fills public final fields. invoke adds the
 * Composer and Integer it receives and forwards everything, in constructor order, to
 * FLGlideImageKt.restartTwoModelImage, returning its result.
 */
package com.norletix.go_app.views.compose;

import com.bumptech.glide.request.RequestListener;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.skydoves.landscapist.CircularReveal;

import app.ui.palette.PaletteCache;

import kotlin.jvm.functions.Function2;

// Recomposition callback that re-runs the image composable with its captured arguments.
public final class TwoModelImageRestart implements Function2 {
    public final Object model;
    public final Modifier modifier;
    public final Function2 loadingContent;
    public final Function2 failureContent;
    public final RequestListener animation;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final String contentDescription;
    /**
     * alpha is a primitive float copied by value; the class does not clamp or check its range.
     */
    public final float alpha;
    public final ColorFilter colorFilter;
    public final CircularReveal options;
    public final PaletteCache paletteCache;
    /**
     * placeholderModel and errorModel are typed Object, so any value, null included, is accepted
     * and forwarded without checking.
     */
    public final Object placeholderModel;
    public final Object errorModel;
    public final int placeholderRes;
    /**
     * Stored and passed through unchanged; this class never inspects them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Field order mirrors parameter order, which in turn mirrors the restart call; if one is
     * reordered, the others must follow.
     */
    public TwoModelImageRestart(Object model, Modifier modifier, Function2 loadingContent, Function2 failureContent, RequestListener animation, Alignment alignment, ContentScale contentScale, String contentDescription, float alpha, ColorFilter colorFilter, CircularReveal options, PaletteCache paletteCache, Object placeholderModel, Object errorModel, int placeholderRes, int changed, int changed1, int defaults) {
        this.model = model;
        this.modifier = modifier;
        this.loadingContent = loadingContent;
        this.failureContent = failureContent;
        this.animation = animation;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.options = options;
        this.paletteCache = paletteCache;
        this.placeholderModel = placeholderModel;
        this.errorModel = errorModel;
        this.placeholderRes = placeholderRes;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Casting the raw parameters throws ClassCastException for the wrong types and
        // NullPointerException when force is null. Because the fields never change, every
        // invocation makes the identical call.
        return FLGlideImageKt.restartTwoModelImage(this.model, this.modifier, this.loadingContent, this.failureContent, this.animation, this.alignment, this.contentScale, this.contentDescription, this.alpha, this.colorFilter, this.options, this.paletteCache, this.placeholderModel, this.errorModel, this.placeholderRes, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) force).intValue());
    }
}
