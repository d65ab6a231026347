package com.solraren.android.sdk

import app.analytics.NodeLayoutInfo
import app.analytics.NodeSelector
import compose.ComposeNode

/**
 * Maps a [ComposeNode] to a [NodeSelector] and [NodeLayoutInfo]
 */
@Suppress("MagicNumber")
internal object ComposeNodeMapper {

    /**
     * Build a NodeTree from a ComposeNode recursively.
     * @param node input compose node to map to output NodeTree
     * @param parentSelector selector string of the parent node
     * @return the node tree matching the input ComposeNode
     */
    @Suppress("RedundantSamConstructor")
    fun toNodeTree(node: ComposeNode, parentSelector: String): ViewNode {
        // Each selector extends the parent's, so it encodes the full path from the root, e.g.
        // "root" + Button at index 2 gives "root>Button:eq(2)".
        val currentNodeSelectorStr =
            "$parentSelector>${node.name}:eq(${node.index})"
        val currentNodeSelector = NodeSelector(
            selectorIndex = node.index,
            selectorName = node.name,
            selectorStr = currentNodeSelectorStr,
        )

        val bounds = node.bounds
        val nodeLayoutInfo = NodeLayoutInfo(
            width = bounds.width(),
            height = bounds.height(),
            left = bounds.left,
            top = bounds.top,
            alpha = node.alpha,
            text = node.text,
            contentDescription = node.contentDescription,
            isClickable = node.isClickable,
            elevation = node.elevation,
        )

        // Visibility is only ever forced to false here; non-hidden nodes keep the NodeLayoutInfo
        // default.
        if (node.isHidden) {
            nodeLayoutInfo.visible = false
        }

        // Scrollable nodes get ref "0", the same reference that resolved tap targets carry.
        val scrollRef = if (node.scrollState?.canScroll == true) {
            "0"
        } else {
            null
        }

        return ViewNode().apply {
                children = node.children.map {
                    toNodeTree(it, currentNodeSelectorStr)
                } as ArrayList<ViewNode>?
                id = node.id

                selector = currentNodeSelector.toJson()
                layout = nodeLayoutInfo.toJson()
                type = ViewNode.NodeType.COMPOSE_NODE
                this.scrollRef = scrollRef
            }
    }
}
