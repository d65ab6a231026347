/*
 * A second shared text-layout callback that ignores every TextLayoutResult it receives.
 */
package app.compose.wrappers

import androidx.compose.ui.text.TextLayoutResult

public object TextLayoutIgnoringListenerB : Function1<TextLayoutResult, Unit> {
  public override operator fun invoke(layoutResult: TextLayoutResult) {
    return Unit
  }
}
