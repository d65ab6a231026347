package com.solraren.android.sdk

import android.view.View
import R0.TargetResolver
import R0.ViewScroller
import k0.ScrollState
import u0.Logger
import w0.DeviceInfo

internal class ViewTargetPositionResolver(
                private val deviceInfo: DeviceInfo) : TargetResolver {
    private val logger = Logger("TargetPositionResolverForViews")

    override fun resolveTarget(target: GestureTarget, x: Int, y: Int): ResolvedTarget {
        logger.debug("Tap ${target.target::class.java.simpleName}, $x, $y")

        // Collect the scrollers from the target up to the root, then use the last one
        // (the outermost) that can scroll vertically.
        // The position is given inside that scrollable view if there is one,
        // otherwise relative to the root.

        val parentScrollers = mutableListOf<ScrollState>()
        var view: View? = target.target
        while (view != null) {
            val scroller = ViewVisibilityChecker.ScrollerLookup.find(view)
            if (scroller != null)
                parentScrollers.add(scroller)
            // The walk stops at the first parent that is not a View.
            view = view.parent.let { if (it is View) it else null }
        }
        logger.debug("Parent scrollers: ${parentScrollers.joinToString()}")

        // This is null when no scroller can scroll vertically, since scrollers that only scroll
        // horizontally are skipped.
        val closestParentScroller = parentScrollers.findLast { it.canScrollY() }
        // A scroller that is not a ViewScroller, or whose view get() returns null, sends the tap
        // to the root branch even though it can scroll.
        val closestScrollableView = if (closestParentScroller is ViewScroller) closestParentScroller.view.get() else null

        val finalState: ResolvedTarget

        if (closestParentScroller != null && closestScrollableView != null) {
            // Target is found in a scroller
            // Its position is the tap location relative to the scrollable view on screen,
            // plus the scroll offset of that view

            val scrollableViewLocation = IntArray(2)
            // x and y are offset by screen coordinates, so they must be screen values too.
            closestScrollableView.getLocationOnScreen(scrollableViewLocation)

            // relative coord
            val relativeX = x - scrollableViewLocation[0]
            val relativeY = y - scrollableViewLocation[1]
            // The scroll offset is added before scaling, so content scrolled out of view keeps its
            // place. For example, tap y 900, view top 300 and scrollY 1200 give 1800 before
            // scaling.
            val relativePathX = deviceInfo.scaleCoordinate(relativeX + (closestParentScroller as ViewScroller).scrollX)
            val relativePathY = deviceInfo.scaleCoordinate(relativeY + closestParentScroller.scrollY)

            logger.debug("Final pos $relativePathX, $relativePathY inside ${closestScrollableView::class.java.simpleName}:" +
                    " pos ${scrollableViewLocation[0]}, ${scrollableViewLocation[1]} / scroll ${closestParentScroller.scrollX}, ${closestParentScroller.scrollY}")

            val point = ResolvedTarget.Point(relativePathX, relativePathY)
            val path = ResolvedTarget.Reference("0", point)
            finalState = ResolvedTarget(path)
        } else {
            // Target is not found in a scroller
            // So it only has a final absolute position

            val absoluteX = deviceInfo.scaleCoordinate(x)
            val absoluteY = deviceInfo.scaleCoordinate(y)
            val absolutePathPoint = ResolvedTarget.Point(absoluteX, absoluteY)
            logger.debug("Final pos $absoluteX, $absoluteY")

            finalState = ResolvedTarget(ResolvedTarget.Reference("[root]", absolutePathPoint))
        }

        return finalState
    }
}
