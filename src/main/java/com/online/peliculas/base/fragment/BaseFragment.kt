/*
 * Base for fragments that inflate one layout and restore their own state. onCreate hands
 * restoreState() the saved state, or the arguments on first creation. onCreateView then inflates
 * getLayoutResId() and keeps the root, and onViewCreated calls setupViews().
 */
package com.online.peliculas.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: state comes from the saved state, else from the arguments; the layout from
 * getLayoutResId(); setupViews() runs once the view exists.
 */
abstract class BaseFragment : Fragment() {
    private var mRootView: View? = null

    abstract fun getLayoutResId(): Int

    abstract fun setupViews()

    open fun restoreState(savedInstance: Bundle) {
    }

    fun setRootView(view: View?) {
        mRootView = view
    }

    fun getRootView(): View? = mRootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred over the arguments, so after recreation restoreState() sees
        // only what was saved. With neither bundle it is not called at all.
        val state = savedInstanceState ?: arguments
        if (state != null) {
            restoreState(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setRootView(inflater.inflate(getLayoutResId(), container, false))
        return getRootView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
