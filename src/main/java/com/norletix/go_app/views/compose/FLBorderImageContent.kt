/*
 * Draws an image that Glide has already loaded, centring it and stretching it to fill the
 * enclosing Box.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * As a BoxScope extension it can only be called inside a Box, which is what makes align available;
 * taking GlideImageState.Success means the caller must check the load state first.
 */
@Composable
private fun BoxScope.FLBorderImageContent(image: GlideImageState.Success) {
    // rememberDrawablePainter wraps the loaded drawable in a Painter, and the content description
    // comes from a string resource so it follows the app's locale.
    Image(
        painter = rememberDrawablePainter(image.drawable),
        contentDescription = stringResource(id = R.string.cd_image),
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize()
    )
}
