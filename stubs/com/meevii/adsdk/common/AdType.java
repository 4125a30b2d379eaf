// Stand-in for the ad SDK's ad formats.
package com.meevii.adsdk.common;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
