package com.online.peliculas.base.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

object AdManager {

    /**
     * Loads the native ad of placement adId; once loaded, layoutId is inflated into container and
     * the ad's call to action goes into textCta; an error hides container. The caller destroys
     * the returned ad.
     */
    fun createNativeAd(
        context: Context,
        layoutId: Int,
        adId: String,
        container: NativeAdLayout,
        textCta: AppCompatTextView
    ): NativeAd {
        val nativeAd = NativeAd(context, adId)
        val listener = object : NativeAdListener {
            override fun onAdLoaded(ad: NativeAd) {
                // Cleared first so each load leaves exactly one inflated layout in container.
                container.removeAllViews()
                LayoutInflater.from(context).inflate(layoutId, container, true)
                textCta.text = ad.getAdCallToAction()
            }

            // Only container is hidden; textCta keeps whatever text it had.
            override fun onError(ad: NativeAd, errorMessage: String) {
                container.visibility = View.GONE
            }
        }
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build())
        // Returned before loading ends; the listener fills container later.
        return nativeAd
    }
}
