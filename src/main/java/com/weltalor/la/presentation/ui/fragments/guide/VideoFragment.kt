/*
 * Shows a titled YouTube embed for the videoId passed through navigation, inside a WebView whose
 * chrome client handles full-screen playback. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.weltalor.la.databinding.VideoFragmentBinding
import dagger.android.support.DaggerFragment

class VideoFragment : DaggerFragment() {

    private var _binding: VideoFragmentBinding? = null
    /**
     * Throws NullPointerException if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val args: VideoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoFragmentBinding.inflate(inflater, container, false)
        binding.stepTitle.text = args.title

        // The player asks for full screen through the chrome client, which hides the page and
        // shows the player's view in fullscreen_video_container.
        binding.videoView.settings.javaScriptEnabled = true
        // The WebView itself is passed as the layout to hide, so while in full screen only the
        // container is visible.
        binding.videoView.webChromeClient = FullScreenableWebChromeClient(
            requireActivity(),
            binding.videoView,
            binding.fullscreenVideoContainer
        )
        binding.videoView.loadUrl("https://www.youtube.com/embed/${args.videoId}")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment holds no views while it outlives
        // them.
        _binding = null
    }
}
