/*
 * Shows a paged instruction: a text, a ViewPager2 of items, a tab indicator, the current item's
 * description, arrows and a page counter. While there is more than one item, a runnable posted on
 * the root view repeatedly shakes the pager sideways. Any arrow click, drag or touch calls
 * stopShakeAnimation. That call sets hasUserInteracted and ends the loop for the rest of this
 * fragment instance. onDestroyView removes the pending runnable and cancels the animator before
 * clearing the binding, because both reach the view through it.
 */
package com.weltalor.la.presentation.ui.fragments.guide

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.weltalor.la.R
import com.weltalor.la.databinding.FragmentInstructionBinding

class InstructionFragment : Fragment() {

    private var _binding: FragmentInstructionBinding? = null
    /**
     * Throws if read after onDestroyView, so the runnable checks _binding directly instead.
     */
    private val binding get() = _binding!!
    private val args: InstructionFragmentArgs by navArgs()

    /**
     * Written only by onPageSelected. Since it is a fragment field, it keeps its value when the
     * view is recreated on the same instance.
     */
    private var lastPosition = 0
    /**
     * Nothing shown resets this flag, so once it is true, no shake starts again.
     */
    private var hasUserInteracted = false
    /**
     * The first shake runs at 1000 ms, then the runnable reposts itself every 2250 ms, giving
     * shakes at 1000, 3250 and 5500 ms. Each shake lasts 1000 ms, which leaves 1250 ms of
     * stillness between them.
     */
    private val shakeLoopDelayMs = 2250L // Задержка перед повторной анимацией (2,25 сек)
    private val initialShakeDelayMs = 1000L // Задержка перед первой анимацией (1 сек)

    private var shakeAnimator: ObjectAnimator? = null

    // Runnable для запуска анимации в цикле
    private val shakeRunnable = object : Runnable {
        override fun run() {
            // The conditions are re-checked on each tick, and the runnable stops rescheduling
            // itself as soon as one fails.
            if (_binding != null && !hasUserInteracted && args.instructionItems.size > 1) {
                startShakeAnimation()
                binding.root.postDelayed(this, shakeLoopDelayMs)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstructionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Установка текста инструкции
        binding.instructionText.text = args.instruction

        // Инициализация адаптера
        binding.viewPager.adapter = InstructionPagerAdapter(args.instructionItems.toList())

        // Настройка индикатора страниц
        TabLayoutMediator(binding.pageIndicator, binding.viewPager) { _, _ -> }.attach()

        // Инициализация описания первого изображения
        binding.imageDescription.text = args.instructionItems.firstOrNull()?.description ?: ""

        // Настройка кнопок навигации
        binding.leftArrow.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            // The shake is stopped even when the click does not change the page.
            if (currentItem > 0) binding.viewPager.currentItem = currentItem - 1
            stopShakeAnimation()
        }

        binding.rightArrow.setOnClickListener {
            val currentItem = binding.viewPager.currentItem
            // With 3 items, the last index is 2, so a click there changes nothing but still stops
            // the shake.
            if (currentItem < args.instructionItems.size - 1) binding.viewPager.currentItem = currentItem + 1
            stopShakeAnimation()
        }

        // Обработчик изменения страницы
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getOrNull shows an empty description for a position outside the item list
                // instead of throwing.
                binding.imageDescription.text = args.instructionItems.getOrNull(position)?.description ?: ""
                updateArrowsVisibility(position)
                updatePageNumber(position)
                lastPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Only a user drag counts here. Arrow clicks stop the shake in their own
                // listeners.
                if (!hasUserInteracted && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopShakeAnimation()
                }
            }
        })

        // Sets the arrows and the counter directly instead of waiting for a page-selected
        // callback.
        updateArrowsVisibility(lastPosition)
        updatePageNumber(lastPosition)

        // Запуск анимации покачивания
        if (args.instructionItems.size > 1) {
            // Lists with zero or one item never start the shake loop.
            binding.root.postDelayed(shakeRunnable, initialShakeDelayMs)
        }
    }

    private fun startShakeAnimation() {
        if (hasUserInteracted || args.instructionItems.size <= 1) return

        val shakeAmplitude = 60f
        // The translationX keyframes are 0, -60, 60, -30, 30, 0 pixels over 1000 ms. The animator
        // is kept so it can be cancelled mid-shake.
        shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.viewPager,
            PropertyValuesHolder.ofFloat(
                "translationX",
                0f, -shakeAmplitude, shakeAmplitude,
                -shakeAmplitude / 2, shakeAmplitude / 2,
                0f
            )
        ).apply {
            duration = 1000L
            repeatMode = ObjectAnimator.RESTART // Повтор контролируется postDelayed
            start()
        }
    }

    private fun stopShakeAnimation() {
        shakeAnimator?.cancel()
        shakeAnimator = null
        hasUserInteracted = true
        // Removing the callback ensures a pending tick never runs and reposts.
        binding.root.removeCallbacks(shakeRunnable) // Останавливаем цикл анимации
    }

    override fun onResume() {
        super.onResume()

        // Обработчик касаний для ViewPager2
        binding.viewPager.setOnTouchListener { _, _ ->
            if (!hasUserInteracted) {
                stopShakeAnimation()
            }
            false
        }
    }

    private fun updatePageNumber(position: Int) {
        val total = args.instructionItems.size
        // context is null when the fragment is detached, which leaves null text. Position 0 of 4
        // items formats the arguments 1 and 4.
        binding.pageNumber.text = context?.getString(R.string.page_number_text, position + 1, total)
    }

    private fun updateArrowsVisibility(position: Int) {
        val count = args.instructionItems.size
        // Branch order matters. For a single item, position 0 is also the last position, so the
        // count check must come first to hide both arrows. With 3 items, position 0 hides the left
        // arrow, 2 hides the right one, and 1 shows both.
        when {
            count <= 1 -> {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.GONE
            }
            position == 0 -> {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.VISIBLE
            }
            position == count - 1 -> {
                binding.leftArrow.visibility = View.VISIBLE
                binding.rightArrow.visibility = View.GONE
            }
            else -> {
                binding.leftArrow.visibility = View.VISIBLE
                binding.rightArrow.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before _binding is cleared, because binding.root is needed to remove the
        // callback.
        binding.root.removeCallbacks(shakeRunnable) // Останавливаем цикл анимации
        shakeAnimator?.cancel() // Отменяем анимацию
        // After this, the _binding check in shakeRunnable keeps any late tick from touching the
        // view.
        _binding = null
    }
}
