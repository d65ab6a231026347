/*
 * Holds the eight arguments of one request-based image call in final fields. When invoked with a
 * Composer and an Integer, it forwards them in order, with those two, to
 * FLGlideImageKt.restartRequestImage.
 */
package com.norletix.go_app.views.compose;

import com.bumptech.glide.request.RequestListener;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bumptech.glide.RequestBuilder;

import app.ui.palette.PaletteCache;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

// Recomposition callback that re-runs the image composable with its captured arguments.
public final class RequestImageRestart implements Function2 {
    public final Object model;
    public final RequestBuilder request;
    public final Modifier modifier;
    public final RequestListener animation;
    public final PaletteCache paletteCache;
    public final Function4 onSuccess;
    /**
     * changed and defaults are passed through untouched; this class never reads them.
     */
    public final int changed;
    public final int defaults;

    public RequestImageRestart(Object model, RequestBuilder request, Modifier modifier, RequestListener animation, PaletteCache paletteCache, Function4 onSuccess, int changed, int defaults) {
        this.model = model;
        this.request = request;
        this.modifier = modifier;
        this.animation = animation;
        this.paletteCache = paletteCache;
        this.onSuccess = onSuccess;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // A wrong argument type makes the casts throw ClassCastException, and a null force throws
        // NullPointerException. Since the fields never change, each invocation repeats the same
        // call.
        return FLGlideImageKt.restartRequestImage(this.model, this.request, this.modifier, this.animation, this.paletteCache, this.onSuccess, this.changed, this.defaults, (Composer) composer, ((Integer) force).intValue());
    }
}
