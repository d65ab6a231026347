// Stand-in for the Fullstory Android SDK's ready callback (com.fullstory.FSOnReadyListener), which no registry serves.
package com.fullstory;

public interface FSOnReadyListener {
    void onReady();
}
