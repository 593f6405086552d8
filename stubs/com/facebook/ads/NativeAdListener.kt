// Stand-in for the ads SDK's load listener (the SDK is not served here).
package com.facebook.ads

interface NativeAdListener {
    fun onAdLoaded(ad: NativeAd)

    /**
     * Takes a string here; the SDK passes an AdError.
     */
    fun onError(ad: NativeAd, errorMessage: String)
}
