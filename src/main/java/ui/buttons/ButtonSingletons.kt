/*
 * Holds fixed button content lambdas as properties of a singleton, so the same lambda instances
 * are reused wherever they are passed. The first four are RowScope content: empty, text only, text
 * with the button icon on the left, and text with that icon on the right. The fifth lays out a
 * padded row of three Buttons, spaced 8 dp apart, fed the second to fourth lambdas.
 */
package ui.buttons

import icons.IconResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ButtonSingletons {
  /**
   * Emits no composables.
   */
  val button1Lambda: @Composable RowScope.() -> Unit = {
  }

  val button2Lambda: @Composable RowScope.() -> Unit = {
    ButtonLabel("Button")
  }

  val button3Lambda: @Composable RowScope.() -> Unit = {
    LeftIcon(
      label = "Button",
      painter = painterResource(IconResources.buttonIcon),
      iconContentDescription = "Button",
    )
  }

  val button4Lambda: @Composable RowScope.() -> Unit = {
    RightIcon(
      text = "Button",
      painter = painterResource(IconResources.buttonIcon),
      iconContentDescription = "Button",
    )
  }

  // Sample row with a plain, a leading-icon and a trailing-icon button.
  val button5Lambda: @Composable () -> Unit = {
    Row(
      modifier = Modifier.padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Click handlers here do nothing.
      Button(
        onClick = {},
        content = button2Lambda,
      )
      Button(
        onClick = {},
        content = button3Lambda,
      )
      Button(
        onClick = {},
        content = button4Lambda,
      )
    }
  }
}
