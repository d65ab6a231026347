/*
 * Draws a left-chevron icon button with no content description that calls the supplied back
 * callback.
 */
package com.norletix.go_app.features.comments

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R

@Composable
fun CommentsBackButton(onBackPressed: () -> Unit) {
    // The wrapping lambda invokes the callback on every click.
    IconButton(onClick = { onBackPressed() }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_left),
            contentDescription = null
        )
    }
}
