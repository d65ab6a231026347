/*
 * Wraps a drawable placeholder image in a titled SectionCard as standalone composable content.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

// Section card holding a placeholder image
internal val SectionCardLambda4: @Composable () -> Unit = {
    SectionCard("Hello Image!") {
        // A null content description leaves the image unlabeled for accessibility, and because
        // size comes before fillMaxWidth, the image stays 200dp square.
        Image(
            painterResource(R.drawable.all_resourceplaceholder),
            null,
            Modifier.size(200.dp).fillMaxWidth()
        )
    }
}
