/*
 * Lists the four translation states kept per comment, from NONE to TRANSLATED.
 */
package com.norletix.go_app.features.comments

enum class CommentTranslationState {
    NONE,
    LOADING,
    AVAILABLE,
    TRANSLATED
}
