// Stand-in for Firebase Crashlytics' older Kotlin extension (com.google.firebase.crashlytics.ktx), which Maven Central does not serve.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
