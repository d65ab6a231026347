/*
 * LiveData typed to SingularEvent values that has no public setters.
 */
package com.norletix.go_app.util.singularevent

import androidx.lifecycle.LiveData
import com.norletix.go_app.models.SingularEvent

abstract class LiveSingularEvent<T> : LiveData<SingularEvent<out T>>() {
}
