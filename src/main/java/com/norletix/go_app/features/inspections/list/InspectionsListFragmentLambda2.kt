/*
 * Shows the full-screen inspections list composed inside the GoTheme wrapper.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.runtime.Composable

import com.norletix.go_app.theme.GoTheme

@Composable
fun InspectionsListFragmentLambda2() {
    GoTheme {
        InspectionsListFragmentLambda1()
    }
}
