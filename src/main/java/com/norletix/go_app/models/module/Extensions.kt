/*
 * Gives Account shorthand calls that hand off to the module's own checks, so any subclass override
 * applies.
 */
package com.norletix.go_app.models.module

import com.norletix.go.common.model.Account

fun Account.hasModule(module: Module): Boolean {
    return module.hasAccess(this)
}

fun Account.hasModuleFeature(
    module: Module,
    feature: Module.Feature,
): Boolean {
    return module.hasFeature(this, feature)
}
