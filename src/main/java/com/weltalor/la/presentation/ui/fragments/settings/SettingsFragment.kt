/*
 * Shows theme and language radio groups, fills them from the activity-scoped shared view model,
 * and writes any user change straight back through updateSettings. Each emitted AppSettings goes
 * to bindSettings, which checks the matching buttons while isBindingSettings is raised. Listeners
 * skip changes made during that time. A user tap runs saveCurrentSettings, which reads both groups
 * into a new AppSettings. The binding is valid only between onCreateView and onDestroyView.
 */
package com.weltalor.la.presentation.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.weltalor.la.R
import com.weltalor.la.data.models.AppSettings
import com.weltalor.la.databinding.FragmentSettingsBinding
import com.weltalor.la.presentation.viewmodels.SharedViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * The view model is scoped to the activity, so this fragment sees the same settings instance
     * as other fragments in that activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    // Suppresses auto-save while the selectors are being filled from stored settings
    private var isBindingSettings = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        // filterNotNull skips a null value until settings exist.
        sharedViewModel.appSettings
            .filterNotNull()
            .onEach { settings ->
                bindSettings(settings)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setupAutoSaveListeners()
    }

    private fun setupAutoSaveListeners() {
        binding.themeSelector.setOnCheckedChangeListener { _, _ ->
            if (!isBindingSettings) {
                saveCurrentSettings()
            }
        }
        binding.languageSelector.setOnCheckedChangeListener { _, _ ->
            if (!isBindingSettings) {
                saveCurrentSettings()
            }
        }
    }

    /**
     * Both groups are read on every save, so changing only the theme still rewrites the current
     * language choice.
     */
    private fun saveCurrentSettings() {
        val newSettings = AppSettings(
            theme = getSelectedTheme(),
            language = getSelectedLanguage()
        )
        sharedViewModel.updateSettings(newSettings)
    }

    private fun bindSettings(settings: AppSettings) {
        // Checking a button fires its RadioGroup listener at once. Without this flag, filling the
        // form would save the settings back to the view model.
        isBindingSettings = true
        
        // Any theme other than "light" or "dark" checks the system button. For example, "auto"
        // shows as system, and the next save stores "system".
        when (settings.theme) {
            "light" -> binding.themeLight.isChecked = true
            "dark" -> binding.themeDark.isChecked = true
            else -> binding.themeSystem.isChecked = true
        }

        // A language code not listed here, such as "fr", checks the system button and is saved
        // back as "system".
        when (settings.language) {
            "en" -> binding.languageEnglish.isChecked = true
            "es" -> binding.languageSpanish.isChecked = true
            "ru" -> binding.languageRussian.isChecked = true
            "zh" -> binding.languageChinese.isChecked = true
            "pt" -> binding.languagePortuguese.isChecked = true
            else -> binding.languageSystem.isChecked = true
        }
        
        isBindingSettings = false
    }

    private fun getSelectedTheme(): String {
        // The checked id is -1 when no button is selected, which also maps to "system".
        return when (binding.themeSelector.checkedRadioButtonId) {
            R.id.themeLight -> "light"
            R.id.themeDark -> "dark"
            else -> "system"
        }
    }

    private fun getSelectedLanguage(): String {
        return when (binding.languageSelector.checkedRadioButtonId) {
            R.id.languageEnglish -> "en"
            R.id.languageSpanish -> "es"
            R.id.languageRussian -> "ru"
            R.id.languageChinese -> "zh"
            R.id.languagePortuguese -> "pt"
            else -> "system"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not keep its views after the view is
        // destroyed. Later reads of binding would throw.
        _binding = null
    }
}
