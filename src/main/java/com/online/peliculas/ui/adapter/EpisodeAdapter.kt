/*
 * Lists a season's episodes below the optional header, one item_episode row per model, each
 * showing the episode's name.
 */
package com.online.peliculas.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.online.peliculas.R
import com.online.peliculas.base.adapter.BaseListAdapter
import com.ypylibs.data.model.EpisodeModel

class EpisodeAdapter(context: Context, list: ArrayList<EpisodeModel>, header: View?) :
    BaseListAdapter<EpisodeModel>(context, list, header) {

    /**
     * Each row gets a plain holder that caches no views.
     */
    override fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_episode, parent, false)
        ) {}

    override fun onBindItem(holder: RecyclerView.ViewHolder, model: EpisodeModel) {
        // The text view is looked up again on every bind. A null name leaves the row's text empty.
        holder.itemView.findViewById<TextView>(R.id.mTvEpisodeName).text = model.name
    }
}
