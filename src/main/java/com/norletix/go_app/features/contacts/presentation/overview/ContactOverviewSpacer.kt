/*
 * Inserts fixed empty space between items of a lazy list.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.ContactOverviewSpacer() {
    // Padding of 16.dp on each side of a contentless Spacer gives it a 32.dp by 32.dp footprint.
    Spacer(modifier = Modifier.padding(16.dp))
}
