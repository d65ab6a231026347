// Stand-in for the Fullstory Android SDK's Compose hooks (com.fullstory.compose), which no registry
// serves. Nothing is recorded: unmasking and excluding leave the modifier as it is and clicks are not
// reported.
package com.fullstory.compose

import androidx.compose.ui.Modifier

fun Modifier.fsUnmask(): Modifier = this

fun Modifier.fsExclude(): Modifier = this

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun __fullstory_onClick(modifier: Modifier, isLongClick: Boolean) {
}
