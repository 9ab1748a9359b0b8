// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no Maven
// registry here serves: the switch that the app calls. Nothing is collected.
package com.google.firebase.perf;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean collectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
