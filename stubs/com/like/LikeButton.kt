// Stand-in for the like-button library (not served here): a plain square, red when liked and
// grey when not, that toggles on a tap and tells its listener.
package com.like

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LikeButton(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var mLiked = false
    private var mListener: OnLikeListener? = null

    init {
        setLiked(false)
        // Toggles without the library's animation.
        setOnClickListener {
            setLiked(!mLiked)
            if (mLiked) mListener?.liked(this) else mListener?.unLiked(this)
        }
    }

    fun setLiked(liked: Boolean) {
        mLiked = liked
        setBackgroundColor(if (liked) 0xFFE53935.toInt() else 0xFF9E9E9E.toInt())
    }

    fun isLiked(): Boolean = mLiked

    fun setOnLikeListener(listener: OnLikeListener?) {
        mListener = listener
    }
}
