/*
 * Builds a scrollable Compose preview gallery with every avatar shape of both families, assets and
 * people. Each family gets two rows, one passing an image URL and one passing an empty URL, both
 * with the same placeholder symbol. RowOfAvatars draws a title, then one column per enum value,
 * each with a size label above the avatar built by the caller's lambda.
 */
package com.norletix.go_app.views.compose.avatar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders the gallery inside a full device frame because showSystemUi is true.
 */
@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    AvatarPreview()
}

@Composable
fun AvatarPreview() {
    // Four rows plus their titles can exceed the screen height, so the column scrolls; the 16dp
    // spacing also separates each title from its row, since RowOfAvatars emits them as siblings
    // here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RowOfAvatars(title = "Assets – Image", shapes = AssetAvatarShape.values()) {
            Avatar(
                avatarUrl = "https://placekitten.com/g/256/256",
                placeholderSymbol = "JD",
                shape = it
            )
        }

        RowOfAvatars(title = "Assets – Placeholder", shapes = AssetAvatarShape.values()) {
            Avatar(avatarUrl = "", placeholderSymbol = "JD", shape = it)
        }

        RowOfAvatars(title = "People - Image", shapes = PeopleAvatarShape.values()) {
            Avatar(
                avatarUrl = "https://placekitten.com/g/256/256",
                placeholderSymbol = "JD",
                shape = it
            )
        }

        RowOfAvatars(title = "People - Placeholder", shapes = PeopleAvatarShape.values()) {
            Avatar(avatarUrl = "", placeholderSymbol = "JD", shape = it)
        }
    }
}

@Composable
private fun <T : AvatarShape> RowOfAvatars(
    title: String,
    shapes: Array<T>,
    content: @Composable (AvatarShape) -> Unit
) {
    // This text is emitted before the Row, not inside it, so the title sits in the caller's layout
    // above the avatars.
    Text(text = title)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        shapes.toList().forEach { shape ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Label reads size/placeholder size in whole dp, e.g. XL shows "72/40"; toInt
                // drops any fractional dp.
                Text(
                    text = "${shape.size.value.toInt()}/${shape.placeholderSize.value.toInt()}",
                    fontSize = 10.sp
                )
                content.invoke(shape)
            }
        }
    }
}
