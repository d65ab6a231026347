/*
 * Tidies a form error string: capitalizeFirstChar runs first, then underscores become spaces and
 * all trailing periods are dropped.
 */
package com.norletix.go_app.util.sanitize

import com.norletix.go_app.extensions.capitalizeFirstChar

open class FormErrorSanitizer : Sanitizer<String> {

    override fun sanitize(value: String): String {
        return value
            .capitalizeFirstChar()
            .replace("_", " ")
            .trimEnd('.')
    }
}
