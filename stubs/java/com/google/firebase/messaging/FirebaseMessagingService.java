// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no Maven
// registry here serves at a version tried: the service base class that the app extends. No
// messaging service delivers tokens or messages here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
