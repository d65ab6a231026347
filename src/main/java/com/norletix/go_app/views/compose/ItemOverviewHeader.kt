/*
 * Draws a full-width header on an elevated surface: a 72dp avatar on the left, with a name line
 * above one line of descriptors beside it. The avatar, name and descriptors are each chosen from
 * alternative parameters first, and only those chosen values reach the layout.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.avatar.FLAvatar

@Composable
fun ItemOverviewHeader(
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    name: String? = null,
    descriptors: List<String> = emptyList(),
    imageUrl: String? = null,
    title: String? = null,
    text: String? = null,
    headerItems: List<String>? = null,
    chipDatas: List<String>? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used.
    val avatarUrl = avatarUrl ?: imageUrl
    // With name null and title "X", "X" is shown; text is read only when both are null.
    val name = name ?: title ?: text
    // A non-null headerItems wins even when empty, so passing an empty headerItems leaves the
    // descriptor line blank however many descriptors are given.
    val descriptors = headerItems ?: chipDatas ?: descriptors
        Surface(
            elevation = 1.dp,
        ) {
            // The caller's modifier is applied here, to the row, and not to the surface.
            Row(
                modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FLAvatar(Modifier.size(72.dp), avatarUrl = avatarUrl)
                Column(
                    modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    // The name line is omitted when every name source is null.
                    name?.let {
                        Text(
                            text = it,
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.title1
                        )
                    }
                    // Always drawn: listOf("Group A", "Group B") renders "Group A • Group B", and
                    // an empty list yields an empty line.
                    Text(
                        text = descriptors.joinToString(separator = " \u2022 "),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1
                    )
                }
            }
        }
}

@Preview(showBackground = true)
@Composable
private fun PreviewItemOverviewHeader() {
    ItemOverviewHeader(
        avatarUrl = "https://placekitten.com/100/100",
        name = "Captain Picard",
        descriptors = listOf("Group A", "Group B")
    )
}
