/*
 * Declares a single marker object with no state or members.
 */
package com.norletix.go_app.features.comments

object CommentsFragmentEnded
