/*
 * Draws one contact row: a fixed-size avatar on the left, then a text column with the name, an
 * optional colour code beside it, and a caption line below. Each part can arrive under several
 * parameter names, and these are merged into one value before any layout happens. The row is
 * tagged with the email, or else the name, or else the literal "Unknown".
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.avatar.FLAvatar

@Composable
fun FLContact(
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    name: String? = null,
    group: String? = null,
    email: String? = null,
    hexColor: String? = null,
    imageUrl: String? = null,
    title: String? = null,
    primaryText: String? = null,
    subtitle: String? = null,
    secondaryText: String? = null,
    description: String? = null,
    detailText: String? = null,
    metadataText: String? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used: the
    // second line is the group's place, the third the email's.
    val avatarUrl = avatarUrl ?: imageUrl
    // The elvis operator only skips null, so an empty name still wins over title and primaryText.
    val name = name ?: title ?: primaryText
    val group = group ?: subtitle ?: secondaryText ?: description ?: detailText
    val email = email ?: metadataText
    // The tag key follows the same order as the caption: email first, then name. Two rows with the
    // same email therefore get the same key.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .tag(email ?: name ?: "Unknown"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar always takes 48dp, even when no URL was given under either name.
        FLAvatar(
            modifier = Modifier.size(48.dp),
            imageUrl = avatarUrl,
            contentScale = ContentScale.Crop
        )

        // The start padding keeps 16dp between the avatar and the text. The full width lets the
        // caption use the rest of the row.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // When no name arrives under any of its three names, no name text is drawn. The
                // colour code, if any, then starts the line.
                name?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )
                }

                // The 4dp spacer appears only together with the colour code.
                hexColor?.let {
                    FLSpacer(size = 4.dp)

                    // substringAfter returns the whole string when there is no '#'. So "FF0000"
                    // and "#FF0000" both show as "#FF0000", while "ab#cd" shows as "#cd".
                    Text(
                        text = "#" + it.substringAfter("#"),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption
                    )
                }
            }

            // Only the non-null parts are joined. Group "Group" with email "a@b" gives "Group •
            // a@b", and email alone gives "a@b". With neither, the text is empty but still laid
            // out.
            Text(
                text = listOfNotNull(group, email).joinToString(" • "),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.caption
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    FLContact(
        modifier = Modifier,
        avatarUrl = "https://placekitten.com/100/100",
        name = "Test User",
        group = "Group",
        email = "testuser@example.com"
    )
}
