package app.compose.stack

/**
 * Class that represents an element of the composition call stack.
 *
 * @param origSize An Integer value representing the number of composables
 * nested within the stack at the time the element was added to the stack.
 */
abstract class FrameElement(
    private val origSize: Int
) {
    private val invalidatedRoots = mutableListOf<RestartGroupStackElement>()
    private val children = mutableListOf<FrameElement>()

    /**
     * Read-only view of the live list, so later addChild calls show through.
     */
    val childrenView: List<FrameElement> = children

    var isSealed: Boolean = false
        private set

    val sizeDelta: Int
        get() = size - origSize

    /**
     * Unsealed counts itself plus children, e.g. two leaf children give 3. Sealed gives origSize
     * plus root deltas, e.g. 5 and 2 give 7.
     */
    val size: Int
        get() {
            return if (isSealed) {
                val invalidatedSize = invalidatedRoots.sumOf { it.sizeDelta }
                origSize + invalidatedSize
            } else {
                val childrenSize = children.sumOf { it.size }
                1 + childrenSize
            }
        }

    fun seal() {
        isSealed = true
    }

    fun addInvalidatedRoot(invalidatedRootElement: RestartGroupStackElement) {
        invalidatedRoots.add(invalidatedRootElement)
    }

    fun addChild(child: FrameElement) {
        children.add(child)
    }
}
