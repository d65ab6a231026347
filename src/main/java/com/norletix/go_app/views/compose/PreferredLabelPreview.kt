/*
 * Previews PreferredLabel with its default arguments and no preview background.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(showBackground = false)
fun PreferredLabelPreview() {
    PreferredLabel()
}
