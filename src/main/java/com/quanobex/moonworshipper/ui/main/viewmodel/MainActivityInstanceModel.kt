/*
 * Keeps main-screen UI values in a ViewModel so they outlive the activity, and supplies a factory
 * that a ViewModelProvider uses to construct it.
 */
package com.quanobex.moonworshipper.ui.main.viewmodel

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.net.Uri
import com.quanobex.moonworshipper.ui.main.list.state.AlarmListState

/**
 * Holds in memory state that needs to live between orientation changes
 */
class MainActivityInstanceModel : ViewModel() {

    val listState: AlarmListState = AlarmListState()

    var vacationMode: Boolean = false
    var confirmed: Boolean = false
    /**
     * Starts at -1, which is outside any valid list index.
     */
    var selectedPosition: Int = -1
    var pendingUri: Uri? = null
    var title: String? = null

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts only requests this class can satisfy; any other type gets an
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(MainActivityInstanceModel::class.java)) {
                return MainActivityInstanceModel() as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }

    }

}
