/*
 * Exposes form state as LiveData of any FormState subtype; FormState declares no members.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData

interface StatefulForm {

    val formState : LiveData<out FormState>

    interface FormState
}
