/*
 * Declares one callback, addAvatar, which receives a possibly null User.
 */
package com.norletix.go_app.features.settings.profile

import com.norletix.go_app.models.user.User

interface ProfileFormFragmentListener {
    fun addAvatar(user: User?)
}
