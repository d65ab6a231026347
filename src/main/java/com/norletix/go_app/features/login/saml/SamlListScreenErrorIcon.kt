/*
 * Shows the building icon at 24 dp, centred in its box and tinted gray, as the fallback when an
 * image in the SAML list fails to load.
 */
package com.norletix.go_app.features.login.saml

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.skydoves.landscapist.glide.GlideImageState

/**
 * The failure state only selects this slot; none of its contents are read.
 */
@Composable
fun BoxScope.SamlListScreenErrorIcon(it: GlideImageState.Failure) {
    Icon(
        modifier = Modifier
            .align(Alignment.Center)
            .size(24.dp),
        painter = painterResource(id = R.drawable.ic_building),
        contentDescription = stringResource(R.string.cd_error_icon),
        tint = NorletixTheme.color.gray.gray600
    )
}
