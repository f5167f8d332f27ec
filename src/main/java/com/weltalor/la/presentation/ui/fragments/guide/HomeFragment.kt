/*
 * Fills a title text view and a description text view according to the navigation argument
 * contentType, using string resources for "home", "special" and "results". Any other value falls
 * back to the home texts. In the home case, the device manufacturer decides whether the
 * description is a warning that includes the manufacturer name.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.weltalor.la.R
import com.weltalor.la.databinding.HomeFragmentBinding
import dagger.android.support.DaggerFragment

class HomeFragment : DaggerFragment() {

    private lateinit var binding: HomeFragmentBinding
    private val args: HomeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)

        // The else branch matches values such as "foo" and shows the home title and description
        // without checking the manufacturer.
        when (args.contentType) {
            "home" -> {
                binding.stepTitle.text = getString(R.string.android_auto_helper)
                val manufacturer = Build.MANUFACTURER
                // The value is lowercased first, so "HUAWEI" and "Huawei" both match. With
                // "samsung", for example, the warning string is formatted with "samsung" as its
                // argument.
                if (manufacturer.lowercase() != "huawei") {
                    binding.stepCounter.text = getString(
                        R.string.non_huawei_warning,
                        manufacturer
                    )
                } else {
                    binding.stepCounter.text = getString(R.string.home_description)
                }
            }
            "special" -> {
                binding.stepTitle.text = getString(R.string.connection_check_title)
                binding.stepCounter.text = getString(R.string.connection_check_description)
            }
            "results" -> {
                binding.stepTitle.text = getString(R.string.results_title)
                binding.stepCounter.text = getString(R.string.results_description)
            }
            else -> {
                binding.stepTitle.text = getString(R.string.android_auto_helper)
                binding.stepCounter.text = getString(R.string.home_description)
            }
        }
        return binding.root
    }
}
