/*
 * Drives a list screen hosted in MainActivity. setupViews() has the subclass set up its view model
 * and recycler view, observes the view model's list, then starts the load. Each delivered list
 * replaces the adapter and shows or hides the empty message.
 */
package com.online.peliculas.ui.base.list

import android.view.View
import android.widget.TextView
import com.online.peliculas.R
import com.online.peliculas.base.adapter.BaseListAdapter
import com.online.peliculas.base.fragment.BaseFragment
import com.online.peliculas.ui.main.MainActivity
import com.online.peliculas.viewmodel.BaseListViewModel
import com.online.peliculas.ypylibs.view.YPYRecyclerView

/**
 * A list screen: the subclass sets up its view model and recycler view, then the view model
 * loads the list, which goes to createAdapter(list); an empty list shows getEmptyMessageRes().
 */
abstract class BaseListFragment<T> : BaseFragment() {
    lateinit var mContext: MainActivity
    var mHeader: View? = null
    private lateinit var mViewModel: BaseListViewModel<T>

    abstract fun setupViewModel()

    abstract fun setupRecyclerView()

    abstract fun getEmptyMessageRes(): Int

    abstract fun createAdapter(list: ArrayList<T>): BaseListAdapter<T>

    fun setViewModel(viewModel: BaseListViewModel<T>) {
        mViewModel = viewModel
    }

    fun getViewModel(): BaseListViewModel<T> = mViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_list

    override fun setupViews() {
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        mContext = requireActivity() as MainActivity
        // setupViewModel() has to call setViewModel(), or the observe below throws on the
        // uninitialised lateinit.
        setupViewModel()
        setupRecyclerView()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        mViewModel.getListData().observe(viewLifecycleOwner) { showList(it) }
        mViewModel.loadData()
    }

    private fun showList(list: ArrayList<T>) {
        val view = requireView()
        // A fresh adapter is built for every delivered list.
        view.findViewById<YPYRecyclerView>(R.id.mRecyclerView).adapter = createAdapter(list)
        val tvNoResult = view.findViewById<TextView>(R.id.mTvNoResult)
        tvNoResult.setText(getEmptyMessageRes())
        tvNoResult.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
