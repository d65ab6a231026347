/*
 * Declares an alert list placeholder composable whose body emits no UI.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.runtime.Composable

@Composable
fun WarrantyAlertListPlaceholder() {
}
