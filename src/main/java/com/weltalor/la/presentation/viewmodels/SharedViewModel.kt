package com.weltalor.la.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltalor.la.R
import com.weltalor.la.data.models.AppSettings
import com.weltalor.la.data.repository.SettingsRepository
import com.weltalor.la.di.DefaultMenuItemId
import com.weltalor.la.presentation.navigation.NavigationEvent
import com.weltalor.la.utils.LocaleHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Общий ViewModel для настроек, выбранного пункта меню и событий навигации
 */
class SharedViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    @DefaultMenuItemId private val defaultMenuItemId: Int,
    private val appContext: Context
) : ViewModel() {

    private val _appSettings = MutableStateFlow<AppSettings?>(null)
    val appSettings: StateFlow<AppSettings?> = _appSettings.asStateFlow()
    
    // StateFlow для ID текущего выбранного пункта меню
    private val _currentMenuItemId = MutableStateFlow(defaultMenuItemId)
    val currentMenuItemId: StateFlow<Int> = _currentMenuItemId.asStateFlow()
    
    private var previousMenuItemId: Int? = null
    private var previousActualLanguage: String? = null
    private var previousLanguageSetting: String? = null

    /**
     * With no replay, an event emitted while nobody collects is dropped; with collectors, emit
     * suspends until each receives it.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: SharedFlow<NavigationEvent> = _navigationEvents.asSharedFlow()

    init {
        loadSettings()
        observeSettingsChanges()
    }


    /**
     * Загрузка текущих настроек
     */
    private fun loadSettings() {
        // Races with the observer below; whichever writes last sets the value, which stays null
        // until one arrives.
        viewModelScope.launch {
            _appSettings.value = settingsRepository.getSettings()
        }
    }

    /**
     * Наблюдение за изменениями настроек
     */
    private fun observeSettingsChanges() {
        viewModelScope.launch {
            settingsRepository.observeSettings().collect { settings ->
                _appSettings.value = settings
                
                // Инициализируем предыдущие значения при первой загрузке
                // Предыдущие значения будут обновлены при изменении языка
                if (previousActualLanguage == null) {
                    previousActualLanguage = LocaleHelper.getActualLanguage(settings.language)
                    previousLanguageSetting = settings.language
                }
            }
        }
    }

    /**
     * Обновление настроек
     */
    fun updateSettings(newSettings: AppSettings) {
        viewModelScope.launch {
            settingsRepository.saveSettings(newSettings)
        }
    }
    
    /**
     * Установка ID текущего пункта меню
     */
    fun setCurrentMenuItemId(itemId: Int) {
        // Сохраняем предыдущий id только если текущий id не settings_fragment и не results_fragment
        if (_currentMenuItemId.value != R.id.settings_fragment && 
            _currentMenuItemId.value != R.id.results_fragment) {
            previousMenuItemId = _currentMenuItemId.value
        }
        _currentMenuItemId.value = itemId
    }
    
    /**
     * Восстановление предыдущего id
     */
    fun restorePreviousMenuItemId() {
        // Does nothing if no previous item was ever recorded.
        previousMenuItemId?.let {
            _currentMenuItemId.value = it
        }
    }

    /**
     * Дополнение события навигации статусом установки приложений и его отправка
     */
    fun navigate(event: NavigationEvent) {
        // PackageManager lookups run in viewModelScope, which uses the main dispatcher.
        viewModelScope.launch {
            // AppsDownload: определяем шаг по данным и заполняем статус isInstalled из PackageManager
            val enrichedEvent = when (event) {
                is NavigationEvent.AppsDownload -> {
                    val appsList = event.appsList
                    // The step is inferred only from package names in the list, not from any field
                    // of the event.
                    val isMicroGStep = appsList.any { it.packageName == "com.google.android.gms" }
                    val isGboxStep = appsList.any { it.packageName == "com.gbox.android" }
                    val isGoogleAppsStep = appsList.any { 
                        it.packageName in listOf(
                            "com.google.android.projection.gearhead",
                            "com.google.android.tts",
                            "com.google.android.googlequicksearchbox",
                            "com.google.android.apps.maps"
                        )
                    }
                    
                    // Branch order decides the step: a list holding both the MicroG and GBox
                    // packages is treated as the MicroG step, and GBox wins over the Google apps.
                    val enrichedApps = when {
                        isMicroGStep -> {
                            // Шаг MicroG: все приложения отмечаются как установленные
                            appsList.map { it.copy(isInstalled = true) }
                        }
                        isGboxStep -> {
                            // Шаг GBox: статус определяется установкой MicroG
                            val microGInstalled = isAppInstalled("com.google.android.gms")
                            // Every item gets the same flag, for example true for all GBox entries
                            // once MicroG is present, regardless of whether GBox itself is
                            // installed.
                            appsList.map { it.copy(isInstalled = microGInstalled) }
                        }
                        isGoogleAppsStep -> {
                            // Шаг приложений Google: статус определяется установкой GBox
                            val gboxInstalled = isAppInstalled("com.gbox.android")
                            appsList.map { it.copy(isInstalled = gboxInstalled) }
                        }
                        else -> {
                            appsList.map { it.copy(isInstalled = false) }
                        }
                    }
                    event.copy(appsList = enrichedApps.toTypedArray())
                }
                is NavigationEvent.AppsPermissions -> {
                    // AppsPermissions: проверяем установку каждого приложения и обновляем isInstalled
                    val enrichedApps = event.appsList.map { appItem ->
                        appItem.copy(isInstalled = isAppInstalled(appItem.packageName))
                    }
                    event.copy(appsList = enrichedApps.toTypedArray())
                }
                else -> event
            }
            
            // Отправляем событие навигации
            _navigationEvents.emit(enrichedEvent)
        }
    }
    
    /**
     * Проверка установки приложения по package name
     */
    private fun isAppInstalled(packageName: String): Boolean {
        // getPackageInfo throws when the package is absent, and any exception here counts as not
        // installed, so callers never see the failure.
        return try {
            appContext.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Проверяет, изменился ли фактический язык приложения или произошёл переход на язык "system"
     * @param newLanguageSetting Новое значение настройки языка
     * @return true, если требуется пересоздание
     */
    fun checkLanguageChange(newLanguageSetting: String): Boolean {
        // Вычисляем фактический язык для нового значения настройки
        val newActualLanguage = LocaleHelper.getActualLanguage(newLanguageSetting)
        
        // With no cached language yet (before the first settings emission), neither check can fire
        // and the result is false.
        val actualLanguageChanged = previousActualLanguage != null && 
            previousActualLanguage != newActualLanguage
        
        // Проверяем, перешел ли язык в "system"
        val switchedToSystem = previousLanguageSetting != null && 
            previousLanguageSetting != "system" && 
            newLanguageSetting == "system"
        
        val needsRecreate = actualLanguageChanged || switchedToSystem
        
        // The cache moves only on recreate, so a switch from "system" to an explicit language with
        // the same actual value keeps "system" cached.
        if (needsRecreate) {
            // Обновляем закэшированные значения
            previousActualLanguage = newActualLanguage
            previousLanguageSetting = newLanguageSetting
        }
        
        return needsRecreate
    }
}
