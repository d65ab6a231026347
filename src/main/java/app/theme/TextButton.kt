/*
 * Holds link, default, tap and inactive fields, each defaulting to its type's no-argument
 * instance.
 */
package app.theme

import androidx.compose.runtime.Immutable

@Immutable
data class TextButton(
    val link: TextButtonLink = TextButtonLink(),
    val default: TextButtonDefault = TextButtonDefault(),
    val tap: TextButtonTap = TextButtonTap(),
    val inactive: TextButtonInactive = TextButtonInactive(),
)
