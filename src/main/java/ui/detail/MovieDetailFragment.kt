/*
 * Shows the detail screen for a single movie inside MainActivity. The movie comes from the saved
 * Bundle key "model". setupViews creates a DetailViewModel whose movie LiveData is passed on to
 * the activity. If a movie is present, setupViews also writes the formatted date and view count
 * back into the model, binds it to the data-binding layout, loads a native ad and links the like
 * button to favorite updates. The binding is inflated once and reused when the view is recreated,
 * and the native ads are released in onDestroy.
 */
package ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.utils.format.NumberFormatter
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.like.LikeButton
import com.like.OnLikeListener
import com.online.peliculas.R
import com.online.peliculas.base.ads.AdManager
import com.online.peliculas.base.fragment.BaseFragment
import com.online.peliculas.base.utils.DateUtils
import com.online.peliculas.base.utils.NetworkUtils
import com.online.peliculas.databinding.FragmentDetailMovieBinding
import com.online.peliculas.ui.main.MainActivity
import com.online.peliculas.viewmodel.DetailViewModel
import com.ypylibs.data.model.MovieModel

class MovieDetailFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentDetailMovieBinding
    lateinit var mContext: MainActivity
    lateinit var viewModel: DetailViewModel
    private var movie: MovieModel? = null
    private var nativeAd1: NativeAd? = null
    private var nativeAd2: NativeAd? = null

    /**
     * onCreateView inflates this same layout through data binding.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_detail_movie

    override fun restoreState(savedInstance: Bundle) {
        super.restoreState(savedInstance)
        // Uses the same key that onSaveInstanceState writes. If the key is missing, movie stays
        // null and setupViews skips binding and ads.
        movie = savedInstance.getParcelable("model")
    }

    override fun setupViews() {
        // The cast throws ClassCastException unless the host is MainActivity. mContext must be set
        // here before setupViewModel, which needs it for the factory.
        mContext = requireActivity() as MainActivity
        setupViewModel()
        if (movie != null) {
            bindMovie()
            setupAds()
        }
    }

    override fun onClick(v: View?) {
        // Only the play area is handled; clicks from any other view do nothing.
        when (v?.id) {
            R.id.layout_click_play -> {
                mContext.playMovie(movie!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After the first inflation the binding is kept. A recreated view then returns the same
        // root instead of inflating a new one. Its lifecycle owner is the fragment itself.
        if (!::mBinding.isInitialized) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
            mBinding.lifecycleOwner = this
        }
        setRootView(mBinding.root)
        return getRootView()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Each ad is unregistered from its views before it is destroyed. Any exception is
            // printed and swallowed, so onDestroy still completes.
            if (nativeAd1 != null) {
                nativeAd1!!.unregisterView()
                nativeAd1!!.destroy()
            }
            if (nativeAd2 != null) {
                nativeAd2!!.unregisterView()
                nativeAd2!!.destroy()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (movie != null) {
            outState.putParcelable("model", movie)
        }
    }

    fun setupViewModel() {
        val factory = mContext.getViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(DetailViewModel::class.java)
        viewModel.getMovieData()
            .observe(this, Observer {
                mContext.onMovieUpdated(it)
            })
    }

    fun bindMovie() {
        // When createdAt is null, strDate is left as it was.
        if (movie!!.createdAt != null) {
            movie!!.strDate = DateUtils.formatDate(movie!!.createdAt!!, "dd MMM yyyy")
        }

        val count = NumberFormatter.formatCount(movie!!.views)
        // The singular string is used only when views is 0 or 1. For example, views = 1 gives
        // format_view and views = 2 gives format_views.
        val resource: String =
            mContext.getString(if (movie!!.views > 1) R.string.format_views else R.string.format_view)
        // Writing the formatted text into the model lets the layout read strDate and strViewCount
        // from the bound movie.
        movie!!.strViewCount = String.format(resource, count)
        mBinding.setMovie(movie!!)
        mBinding.setClickListener(this)
        // Applies the bindings right away instead of waiting for the next frame.
        mBinding.executePendingBindings()
    }

    fun setupAds() {
        // The first ad slot is hidden; only the second slot is loaded.
        mBinding.mLayoutRootNativeAds1.visibility = View.GONE
        nativeAd2 = loadNativeAd(mBinding.mLayoutRootNativeAds2, mBinding.mLayoutNativeAds2, mBinding.mTitleAds2)
        // The like listener runs only when setupViews found a movie, so movie is non-null inside
        // it.
        mBinding.mBtnLike.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                viewModel.updateFavorite(movie!!, true)
            }

            override fun unLiked(likeButton: LikeButton) {
                viewModel.updateFavorite(movie!!, false)
            }
        })
    }

    fun loadNativeAd(
        adsView: RelativeLayout,
        nativeAdContainer: NativeAdLayout,
        textCta: AppCompatTextView
    ): NativeAd? {
        var nativeAd: NativeAd? = null
        // With no connection, the ad container is hidden and null is returned. Otherwise the
        // method returns whatever AdManager.createNativeAd produces.
        if (!NetworkUtils.isConnected(mContext)) {
            adsView.visibility = View.GONE
        } else {
            val adID = mContext.getString(R.string.facebook_native)
            nativeAd = AdManager.createNativeAd(
                mContext,
                R.layout.list_native_ad_fb_layout,
                adID,
                nativeAdContainer,
                textCta
            )
        }
        return nativeAd
    }

    fun openMovie() {
        // Does nothing when no movie has been restored.
        if (movie != null) {
            mContext.showMovie(movie!!)
        }
    }
}
