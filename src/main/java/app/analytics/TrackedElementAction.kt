package app.analytics

import q0.Element

/**
 * Maps an [Element] to its tag.
 */
object TrackedElementAction : (Element) -> String? {
    /**
     * The result is nullable, so an element may map to no tag.
     */
    override fun invoke(element: Element): String? = element.tag()
}
