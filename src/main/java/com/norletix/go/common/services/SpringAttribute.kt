/*
 * Holds the visitor attribute key under which SprigService.setAccountId sends the account id.
 */
package com.norletix.go.common.services

object SpringAttribute {
    const val ACCOUNT_ID = "account_id"
}
