package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import bootstrap.ThreeTenBootstrap
import com.norletix.go_app.theme.GoTheme

/**
 * Survives configuration changes; non-null values must be Bundle-storable or saving throws.
 */
@Composable
private fun <T> shopDetailScreenNullableState(): MutableState<T?> = rememberSaveable {
    mutableStateOf(null)
}

@Composable
private fun shopDetailScreenBooleanState(): MutableState<Boolean> = rememberSaveable {
    mutableStateOf(false)
}

@Preview(showBackground = true)
@Composable
private fun ShopDetailScreenPreview() {
    // Previews skip normal app startup, so ThreeTen is initialized here before composing.
    ThreeTenBootstrap.init(LocalContext.current)
    GoTheme {
    }
}
