/*
 * Failure with code 1 whose message names the checked value.
 */
package com.norletix.go_app.validation.rules

import com.norletix.go_app.validation.Failure

class NonLetterCharacters(value: String) :
    Failure(code = 1, message = "$value contains non-letter")
