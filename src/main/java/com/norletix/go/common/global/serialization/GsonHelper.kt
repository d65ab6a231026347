/*
 * Builds preconfigured Gson instances that map field names such as someName to some_name, parse
 * leniently and take extra type adapters; the variants differ only in exclusion and null handling.
 */
package com.norletix.go.common.global.serialization

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object GsonHelper {
    /**
     * Writes null fields out explicitly and ignores ExcludeSerialization, so annotated fields are
     * still serialized.
     */
    fun buildDefault(typeAdapters: Set<Pair<Type, Any>> = emptySet()): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapters(typeAdapters)
        .setLenient()
        .serializeNulls()
        .create()

    /**
     * Drops fields marked ExcludeSerialization only when writing JSON, so deserialization still
     * fills those fields.
     */
    fun buildForNorletix(typeAdapters: Set<Pair<Type, Any>> = emptySet()): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .addSerializationExclusionStrategy(AnnotationExclusionStrategy())
        .registerTypeAdapters(typeAdapters)
        .setLenient()
        .serializeNulls()
        .create()

    /**
     * Same as buildForNorletix except that serializeNulls() is not called.
     */
    fun buildForNorletixNullable(typeAdapters: Set<Pair<Type, Any>> = emptySet()): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .addSerializationExclusionStrategy(AnnotationExclusionStrategy())
        .registerTypeAdapters(typeAdapters)
        .setLenient()
        .create()
}
