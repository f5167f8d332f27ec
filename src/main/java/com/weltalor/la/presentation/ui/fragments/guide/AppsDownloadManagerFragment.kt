/*
 * Feeds the navigation arguments, the instruction and the app list, to the base fragment and owns
 * the adapter built from that list. It redraws every row whenever the activity-scoped shared
 * settings emit.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs

import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.presentation.viewmodels.SharedViewModel

import kotlinx.coroutines.launch

class AppsDownloadManagerFragment : BaseAppsManagerFragment() {

    private val safeArgs: AppsDownloadManagerFragmentArgs by navArgs()

    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun getArgs(): NavArgs = safeArgs

    override fun getInstruction(): String = safeArgs.instruction

    override fun getAppsList(): Array<AppToManage> = safeArgs.appsList

    /**
     * The property's default getter would be named getAdapter() and clash with the override below
     * on the JVM.
     */
    @get:JvmName("lazyAdapter") // getAdapter() is the override below
    private val adapter: AppsDownloadManagerAdapter by lazy {
        // It is created on first access, which must happen while the fragment is attached, because
        // requireContext throws otherwise.
        AppsDownloadManagerAdapter(getAppsList().toList(), requireContext())
    }

    override fun getAdapter(): AppsDownloadManagerAdapter = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts after each
            // stop. Every emission rebinds all rows, which also rechecks install states.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Обновляем список при изменении настроек
                sharedViewModel.appSettings.collect {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

}
