/*
 * Stateless singleton marker; one shared instance serves every reload signal.
 */
package com.norletix.go_app.features.issues.view

object ReloadListEvent
