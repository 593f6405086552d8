package com.online.peliculas.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.concurrent.thread

/**
 * View model of a list screen: loadData() fetches the list off the main thread and posts it.
 */
abstract class BaseListViewModel<T> : ViewModel() {
    private val mListData = MutableLiveData<ArrayList<T>>()

    /** What the next load asks for; its type belongs to the subclass. */
    abstract fun getModelInput(): Any

    protected abstract fun fetchList(): ArrayList<T>

    fun getListData(): LiveData<ArrayList<T>> = mListData

    fun loadData() {
        // A new thread per call; postValue delivers on the main thread, and overlapping loads may
        // land in any order.
        thread { mListData.postValue(fetchList()) }
    }
}
