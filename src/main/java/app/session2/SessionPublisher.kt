package app.session2

import com.google.firebase.Firebase
import com.google.firebase.app

public fun interface SessionPublisher {

    public fun publish(sessionDetails: SessionDetails)

    public companion object {
        /**
         * Returns the publisher registered with the default Firebase app.
         */
        public fun getPublisher(): SessionPublisher {
            // Resolved from the default Firebase app's component registry, which must already be
            // initialized.
            return Firebase.app[SessionPublisher::class.java]
        }
    }
}
