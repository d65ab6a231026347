/*
 * Holds a reusable composable lambda that draws IndentDivider at the top start of a Column with a
 * white background.
 */
package com.norletix.go_app.views.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val IndentDividerContent: @Composable (() -> Unit) =
    {
        Column(
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IndentDivider()
        }
    }
