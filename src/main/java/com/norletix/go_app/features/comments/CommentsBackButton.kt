package com.norletix.go_app.features.comments

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun CommentsBackButton(onBackPressed: () -> Unit) {
    // Clicking only forwards to onBackPressed; the icon has no content description.
    IconButton(onClick = { onBackPressed() }) {
        Icon(
            painter = chevronLeftIcon(),
            contentDescription = null
        )
    }
}
