package gesture

/**
 * Helpers for naming swipe directions and reading gesture paths.
 */
object SwipeDirection {
    fun directionName(direction: Int): String =
        when (direction) {
            1 -> "Up"
            2 -> "Down"
            3 -> "Left"
            4 -> "Right"
            else -> "Complex"
        }

    fun segmentAfterArrow(path: String): String {
        // Splits at the first '>', so "a>b>c" gives "b>c". Without a '>' the index is -1 and the
        // whole path is returned.
        val greaterThanIndex = path.indexOf(">")
        return path.substring(greaterThanIndex + 1)
    }
}
