/*
 * Holds the branch name, so init must run before branchName is read.
 */
package com.norletix.go.testing

object TestingLibrary {
    lateinit var branchName: String

    fun init(branchName: String) {
        TestingLibrary.branchName = branchName
    }
}
