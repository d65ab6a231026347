package com.norletix.go_app.features.browse

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import app.theme.ThemeAccessor

// Top app bar of the browse screen with its themed title.
@OptIn(ExperimentalMaterial3Api::class)
internal val browseTopBar: @Composable () -> Unit = {
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.bottom_nav_menu_browse),
                style = ThemeAccessor.typography.heading.copy(
                    color = ThemeAccessor.colors.text.copy.ink,
                    fontSize = 28.sp,
                    lineHeight = 36.sp,
                ),
            )
        },
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = ThemeAccessor.colors.fills.background.default.paper,
        ),
    )
}
