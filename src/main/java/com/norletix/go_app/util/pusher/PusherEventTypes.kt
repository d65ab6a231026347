package com.norletix.go_app.util.pusher

/**
 * Defined by backend and must match EXACTLY, otherwise no events fire.
 */
enum class PusherEventTypes {
    /**
     * Renaming breaks both the binding and the parser's "Comment" match.
     */
    Comment
}
