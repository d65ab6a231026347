/*
 * Keeps three fixed button bodies, each a RightIcon that pairs a label with a trailing icon and
 * that icon's content description.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import ui.buttons.RightIcon

// Button contents shared by the inspection group widgets
internal object InspectionGroupsWidgetStateSingletons {
  /**
   * The lambda is created once with the object. The stringResource and painterResource calls run
   * each time it composes, so the text follows the current configuration. Its RowScope receiver
   * means it can only fill a Row-scoped slot, such as button content.
   */
  internal val resumeButtonContent: @Composable RowScope.() -> Unit = {
    RightIcon(
      text = stringResource(R.string.fragment_home_resume),
      painter = painterResource(R.drawable.ic_arrow_right_circle_filled),
      iconContentDescription = stringResource(R.string.cd_arrow_right)
    )
  }

  internal val startButtonContent: @Composable RowScope.() -> Unit = {
    RightIcon(
      text = stringResource(R.string.start_plain_text),
      painter = painterResource(R.drawable.ic_play_circle_fill),
      iconContentDescription = stringResource(R.string.cd_play_icon)
    )
  }

  /**
   * Same pattern as resume and start, with a clipboard icon.
   */
  internal val reviewButtonContent: @Composable RowScope.() -> Unit = {
    RightIcon(
      text = stringResource(R.string.inspection_item_review),
      painter = painterResource(R.drawable.ic_clipboard_check),
      iconContentDescription = stringResource(R.string.cd_clipboard_icon)
    )
  }
}
