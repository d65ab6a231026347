/*
 * Supplies a Google logo for any RowScope content slot, padded 8dp on each side and labelled by a
 * string resource for screen readers.
 */
package com.norletix.go_app.features.login.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

/**
 * It is kept as a lambda value rather than a function, so it can be passed straight into a content
 * parameter.
 */
val googleIconContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_google_logo),
        contentDescription = stringResource(R.string.cd_google_icon),
        modifier = Modifier.padding(horizontal = 8.dp),
    )
}
