/*
 * Renders six ShopNetworkStatus views stacked in a Column, split under "Non-Compact" and "Compact"
 * text headings. Each heading is followed by the same three Shop values in the same order, and
 * only the compact group passes compact = true, so each shop can be compared in both modes. 16 dp
 * spacers separate the entries.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norletix.go_app.models.shop.Shop

/**
 * Top arrangement with Start alignment lays out the children in call order, each heading
 * left-aligned above its group.
 */
private val shopNetworkStatusLambda: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Non-Compact",
            modifier = Modifier.padding(
                bottom = 8.dp
            )
        )
        // The first shop has a nonzero networkId, a createdAt value and isNetworkShopsPartnered
        // set to true.
        ShopNetworkStatus(
            shop = Shop(
                createdAt = "2022-01-01",
                networkId = 2,
                customFields = emptyMap(),
                labels = emptyList(),
                isNetworkShopsPartnered = true
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This shop differs from the first by having networkId 0 and no createdAt, while keeping
        // the partnered flag.
        ShopNetworkStatus(
            shop = Shop(
                networkId = 0,
                customFields = emptyMap(),
                labels = emptyList(),
                isNetworkShopsPartnered = true
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The third shop has networkId 0, inNetwork false and no partnered flag given.
        ShopNetworkStatus(
            shop = Shop(
                networkId = 0,
                customFields = emptyMap(),
                inNetwork = false,
                labels = emptyList()
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Compact",
            modifier = Modifier.padding(
                bottom = 8.dp
            )
        )
        // This repeats the first shop with compact = true; the next two calls mirror the other
        // non-compact shops in the same way.
        ShopNetworkStatus(
            shop = Shop(
                createdAt = "2022-01-01",
                networkId = 2,
                customFields = emptyMap(),
                labels = emptyList(),
                isNetworkShopsPartnered = true
            ),
            compact = true
        )
        Spacer(modifier = Modifier.height(16.dp))
        ShopNetworkStatus(
            shop = Shop(
                networkId = 0,
                customFields = emptyMap(),
                labels = emptyList(),
                isNetworkShopsPartnered = true
            ),
            compact = true
        )
        Spacer(modifier = Modifier.height(16.dp))
        ShopNetworkStatus(
            shop = Shop(
                networkId = 0,
                customFields = emptyMap(),
                inNetwork = false,
                labels = emptyList()
            ),
            compact = true
        )
        // The trailing spacer leaves the same 16 dp gap after the last entry as between the
        // entries.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
