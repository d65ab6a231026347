/*
 * Tracks the nested groups seen while one recompose scope runs, as a stack of frame elements. The
 * first restart group pushed becomes rootRestartGroup; later restart and defaults groups are added
 * as children of whatever is on top, then pushed themselves. Pushes and pops must pair up by type,
 * because each pop checks the element's class and throws on a mismatch. beginSkipping seals the
 * top element, and addInvalidatedChild hangs another frame's root on the top element so that its
 * size delta counts toward the sealed size.
 */
package app.compose.stack

import androidx.compose.runtime.RecomposeScope
import app.compose.tracking.RecomposeTracker
import java.util.Stack

/**
 * Class that holds data for a part of the recompose call stack.
 */
class StackFrame(
    val recomposeScope: RecomposeScope,
    private val shadowComposition: RecomposeTracker
) {

    /**
     * Set only by the first pushRestartGroup on an empty stack; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootRestartGroup: RestartGroupStackElement

    private val stack = Stack<FrameElement>()

    /**
     * Yields null on an empty stack instead of letting peek throw EmptyStackException.
     */
    private val currentStackElement: FrameElement?
        get() {
            return if (!isStackEmpty()) {
                stack.peek()
            } else null
        }

    var isSkipping: Boolean = false
        private set

    fun isStackEmpty(): Boolean = stack.empty()

    /**
     * Sealing switches the element's size from counting its children to origSize plus the
     * invalidated roots' size deltas; for example, origSize 5 with one root of delta 2 gives 7.
     */
    fun beginSkipping() {
        isSkipping = true
        val element = currentStackElement

        if (element == null) {
            throw IllegalStateException("Missing stack element in onSkipStarted.")
        }

        element.seal()
    }

    fun endSkipping() {
        isSkipping = false
    }

    /**
     * Does nothing if this frame's stack is empty; the popped frame must already have had a
     * restart group pushed.
     */
    fun addInvalidatedChild(popped: StackFrame) {
        currentStackElement?.addInvalidatedRoot(popped.rootRestartGroup)
    }

    fun pushDefaultsGroup(): DefaultsGroupStackElement {
        val currentElement = currentStackElement

        if (currentElement != null) {
            require(currentElement is RestartGroupStackElement) {
                "Invalid type for currentStackElement in startNewDefaultsGroupStackElement: ${currentElement::class.java.name}." +
                        " currentStackElement must be an instance of RestartGroupStackElement"
            }

            // The defaults group's starting size comes from the tracker node for the enclosing
            // restart group's scope, or 0 when no node is found.
            val composableTree = shadowComposition.findNode(currentElement.recomposeScope)
            val size = composableTree?.let { shadowComposition.attachNode(it).size } ?: 0

            val defaultsGroupStackElement = DefaultsGroupStackElement(size)
            currentElement.addChild(defaultsGroupStackElement)
            stack.push(defaultsGroupStackElement)

            return defaultsGroupStackElement

        } else {
            throw IllegalStateException(
                "currentStackElement cannot be null when attempting to push a new defaults group."
            )
        }
    }

    fun popDefaultsGroup(): DefaultsGroupStackElement {
        // The element leaves the stack before its type is checked, so a mismatch throws with the
        // element already removed.
        val defaultGroupStackElement = stack.pop()

        return defaultGroupStackElement as? DefaultsGroupStackElement
            ?: throw ClassCastException(
                "Incorrect class for stack element: ${defaultGroupStackElement::class.java.name}. " +
                        "Should be DefaultsGroupStackElement."
            )
    }

    fun pushRestartGroup(
        recomposeScope: RecomposeScope,
        className: String?,
        methodName: String?,
        text: String?,
        contentDescription: String?,
        heapRedactSetting: Boolean?,
        key: Int,
        isLambda: Boolean,
    ): RestartGroupStackElement {
        // Its original size is looked up from the tracker by scope when it is built, or 0 if the
        // scope is unknown.
        val restartGroupStackElement = RestartGroupStackElement(
            recomposeScope,
            className,
            methodName,
            text,
            contentDescription,
            heapRedactSetting,
            key,
            isLambda,
            shadowComposition
        )

        val parentGroupStackElement = currentStackElement

        // An empty stack means this is the frame's outermost group.
        if (parentGroupStackElement == null) {
            // This is the top or root level element of the stack.
            // Assign it to rootRestartGroup so that it can
            // later be copied into the parent stack frame of
            // the stack.
            rootRestartGroup = restartGroupStackElement
        } else {
            parentGroupStackElement.addChild(restartGroupStackElement)
        }

        stack.push(restartGroupStackElement)
        return restartGroupStackElement
    }


    fun popRestartGroup(): RestartGroupStackElement {
        val stackElement = stack.pop()

        return stackElement as? RestartGroupStackElement
            ?: throw IllegalArgumentException(
                "Incorrect class for stack element: ${stackElement::class.java.name}. Should be RestartGroupStackElement."
            )
    }

}
