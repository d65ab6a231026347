package com.norletix.go_app.features.shop_directory

import androidx.lifecycle.ViewModel

/**
 * Search side of the shop directory. FilterState is the state of the Norletix-services filter
 * button: ON shows only those shops, OFF shows every shop (and marks Norletix-services rows),
 * DISABLED greys the button out.
 */
class ShopDirectorySearchViewModel : ViewModel() {
    enum class FilterState { ON, OFF, DISABLED }
}
