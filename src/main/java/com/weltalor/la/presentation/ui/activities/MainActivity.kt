/*
 * Hosts the app's screens: it applies the saved language and theme, sets up the toolbar, the
 * drawer and the Navigation Component, and drives the Prev/Next button bar. A drawer tap goes to
 * handleNavigationItemSelected, which stores the item id in SharedViewModel and usually emits a
 * NavigationEvent. A collector here turns each event into a NavController call with a Safe Args
 * bundle. SharedViewModel.currentMenuItemId is the state all of this shares: its collector sets
 * the drawer check and the buttons, and prevStep and navigateToAdjacentItem read it or the
 * drawer's check to pick the next screen. A second collector reacts to appSettings by changing
 * night mode or recreating the activity for a new language.
 */
package com.weltalor.la.presentation.ui.activities

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.weltalor.la.R
import com.weltalor.la.data.models.AppSource
import com.weltalor.la.data.models.AppToManage
import com.weltalor.la.data.models.InstructionItem
import com.weltalor.la.data.repository.dataStore
import com.weltalor.la.presentation.navigation.NavigationEvent
import com.weltalor.la.presentation.ui.fragments.guide.AppsDownloadManagerFragmentArgs
import com.weltalor.la.presentation.ui.fragments.guide.AppsPermissionsManagerFragmentArgs
import com.weltalor.la.presentation.ui.fragments.guide.InstructionFragmentArgs
import com.weltalor.la.presentation.ui.fragments.guide.VideoFragmentArgs
import com.weltalor.la.presentation.viewmodels.SharedViewModel
import com.weltalor.la.utils.LocaleHelper
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class MainActivity : DaggerAppCompatActivity() {

    // Инъекция через Dagger 2
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreate from the injected factory. It holds the current menu item id, the app
     * settings and the navigation event stream that the collectors below consume. Like the other
     * lateinit fields, reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: SharedViewModel
    /**
     * Taken from the NavHostFragment. Every screen change goes through it, whether it comes from
     * view model events, the drawer fallback or the direct home and results entries.
     */
    lateinit var navController: NavController

    private lateinit var drawerLayout: DrawerLayout
    /**
     * The drawer's NavigationView. Its menu also defines the step order for Prev/Next, and its
     * checked item is where navigateToAdjacentItem starts counting.
     */
    lateinit var drawerNav: NavigationView
    /**
     * Scrolled back to the top on every destination change, so a new step never opens at the
     * previous step's scroll offset.
     */
    private lateinit var nestedScrollView: NestedScrollView
    /**
     * Built in onCreate and reused by onSupportNavigateUp. Destinations in its top-level set show
     * the drawer toggle instead of an Up arrow.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The theme string last passed to setDefaultNightMode. It is null until applySavedTheme runs.
     * The settings collector compares new values against it, so a theme that has not changed is
     * not applied again on every emission.
     */
    var lastAppliedTheme: String? = null

    /**
     * Runs before onCreate, so every resource lookup in this activity uses the saved language,
     * including the getString calls that build step titles. The language is read synchronously
     * because this override cannot suspend. recreate() passes through here again, which is how a
     * newly saved language takes effect.
     */
    override fun attachBaseContext(newBase: Context) {
        // Applies the saved locale to the base context.
        val savedLanguage = LocaleHelper.getSavedLanguageSync(newBase)
        val localizedContext = LocaleHelper.applyLocale(newBase, savedLanguage)
        super.attachBaseContext(localizedContext)
    }

    /**
     * Reads the theme once at startup, before the layout is inflated in onCreate; later changes
     * arrive through the appSettings collector instead.
     */
    private fun applySavedTheme() {
        // Applies the saved theme from DataStore.
        val THEME_KEY = stringPreferencesKey("app_theme")

        // runBlocking waits on the calling main thread for the first DataStore emission. A missing
        // key gives "light", and so does any exception thrown while reading.
        val savedTheme = try {
            runBlocking {
                // first() takes only the current snapshot and then stops collecting, so this call
                // does not keep observing the store.
                applicationContext.dataStore.data.first().let { preferences ->
                    preferences[THEME_KEY] ?: "light" // Default to light theme
                }
            }
        } catch (e: Exception) {
            "light" // Default to light theme in case of an error
        }

        // Apply the theme
        when (savedTheme) {
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // Save the theme in memory to avoid repeated calls
        lastAppliedTheme = savedTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity performs the Dagger injection inside super.onCreate, so
        // viewModelFactory may only be used after this call.
        super.onCreate(savedInstanceState)

        // Runs after injection and before setContentView. For example, a stored "dark" gives
        // MODE_NIGHT_YES, while "system" or any other unknown string gives
        // MODE_NIGHT_FOLLOW_SYSTEM.
        applySavedTheme()

        setContentView(R.layout.activity_main)

        // Настройка Toolbar
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        // Must come before setupActionBarWithNavController further down, which needs a support
        // action bar to drive titles and the drawer/Up icon.
        setSupportActionBar(toolbar)

        // Forcing screen orientation to portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Инициализация SharedViewModel
        sharedViewModel =
            ViewModelProvider(this, viewModelFactory).get(SharedViewModel::class.java)

        // ---------- Настройка Navigation Component ----------
        // HostFragment и NavController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // findFragmentById can return the host only after setContentView has inflated the layout
        // that contains nav_host_fragment.
        navController = navHostFragment.navController

        // DrawerLayout и NavigationView
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerNav = findViewById(R.id.nav_view)
        nestedScrollView = findViewById(R.id.nestedScrollView)

        // Настройка Navigation Drawer
        drawerNav.setNavigationItemSelectedListener { menuItem ->
            handleNavigationItemSelected(menuItem)
            // Returning true shows the tapped item as selected. The currentMenuItemId collector
            // then sets the same check again from the stored id.
            true
        }

        // Настройка Navigation Drawer с Navigation
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.homeFragment,
                R.id.appsDownloadManagerFragment,
                R.id.appsPermissionsManagerFragment,
                R.id.instructionFragment,
                R.id.settingsFragment,
                R.id.videoFragment
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { // Disable up-navigation behavior
                // Returning false makes onSupportNavigateUp fall through to
                // super.onSupportNavigateUp when navigateUp has nothing to pop.
                false
            }
            .build()

        // Настройка кнопок "Назад" и "Далее"
        findViewById<Button>(R.id.prevButton)
            .setOnClickListener { prevStep() }
        // Prev depends on context (see prevStep), while Next always moves one drawer item forward.
        // checkButtonsEnables sets the visibility and labels of both.
        findViewById<Button>(R.id.nextButton)
            .setOnClickListener { nextStep() }

        // Связываем ActionBar с NavController
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Установка слушателя изменения экрана для сброса позиции скролла
        navController.addOnDestinationChangedListener { _, _, _ ->
            nestedScrollView.smoothScrollTo(0, 0)
        }

        // Подписка на изменения темы
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this collection when the activity drops below STARTED and
            // starts it again on the next start, so the current settings are received again each
            // time the activity becomes visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null settings are ignored, so neither theme nor language changes until the view
                // model has loaded a value.
                sharedViewModel.appSettings.collect { settings ->
                    settings?.let {
                        // Применяем тему только если она изменилась
                        if (lastAppliedTheme == null || lastAppliedTheme != it.theme) {
                            // Recorded before the mode is applied, so a repeated emission of the
                            // same value, for example "dark" followed by "dark", skips this
                            // branch.
                            lastAppliedTheme = it.theme
                            // This mapping matches applySavedTheme. If the two differ, startup and
                            // live changes would choose different modes for the same stored
                            // string.
                            when (it.theme) {
                                "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                                "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                            }
                        }

                        // Проверяем изменение языка
                        if (sharedViewModel.checkLanguageChange(it.language)) {
                            // Перезапускаем Activity для применения нового языка
                            recreate()
                            // Ends the handling of this emission after recreate(). The new
                            // instance builds all collectors again and reads the locale again in
                            // attachBaseContext.
                            return@collect
                        }
                    }
                }
            }
        }

        // Подписка на события навигации
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event type maps to one global action and, where needed, a Safe Args bundle.
                // Only Destination events go through a raw id.
                sharedViewModel.navigationEvents.collect { event ->
                    when (event) {

                        is NavigationEvent.Destination -> {
                            try {
                                // A raw id that the current graph cannot resolve throws here. The
                                // exception is logged instead of ending the activity.
                                navController.navigate(event.destinationId)
                            } catch (e: Exception) {
                                Log.e("Navigation", "Error: ${e.message}")
                            }
                        }
                        is NavigationEvent.AppsDownload -> {
                            // The generated Args class takes its values by position: title, then
                            // instruction, then the AppToManage array as given.
                            val args = AppsDownloadManagerFragmentArgs(
                                event.title,
                                event.instruction,
                                event.appsList
                            ).toBundle()
                            navController.navigate(R.id.action_global_appsDownloadManagerFragment, args)
                        }
                        is NavigationEvent.AppsPermissions -> {
                            val args = AppsPermissionsManagerFragmentArgs(
                                event.title,
                                event.instruction,
                                event.appsList
                            ).toBundle()
                            navController.navigate(R.id.action_global_appsPermissionManagerFragment, args)
                        }
                        is NavigationEvent.Instruction -> {
                            // items arrives as a List and is turned back into an array because the
                            // generated Args class takes an array.
                            val args = InstructionFragmentArgs(
                                event.title,
                                event.instruction,
                                event.items.toTypedArray()
                            ).toBundle()
                            navController.navigate(R.id.action_global_instructionFragment, args)
                        }
                        // Matched without is, so Settings is a single object and carries no
                        // arguments.
                        NavigationEvent.Settings -> {
                            navController.navigate(R.id.action_global_settingsFragment)
                        }
                        is NavigationEvent.Video -> {
                            // videoId is passed on as a plain resource string; this activity does
                            // not interpret it.
                            val args = VideoFragmentArgs(event.title, event.videoId).toBundle()
                            navController.navigate(R.id.action_global_videoFragment, args)
                        }
                    }
                }
            }
        }

        // Установка начального состояния меню
        updateCheckedMenuItem()

        // Новый способ обработки нажатия кнопки назад
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disable this callback and close the app from whichever screen shows
                if (isEnabled) {
                    // The press is not passed on to the nav host: a popped screen would leave
                    // the drawer's check and Back/Next on the step that was shown before.
                    isEnabled = false
                    finish()
                }
            }
        })
    }

    // Обработчик событий для навигационного меню
    private fun handleNavigationItemSelected(menuItem: MenuItem) {

        // Запоминаем текущий пункт, по которому произошел клик
        sharedViewModel.setCurrentMenuItemId(menuItem.itemId)

        // The id is stored before the when. The drawer check and the buttons therefore update
        // through the currentMenuItemId collector even when navigation below fails or bypasses the
        // view model.
        when (menuItem.itemId) {
            // menu_steps -> Шаг 1: установить MicroG и необходимые сервисы
            R.id.menu_item_apps_manager_microg -> {
                // Step 1 lists two packages from AppSource.AppGallery. The second entry passes two
                // extra false arguments that the first leaves at the constructor defaults.
                val appsList = arrayOf(
                    AppToManage(
                        "MicroG Services",
                        "com.google.android.gms",
                        AppSource.AppGallery
                    ),
                    AppToManage(
                        "MicroG Companian",
                        "com.android.vending",
                        AppSource.AppGallery,
                        false,
                        false
                    )
                )

                // Title and instruction are resolved here in the locale set by attachBaseContext,
                // so the event carries finished strings.
                sharedViewModel.navigate(
                        NavigationEvent.AppsDownload(
                            title = this@MainActivity.
                            getString(R.string.step1_microg_title),
                            instruction = this@MainActivity
                                .getString(R.string.step1_instruction),
                            appsList = appsList
                        )
                    )
            }

            // menu_steps -> Шаг 2: установка GBOX
            R.id.menu_item_apps_manager_gbox -> {
                // Step 2 has a single entry, still wrapped in an array because AppsDownload takes
                // one.
                val appsList = arrayOf(
                    AppToManage(
                        "GBox",
                        "com.gbox.android",
                        AppSource.AppGallery
                    )
                )

                sharedViewModel.navigate(
                    NavigationEvent.AppsDownload(
                        title = this@MainActivity
                            .getString(R.string.step2_gbox_title),
                        instruction = this@MainActivity
                            .getString(R.string.step2_instruction),
                        appsList = appsList
                    )
                )
            }

            // menu_steps -> Шаг 3: Установка недостающих приложений Google
            R.id.menu_item_apps_manager_google_apps -> {
                // Step 3 uses AppSource.GBox for all four apps. The first two pass an extra false
                // argument that the last two leave at the default.
                val appsList = arrayOf(
                    AppToManage(
                        "Android Auto",
                        "com.google.android.projection.gearhead",
                        AppSource.GBox,
                        false
                    ),
                    AppToManage(
                        "Speech recognition and Synthesis from Google",
                        "com.google.android.tts",
                        AppSource.GBox,
                        false
                    ),
                    AppToManage(
                        "Google",
                        "com.google.android.googlequicksearchbox",
                        AppSource.GBox
                    ),
                    AppToManage(
                        "Google Maps",
                        "com.google.android.apps.maps",
                        AppSource.GBox
                    )
                )

                sharedViewModel.navigate(
                    NavigationEvent.AppsDownload(
                        title = this@MainActivity
                            .getString(R.string.step3_google_apps_title),
                        instruction = this@MainActivity
                            .getString(R.string.step3_instruction),
                        appsList = appsList
                    )
                )
            }

            // menu_steps -> Шаг 4: Предоставить права на микрфон и местополжение так называемым элементам Google Auto
            R.id.menu_item_check_google_apps_rights -> {
                // The same four packages as step 3, all from GBox and without the extra argument.
                // They are sent as AppsPermissions, so a different action and fragment receive
                // them.
                val appsList = arrayOf(
                    AppToManage(
                        "Android Auto",
                        "com.google.android.projection.gearhead",
                        AppSource.GBox
                    ),
                    AppToManage(
                        "Speech recognition and Synthesis from Google",
                        "com.google.android.tts",
                        AppSource.GBox
                    ),
                    AppToManage(
                        "Google",
                        "com.google.android.googlequicksearchbox",
                        AppSource.GBox
                    ),
                    AppToManage(
                        "Google Maps",
                        "com.google.android.apps.maps",
                        AppSource.GBox
                    )
                )

                sharedViewModel.navigate(
                    NavigationEvent.AppsPermissions(
                        title = this@MainActivity
                            .getString(R.string.step4_permissions_title),
                        instruction = this@MainActivity
                            .getString(R.string.step4_instruction),
                        appsList = appsList
                    )
                )
            }

            // menu_steps -> Шаг 5: подготовка к работе android auto
            R.id.menu_item_android_auto_enable_manual_battery -> {

                // Параметры для перехода
                val itemsList = arrayOf(
                    InstructionItem(R.drawable.aa71, getString(R.string.step5_item1)),
                    InstructionItem(R.drawable.aa72, getString(R.string.step5_item2)),
                    InstructionItem(R.drawable.aa73, getString(R.string.step5_item3)),
                    InstructionItem(R.drawable.aa74, getString(R.string.step5_item4))
                )

                // Используем SharedViewModel для инструкции Android Auto
                sharedViewModel.navigate(
                    NavigationEvent.Instruction(
                        title = this@MainActivity
                            .getString(R.string.step5_battery_title),
                        instruction = this@MainActivity
                            .getString(R.string.step5_instruction),
                        items = listOf(*itemsList)
                    )
                )
            }

            // menu_steps -> Шаг 6: инструкция по включению developer mode
            R.id.menu_item_android_auto_developer_mode -> {

                // Параметры для перехода
                val itemsList = arrayOf(
                    InstructionItem(R.drawable.aa51, getString(R.string.step6_item1)),
                    InstructionItem(R.drawable.aa52, getString(R.string.step6_item2)),
                    InstructionItem(R.drawable.aa53, getString(R.string.step6_item3))
                )

                // Используем SharedViewModel для инструкции Android Auto
                sharedViewModel.navigate(
                    NavigationEvent.Instruction(
                        title = this@MainActivity
                            .getString(R.string.step6_developer_mode_title),
                        instruction = this@MainActivity
                            .getString(R.string.step6_instruction),
                        items = listOf(*itemsList)
                    )
                )
            }

            // menu_steps -> Шаг 7: инструкция по подключению неизвестных источников
            R.id.menu_item_android_auto_independent_sources -> {

                // Параметры для перехода
                val itemsList = arrayOf(
                    InstructionItem(R.drawable.aa61, getString(R.string.step7_item1)),
                    InstructionItem(R.drawable.aa62, getString(R.string.step7_item2)),
                    InstructionItem(R.drawable.aa63, getString(R.string.step7_item3))
                )

                // Используем SharedViewModel для инструкции Android Auto
                sharedViewModel.navigate(
                    NavigationEvent.Instruction(
                        title = this@MainActivity
                            .getString(R.string.step7_unknown_sources_title),
                        instruction = this@MainActivity
                            .getString(R.string.step7_instruction),
                        items = listOf(*itemsList)
                    )
                )
            }

            // menu_special -> Домашняя страница с руководством пользователя
            R.id.menu_item_special_home -> {
                // Home is opened directly through navController rather than through a
                // NavigationEvent. It reuses homeFragment and puts a contentType string in the
                // bundle; the results entry below does the same with another value.
                navController.navigate(
                    R.id.homeFragment, // Переходим на Home
                    Bundle().apply {
                        putString("contentType", "special") // Логический тип: special
                    }
                )

            }

            // menu_special -> Домашняя страница с результатами
            // (переключение контекста главной страницы)
            R.id.results_fragment -> {
                // results_fragment is a menu item id but opens homeFragment as well.
                // checkButtonsEnables and prevStep tell the two pages apart only by
                // currentMenuItemId.
                navController.navigate(
                    R.id.homeFragment, // Переходим на Home
                    Bundle().apply {
                        putString("contentType", "results") // Логический тип: results
                    }
                )
            }

            // menu_special -> страница "Десерт" / Settings
            R.id.settings_fragment ->
                sharedViewModel.navigate(NavigationEvent.Settings)

            // menu_special -> видео
            R.id.video_fragment -> {
                sharedViewModel.navigate(
                    NavigationEvent.Video(
                        title = this@MainActivity
                            .getString(R.string.video_title),
                        videoId = this@MainActivity
                            .getString(R.string.video_id)
                    )
                )
            }

            else -> {
                // Fallback для других пунктов меню
                try {
                    // Any other item id is tried as a navigation id. Only IllegalArgumentException
                    // is caught, which is what NavController throws for an unknown destination or
                    // action.
                    navController.navigate(menuItem.itemId)
                } catch (e: IllegalArgumentException) {
                    Log.e("Navigation", "Destination not found: ${menuItem.itemId}")
                }
            }
        }

        // Close the drawer after the action
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    // For navigation via buttons
    // Method to get all menu items
    internal fun getMenuItemsInOrder(): List<Int> {

        // Builds the step order used by Prev/Next and by checkButtonsEnables: item ids in the
        // drawer menu's own index order. Reordering the menu resource therefore reorders the
        // steps, and an empty menu gives an empty list.
        val orderList = mutableListOf<Int>()
        val menu: Menu = drawerNav.menu

        for (index in 0 until menu.size()) {
            val menuItem = menu.getItem(index)
            orderList.add(menuItem.itemId)
        }

        return orderList
    }

    // Метод главный
    private fun navigateToAdjacentItem(
        direction: Int
    ) {
        // Получаем все элементы меню в нужном порядке
        val menuItemsOrder = getMenuItemsInOrder()

        // Получаем индекс текущего пункта, по которому выполняется переход
        val currentItemId = drawerNav.checkedItem?.itemId

        // An unchecked drawer and a checked id that is missing from the list both start at index
        // 0. Example: with order [A, B, S, C], where S is settings_fragment, B checked and
        // direction 1, currentIndex is 1. nextIndex 2 is S and is skipped, so C at index 3 is
        // chosen.
        val currentIndex = if (currentItemId != null) {
            menuItemsOrder.indexOf(currentItemId).takeIf { it >= 0 } ?: 0
        } else {
            0 // Если текущий элемент не выбран, начинаем с 0
        }

        // Вычисляем следующий или предыдущий индекс
        var nextIndex = currentIndex + direction

        // Проверяем на границы и пропускаем пункт settings_fragment
        while (nextIndex in menuItemsOrder.indices && menuItemsOrder[nextIndex] == R.id.settings_fragment) {
            // The loop also stops at either end of the list. With C checked and direction 1,
            // nextIndex becomes 4, which is outside indices 0..3, and the method returns without
            // changing anything. The same early return happens from index 0 with direction -1.
            nextIndex += direction
        }

        // Если индекс выходит за границы, возвращаемся
        if (nextIndex !in menuItemsOrder.indices) return

        // Получаем ID целевого пункта
        val nextItemId = menuItemsOrder[nextIndex]

        val menuItem = drawerNav.menu.findItem(nextItemId)

        // Устанавливаем следующий или предыдущий пункт
        menuItem?.let {
            // The check is set here directly so the drawer shows the target at once.
            // handleNavigationItemSelected then stores the id, navigates and closes the drawer
            // just as a tap would.
            drawerNav.setCheckedItem(it)
            handleNavigationItemSelected(it)
        }
    }

    /**
     * Sets the visibility and labels of the Prev/Next bar from the view model's current id.
     * menuItemIndex is used only for the first-step test; an id not in the menu arrives as -1 from
     * indexOf and falls through to the general branch.
     */
    internal fun checkButtonsEnables(menuItemIndex: Int?) {

        val currentMenuItemId = sharedViewModel.currentMenuItemId.value

        when (currentMenuItemId) {
            // On home, Prev carries the button_hooray label and leads to results through prevStep.
            // Next carries button_no and moves to the following drawer item.
            R.id.menu_item_special_home -> {
                findViewById<LinearLayout>(R.id.buttonContainer).visibility = View.VISIBLE
                findViewById<Button>(R.id.prevButton).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.button_hooray)
                }
                findViewById<Button>(R.id.nextButton).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.button_no)
                }
            }

            // Settings and results show only a Back-labelled Prev, which prevStep turns into
            // popBackStack plus restoring the earlier menu id. Next is GONE, so these pages never
            // step forward.
            R.id.settings_fragment, R.id.results_fragment -> {
                findViewById<LinearLayout>(R.id.buttonContainer).visibility = View.VISIBLE
                findViewById<Button>(R.id.prevButton).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.button_back)
                }
                findViewById<Button>(R.id.nextButton).visibility = View.GONE
            }

            else -> {
                when {
                    // If the current item is the first one
                    menuItemIndex == 0 -> {
                        // The first item in menu order hides Prev; navigateToAdjacentItem(-1) from
                        // index 0 would return without moving anyway.
                        findViewById<LinearLayout>(R.id.buttonContainer)
                            .visibility = View.VISIBLE
                        findViewById<Button>(R.id.prevButton).visibility = View.GONE
                        findViewById<Button>(R.id.nextButton).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.button_next)
                        }
                    }

                    currentMenuItemId == R.id.video_fragment -> {
                        // The video page hides the whole bar, leaving the drawer and the back key
                        // as the ways to leave it.
                        findViewById<LinearLayout>(R.id.buttonContainer).visibility = View.GONE
                    }

                    // For all other items
                    else -> {
                        findViewById<LinearLayout>(R.id.buttonContainer)
                            .visibility = View.VISIBLE
                        findViewById<Button>(R.id.prevButton).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.button_back)
                        }
                        findViewById<Button>(R.id.nextButton).apply {
                            visibility = View.VISIBLE
                            text = getString(R.string.button_next)
                        }
                    }
                }
            }
        }
    }

    private fun updateCheckedMenuItem() {

        // Collects currentMenuItemId in lifecycleScope without repeatOnLifecycle. It therefore
        // keeps running for the whole lifetime of the activity, including while the activity is
        // stopped.
        lifecycleScope.launch {
            sharedViewModel.currentMenuItemId
                .collect { itemId ->
                    // Проверяем, что itemId не null
                    itemId?.let {
                        try {
                            // Each emitted id checks the matching drawer item and refreshes the
                            // buttons using that id's index in menu order. If either step throws,
                            // the error is logged and the UI is left as it was.
                            drawerNav.setCheckedItem(it)
                            // Обновляем состояние кнопок
                            checkButtonsEnables(getMenuItemsInOrder().indexOf(it))

                        } catch (e: Exception) {
                            Log.e("Navigation", "Menu item not found: $it")
                        }
                    }
                }
        }
    }

    private fun prevStep() {

        when (sharedViewModel.currentMenuItemId.value) {
            R.id.settings_fragment, R.id.results_fragment -> {
                // Возвращаемся на "десерт" или домашний экран
                navController.popBackStack()
                // Restores the menu id that was current before settings or results, so the drawer
                // check and the buttons follow the screen that was popped back to.
                sharedViewModel.restorePreviousMenuItemId()
            }

            R.id.menu_item_special_home -> {
                // The id is set first so the bar switches to the results layout (Back only).
                // homeFragment is then opened again with contentType "results", the same as the
                // drawer's results entry.
                sharedViewModel.setCurrentMenuItemId(R.id.results_fragment)
                drawerNav.setCheckedItem(R.id.results_fragment)

                navController.navigate(
                    R.id.homeFragment, // Переходим на Home
                    Bundle().apply {
                        putString("contentType", "results") // Логический тип: results
                    }
                )
            }

            else ->
                navigateToAdjacentItem(-1)
        }
    }

    private fun nextStep() {
        // Unlike prevStep there are no special cases here. On home, the button_no label still just
        // advances one drawer item and skips settings_fragment.
        navigateToAdjacentItem(1) // -> + 1
    }

    /**
     * navigateUp with appBarConfiguration opens the drawer from a top-level destination. If it
     * returns false, the default AppCompat handling decides.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) ||
                super.onSupportNavigateUp()
    }
}
