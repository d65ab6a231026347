package com.norletix.go_app.features.tires.presentation.form

import app.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

class RemoveTireIconContent(
    private val uiLibraryColor: ThemeColors
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // With a null contentDescription, screen readers skip this icon. Its tint comes from the
        // passed-in ThemeColors, not NorletixTheme.
        Icon(
            painter = painterResource(R.drawable.ic_minus_circle),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = uiLibraryColor.icon.pencilOnPaper
        )
    }
}
