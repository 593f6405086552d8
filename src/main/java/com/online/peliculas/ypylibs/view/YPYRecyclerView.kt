/*
 * A RecyclerView that can be inflated from layouts, with a helper that gives it a vertical list
 * layout.
 */
package com.online.peliculas.ypylibs.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class YPYRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /** Lays the items out as a vertical list. */
    fun setUpAsList() {
        // Replaces any layout manager already set.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
