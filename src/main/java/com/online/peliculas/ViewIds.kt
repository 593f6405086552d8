package com.online.peliculas

/** Ids of the views that the season screen looks up. */
object ViewIds {
    /**
     * const val compiles only while these R.id values are compile-time constants.
     */
    const val mRecyclerView = R.id.mRecyclerView
    const val mTvTitleHeader = R.id.mTvTitleHeader
    const val mImgSeasonBg = R.id.mImgSeasonBg
    const val mImgSeason = R.id.mImgSeason
    const val mTvSubInfoHeader = R.id.mTvSubInfoHeader
}
