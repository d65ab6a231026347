/*
 * Makes Gson skip every field marked with ExcludeSerialization, while leaving every class itself
 * eligible.
 */
package com.norletix.go.common.global.serialization

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(field: FieldAttributes): Boolean {
        // Only whether the annotation is present matters, not any of its values.
        return field.getAnnotation(ExcludeSerialization::class.java) != null
    }
}
