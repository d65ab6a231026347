/*
 * Renders the given error strings through BulletedList at full width, with body2 text recoloured
 * to the theme's core red.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.BulletedList

@Composable
fun MeterEntryFormErrors(errors: List<String>) {
    BulletedList(
        items = errors,
        modifier = Modifier.fillMaxWidth(),
        textStyle = NorletixTheme.typography.body2.copy(color = NorletixTheme.color.red.core),
    )
}
