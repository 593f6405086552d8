/*
 * Starts a Glide load of an image url into a view, with a placeholder and an optional bitmap
 * transformation.
 */
package com.online.peliculas.ypylibs.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation

object GlideImageLoader {

    /** Loads url into imageView, showing placeHolderId until it comes. */
    fun displayImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        transform: Transformation<Bitmap>? = null,
        placeHolderId: Int
    ) {
        // Glide.with(context) ties the request to that context's lifecycle.
        var request = Glide.with(context).load(url).placeholder(placeHolderId)
        if (transform != null) {
            request = request.transform(transform)
        }
        request.into(imageView)
    }
}
