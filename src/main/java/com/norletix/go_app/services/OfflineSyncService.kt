package com.norletix.go_app.services

/**
 * Private to this file, so no other file can read these.
 */
private const val PARALLEL_DOWNLOAD_LIMIT = 4
private const val PROGRESS_SYNC_DELAY = 500L
