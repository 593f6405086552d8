/*
 * Binds the detail-movie layout. Views are looked up once at construction, and setMovie() and
 * setClickListener() only store values. executeBindings() then copies those values onto the views.
 * The ad containers and the like button are public for callers to drive directly; the other views
 * change only through the bound movie.
 */
package com.online.peliculas.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.facebook.ads.NativeAdLayout
import com.like.LikeButton
import com.online.peliculas.R
import com.online.peliculas.ypylibs.imageloader.GlideImageLoader
import com.ypylibs.data.model.MovieModel

/**
 * Binding of layout/fragment_detail_movie, as the data-binding compiler would generate it
 * (written by hand: that compiler does not run in this build).
 */
class FragmentDetailMovieBinding(root: View) : ViewDataBinding(root) {
    val mLayoutRootNativeAds1: RelativeLayout = root.findViewById(R.id.mLayoutRootNativeAds1)
    val mLayoutRootNativeAds2: RelativeLayout = root.findViewById(R.id.mLayoutRootNativeAds2)
    val mLayoutNativeAds2: NativeAdLayout = root.findViewById(R.id.mLayoutNativeAds2)
    val mTitleAds2: AppCompatTextView = root.findViewById(R.id.mTitleAds2)
    val mBtnLike: LikeButton = root.findViewById(R.id.mBtnLike)
    private val mLayoutClickPlay: View = root.findViewById(R.id.layout_click_play)
    private val mImgPoster: ImageView = root.findViewById(R.id.mImgPoster)
    private val mTvTitle: TextView = root.findViewById(R.id.mTvTitle)
    private val mTvDate: TextView = root.findViewById(R.id.mTvDate)
    private val mTvViewCount: TextView = root.findViewById(R.id.mTvViewCount)
    private var mMovie: MovieModel? = null
    private var mClickListener: View.OnClickListener? = null

    fun setMovie(movie: MovieModel?) {
        mMovie = movie
    }

    fun setClickListener(listener: View.OnClickListener?) {
        mClickListener = listener
    }

    override fun executeBindings() {
        val movie = mMovie
        // The play area's listener is set even when there is no movie, and a null listener clears
        // it.
        mLayoutClickPlay.setOnClickListener(mClickListener)
        // With no movie, the text views, like button and poster keep whatever they last showed.
        if (movie != null) {
            mTvTitle.text = movie.title
            mTvDate.text = movie.strDate
            // strDate and strViewCount are shown exactly as stored, so they have to be filled
            // before binding; nothing here computes them.
            mTvViewCount.text = movie.strViewCount
            mBtnLike.setLiked(movie.isFavorite)
            // The splash logo is the placeholder until the poster arrives.
            GlideImageLoader.displayImage(root.context, mImgPoster, movie.img,
                placeHolderId = R.drawable.logo_splash)
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentDetailMovieBinding = FragmentDetailMovieBinding(view)
    }
}
