/*
 * Shows ErrorResult as the content of a lazy list item.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.InspectionsListScreenLambda5() {
    ErrorResult()
}
