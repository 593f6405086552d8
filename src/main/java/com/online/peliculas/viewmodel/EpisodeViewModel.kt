/*
 * Loads the episodes of the season held in its EpisodePageModelInput. The season id stays 0 until
 * it is set through the object that getModelInput() returns.
 */
package com.online.peliculas.viewmodel

import com.online.peliculas.data.BackendClient
import com.ypylibs.data.model.EpisodeModel

class EpisodeViewModel(private val mClient: BackendClient) : BaseListViewModel<EpisodeModel>() {
    private val mModelInput = EpisodePageModelInput()

    override fun getModelInput(): Any = mModelInput

    /** An unreachable backend or an unreadable answer gives the empty list. */
    override fun fetchList(): ArrayList<EpisodeModel> =
        try {
            mClient.getEpisodes(mModelInput.getSeasonId())
        } catch (ex: Exception) {
            ex.printStackTrace()
            ArrayList()
        }
}
