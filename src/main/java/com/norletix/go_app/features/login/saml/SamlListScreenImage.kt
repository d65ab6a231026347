package com.norletix.go_app.features.login.saml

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
 * Fills and centres in the enclosing box. The painter is built from it.drawable, with the generic image
 * description.
 */
@Composable
fun BoxScope.SamlListScreenImage(it: GlideImageState.Success) {
    Image(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize(),
        painter = rememberDrawablePainter(it.drawable),
        contentDescription = stringResource(R.string.cd_image)
    )
}
