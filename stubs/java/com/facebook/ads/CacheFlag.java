// Stand-in for Facebook Audience Network's CacheFlag (com.facebook.ads): what an interstitial
// preloads.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
