/*
 * Helpers that read nodes back from a bounded gap buffer and turn restart-group nodes into
 * ClassMapping entries for interaction tracing.
 */
package app.tree

import app.collections.gapbuffer.BoundedGapBuffer
import app.collections.gapbuffer.GapBuffer
import app.tracing.InteractionTracing
import app.tracking.ClassMapping

fun BoundedGapBuffer<BaseTreeNode>.collectNodes(range: GapBuffer.GapBufferIndexRange): Array<BaseTreeNode> {
    // Slots that are null or not a BaseTreeNode are dropped, so the array can be shorter than the
    // range.
    return copyRange(range).mapNotNullTo(mutableListOf()) { it as? BaseTreeNode }.toTypedArray()
}

fun List<RestartGroupTreeNode>.toTreeNodeInfos(): List<ClassMapping> = map { viewNode ->
    val functionName = viewNode.methodName?.split("-")?.getOrNull(0)
    // Class Row with method draw gives Row.draw; no class gives draw; neither gives Unknown.
    val fullName = when {
        viewNode.className != null && functionName != null -> "${viewNode.className}.$functionName"
        functionName != null -> functionName
        else -> viewNode.className ?: "Unknown"
    }

    val builder = ClassMapping.ViewNodeInfoBuilder()
    builder.setClassName(fullName)
    // Captured only when tracing allows; a null value becomes an empty string.
    if (!InteractionTracing.shouldSkipTextCapture) {
        builder.setText(viewNode.text.orEmpty())
    }
    if (!InteractionTracing.skipContentDescriptionCapture) {
        builder.setContentDescription(viewNode.contentDescription.orEmpty())
    }
    builder.build()
}
