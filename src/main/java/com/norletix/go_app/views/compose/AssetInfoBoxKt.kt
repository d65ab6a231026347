/*
 * Sample composable that shows a single AssetInfoBox with a fixed name, detail text and image
 * address, placed in a start-aligned row inset by 16 dp of padding.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val assetInfoBoxSample: @Composable () -> Unit = { ->
  Row(
    modifier = Modifier.padding(16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // The trailing lambda argument is left empty, so this sample supplies no content or behaviour
    // for it.
    AssetInfoBox(
      assetName = "Work Truck #10",
      detailText = "2020 GMC Sierra",
      assetImage = "https://images-na.ssl-images-amazon.com/images/I/61fPcz2UUGL.__AC_SY300_SX300_QL70_FMwebp_.jpg"
    ) {

    }
  }
}
