// Stand-in for the ads SDK's native ad: an ad service, not served here. Every load succeeds,
// reported on the main thread, and the ad's only text says that it is a stand-in.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class NativeAd(context: Context, placementId: String) {
    private var mDestroyed = false

    fun buildLoadAdConfig(): LoadConfigBuilder = LoadConfigBuilder()

    fun loadAd(config: LoadConfig) {
        // Never fails; the real SDK may report onError.
        Handler(Looper.getMainLooper()).post {
            if (!mDestroyed) config.listener?.onAdLoaded(this)
        }
    }

    fun getAdCallToAction(): String = "Stand-in ad"

    fun unregisterView() {
    }

    fun destroy() {
        mDestroyed = true
    }

    class LoadConfigBuilder {
        private var mListener: NativeAdListener? = null

        fun withAdListener(listener: NativeAdListener): LoadConfigBuilder {
            mListener = listener
            return this
        }

        fun build(): LoadConfig = LoadConfig(mListener)
    }

    class LoadConfig(val listener: NativeAdListener?)
}
