/*
 * Callback for a tap on a list row, given that row's model.
 */
package com.online.peliculas.base.adapter

interface OnItemClickListener<T> {
    fun onItemClick(model: T)
}
