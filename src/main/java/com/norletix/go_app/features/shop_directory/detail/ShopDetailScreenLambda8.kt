/*
 * Stacks four ShopDetailHeader instances in one scrollable column, separated by 16dp spacers. Each
 * header gets the same fixed name, address and note but a different mix of opening flags and error
 * visibility. Every header also receives a literal false as its second argument and a trailing
 * lambda that does nothing.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go_app.models.shop.Shop

/**
 * The scroll modifier wraps rememberScrollState, so the scroll offset survives recomposition.
 * Without vertical scrolling, headers stacked past the visible height could not be reached.
 */
internal val shopDetailScreenLambda8: @Composable (() -> Unit) = {
    Column(
        modifier = Modifier.instrumentModifierVerticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the baseline case: openUntil, isOpen and is24Hours are not set on the shop, and
        // the error is hidden.
        ShopDetailHeader(
            shopData =
                Shop(
                    latitude = 1.35,
                    longitude = 103.87,
                    name = "Sample Auto Service Sample Auto Service",
                    note = "Test Note Test Note Test Note Test Note Test Note Test Note\nTest Note Test Note Test Note Test Note",
                    emails = listOf(),
                    phone = "(555) 555-0100",
                    zip = "00000-0000",
                    state = "AL",
                    address = "100 Sample Street",
                    city = "Birmingham",
                    messages = 0,
                    extras = mapOf(),
                ),
            false,
            isErrorVisible = false,
        ) { }
        // Each spacer is a fixed 16dp vertical gap, since Arrangement.Top adds no spacing of its
        // own between children.
        Spacer(modifier = Modifier.height(16.dp))
        // Adds an openUntil of 45.0 and shows the error, while leaving isOpen unset.
        ShopDetailHeader(
            shopData =
                Shop(
                    openUntil = 45.0,
                    latitude = 1.35,
                    longitude = 103.87,
                    name = "Sample Auto Service Sample Auto Service",
                    note = "Test Note Test Note Test Note Test Note Test Note Test Note\nTest Note Test Note Test Note Test Note",
                    emails = listOf(),
                    phone = "(555) 555-0100",
                    zip = "00000-0000",
                    state = "AL",
                    address = "100 Sample Street",
                    city = "Birmingham",
                    messages = 0,
                    extras = mapOf(),
                ),
            false,
            isErrorVisible = true,
        ) { }
        Spacer(modifier = Modifier.height(16.dp))
        // Sets isOpen to true on top of openUntil 45.0 and hides the error again, so it differs
        // from the previous header in both isOpen and error visibility.
        ShopDetailHeader(
            shopData =
                Shop(
                    openUntil = 45.0,
                    isOpen = true,
                    latitude = 1.35,
                    longitude = 103.87,
                    name = "Sample Auto Service Sample Auto Service",
                    note = "Test Note Test Note Test Note Test Note Test Note Test Note\nTest Note Test Note Test Note Test Note",
                    emails = listOf(),
                    phone = "(555) 555-0100",
                    zip = "00000-0000",
                    state = "AL",
                    address = "100 Sample Street",
                    city = "Birmingham",
                    messages = 0,
                    extras = mapOf(),
                ),
            false,
            isErrorVisible = false,
        ) { }
        Spacer(modifier = Modifier.height(16.dp))
        // Sets the most flags at once: openUntil 45.0, isOpen, is24Hours and isPreferred are all
        // set, and the error is shown.
        ShopDetailHeader(
            shopData =
                Shop(
                    openUntil = 45.0,
                    isOpen = true,
                    is24Hours = true,
                    latitude = 1.35,
                    longitude = 103.87,
                    name = "Sample Auto Service Sample Auto Service",
                    note = "Test Note Test Note Test Note Test Note Test Note Test Note\nTest Note Test Note Test Note Test Note",
                    emails = listOf(),
                    phone = "(555) 555-0100",
                    zip = "00000-0000",
                    state = "AL",
                    address = "100 Sample Street",
                    city = "Birmingham",
                    messages = 0,
                    extras = mapOf(),
                    isPreferred = true,
                ),
            false,
            isErrorVisible = true,
        ) { }
    }
}
