/*
 * Stand-in for MobSDK (com.mob), written from the app's calls: records whether the user accepted
 * the privacy policy for the share SDK.
 */
package com.mob;

public final class MobSDK {

    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** Whether submitPolicyGrantResult(true) was the last answer. */
    static boolean isPolicyGranted() {
        return policyGranted;
    }
}
