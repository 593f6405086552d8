/*
 * Adapts a list of models to a RecyclerView with at most one header row on top. Subclasses supply
 * the item holders and the binding, while this class applies the header offset and wires item
 * taps. With a header and three models the count is four, and position 2 binds mListModels[1].
 */
package com.online.peliculas.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter with an optional header row at position 0; a tap on an item row hands its model
 * to the click listener.
 */
abstract class BaseListAdapter<T>(
    val mContext: Context,
    val mListModels: ArrayList<T>,
    private val mHeader: View?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        mOnItemClickListener = listener
    }

    abstract fun onCreateItemHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindItem(holder: RecyclerView.ViewHolder, model: T)

    private fun headerCount(): Int = if (mHeader != null) 1 else 0

    override fun getItemCount(): Int = mListModels.size + headerCount()

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount()) TYPE_HEADER else TYPE_ITEM

    /**
     * The header holder wraps mHeader itself. TYPE_HEADER can only come back when mHeader is
     * non-null, because with no header headerCount() is 0 and no position is below it, so the !!
     * holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) object : RecyclerView.ViewHolder(mHeader!!) {}
        else onCreateItemHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) return
        val model = mListModels[position - headerCount()]
        onBindItem(holder, model)
        // The listener is read at tap time, so one set after binding still receives the tap.
        // Header rows get no click handler because binding returns before this line.
        holder.itemView.setOnClickListener { mOnItemClickListener?.onItemClick(model) }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
