/*
 * Lists the two action kinds, APPEND and REPLACE, that callers choose between.
 */
package com.norletix.go_app.models

enum class Action {
    APPEND,
    REPLACE
}
