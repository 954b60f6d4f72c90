// Stand-in for Facebook Audience Network's AdSettings (com.facebook.ads): test device hashes.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public final class AdSettings {

    private static final Set<String> testDevices = new HashSet<String>();

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
