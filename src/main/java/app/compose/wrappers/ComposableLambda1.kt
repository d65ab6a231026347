package app.compose.wrappers

import androidx.compose.runtime.Composable

// Decoration box that only renders the inner text field.
public val ComposableLambda1: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
  { innerTextField -> innerTextField() }
