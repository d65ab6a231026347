/*
 * Failure with code 2 that carries a message built by the caller.
 */
package com.norletix.go_app.validation.rules

import com.norletix.go_app.validation.Failure

class TooManyCharacters(message: String) : Failure(code = 2, message = message)
