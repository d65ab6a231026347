package com.norletix.go_app.views.compose.selection

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * This class holds the grouping of parameters needed to display text and icons
 * within the selector option.
 */
data class SelectorSheetOption(
    val key: String,
    val title: UiText,
    val subTitle: SubTitle? = null,
    val selected: Boolean = false,
    @DrawableRes
    val iconResId: Int? = null,
    val iconRemoteUrl: String? = null,
    @ColorRes
    val iconColor: Int? = null,
    @DrawableRes
    val iconRemotePlaceholder: Int = R.drawable.ic_user_placeholder,
    val iconSize: Dp = 20.dp,
    val iconShape: Shape = CircleShape,
    val extraIconPadding: Dp = 0.dp,
    val showIcon: Boolean = true,
    val preferences: List<Preference<String>> = listOf(),
)
