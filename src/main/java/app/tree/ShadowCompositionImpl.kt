/*
 * Mirrors a Compose composition as a preorder tree of restart-group and defaults-group nodes
 * stored in a gap buffer, with a weak map from each recompose scope to its node's buffer index.
 * addFrame rebuilds the nodes for a recorded stack frame, reusing skipped subtrees already in the
 * buffer, and then grows ancestor sizes; the FilteredViewHub applies every edit to the text,
 * description and restart-group filtered views too. onInteraction finds the node for a scope,
 * splits its ancestors into a chain and a leaf, attaches windowed text to the nearest ancestors
 * and reports the result through Heap.trackInteraction when tracing is active. A subcomposition
 * links to its host through parentShadow, so getAncestors extends into parent compositions once
 * setParentPair has run; reset drops that link.
 */
package app.tree

import androidx.compose.runtime.RecomposeScope
import app.collections.gapbuffer.DescriptionSelector
import app.collections.gapbuffer.FilteredTreeView
import app.collections.gapbuffer.FilteredViewHub
import app.collections.gapbuffer.GapBuffer
import app.collections.gapbuffer.RestartGroupSelector
import app.collections.gapbuffer.TextSelector
import app.collections.gapbuffer.TrackingGapBuffer
import app.compose.tracking.RecomposeTracker
import app.compose.tracking.TreeNode
import app.compose.stack.FrameElement
import app.compose.stack.RestartGroupStackElement as RestartGroupFrame
import app.compose.stack.StackFrame
import app.fragmentvisibility.ContextCollector
import logging.Logger
import app.text.toStableString
import app.tracing.InteractionTracing
import app.tracking.InteractionKind
import io.heap.core.Heap
import java.util.WeakHashMap
import kotlin.math.max
import kotlin.math.pow

/**
 * Maintains the shadow composition structure corresponding to the Compose-runtime composition at the
 * root of the composition hierarchy. Each subcomposition is managed by a separate instance of
 * ShadowCompositionImpl.
 *
 * @param capacityFloor The estimated maxiumum number of nodes in the shadow composition.
 */
internal class ShadowCompositionImpl(capacityFloor: Int = 128) : RecomposeTracker {
    /**
     * Set by setParentPair and cleared by reset; while it is non-null, getAncestors prepends the
     * host composition's ancestors.
     */
    private var parentShadow: Pair<ShadowCompositionImpl, RecomposeScope>? = null

    // The gap buffer storage that is used to back the shadow composition tree structure.
    private val gapBuffer = TrackingGapBuffer<BaseTreeNode>(capacityFloor)

    // Hash map for lookups from recompose scope to the corresponding TreeNode.
    private val scopeNodes: WeakHashMap<RecomposeScope, GapBuffer.GapBufferIndex> =
        WeakHashMap()

    // A helper class that facilitates filtered traversal. In particular, it provides a mechanism
    // for discerning whether the current node is of concern.
    private val textNavigator = FilteredTreeView(TextSelector())
    private val descriptionNavigator = FilteredTreeView(DescriptionSelector())
    /**
     * Held as a field because splitAncestors and getAncestors call its predicate directly, not
     * only through restartNavigator.
     */
    private val restartGroupSelector = RestartGroupSelector()
    private val restartNavigator = FilteredTreeView(restartGroupSelector)

    // A class that manages a collection of FilteredTreeView instances. This class is responsible
    // for propogating changes to the gap buffer and updating the FilteredTreeViews accordingly.
    private val gapEditor =
        FilteredViewHub(gapBuffer).apply {
            // Only views registered here see removeRange and replaceAll edits, so each filtered
            // view stays aligned with the buffer.
            addFilteredView(textNavigator)
            addFilteredView(descriptionNavigator)
            addFilteredView(restartNavigator)
        }

    /**
     * If |parentPair| is set, then the composition associated with the host instance of
     * ShadowCompositionImpl is a subcomposition.
     */
    override fun setParentPair(parentPair: Pair<RecomposeTracker, RecomposeScope>) {
        parentPair.let {
            // This check is what makes the unchecked cast below hold for the first element of the
            // pair.
            check(it.first is ShadowCompositionImpl) {
                "Invalid type for parent shadow composition: ${Pair::class.java.name}"
            }
        }
        parentShadow = parentPair as Pair<ShadowCompositionImpl, RecomposeScope>
    }

    // First element in Pair is the list of ancestors.
    // Second element is the leaf node, the characteristics of which are similar to those required for
    // all ancestor elements.
    // For an interaction from a modifier's listener on a node that is not selected as a restart
    // group, the nearest ancestor becomes the leaf node.
    fun splitAncestors(
        isModifierListener: Boolean,
        recomposeScopeTreeNode: RestartGroupTreeNode
    ): Pair<List<RestartGroupTreeNode>, RestartGroupTreeNode> {
        // Modifier path: a node selected as a restart group is its own leaf; otherwise the last
        // (nearest) ancestor becomes the leaf and is dropped from the list, e.g. ancestors [A, B,
        // C] give ([A, B], C). With no ancestors the node stays the leaf.
        if (isModifierListener) {
            return when {
                restartGroupSelector.predicate(recomposeScopeTreeNode) ->
                    getAncestors(recomposeScopeTreeNode) to recomposeScopeTreeNode
                else ->
                    getAncestors(recomposeScopeTreeNode).let { allAncestors ->
                        if (allAncestors.isEmpty()) {
                            allAncestors to recomposeScopeTreeNode
                        } else {
                            allAncestors.subList(0, allAncestors.size - 1) to allAncestors.last()
                        }
                    }
            }
        } else {

            // Non-modifier path treats the node as a wrapper whose target is its first child, or
            // the node right after a leading defaults group.
            check(!recomposeScopeTreeNode.isLambda) {
                "Invalid tree node for user-interactable Composable: " +
                    "${recomposeScopeTreeNode.describe()}."
            }

            val firstChild =
                findWrappedChild(recomposeScopeTreeNode)
                    ?: error(
                        "Wrapping composable does not have any children: " +
                            "${recomposeScopeTreeNode.describe()}."
                    )

            val targetNode =
                when (firstChild) {
                    is RestartGroupTreeNode -> firstChild

                    // Skip the defaults group and attempt to descend to the target composable.
                    else -> {
                        // Example: wrapper at index 10 whose defaults-group child at 11 has size 3
                        // (covering 11..13) gives 10 + 1 + 3 = 14, which must still lie inside the
                        // wrapper's range.
                        val defaultGroupEnd = recomposeScopeTreeNode.idx + 1 + firstChild.size
                        check(defaultGroupEnd in recomposeScopeTreeNode.indexRange) {
                            "Unable to locate target UI element for wrapping composable: " +
                                "${recomposeScopeTreeNode.describe()}."
                        }
                        gapBuffer.get(defaultGroupEnd).let {
                            check(it is RestartGroupTreeNode) {
                                "Target UI element should be instance of RestartGroupTreeNode: " +
                                    "${it.describe()}."
                            }
                            it
                        }
                    }
                }

            return getAncestors(targetNode) to targetNode
        }
    }

    /**
     * Joins the text of text-selected restart groups inside the node's range with spaces; a node
     * that is not a BaseTreeNode yields an empty string.
     */
    fun getTargetText(node: TreeNode): String {
        val baseNode = (node as? BaseTreeNode) ?: return ""
        return describeNodes(textNavigator.nodesIn(baseNode.indexRange)) ?: ""
    }

    fun getContentDescription(node: TreeNode): String {
        val baseNode = (node as? BaseTreeNode) ?: return ""
        // Takes the first restart group in the node's range that the description selector keeps,
        // so the outermost described node wins.
        return descriptionNavigator
            .nodesIn(baseNode.indexRange)
            .filterIsInstance<RestartGroupTreeNode>()
            .firstOrNull()
            ?.contentDescription ?: ""
    }

    /**
     * Returns the ancestor's full text if it fits the threshold; otherwise starts from the
     * target's own text nodes and, per pass, adds one text node after and one before the target,
     * each only while it lies inside the ancestor's range, until the joined text reaches the
     * threshold.
     */
    fun getTruncatedText(
        uiInteractionTarget: RestartGroupTreeNode,
        ancestor: RestartGroupTreeNode,
        sizeThreshold: Int
    ): String {
        val fullText = getTargetText(ancestor)
        if (fullText.length <= sizeThreshold) {
            return fullText
        }

        var collectedNodes = textNavigator.nodesIn(uiInteractionTarget.indexRange)
        var firstNodeAfterTarget: BaseTreeNode? =
            textNavigator.nodeAt(uiInteractionTarget.indexRange.endInclusive + 1)
        var lastNodeBeforeTarget = textNavigator.previous(uiInteractionTarget)

        while (describeNodes(collectedNodes).length < sizeThreshold) {
            firstNodeAfterTarget?.let {
                if (ancestor.indexRange.contains(it.idx)) {
                    collectedNodes += it
                    firstNodeAfterTarget = textNavigator.next(it)
                }
            }
            lastNodeBeforeTarget?.let {
                if (ancestor.indexRange.contains(it.idx)) {
                    // Prepending keeps collected nodes in buffer order so the joined text reads in
                    // layout order.
                    collectedNodes = arrayOf(it) + collectedNodes
                    lastNodeBeforeTarget = textNavigator.previous(it)
                }
            }
        }
        return describeNodes(collectedNodes)
    }

    /**
     * Walks restart-group nodes from index 0: a node whose range contains the target is an
     * ancestor, so the walk descends to its first child (start + 1); any other node is skipped
     * whole by jumping past its end. The walk stops at the target itself, so the result runs root
     * first and excludes the node.
     */
    fun getAncestors(node: TreeNode): List<RestartGroupTreeNode> {
        val ancestors = mutableListOf<RestartGroupTreeNode>()
        (node as? BaseTreeNode)?.let {
            var index = GapBuffer.GapBufferIndex(gapBuffer, 0)
            while (index < it.idx && index.logicalIndex < gapBuffer.size) {
                val nextNode = restartNavigator.nodeAt(index) ?: return@let
                if (nextNode == node) {
                    return@let
                }
                if (nextNode.indexRange.contains(it.idx)) {
                    ancestors.add(nextNode as? RestartGroupTreeNode ?: error("Attempted to add ancestor that is not a restart group: ${nextNode.describe()}."))
                    index = nextNode.indexRange.start + 1
                } else {
                    index = nextNode.indexRange.endInclusive + 1
                }
            }
        }

        // In a subcomposition, the host node is located in the parent shadow and its own ancestors
        // are prepended, plus the host node only when the restart-group selector keeps it; this
        // recurses up every level of nesting.
        return parentShadow?.let {
            val parentNode = it.first.findNode(it.second)
                ?: error("Unable to locate subcomposition in parent composition: recompose scope hash = ${it.second.hashCode()}.")
            val parentSelected: List<RestartGroupTreeNode> = if (restartGroupSelector.predicate(parentNode)) {
                it.first.getAncestors(parentNode) + parentNode
            } else {
                it.first.getAncestors(parentNode)
            }
            return parentSelected + ancestors
        } ?: ancestors
    }

    private fun findWrappedChild(node: RestartGroupTreeNode): BaseTreeNode? {
        // In preorder storage the first child sits directly after its parent, and a size of 1
        // means the node covers only itself.
        val childNodeIndex = node.idx + 1
        return when {
            node.size == 1 -> null
            else -> gapBuffer.get(childNodeIndex)
        }
    }

    override fun findNode(recomposeScope: RecomposeScope): RestartGroupTreeNode? {
        // The map is weak on scopes, so entries for scopes that are no longer reachable disappear
        // without explicit removal.
        return scopeNodes[recomposeScope]?.let { gapBuffer.get(it) } as? RestartGroupTreeNode
    }

    override fun onInteraction(
        recomposeScope: RecomposeScope,
        isModifierListener: Boolean,
        interactionType: InteractionKind
    ) {
        val targetNode =
            findNode(recomposeScope)
                ?: error("Missing tree node for recompose scope ${recomposeScope.hashCode()}.")
        val (allAncestors, leafNode) = splitAncestors(isModifierListener, targetNode)

        // shadowCompositionHash is the owning instance's hashCode (set in createTreeNode), so this
        // keeps only ancestors from the leaf's own composition.
        val contributingSubcompAncestors =
            allAncestors.filter { leafNode.shadowCompositionHash == it.shadowCompositionHash }

        // Grab the visible text of the last four contributing ancestors (scoped to the
        // sub-composition).
        val ancestorsNeedingTexts =
            if (contributingSubcompAncestors.isEmpty()) {
                emptyList()
            } else {
                // Example: 6 contributing ancestors give startIndex 2, slicing indices 2..5, the
                // four nearest.
                val startIndex = max(0, contributingSubcompAncestors.size - 4)
                contributingSubcompAncestors.slice(startIndex until contributingSubcompAncestors.size)
            }

        val ancestorTexts = buildAncestorTexts(leafNode, ancestorsNeedingTexts)

        // Texts are matched to the tail of allAncestors: with 5 ancestors and 2 texts, index 3
        // takes text 0 and index 4 takes text 1, while indices 0 to 2 pass through unchanged.
        val overridden =
            allAncestors.mapIndexed { idx, it ->
                val ancIdx = idx + ancestorTexts.size
                if (ancIdx >= allAncestors.size) {
                    val text = ancestorTexts[idx + ancestorTexts.size - allAncestors.size]
                    it.copy(text = text).apply {
                        // index, parent and size are assigned on the copy explicitly so it keeps
                        // the original node's position and extent.
                        index = it.idx
                        parent = it.parent
                        size = it.size
                    }
                } else {
                    it
                }
            }

        // Keeps at most the 29 nearest ancestors, dropping the outermost ones first.
        val parentAncestors = if (overridden.size > 29) overridden.subList(overridden.size - 29, overridden.size) else overridden

        InteractionTracing.state.let {
            if (it.isEnabled() && it.isTracking()) {
                Heap.trackInteraction(
                    trackingId = interactionType,
                    classMapping = toInteractionEntries(leafNode, parentAncestors),
                    identifier = null,
                    sessionId = it.sessionId(),
                    customIdentifiers = null,
                    contextInfo = ContextCollector.collectContexts()
                )
            }
        }

        Logger.log {
            "(ShadowCompositionImpl) receiveUserInteraction called. interactionType = $interactionType. " +
                "className = ${leafNode.className}. " +
                "methodName = ${leafNode.methodName}. " +
                "targetText = ${getTargetText(leafNode)}. " +
                "contentDescription = ${getContentDescription(leafNode)}. " +
                "shadow composition hash = ${leafNode.shadowCompositionHash}. " +
                "ancestors = ${parentAncestors.joinToString("|") { it.describe() }}"
        }
    }

    /**
     * The entry list starts with a copy of the leaf carrying its resolved text and content
     * description, followed by the ancestors reversed so the nearest comes first.
     */
    private fun toInteractionEntries(leafNode: RestartGroupTreeNode, overridden: List<RestartGroupTreeNode>) =
        leafNode.copy()
            .apply {
                index = leafNode.idx
                text = getTargetText(this)
                contentDescription = getContentDescription(this)
            }
            .let { toTreeNodeInfos(listOf(it)) + toTreeNodeInfos(overridden).reversed() }

    /**
     * Rebuilds the frame's nodes, then adds the frame's totalSize to every node from the target's
     * parent upward, up to and including the restart group whose scope matches the parent frame;
     * with no match the climb runs to the root.
     */
    override fun addFrame(stackFrame: StackFrame, parentStackFrame: StackFrame?) {

        // Must run first: findNode below then resolves to the rebuilt node and its parent link.
        replaceFrameNodes(stackFrame)
        val previousSize = stackFrame.frame.totalSize
        val targetNode = findNode(stackFrame.recomposeScope)
        var ancestor = targetNode?.parent
        while (ancestor != null &&
            (ancestor !is RestartGroupTreeNode ||
            (ancestor as RestartGroupTreeNode?)?.recomposeScope != parentStackFrame?.recomposeScope))
            {
                ancestor?.apply { size += previousSize }
                ancestor = ancestor?.parent
            }
        (ancestor as? RestartGroupTreeNode)?.apply { size += previousSize }
    }

    /**
     * Only the parent link is cleared; the buffer contents and scope map are kept.
     */
    override fun reset() {
        parentShadow = null
    }

    private fun buildAncestorTexts(
        uiInteractionTarget: RestartGroupTreeNode,
        ancestorsNeedingText: List<RestartGroupTreeNode>
    ): List<String> {
        // Thresholds grow toward outer ancestors because the list runs root first: with 3
        // ancestors and a target text of length 10, limits are 10 + 64, 10 + 16 and 10 + 4.
        val targetText = getTargetText(uiInteractionTarget)
        // Here we take a naive progressive “window” approach.
        return ancestorsNeedingText.mapIndexed { idx, it ->
            getTruncatedText(
                uiInteractionTarget,
                it,
                targetText.length +
                    4.0.pow((ancestorsNeedingText.size - idx).toDouble()).toInt()
            )
        }
    }

    /**
     * buildSubtree has to run before removeRange because skipped elements copy their existing
     * nodes out of the buffer. Old scope entries are dropped before the range is removed, and new
     * ones are registered after replaceAll so the stored indices refer to the inserted nodes.
     */
    private fun replaceFrameNodes(stackFrame: StackFrame): Unit =
        findNode(stackFrame.recomposeScope).let { target ->
            val rebuilt = buildSubtree(stackFrame.frame, target?.parent as? BaseTreeNode)
            target?.also { existing ->
                gapBuffer.collectNodes(existing.indexRange).forEach {
                    (it as? RestartGroupTreeNode)?.let { scopeNodes.remove(it.recomposeScope) }
                }
                gapEditor.removeRange(existing.indexRange)
            }
            gapEditor.replaceAll(
                rebuilt
            )
            rebuilt
                .filterIsInstance<RestartGroupTreeNode>()
                .forEach { scopeNodes[it.recomposeScope] = it.idx }
        }

    /**
     * The nearest ancestor with a non-null redact setting decides; the node's own setting is not
     * consulted, and with no such ancestor the result is false.
     */
    private fun isSensitiveNode(node: BaseTreeNode): Boolean =
        getAncestors(node).filter { it.heapRedactSetting != null }.let {
            if (it.isEmpty()) {
                false
            } else {
                it.last().heapRedactSetting ?: false
            }
        }

    /**
     * Only restart groups contribute text, and any under a sensitive ancestor is replaced by
     * asterisks.
     */
    private fun describeNodes(nodes: Array<BaseTreeNode>) =
        nodes
            .filterIsInstance<RestartGroupTreeNode>()
            .map { if (isSensitiveNode(it)) "****" else it.text }
            .joinToString(" ")

    /**
     * Returns nodes in preorder. A skipped element reuses its existing node (a restart group by
     * its scope, a defaults group as the parent's first child in the buffer) along with its whole
     * current range; other elements get a new node followed by each child's subtree in order.
     */
    private fun buildSubtree(element: FrameElement, parent: BaseTreeNode?): Array<BaseTreeNode> =
        when (element.isSkipped()) {
            true -> {
                if (element is RestartGroupFrame) {
                    findNode(element.recomposeScope)
                        ?: error(
                            "Unrecognized recompose scope is being skipped. This is likely the result of an " +
                                "instrumentation error at build time."
                        )
                } else {
                    // A skipped defaults group has no scope of its own, so it is found through its
                    // parent restart group, which must already be in the buffer.
                    val parentRestartGroup =
                        parent as? RestartGroupTreeNode
                            ?: error("parent should be RestartGroupTreeNode: ${parent?.describe()}.")
                    val parentNode =
                        findNode(parentRestartGroup.recomposeScope)
                            ?: error("parent is not already in gap buffer: $parentRestartGroup.")
                    findWrappedChild(parentNode)
                        ?: error("Unrecognized defaults group is being skipped.")
                }.also {
                    // Parent and size are updated before collecting so indexRange reflects the new
                    // size.
                    it.parent = parent
                    it.size = element.size
                }
                    .let { gapBuffer.collectNodes(it.indexRange) }
            }
            else ->
                run { createTreeNode(element, parent) }
                    .let { parentTreeNode ->
                        element.children.fold(arrayOf(parentTreeNode)) { acc, elt ->
                            acc + buildSubtree(elt, parentTreeNode)
                        }
                    }
        }

    /**
     * Text and description are cut by toStableString to kTruncationThreshold, and hashCode tags
     * each restart node with this composition for the filter in onInteraction.
     */
    private fun createTreeNode(element: FrameElement, parent: BaseTreeNode?) =
        when (element) {
            is RestartGroupFrame ->
                RestartGroupTreeNode(
                    element.recomposeScope,
                    parent,
                    element.size,
                    element.className,
                    element.methodName,
                    element.text?.toStableString(kTruncationThreshold)?.first,
                    element.contentDescription?.toStableString(kTruncationThreshold)?.first,
                    element.heapRedactSetting,
                    element.key,
                    element.isLambda,
                    hashCode()
                )
            else -> DefaultsGroupTreeNode(parent, size = element.size)
        }

    /**
     * Returns the node's first child; a leaf throws IndexOutOfBoundsException, and a node that is
     * not a restart group fails the cast.
     */
    override fun attachNode(node: TreeNode): BaseTreeNode {
        val restartNode = node as RestartGroupTreeNode
        return findWrappedChild(restartNode)
            ?: throw IndexOutOfBoundsException("${restartNode.describe()} is a leaf.")
    }

    /**
     * Lists every node's description in buffer order, separated by bars.
     */
    override fun toString(): String =
        when {
            gapBuffer.size > 0 ->
                gapBuffer.collectNodes(
                    GapBuffer.GapBufferIndex.indexFromStart(gapBuffer, 0)..GapBuffer.GapBufferIndex.indexFromStart(gapBuffer, gapBuffer.size - 1)
                )
                    .joinToString("|") { it.describe() }
            else -> "<empty>"
        }

    companion object {
        /**
         * Length limit applied to node text and content description when nodes are created.
         */
        private const val kTruncationThreshold = 64
    }
}
