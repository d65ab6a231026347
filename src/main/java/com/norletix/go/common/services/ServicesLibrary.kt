/*
 * Holds the branch name given to init; reading BRANCH_NAME before init throws.
 */
package com.norletix.go.common.services

object ServicesLibrary {
    lateinit var BRANCH_NAME: String

    fun init(branchName: String) {
        BRANCH_NAME = branchName
    }
}
