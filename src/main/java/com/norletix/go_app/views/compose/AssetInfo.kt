/*
 * Renders one asset row: a leading image, then a name, an optional second line, and a status line
 * made of a colored dot and descriptors joined by bullets. Callers may pass each part under
 * several parameter names, so the function first folds them into one value each and then lays them
 * out in a Row. Click handling on that Row is turned on only when onClick is given. The leading
 * image is the caller's composable when one is given, otherwise a 64dp image loaded from a URL or
 * a resource id. Each part carries a tag from AssetInfoTestTags, and a preview shows five sample
 * rows.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun AssetInfo(
    modifier: Modifier = Modifier,
    name: String = "",
    subname: String? = null,
    statusColor: Color? = null,
    statusDescriptors: List<String> = emptyList(),
    thumbnail: Int? = null,
    glideUrl: String? = null,
    onClick: (() -> Unit)? = null,
    assetName: String? = null,
    title: String? = null,
    details: String? = null,
    subtitle: String? = null,
    pills: List<String?>? = null,
    chipLabels: List<String?>? = null,
    imageResourceId: Int? = null,
    imageUrl: String? = null,
    image: Any? = null,
    imageComposable: (@Composable () -> Unit)? = null,
    composedIcon: (@Composable () -> Unit)? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used.
    // image may be an address or a drawable resource id.
    val name = assetName ?: title ?: name
    val subname = subname ?: details ?: subtitle
    // A non-null pills list wins even when it is empty, which hides statusDescriptors; null
    // entries are dropped, so listOf("A", null) gives ["A"].
    val statusDescriptors = (pills ?: chipLabels)?.filterNotNull() ?: statusDescriptors
    // as? binds tighter than ?:, so image counts here only when it is an Int; a String image falls
    // through to glideUrl below instead.
    val thumbnail = thumbnail ?: imageResourceId ?: image as? Int
    val glideUrl = glideUrl ?: imageUrl ?: image as? String
    val composedIcon = composedIcon ?: imageComposable
    // The whole row is the click target; with onClick null the enabled flag is false, and even if
    // the lambda were called it would do nothing then.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .instrumentClickableEnabled(
                enabled = (onClick != null),
                onClick = { onClick?.invoke() },
            )
            .testTag(AssetInfoTestTags.MAIN),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Thumbnail
        if (composedIcon != null) {
            // A caller-supplied icon replaces the loaded image entirely, so glideUrl and thumbnail
            // are ignored in this branch and no size or clip is forced on it.
            Box(
                modifier = Modifier.testTag(AssetInfoTestTags.COMPOSED_ICON),
                contentAlignment = Alignment.TopStart
            ) {
                composedIcon()
            }
        } else {
            Box(
                modifier = Modifier.testTag(AssetInfoTestTags.GLIDE_ICON),
                contentAlignment = Alignment.TopStart
            ) {
                // The URL is preferred over the resource id when both are set; the same
                // placeholder painter is used while loading and on error.
                FLGlideImage(
                    model = glideUrl ?: thumbnail,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(NorletixTheme.shape.small),
                    contentDescription = stringResource(id = R.string.thumbnail),
                    placeholder = painterResource(R.drawable.all_resourceplaceholder),
                    error = painterResource(R.drawable.all_resourceplaceholder)
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the image and the 16dp spacer.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = name,
                color = NorletixTheme.color.gray.gray900,
                style = NorletixTheme.typography.body1,
                modifier = Modifier.testTag(AssetInfoTestTags.NAME)

            )
            // A null subname leaves out the second line altogether rather than drawing an empty
            // Text.
            subname?.let {
                Text(
                    text = it,
                    color = NorletixTheme.color.gray.gray700,
                    style = NorletixTheme.typography.body2,
                    modifier = Modifier.testTag(AssetInfoTestTags.SUBNAME)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                statusColor?.let {
                    // padding comes before size, so the dot is an 8dp circle inside a 16dp slot;
                    // clip comes before background so the fill is round.
                    Box(
                        modifier = Modifier
                            .testTag(AssetInfoTestTags.STATUS_ICON)
                            .padding(4.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(statusColor),
                    )
                }
                // For ["Status 1", "Status 2"] this gives "Status 1 • Status 2"; an empty list
                // gives "", so the Text below is skipped and only the dot shows if statusColor is
                // set.
                val descriptorString = statusDescriptors.joinToString(" • ")
                if (descriptorString.isNotEmpty()) {
                    Text(
                        text = descriptorString,
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2,
                        modifier = Modifier.testTag(AssetInfoTestTags.DESCRIPTORS)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {

    // Local sample type for the preview; image defaults to the asset placeholder, so rows that
    // omit it still draw an icon.
    data class Model(
        val name: String,
        val subname: String,
        val color: Color? = null,
        val descriptors: List<String> = emptyList(),
        val image: Int = R.drawable.placeholder_asset,
    )

    val model = listOf(
        Model(
            "Category 1",
            "Subcategory A",
            statusColorStatic(StatusColor.Color75),
            listOf("Status 1", "Status 2"),
            R.drawable.placeholder_asset
        ),
        Model(
            "Category 2",
            "Subcategory B",
            descriptors = listOf("Status 5", "Status 6"),
            image = R.drawable.placeholder_asset
        ),
        Model(
            "Category 3",
            "Subcategory C",
            statusColorStatic(StatusColor.Color30),
            image = R.drawable.all_default_profile_avatar
        ),
        Model(
            "Category 4",
            "Subcategory D",
            descriptors = listOf("Status 8")
        ),
        Model(
            "Category 5",
            "Subcategory E"
        )
    )
    // Each sample is drawn through composedIcon, so the preview exercises only the composed-icon
    // branch, at 32dp rather than the 64dp loaded size.
    GoTheme {
        LazyColumn {
            items(
                items = model
            ) { item ->
                AssetInfo(
                    name = item.name,
                    subname = item.subname,
                    statusColor = item.color,
                    statusDescriptors = item.descriptors,
                    composedIcon = {
                        Image(
                            painter = painterResource(id = item.image),
                            modifier = Modifier
                                .size(32.dp)
                                .clip(NorletixTheme.shape.small),
                            contentDescription = stringResource(id = R.string.thumbnail),
                        )
                    }
                )
                // A Divider follows every row, the last one included.
                Divider()
            }
        }
    }
}
