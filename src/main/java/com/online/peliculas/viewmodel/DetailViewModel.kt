/*
 * Holds the detail screen's movie as LiveData. updateFavorite() changes the given movie in place
 * and posts it to observers on the main thread.
 */
package com.online.peliculas.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ypylibs.data.model.MovieModel

class DetailViewModel : ViewModel() {
    private val mMovieData = MutableLiveData<MovieModel>()

    fun getMovieData(): LiveData<MovieModel> = mMovieData

    fun updateFavorite(movie: MovieModel, isFavorite: Boolean) {
        movie.isFavorite = isFavorite
        mMovieData.postValue(movie)
    }
}
