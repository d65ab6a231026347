package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * An Asset with an inset image in the lower right corner
 * @param imageRes drawable resource for the image
 * @param imageUrl url for the image
 * @param imageContent A compose alternative to the `imageRes` or `imageUrl`
 * @param insetRes drawable resource for the inset image
 * @param insetUrl url for the inset image
 * @param insetContent A compose alternative to the `insetRes` or `insetUrl`
 */
@Composable
fun AssetWithInsetImage(
    @DrawableRes
    imageRes: Int? = null,
    imageUrl: String? = null,
    imageContent: (@Composable () -> Unit)? = null,
    @DrawableRes
    insetRes: Int? = null,
    insetUrl: String? = null,
    insetContent: (@Composable () -> Unit)? = null
) {
    // TopStart anchors both children at the top-left corner, so the inset's padding offsets are
    // measured from there.
    Box(contentAlignment = Alignment.TopStart) {
        // A custom imageContent takes priority. Otherwise imageRes is used before imageUrl. The
        // lambda returns Unit, never null, so the fallback image draws only when imageContent is
        // null.
        imageContent?.let { it() } ?: FLGlideImage(
            model = imageRes ?: imageUrl,
            modifier = Modifier
                .size(64.dp)
                .clip(NorletixTheme.shape.small),
            contentDescription = stringResource(R.string.thumbnail),
            placeholder = painterResource(id = R.drawable.all_resourceplaceholder)
        )
        //todo: figure out how to properly bottom right the smaller image
        insetContent?.let { it() } ?: Box(
            modifier = Modifier.padding(start = 32.dp, top = 32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 32dp start and top padding inside the 64dp main image places this 32dp circle
            // flush with the lower-right corner (32 + 32 = 64). The placeholder shows only on a
            // load error.
            FLGlideImage(
                model = insetRes ?: insetUrl,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(4.dp, NorletixTheme.color.white, CircleShape),
                error = painterResource(R.drawable.all_resourceplaceholder),
                contentDescription = stringResource(R.string.inset_thumbnail)
            )
        }
    }
}

@Preview
@Composable
fun AssetWithInsetImagePreview() {
    AssetWithInsetImage(
        imageUrl = "https://placekitten.com/800/800",
        insetRes = R.drawable.all_avatarplaceholder
    )
}
