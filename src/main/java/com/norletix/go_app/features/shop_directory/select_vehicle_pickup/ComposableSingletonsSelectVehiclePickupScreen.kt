package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go_app.views.compose.FLDivider

// List item that draws a divider with all default settings.
internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
    FLDivider()
}
