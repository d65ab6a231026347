/*
 * Combines a TextCopy and a TextButton, each defaulting to its no-argument instance.
 */
package app.theme

import androidx.compose.runtime.Immutable

@Immutable
data class Text(
    val copy: TextCopy = TextCopy(),
    val button: TextButton = TextButton(),
)
