/*
 * Saves the nineteen arguments of one image call so it can be replayed with identical inputs. The
 * constructor fills public final fields. invoke passes them in constructor order, along with the
 * Composer and Integer it is given, to FLGlideImageKt.restartTwoSlotImage and returns what that
 * returns.
 */
package com.norletix.go_app.views.compose;

import com.bumptech.glide.request.RequestListener;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.skydoves.landscapist.CircularReveal;
import com.skydoves.landscapist.ShimmerParams;

import app.ui.palette.PaletteCache;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

// Recomposition callback that re-runs the image composable with its captured arguments.
public final class TwoSlotImageRestart implements Function2 {
    public final Object model;
    public final Modifier modifier;
    public final Function2 loadingContent;
    public final Function2 failureContent;
    public final RequestListener animation;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final String contentDescription;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final CircularReveal options;
    /**
     * listener, a ShimmerParams, is placed before paletteCache here and in the forwarded call; the
     * order must be kept in step with restartTwoSlotImage.
     */
    public final ShimmerParams listener;
    public final PaletteCache paletteCache;
    public final int placeholderRes;
    /**
     * onSuccess and onFailure are the only callbacks held. Both are raw Function4 values, so
     * nothing here checks their argument or return types.
     */
    public final Function4 onSuccess;
    public final Function4 onFailure;
    /**
     * Forwarded untouched; no logic here depends on changed, changed1 or defaults.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * No argument is validated; each is assigned once and never reassigned.
     */
    public TwoSlotImageRestart(Object model, Modifier modifier, Function2 loadingContent, Function2 failureContent, RequestListener animation, Alignment alignment, ContentScale contentScale, String contentDescription, float alpha, ColorFilter colorFilter, CircularReveal options, ShimmerParams listener, PaletteCache paletteCache, int placeholderRes, Function4 onSuccess, Function4 onFailure, int changed, int changed1, int defaults) {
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
        this.listener = listener;
        this.paletteCache = paletteCache;
        this.placeholderRes = placeholderRes;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The casts require a Composer and an Integer: other types throw ClassCastException, and a
        // null force throws NullPointerException. Every invocation replays the same captured
        // values.
        return FLGlideImageKt.restartTwoSlotImage(this.model, this.modifier, this.loadingContent, this.failureContent, this.animation, this.alignment, this.contentScale, this.contentDescription, this.alpha, this.colorFilter, this.options, this.listener, this.paletteCache, this.placeholderRes, this.onSuccess, this.onFailure, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) force).intValue());
    }
}
