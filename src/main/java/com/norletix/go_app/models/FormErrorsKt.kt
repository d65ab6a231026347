/*
 * Extension functions that pass a FormErrors map's messages through a Sanitizer, creating a new
 * FormErrorSanitizer for each call by default.
 */
@file:JvmName("FormErrorsKt")

package com.norletix.go_app.models

import com.norletix.go_app.util.sanitize.FormErrorSanitizer
import com.norletix.go_app.util.sanitize.Sanitizer

/**
 * Returns null when the key is absent, as distinct from an empty list.
 */
fun FormErrors.getSanitizedError(key: String, sanitizer: Sanitizer<String> = FormErrorSanitizer()) = errors[key]?.map { sanitizer.sanitize(it) }

fun FormErrors.getSanitizedErrorWithKeys(sanitizer: Sanitizer<String> = FormErrorSanitizer(), ): List<String> {
    val errors = mutableListOf<String>()

    errors.apply {
        for (k in this@getSanitizedErrorWithKeys.errors.keys) {
            // Each message gets its key and a space in front before sanitizing, so key "name" with
            // "is blank" gives "name is blank".
            val sanitizedError = this@getSanitizedErrorWithKeys.errors[k]?.map { sanitizer.sanitize("$k $it") } ?: emptyList()
            addAll(sanitizedError)
        }
    }

    return errors
}
