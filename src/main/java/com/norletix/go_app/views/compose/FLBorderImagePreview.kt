/*
 * Calls FLBorderImage with the same placeholder drawable for every image argument, so the
 * component can be shown without loading anything.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R

@Composable
private fun FLBorderImagePreview() {
    // recordTypeImage takes a drawable resource id, while the other three take Painters.
    FLBorderImage(
        imagePainter = painterResource(id = R.drawable.all_resourceplaceholder),
        placeholder = painterResource(id = R.drawable.all_resourceplaceholder),
        errorPlaceholder = painterResource(id = R.drawable.all_resourceplaceholder),
        recordTypeImage = R.drawable.all_resourceplaceholder,
    )
}
