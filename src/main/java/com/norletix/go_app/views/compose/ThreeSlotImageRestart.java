/*
 * Keeps the nineteen arguments of one image call in public final fields and replays them on
 * demand. invoke hands every field, in constructor order, plus the Composer and Integer it is
 * given, to FLGlideImageKt.restartThreeSlotImage and returns that call's result. Because no field
 * can change after construction, every replay sees the same inputs.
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

import kotlin.jvm.functions.Function4;

// Recomposition callback that re-runs the image composable with its captured arguments.
public final class ThreeSlotImageRestart implements Function2 {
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
    public final PaletteCache paletteCache;
    /**
     * placeholderRes is an int passed straight through; this class attaches no meaning to it.
     */
    public final int placeholderRes;
    /**
     * Raw Function4 references for onSuccess, onFailure and onLoading; nothing here checks their
     * argument or return types.
     */
    public final Function4 onSuccess;
    public final Function4 onFailure;
    public final Function4 onLoading;
    /**
     * Passed on exactly as captured; no bit of changed, changed1 or defaults is read or changed
     * here.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ThreeSlotImageRestart(Object model, Modifier modifier, Function2 loadingContent, Function2 failureContent, RequestListener animation, Alignment alignment, ContentScale contentScale, String contentDescription, float alpha, ColorFilter colorFilter, CircularReveal options, PaletteCache paletteCache, int placeholderRes, Function4 onSuccess, Function4 onFailure, Function4 onLoading, int changed, int changed1, int defaults) {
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
        this.placeholderRes = placeholderRes;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onLoading = onLoading;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The casts throw ClassCastException when the arguments are not a Composer and an Integer,
        // and unboxing a null force throws NullPointerException. The argument list must stay
        // aligned with the parameters of restartThreeSlotImage.
        return FLGlideImageKt.restartThreeSlotImage(this.model, this.modifier, this.loadingContent, this.failureContent, this.animation, this.alignment, this.contentScale, this.contentDescription, this.alpha, this.colorFilter, this.options, this.paletteCache, this.placeholderRes, this.onSuccess, this.onFailure, this.onLoading, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) force).intValue());
    }
}
