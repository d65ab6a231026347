/*
 * Holds FLButton preview content as stored lambdas: lambda_2 stacks labelled sample buttons in a
 * padded column, and lambda_1 supplies the icon sample by calling ComposableSingletonsFLButton1
 * with its RowScope receiver. Every sample uses the label Action and an empty click handler.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLButtonKt {
  // Icon content shown inside the "Button with Icon" sample
  internal val lambda_1: @Composable RowScope.() -> Unit = { ComposableSingletonsFLButton1(this) }

  // Sample column showing the FLButton variants
  internal val lambda_2: @Composable () -> Unit = {
    Column(
      Modifier.padding(8.dp),
      Arrangement.Top, Alignment.Start) {
      Text("Intrinsic width Button")
      // Only this sample has no modifier, so the button keeps its intrinsic width, while all the
      // others fill the column.
      FLButton(text = "Action", onClick = { })
      // An 8 dp spacer separates each sample from the next label.
      Spacer(Modifier.height(8.dp))
      Text("Max width Button")
      // The positional arguments run modifier, then text, then the click handler.
      FLButton(
        Modifier.fillMaxWidth(),
        "Action", { })
      Spacer(Modifier.height(8.dp))
      Text("Grey Button")
      FLButton(
        Modifier.fillMaxWidth(),
        "Action", { },
        backgroundColor = NorletixTheme.color.gray.gray50,
        contentColor = NorletixTheme.color.gray.gray900)
      Spacer(Modifier.height(8.dp))
      Text("Headline TextStyle Button")
      FLButton(
        Modifier.fillMaxWidth(),
        "Action", { },
        inputStyle = NorletixTheme.typography.headline1)
      Spacer(Modifier.height(8.dp))
      Text("Button with Icon")
      // Passing the stored lambda_1 gives endIcon the same function instance on every
      // recomposition.
      FLButton(
        Modifier.fillMaxWidth(),
        "Action", { },
        endIcon = lambda_1)
      Spacer(Modifier.height(8.dp))
      Text("Button with task in progress")
      FLButton(
        Modifier.fillMaxWidth(),
        "Action", { }, inProgress = true)
    }
  }
}
