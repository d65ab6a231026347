/*
 * Holds a column-scoped composable whose only content is a Box filling all the space its parent
 * allows, drawn through the shimmerEffect modifier.
 */
package com.norletix.go.features.shortcuts.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go.common.ui.extension.shimmerEffect

internal val ShortcutContentLambda2: @Composable ColumnScope.() -> Unit =
    {
        Box(Modifier.fillMaxSize().shimmerEffect())
    }
