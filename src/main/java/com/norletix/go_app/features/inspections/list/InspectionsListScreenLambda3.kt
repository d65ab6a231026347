/*
 * Places an FLDivider as the content of a lazy list item.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norletix.go_app.views.compose.FLDivider

@Composable
fun LazyItemScope.InspectionsListScreenLambda3() {
    FLDivider()
}
