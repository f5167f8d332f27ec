/*
 * Base screen that lists apps in a RecyclerView beneath an instruction text. A subclass supplies
 * the adapter and, optionally, the instruction. onCreateView inflates the layout, sets the text
 * and attaches the adapter. Every resume after the first rebinds all rows, so each row re-reads
 * its state after the user returns to the screen.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltalor.la.R
import com.weltalor.la.data.models.AppToManage
import kotlinx.coroutines.launch

abstract class BaseAppsManagerFragment : Fragment() {
    protected lateinit var recyclerView: RecyclerView
    /**
     * Skips the refresh on the first resume, which directly follows onCreateView attaching a
     * freshly bound adapter.
     */
    private var isFirstResume = true

    protected abstract fun getArgs(): NavArgs?
    protected abstract fun getAdapter(): BaseAppsAdapter

    protected open fun getInstruction(): String = ""
    protected open fun getAppsList(): Array<AppToManage> = arrayOf()

    override fun onResume() {
        super.onResume()

        if (!isFirstResume) {
            updateAppStatuses()
        }
        isFirstResume = false
    }

    private fun updateAppStatuses() {
        // notifyDataSetChanged rebinds every row. getAdapter is called again here, so a subclass
        // must return the same instance that onCreateView attached, or the visible list is not
        // refreshed.
        lifecycleScope.launch {
            getAdapter().notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_apps_manager, container, false)

        // Set instruction
        view.findViewById<TextView>(R.id.instruction_text).text = getInstruction()

        // Setup RecyclerView
        recyclerView = view.findViewById(R.id.apps_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // getAdapter runs on every view creation; see the instance rule in updateAppStatuses.
        recyclerView.adapter = getAdapter()

        return view
    }
}
