/*
 * Lists all arguments, or returns null when any argument is null.
 */
package com.norletix.go_app.core.functional

fun <T> allOrNull(vararg args: T?): List<T>? = args.filterNotNull().takeIf { it.size == args.size }
