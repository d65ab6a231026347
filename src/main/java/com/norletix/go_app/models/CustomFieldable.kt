/*
 * Marks a type that holds a mutable, nullable map of custom field values keyed by string.
 */
package com.norletix.go_app.models

interface CustomFieldable {
    var customFields: HashMap<String, Any?>?
}
