package app.compose.stack

import androidx.compose.runtime.RecomposeScope
import app.compose.tracking.RecomposeTracker

/**
 * Class that represents a Composable/restart group
 * in the stack at a given moment.
 */
class RestartGroupStackElement(
    val recomposeScope: RecomposeScope,
    val className: String?,
    val methodName: String?,
    val text: String?,
    val contentDescription: String?,
    val heapRedactSetting: Boolean?,
    val key: Int,
    val isLambda: Boolean,
    shadowComposition: RecomposeTracker
) : FrameElement(
    origSize = shadowComposition.findNode(recomposeScope)?.size ?: 0
)
