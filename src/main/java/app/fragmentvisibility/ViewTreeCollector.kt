package app.fragmentvisibility

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.tracking.BoundingBoxInfo
import app.tracking.ClassMapping
import app.config.TagKeys
import app.tracking.ScreenTracker2
import app.util.truncate
import kotlin.math.min

object ViewTreeCollector {
    private const val MAX_VIEW_TEXT_LENGTH = 64

    // maximum number of nodes collected for one hierarchy
    private const val MAX_VIEW_NODES = 30

    private const val MAX_TEXT_VIEW_DEPTH = 4
    private const val MAX_TEXT_CHILDREN = 2
    private const val REDACTED_VIEW_STRING = "****"

    // When true, all views and their children will be redacted when compiling view nodes
    var forceRedact: Boolean = false

    @Suppress("SwallowedException")
    fun getResourceName(resources: Resources, id: Int): String? {
        return try {
            resources.getResourceName(id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * The fully-qualified resource name for the resource associated with this view.
     *
     * @return the fully-qualified resource name for the resource associated with
     *         this view, or `null` if the resource name could not be obtained
     */
    private fun View.getResourceName(): String? {
        return getResourceName(resources, id)
    }

    /**
     * View text extraction logic. It does the following:
     *  - Use the text override tag if it is set, or the text of a TextView.
     *  - For a ViewGroup, join the text of its first MAX_TEXT_CHILDREN children, recursing up to
     *    MAX_TEXT_VIEW_DEPTH levels and stopping once a child reports true as second value.
     *  - If the view is redacted, replace all extracted text with a redacted view string.
     *  - Otherwise the text is cut to MAX_VIEW_TEXT_LENGTH.
     */
    private fun extractText(view: View, depth: Int): Pair<String?, Boolean> {
        val textOverride = view.getTag(TagKeys.textOverride) as? String
        var extractedText: String? = null

        // A blank override is ignored and the view's own text is used instead.
        if (!textOverride.isNullOrBlank()) {
            extractedText = textOverride.trim()
        } else if (view is TextView) {
            extractedText = view.text.toString()
        } else if (view is ViewGroup) {
            val collectedText = ArrayList<String>()

            // Groups at depth MAX_TEXT_VIEW_DEPTH or deeper contribute nothing. Example: a layout
            // with TextView children "A", "B", "C" yields "A B".
            if (depth < MAX_TEXT_VIEW_DEPTH) {
                val numChildren = min(view.childCount, MAX_TEXT_CHILDREN)
                for (childIndex in 0 until numChildren) {
                    val childText = extractText(view.getChildAt(childIndex), depth + 1)
                    if (childText.first?.isNotEmpty() == true) {
                        collectedText.add(childText.first!!)
                    }
                    if (childText.second) {
                        break
                    }
                }
            }
            extractedText = collectedText.joinToString(" ")
                .takeUnless { it.isEmpty() }
        }

        // Only non-empty text is replaced, so a redacted view without text still yields null.
        if (!extractedText.isNullOrEmpty() && isRedacted(view)) {
            return Pair(REDACTED_VIEW_STRING, false)
        }

        if (extractedText == null) {
            return Pair(null, false)
        }

        return extractedText.truncate(MAX_VIEW_TEXT_LENGTH)
    }

    fun getViewText(view: View): String? {
        return extractText(view, 0).first
    }

    fun isIgnoredInHierarchy(v: View?): Boolean {
        // Ignored if this view or any ancestor is marked.
        v ?: return false
        if (v.isInteractionIgnored()) return true
        return (v.parent as? ViewGroup)?.let { isIgnoredInHierarchy(it) } ?: false
    }

    fun markTextRedacted(v: View?) {
        v?.setTag(TagKeys.redactText, true)
    }

    fun isRedacted(v: View?): Boolean {
        // Applies even to a null view.
        if (forceRedact) return true

        v ?: return false
        // EditText contents are always redacted, as is any view under a redacted ancestor.
        if (v is EditText || v.isTextRedactedByTag()) return true
        return (v.parent as? ViewGroup)?.let { isRedacted(it) } ?: false
    }

    fun getViewResourceName(view: View): String? {
        return view.getResourceName()
    }

    private fun View.isInteractionIgnored(): Boolean {
        return tag == "heapIgnoreInteractions" ||
            (getTag(TagKeys.ignoreInteractions) as? Boolean) == true
    }

    private fun View.isTextRedactedByTag(): Boolean {
        return tag == "heapRedactText" ||
            (getTag(TagKeys.redactText) as? Boolean) == true
    }

    // When true, content descriptions are not collected
    @Suppress("ComplexCondition")
    var skipContentDescription = false

    fun getRedactedDescription(view: View): String? {
        val contentDescription = view.contentDescription?.toString()
        val description = if (!skipContentDescription && !contentDescription.isNullOrBlank()) {
            contentDescription
        } else {
            null
        }

        if (description != null && isRedacted(view)) {
            return REDACTED_VIEW_STRING
        }

        return description
    }

    /**
     * Traverse the view hierarchy upward from a given view until reaching a max limit of nodes.
     * Every node gets the bounding box of [view].
     *
     * @param view        the view the traversal starts from
     * @param parentView  if set, visited in place of the parent of [view]
     */
    fun collectViewNodes(
        view: View,
        parentView: View? = null
    ): MutableList<ClassMapping> {
        val nodes = mutableListOf<ClassMapping>()
        var currentView: View? = view
        var nodeCount = 0

        while (currentView != null) {
            // At most MAX_VIEW_NODES nodes are returned, screen node included.
            if (nodes.size == MAX_VIEW_NODES) break

            val location = IntArray(2)
            view.getLocationOnScreen(location)

            val box = BoundingBoxInfo(
                x = location[0],
                y = location[1],
                width = view.width,
                height = view.height
            )

            // Text is read only for the start view and its three nearest ancestors.
            val viewText = if (nodeCount < MAX_TEXT_VIEW_DEPTH) getViewText(currentView) else null
            val contentDescription = getRedactedDescription(currentView)

            val viewNodeInfo = ClassMapping.ViewNodeInfoBuilder()
                .setClassName(currentView.javaClass.name)
                .apply {
                    viewText?.let { setText(it) }
                    getViewResourceName(currentView)?.let { setResourceId(it) }
                    contentDescription?.let { setContentDescription(it) }
                    setBoundingBox(box)
                }
                .build()

            val fragmentClass = currentView.getTag(TagKeys.fragmentClass) as? String
            if (fragmentClass != null) {
                // A fragment-tagged view adds two nodes; if fewer than two slots remain,
                // collection stops here and no screen node is added. With 28 nodes both still fit,
                // reaching 30.
                if (nodes.size > MAX_VIEW_NODES - 2) return nodes

                nodes.add(viewNodeInfo)

                nodes.add(ClassMapping.ViewNodeInfoBuilder().setClassName(
                    fragmentClass
                ).build())
            } else {
                nodes.add(viewNodeInfo)
            }

            nodeCount++

            currentView = when {
                // parentView replaces only the first parent step; after that the walk follows real
                // parents, and a parent that isn't a View ends it.
                currentView == view && parentView != null -> parentView
                currentView.parent is View -> currentView.parent as View
                else -> null
            }
        }

        // The current screen's class closes the list when room remains.
        if (nodes.size < MAX_VIEW_NODES) {
            ScreenTracker2.currentScreen()
                ?.screenInfo()
                ?.className()
                ?.let { className ->
                    nodes.add(ClassMapping.ViewNodeInfoBuilder().setClassName(className).build())
                }
        }

        return nodes
    }
}
