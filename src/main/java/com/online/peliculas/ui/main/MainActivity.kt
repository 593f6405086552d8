/*
 * Hosts one fragment container. It starts with a season's episode list and opens movies as detail
 * screens on the back stack. Its view model factory builds the episode view model with a client
 * for R.string.url_backend. Favourite ids are kept as a string set in private preferences:
 * showMovie() reads them into the movie's isFavorite, and onMovieUpdated() writes the movie's
 * state back.
 */
package com.online.peliculas.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.online.peliculas.R
import com.online.peliculas.data.BackendClient
import com.online.peliculas.viewmodel.DetailViewModel
import com.online.peliculas.viewmodel.EpisodeViewModel
import com.ypylibs.data.model.MovieModel
import ui.detail.MovieDetailFragment
import ui.detail.SeasonEpisodesFragment

/**
 * The one screen: a season's episodes first (the launch intent's "model"), then movie details on
 * the back stack. Keeps the favourite movies' ids.
 */
class MainActivity : AppCompatActivity() {

    private val mViewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            EpisodeViewModel::class.java -> EpisodeViewModel(BackendClient(getString(R.string.url_backend)))
            DetailViewModel::class.java -> DetailViewModel()
            else -> throw IllegalArgumentException("Unknown view model: $modelClass")
        } as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second list.
        if (savedInstanceState == null) {
            val fragment = SeasonEpisodesFragment()
            // The launch extras, including a SeasonModel under "model", become the fragment's
            // arguments. Without extras the arguments are null.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    fun getViewModelFactory(): ViewModelProvider.Factory = mViewModelFactory

    fun showMovie(movie: MovieModel) {
        // The stored favourite state overrides whatever isFavorite the caller set, on every
        // showing. Ids compare as decimal strings, so id 7 is stored as "7".
        movie.isFavorite = getFavoriteIds().contains(movie.id.toString())
        val fragment = MovieDetailFragment()
        fragment.arguments = Bundle().apply { putParcelable("model", movie) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun openEpisode(movie: MovieModel) {
        showMovie(movie)
    }

    fun playMovie(movie: MovieModel) {
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(movie.link), "video/*"))
    }

    /** Keeps the movie's favourite state for the next time it is shown. */
    fun onMovieUpdated(movie: MovieModel) {
        // A copy is edited because the set returned by getStringSet must not be modified in place.
        val ids = HashSet(getFavoriteIds())
        if (movie.isFavorite) ids.add(movie.id.toString()) else ids.remove(movie.id.toString())
        getFavoritePreferences().edit().putStringSet(KEY_FAVORITES, ids).apply()
    }

    /**
     * With no stored set the result is empty, so no movie is a favourite before the first save.
     */
    private fun getFavoriteIds(): Set<String> =
        getFavoritePreferences().getStringSet(KEY_FAVORITES, null) ?: emptySet()

    private fun getFavoritePreferences() = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS_NAME = "favorites"
        private const val KEY_FAVORITES = "favorite_movie_ids"
    }
}
