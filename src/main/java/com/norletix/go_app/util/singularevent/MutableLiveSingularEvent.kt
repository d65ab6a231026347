package com.norletix.go_app.util.singularevent

import com.norletix.go_app.models.SingularEvent

/**
 * Extension of [LiveSingularEvent] with a Mutable [Content]
 *
 * @param Content is the restricted type of MutableLiveSingularEvent
 */
class MutableLiveSingularEvent<Content> : LiveSingularEvent<Content>() {

    /**
     * Helper method that instantiates an [SingularEvent] with the [content] and sets it as the value
     */
    fun event(content: Content) {
        // Sets the value directly, so like LiveData.setValue it must run on the main thread.
        value = SingularEvent(content)
    }

    /**
     * Public API to manually post and instantiate a new [SingularEvent] with the [content] provided
     */
    fun postEvent(content: Content) {
        // Callable from any thread; several posts before the main thread runs deliver only the
        // last.
        super.postValue(SingularEvent(content))
    }
}
