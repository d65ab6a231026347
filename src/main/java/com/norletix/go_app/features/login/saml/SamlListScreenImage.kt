package com.norletix.go_app.features.login.saml

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import ia.e
import ja.d

/**
 * Fills and centres in the enclosing box. The painter is built from it.a(), with the generic image
 * description.
 */
@Composable
fun BoxScope.SamlListScreenImage(it: d.d_2) {
    Image(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxSize(),
        painter = e.e(it.a()),
        contentDescription = stringResource(R.string.cd_image)
    )
}
