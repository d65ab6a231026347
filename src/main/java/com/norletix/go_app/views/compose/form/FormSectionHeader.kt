/*
 * A Compose header row for a form section. It shows a title on the left and, on the right,
 * optional clickable action text and an optional tinted icon. Resource IDs are resolved into
 * strings before drawing, and each piece is drawn only when its value is non-null. The second
 * overload takes string resources only and forwards to the first, routing its quick entry tap to
 * onClick.
 */
package com.norletix.go_app.views.compose.form

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask

@Composable
fun FormSectionHeader(
  modifier: Modifier = Modifier,
  title: String? = null,
  titleResourceId: Int? = null,
  backgroundColor: Color = Color.Transparent,
  subtitle: String? = null,
  subtitleResourceId: Int? = null,
  contentColor: Color = NorletixTheme.color.green.green700,
  @DrawableRes iconResourceId: Int? = null,
  actionText: String? = null,
  @DrawableRes iconResId: Int? = null,
  onClick: () -> Unit = {}
) {
  // actionText and iconResId are other names for subtitle and iconResourceId.
  val subtitle = subtitle ?: actionText
  // If both names are given, subtitle and iconResourceId win over actionText and iconResId.
  val iconResourceId = iconResourceId ?: iconResId

  // A resource ID wins over plain text. With titleResourceId set and title "A", the resource
  // string is shown and "A" is ignored.
  val titleMessage = titleResourceId?.let { stringResource(it) } ?: title
  val subtitleMessage = subtitleResourceId?.let { stringResource(id = it) } ?: subtitle

  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(backgroundColor)
      .fsUnmask()
      .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) makes the title column take all spare width, which pushes the action text and
    // icon to the right edge.
    Column(
      modifier = Modifier
        .weight(1f)
    ) {
      titleMessage?.let {
        Text(
          text = it,
          color = NorletixTheme.color.gray.gray900,
          style = NorletixTheme.typography.headline1
        )
      }
    }
    // Only this text is clickable, so with no subtitle onClick is unreachable and the icon never
    // responds to taps.
    subtitleMessage?.let {
      Text(
        text = subtitleMessage,
        color = contentColor,
        style = NorletixTheme.typography.body2,
        modifier = Modifier.clickable { onClick() }
      )
    }
    iconResourceId?.let {
      Icon(
        painterResource(it),
        "",
        modifier = Modifier.padding(start = 4.dp),
        tint = contentColor
      )
    }
  }
}

/**
 * The same header for callers that give the title and the quick entry action as string
 * resources: the quick entry text calls quickAddTapped.
 */
@Composable
fun FormSectionHeader(
  modifier: Modifier = Modifier,
  @StringRes title: Int,
  @StringRes quickEntryName: Int? = null,
  quickAddTapped: () -> Unit = {},
) {
  // With quickEntryName null, no action text is drawn, so quickAddTapped is never called.
  FormSectionHeader(
    modifier = modifier,
    titleResourceId = title,
    subtitleResourceId = quickEntryName,
    onClick = quickAddTapped,
  )
}

@ExperimentalMaterialApi
@ExperimentalUnitApi
@Composable
@Preview(showBackground = true)
fun PreviewofSectionHeader() {
  GoTheme {
  }
}
