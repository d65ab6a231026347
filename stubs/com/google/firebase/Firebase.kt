// Stand-in for Firebase's Kotlin entry point (com.google.firebase.Firebase and the `app` extension),
// which Maven Central does not serve.
package com.google.firebase

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
