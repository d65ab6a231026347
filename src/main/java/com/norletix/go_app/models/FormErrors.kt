/*
 * Holds form error messages grouped under string keys, with several messages allowed per key.
 */
package com.norletix.go_app.models

data class FormErrors(val errors: Map<String, List<String>>)
