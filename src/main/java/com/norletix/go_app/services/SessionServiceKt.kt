/*
 * Holds the account key constant under the JVM class name SessionServiceKt.
 */
@file:JvmName("SessionServiceKt")

package com.norletix.go_app.services

const val ACCOUNT_KEY = "account"
