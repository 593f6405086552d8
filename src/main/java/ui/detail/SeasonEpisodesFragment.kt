/*
 * Lists the episodes of one season below a header built from that season. The season comes from
 * the saved Bundle key "model". setupViewModel passes its id, or 0 when there is no season, into
 * EpisodeViewModel's page input. setupRecyclerView sets up the list and builds the header into the
 * shared mHeader. createAdapter gives EpisodeAdapter whatever mHeader holds at that point. A
 * tapped episode is turned into a MovieModel that carries the season's description and image, and
 * it is handed to the activity.
 */
package ui.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.common.utils.format.NumberFormatter
import com.online.peliculas.R
import com.online.peliculas.ViewIds
import com.online.peliculas.base.adapter.BaseListAdapter
import com.online.peliculas.base.adapter.OnItemClickListener
import com.online.peliculas.ui.adapter.EpisodeAdapter
import com.online.peliculas.ui.base.list.BaseListFragment
import com.online.peliculas.viewmodel.EpisodePageModelInput
import com.online.peliculas.viewmodel.EpisodeViewModel
import com.online.peliculas.ypylibs.imageloader.GlideImageLoader
import com.online.peliculas.ypylibs.view.YPYRecyclerView
import com.ypylibs.data.model.EpisodeModel
import com.ypylibs.data.model.MovieModel
import com.ypylibs.data.model.SeasonModel
import jp.wasabeef.glide.transformations.BlurTransformation

class SeasonEpisodesFragment : BaseListFragment<EpisodeModel>() {
    /**
     * A single blur transformation is reused for the header's background image.
     */
    private val bitmapTransform = BlurTransformation()
    private var season: SeasonModel? = null

    override fun setupViewModel() {
        val viewModel = ViewModelProvider(this, mContext.getViewModelFactory())
            .get(EpisodeViewModel::class.java)
        setViewModel(viewModel)

        val pageModel = getViewModel().getModelInput() as EpisodePageModelInput
        // When season is null, the page input gets id 0.
        pageModel.setSeasonId( season?.id ?: 0L)
    }

    override fun setupRecyclerView() {
        val bottomSpace = mContext.resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        requireView().findViewById<YPYRecyclerView>(ViewIds.mRecyclerView).setUpAsList()
        // Adds bottom padding equal to the dialog_margin dimension under the last list item.
        requireView().findViewById<YPYRecyclerView>(ViewIds.mRecyclerView).setPadding(0, 0, 0, bottomSpace)

        //Header View
        populateHeader()
    }

    fun populateHeader(){
        // The recycler view is passed as parent only to supply layout params. The header is not
        // attached here; the adapter receives it through mHeader.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.item_header_detail_seasons, requireView().findViewById(ViewIds.mRecyclerView), false)
        val tvTitleHeader = mHeader!!.findViewById<TextView>(ViewIds.mTvTitleHeader)
        // Falls back to the app name when there is no season.
        tvTitleHeader.text = season?.name ?: mContext.getString(R.string.app_name)
        val artWork: String = season?.artWork ?: ""
        // With empty artwork or no season, both image views are left unloaded. Otherwise the
        // background loads blurred with a transparent placeholder, and the foreground loads with
        // the logo placeholder.
        if (!TextUtils.isEmpty(artWork)) {
            //Background image
            val imgSeasonBg = mHeader!!.findViewById<AppCompatImageView>(ViewIds.mImgSeasonBg)
            GlideImageLoader.displayImage(mContext, imgSeasonBg, artWork, bitmapTransform,
                    placeHolderId = R.drawable.background_transparent)
            //Image
            val imgSeason = mHeader!!.findViewById<AppCompatImageView>(ViewIds.mImgSeason)
            GlideImageLoader.displayImage(mContext, imgSeason, artWork,
                                        placeHolderId = R.drawable.logo_splash)
        }
        val tvSubInfoHeader = mHeader!!.findViewById<TextView>(ViewIds.mTvSubInfoHeader)
        // formatPlural chooses the singular or plural format from the count, which is 0 when
        // season or numEpisode is missing.
        tvSubInfoHeader.text = NumberFormatter.formatPlural(mContext, season?.numEpisode ?: 0L,
            R.string.format_episode, R.string.format_episodes)
    }

    override fun getEmptyMessageRes(): Int {
        return R.string.title_no_episodes
    }

    override fun createAdapter(list: ArrayList<EpisodeModel>) : BaseListAdapter<EpisodeModel> {
        val adapter: BaseListAdapter<EpisodeModel> = EpisodeAdapter(mContext, list, mHeader)
        adapter.setOnItemClickListener(object : OnItemClickListener<EpisodeModel> {
            override fun onItemClick(model: EpisodeModel) {
                // The description and image are replaced with the season's values, or empty
                // strings when there is no season.
                val movie: MovieModel = model.convertToMovieModel(season)
                movie.des = season?.des ?: ""
                movie.img = season?.img ?: ""
                mContext.openEpisode(movie)
            }

        })
        return adapter
    }

    override fun restoreState(savedInstance: Bundle) {
        super.restoreState(savedInstance)
        // Reads the key that onSaveInstanceState writes; season stays null if the key is missing.
        season = savedInstance.getParcelable("model")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (season != null) {
            outState.putParcelable("model", season)
        }
    }
}
