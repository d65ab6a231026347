package com.norletix.go_app.repositories

/**
 * T is the query type and R is the result type.
 */
interface Searchable<T, R> {
    fun search(query: T): R
}
