/*
 * Draws the issue form's back arrow as a Compose icon button and runs the caller's navigateBack
 * callback on click; the class only holds that callback and draws nothing until invoke is called
 * from a composable.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

internal class IssueFormBackButton(val navigateBack: () -> Unit) {

    @Composable
    fun invoke() {
        // The callback is passed straight through as onClick, so any navigation happens in the
        // caller's code and not here.
        IconButton(onClick = navigateBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(id = R.string.menu_back_icon_accessibility_text),
            )
        }
    }
}
