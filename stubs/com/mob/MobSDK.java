/*
 * Stand-in for MobSDK (com.mob), written from the app's calls: takes the user's answer to the share
 * SDK's privacy policy. The stand-in platforms reach no server, so the answer is only logged.
 */
package com.mob;

import android.util.Log;

public final class MobSDK {

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        Log.i("MobSDK", "privacy policy " + (granted ? "accepted" : "refused"));
    }
}
