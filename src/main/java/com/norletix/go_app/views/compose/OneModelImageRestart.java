/*
 * Captures every argument of one image call so the call can be replayed. The constructor copies
 * eighteen values into public final fields. Later, invoke receives a Composer and an Integer and
 * passes the stored values, unchanged and in the same order, plus those two, to
 * FLGlideImageKt.restartOneModelImage, returning whatever that returns.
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

// Recomposition callback that re-runs the image composable with its captured arguments.
public final class OneModelImageRestart implements Function2 {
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
    public final ShimmerParams listener;
    public final Object placeholderModel;
    public final int placeholderRes;
    /**
     * changed, changed1 and defaults are ints that are stored and forwarded as they are; nothing
     * in this class reads or alters their bits.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Only assigns fields and checks no argument, so null values are stored as given and passed on
     * unchanged.
     */
    public OneModelImageRestart(Object model, Modifier modifier, Function2 loadingContent, Function2 failureContent, RequestListener animation, Alignment alignment, ContentScale contentScale, String contentDescription, float alpha, ColorFilter colorFilter, CircularReveal options, PaletteCache paletteCache, ShimmerParams listener, Object placeholderModel, int placeholderRes, int changed, int changed1, int defaults) {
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
        this.listener = listener;
        this.placeholderModel = placeholderModel;
        this.placeholderRes = placeholderRes;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The untyped parameters are cast. A first argument that is not a Composer, or a force
        // that is not an Integer, throws ClassCastException, and a null force throws
        // NullPointerException on intValue(). Because the fields are final, every invocation
        // replays identical values. The argument order must track the parameter list of
        // restartOneModelImage.
        return FLGlideImageKt.restartOneModelImage(this.model, this.modifier, this.loadingContent, this.failureContent, this.animation, this.alignment, this.contentScale, this.contentDescription, this.alpha, this.colorFilter, this.options, this.paletteCache, this.listener, this.placeholderModel, this.placeholderRes, this.changed, this.changed1, this.defaults, (Composer) composer, ((Integer) force).intValue());
    }
}
