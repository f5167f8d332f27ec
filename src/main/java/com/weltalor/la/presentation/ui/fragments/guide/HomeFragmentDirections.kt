package com.weltalor.la.presentation.ui.fragments.guide

import androidx.navigation.NavDirections
import com.weltalor.la.NavGraphDirections
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem

/**
 * Направления для HomeFragment.
 */
class HomeFragmentDirections private constructor() {

    /**
     * Every member forwards its arguments unchanged and in the same order to NavGraphDirections,
     * so navigating from here behaves the same as the global actions. The parameter order must
     * stay aligned with NavGraphDirections: title and instruction are both String, and the
     * compiler would not catch a swap. actionGlobalHomeFragment defaults contentType to "home",
     * the same default as HomeFragmentArgs, so leaving it out shows the home texts. The private
     * constructor leaves only these companion members usable.
     */
    companion object {
        /**
         * Создаёт NavDirections для перехода к AppsDownloadManagerFragment.
         *
         * @param title Заголовок приложений.
         * @param instruction Инструкция по скачиванию.
         * @param appsList Массив приложений для скачивания.
         * @return NavDirections для действия.
         */
        fun actionGlobalAppsDownloadManagerFragment(
            title: String,
            instruction: String,
            appsList: Array<AppToManage>
        ): NavDirections = NavGraphDirections.actionGlobalAppsDownloadManagerFragment(title, instruction, appsList)

        /**
         * Создаёт NavDirections для перехода к AppsPermissionManagerFragment.
         *
         * @param title Заголовок приложений.
         * @param instruction Инструкция по настройке разрешений.
         * @param appsList Массив приложений для настройки.
         * @return NavDirections для действия.
         */
        fun actionGlobalAppsPermissionManagerFragment(
            title: String,
            instruction: String,
            appsList: Array<AppToManage>
        ): NavDirections = NavGraphDirections.actionGlobalAppsPermissionManagerFragment(title, instruction, appsList)

        /**
         * Создаёт NavDirections для перехода к InstructionFragment.
         *
         * @param title Заголовок инструкции.
         * @param instruction Описание инструкции.
         * @param instructionItems Массив элементов инструкции.
         * @return NavDirections для действия.
         */
        fun actionGlobalInstructionFragment(
            title: String,
            instruction: String,
            instructionItems: Array<InstructionItem>
        ): NavDirections = NavGraphDirections.actionGlobalInstructionFragment(title, instruction, instructionItems)

        /**
         * Создаёт NavDirections для перехода к SettingsFragment.
         *
         * @return NavDirections для действия.
         */
        fun actionGlobalSettingsFragment(): NavDirections = NavGraphDirections.actionGlobalSettingsFragment()

        /**
         * Создаёт NavDirections для перехода к HomeFragment.
         *
         * @param contentType Тип контента (например, "home").
         * @return NavDirections для действия.
         */
        fun actionGlobalHomeFragment(
            contentType: String = "home"
        ): NavDirections = NavGraphDirections.actionGlobalHomeFragment(contentType)

        /**
         * Создаёт NavDirections для перехода к VideoFragment.
         *
         * @param title Заголовок видео.
         * @param videoId Идентификатор видео.
         * @return NavDirections для действия.
         */
        fun actionGlobalVideoFragment(
            title: String,
            videoId: String
        ): NavDirections = NavGraphDirections.actionGlobalVideoFragment(title, videoId)
    }
}
