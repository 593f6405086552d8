package com.ypylibs.data.model

import java.util.Date

/**
 * One episode as the backend sends it.
 */
class EpisodeModel(
    var id: Long = 0L,
    var name: String? = null,
    var link: String? = null,
    var createdAt: Date? = null,
    var views: Long = 0L
) {

    /**
     * The episode as a movie, titled with its season's name when there is one.
     */
    fun convertToMovieModel(season: SeasonModel?): MovieModel {
        // Without a season name the title is the episode name alone, possibly null.
        val title = if (season?.name != null) "${season.name} - $name" else name
        return MovieModel(id, title, link, createdAt, views)
    }
}
