/*
 * Shows centered text in a fixed white 328 by 76 dp box. The value is private, so only this file
 * can reach it.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Modifier order matters here: background comes after size, so it fills the whole 328x76 area, and
 * wrapContentHeight then centers the shorter text vertically inside it.
 */
private val chipOverlayLambda1: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .size(width = 328.dp, height = 76.dp)
            .background(Color.White)
            .wrapContentHeight(),
        text = "I like chips.",
        textAlign = TextAlign.Center
    )
}
