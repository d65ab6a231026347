/*
 * Sample composables for AssetInfo that cover its three image sources. assetThumbnailSample draws
 * a remote image at a fixed size, and assetInfoSamples stacks three entries that use, in turn,
 * that thumbnail as a composable, a drawable resource id and an image URL.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val assetThumbnailSample: @Composable () -> Unit = {
  Box(
    contentAlignment = Alignment.TopStart
  ) {
    // Size is set before the clip, so the image is cut to a 64 dp square with the theme's small
    // shape.
    FLGlideImage(
      model = "https://placekitten.com/800/800",
      modifier = Modifier
        .size(64.dp)
        .clip(NorletixTheme.shape.small),
      contentDescription = "thumbnails"
    )
  }
}

internal val assetInfoSamples: @Composable () -> Unit = {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // Joining the three parts with single spaces gives "2010 GMC Sierra".
    AssetInfo(
      assetName = "Work Truck (imageComposable)",
      details = listOf("2010", "GMC", "Sierra").joinToString(separator = " "),
      statusColor = NorletixTheme.color.status.green,
      pills = listOf("Status", "Type", "Group"),
      imageComposable = assetThumbnailSample
    )

    AssetInfo(
      assetName = "Taco Van (imageResourceId)",
      details = "1985 GMC Ventura",
      statusColor = statusColor("navy"),
      pills = listOf("Out of Cheese", "Cheddar", "Mozzarella"),
      imageResourceId = R.drawable.all_avatarplaceholder
    )

    // Same name, details and pills as the entry above, so only the image source differs between
    // the two.
    AssetInfo(
      assetName = "Taco Van (imageUrl)",
      details = "1985 GMC Ventura",
      statusColor = statusColor("navy"),
      pills = listOf("Out of Cheese", "Cheddar", "Mozzarella"),
      imageUrl = "https://placekitten.com/800/800",
    )
  }
}
