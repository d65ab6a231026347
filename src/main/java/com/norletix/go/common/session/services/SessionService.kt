package com.norletix.go.common.session.services

/**
 * A top-level constant, so callers can read it without a SessionService instance.
 */
const val ACCOUNT_KEY = "account"
