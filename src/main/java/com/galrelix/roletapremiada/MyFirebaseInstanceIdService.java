package com.galrelix.roletapremiada;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService
{
    /**
     * The token is fetched but never stored or sent; the log line is the only effect.
     */
    @Override
    public void onTokenRefresh()
    {
        // get the currently generated firebase token
        FirebaseInstanceId.getInstance().getToken();
        // report the refresh on logcat without the token value
        Log.e("MyFirebaseIIDService", "Refreshed token");
    }
}
