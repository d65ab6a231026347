/*
 * A shared text-layout callback that ignores every TextLayoutResult it receives.
 */
package app.compose.wrappers

import androidx.compose.ui.text.TextLayoutResult

public object TextLayoutIgnoringListenerA : Function1<TextLayoutResult, Unit> {
  public override operator fun invoke(layoutResult: TextLayoutResult) {
    return Unit
  }
}
