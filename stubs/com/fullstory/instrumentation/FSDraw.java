// Stand-in for the Fullstory Android SDK's marker interface for custom-drawn views
// (com.fullstory.instrumentation.FSDraw), which no registry serves.
package com.fullstory.instrumentation;

public interface FSDraw {
}
