package com.norletix.go_app.views.compose.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.theme.NorletixTheme

/**
 * An avatar of the given shape: the image at avatarUrl, or placeholderSymbol (initials) when
 * there is no address.
 */
@Composable
fun Avatar(
    avatarUrl: String?,
    placeholderSymbol: String?,
    shape: AvatarShape,
    modifier: Modifier = Modifier,
) {
    if (avatarUrl.isNullOrBlank()) {
        FLAvatar(
            modifier = modifier,
            size = shape.size,
            placeholderSize = shape.placeholderSize,
            shape = shape.shape,
            text = placeholderSymbol,
            initialsBackground = NorletixTheme.color.gray.gray600,
        )
    } else {
        FLAvatar(
            modifier = modifier,
            url = avatarUrl,
            size = shape.size,
            placeholderSize = shape.placeholderSize,
            shape = shape.shape,
        )
    }
}
