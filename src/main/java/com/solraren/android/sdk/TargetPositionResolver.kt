/*
 * When the "heatmap" and "heatmap_compose" flags are both enabled for the current config, a tap on
 * a compose node is turned into a position inside its outermost scrollable ancestor. The code
 * walks up parent links from the pressed node and collects each node that has a scroll state. The
 * tap is then offset by that ancestor's top-left corner plus its scroll offset and converted with
 * the device info.
 */
package com.solraren.android.sdk

import app.analytics.TargetResolver
import compose.ComposeNode
import config.FeatureConfig
import device.DeviceInfo
import flags.FeatureFlags
import logging.Logger

/**
 * Resolves the position of a tap on a Composable relative to the outermost
 * scrollable compose node containing the pressed node.
 */
internal class TargetPositionResolver(private val deviceInfo: DeviceInfo) : TargetResolver {

    companion object {
        const val TAG: String = "TargetPositionResolverCompose"
    }

    private val logger: Logger = Logger(TAG)

    // Position is relative to the outermost scrollable compose node, including its scroll offset
    override fun resolveTarget(gestureTarget: GestureTarget, x: Int, y: Int): ResolvedTarget? {
        if (
            FeatureFlags.isEnabled(FeatureConfig.current(), "heatmap") &&
            FeatureFlags.isEnabled(FeatureConfig.current(), "heatmap_compose")
        ) {
            logger.log("Tap ${gestureTarget.view.javaClass.simpleName}, $x, $y")

            (gestureTarget.info as? ComposeTargetInfo)?.node?.let { pressedNode ->
                val scrollerNodeParents = mutableListOf<ComposeNode>()
                var parentNode: ComposeNode? = pressedNode

                // The pressed node itself is checked first, so the list runs from innermost to
                // outermost.
                while (parentNode != null) {
                    if (parentNode.scrollState != null) {
                        scrollerNodeParents.add(parentNode)
                    }
                    parentNode = parentNode.parent
                }

                logger.log(
                    "Parent Compose scrollers: " +
                            scrollerNodeParents.joinToString(),
                )

                // Because the list runs upward, lastOrNull picks the outermost node that can
                // scroll; if none can, the tap is not resolved.
                val scrollerParent = scrollerNodeParents
                    .lastOrNull { it.scrollState?.canScroll == true } ?: return null

                val leftBound = scrollerParent.bounds.left
                val topBound = scrollerParent.bounds.top

                val scrollXOffset = scrollerParent.scrollState?.scrollX ?: 0
                val scrollYOffset = scrollerParent.scrollState?.scrollY ?: 0

                // Example: tap x=300, left bound 100, scrollX 50 gives 250 before the toDp
                // conversion.
                val targetX = deviceInfo.toDp(x - leftBound + scrollXOffset)
                val targetY = deviceInfo.toDp(y - topBound + scrollYOffset)

                logger.log(
                    "Final pos $targetX, $targetY inside ${scrollerParent.id} / ${scrollerParent.name}: pos " +
                            "$leftBound, $topBound / scroll $scrollXOffset, $scrollYOffset",
                )

                // Reference "0" matches the scrollRef that ComposeNodeMapper assigns to scrollable
                // nodes.
                return ResolvedTarget(
                    target = ResolvedTarget.Reference(
                        ref = "0",
                        position = ResolvedTarget.Point2(
                            x = targetX,
                            y = targetY,
                        ),
                    ),
                )
            }
        }

        // Reached when a flag is off, or when the target info is not a ComposeTargetInfo with a
        // node.
        return null
    }
}
