package com.online.peliculas.viewmodel

/** What EpisodeViewModel loads: the episodes of one season. */
class EpisodePageModelInput {
    /**
     * Stays 0 until setSeasonId is called.
     */
    private var seasonId = 0L

    fun setSeasonId(id: Long) {
        seasonId = id
    }

    fun getSeasonId(): Long = seasonId
}
