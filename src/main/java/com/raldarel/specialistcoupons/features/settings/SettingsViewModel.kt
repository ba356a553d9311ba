/*
 * Builds the settings item list and turns option clicks and switch changes into LiveData that the
 * fragment observes. The sync options start coroutines in viewModelScope that run the imported
 * fetch helpers. Link options send a URL event, and the privacy and terms options send Unit
 * events, each wrapped in a Resource. The dark-mode switch applies the night mode through
 * AppCompatDelegate and writes the choice to shared preferences, where createSettingsItems reads
 * it back. Properties initialize from top to bottom, so mutableSettingsItems is declared last and
 * is built after every LiveData above it exists.
 */
package com.raldarel.specialistcoupons.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldarel.specialistcoupons.R
import common.Resource
import app.model.HeaderKey
import app.model.ListItem
import app.model.OptionKey
import app.model.SettingsHeader
import app.model.SettingsOption
import app.model.SettingsSwitch
import app.model.SwitchKind
import preferences.AppPreferences
import app.domain.CouponRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import settings.cleanFetchProducts
import settings.fetchProducts

/**
 * Presentation logic of the settings screen.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    val productsRepository: CouponRepository,
) : ViewModel() {

    /**
     * Syncs the coupons and emits a message with the result.
     */
    private fun fetchProductsCoroutine() = viewModelScope.launch { fetchProducts() }

    /**
     * Same as [fetchProductsCoroutine], but also cleans the stored coupons; a success also
     * rebuilds the settings list, so the dark-mode switch reads the stored preference again.
     */
    private fun cleanFetchProductsCoroutine() = viewModelScope.launch {
        cleanFetchProducts()
        // LiveData does not compare values, so assigning a fresh list always notifies the
        // observer, even when the contents are unchanged.
        if (mutableUiState.value == UiState.Loaded) mutableSettingsItems.value = createSettingsItems()
    }

    /**
     * Creates a list of [ListItem].
     */
    private fun createSettingsItems(): List<ListItem> {

        // Falls back to false when the key has never been written, so a fresh install starts with
        // the switch off.
        val isDarkMode = appPreferences
            .sharedPreferences
            .getBoolean(appPreferences.context.getString(R.string.key_dark_mode), false)

        // The order of this list is the display order: each header comes right before the items of
        // its group.
        return listOf(

            // create header
            SettingsHeader(HeaderKey.HEADER_SYNC, R.string.preference_category_sync),

            // create data sync items
            SettingsOption(
                id = OptionKey.OPTION_SYNC_COUPONS,
                icon = R.drawable.ic_sync_outline,
                title = R.string.preference_sync,
            ),
            SettingsOption(
                id = OptionKey.OPTION_SYNC_AND_CLEAN_COUPONS,
                icon = R.drawable.ic_outline_warning_24,
                title = R.string.preference_sync_clean,
                subtitle = R.string.preference_sync_clean_warning,
            ),

            // create header
            SettingsHeader(HeaderKey.HEADER_APPEARANCE, R.string.preference_category_appearance),

            // create switch item
            SettingsSwitch(isDarkMode),

            // create header
            SettingsHeader(HeaderKey.HEADER_ABOUT_US, R.string.preference_category_about),

            // create various items
            SettingsOption(OptionKey.OPTION_LINK_TREE, R.drawable.ic_outline_link_24, R.string.preference_links),
            SettingsOption(OptionKey.OPTION_YOUTUBE, R.drawable.ic_logo_youtube, R.string.preference_youtube),
            SettingsOption(OptionKey.OPTION_FACEBOOK, R.drawable.ic_logo_facebook, R.string.preference_facebook),
            SettingsOption(OptionKey.OPTION_TWITCH, R.drawable.ic_logo_twitch, R.string.preference_twitch),
            SettingsOption(OptionKey.OPTION_INSTAGRAM, R.drawable.ic_logo_instagram, R.string.preference_instagram),
            SettingsOption(OptionKey.OPTION_POLICY, R.drawable.ic_document_privacy, R.string.preference_privacy),
            SettingsOption(OptionKey.OPTION_TERMS, R.drawable.ic_information_terms, R.string.preference_terms),
            SettingsOption(OptionKey.OPTION_POWERED_BY, R.drawable.ic_hammer, R.string.preference_creator),
        )
    }

    /**
     * Handles click event of an [SettingsOption].
     */
    fun onOptionItemClick(id: OptionKey) {

        // Sync keys start coroutines and link keys go through openUrl. The privacy and terms keys
        // set their own Unit events, and the fragment turns those into navigation.
        when (id) {

            OptionKey.OPTION_SYNC_COUPONS -> fetchProductsCoroutine()

            OptionKey.OPTION_SYNC_AND_CLEAN_COUPONS -> cleanFetchProductsCoroutine()

            OptionKey.OPTION_LINK_TREE -> openUrl("https://linktr.ee/example-creator/")

            OptionKey.OPTION_YOUTUBE -> openUrl("https://www.youtube.com/user/ExampleCreator/")

            OptionKey.OPTION_FACEBOOK -> openUrl("https://www.facebook.com/ExampleCreator/")

            OptionKey.OPTION_TWITCH -> openUrl("https://www.twitch.tv/examplecreator/")

            OptionKey.OPTION_INSTAGRAM -> openUrl("https://www.instagram.com/examplecreator/")

            // A new Resource is set on every tap, so tapping again sends the event again even
            // though the payload is always Unit.
            OptionKey.OPTION_POLICY -> mutablePrivacyEvent.value = Resource(Unit)

            OptionKey.OPTION_TERMS -> mutableTermsEvent.value = Resource(Unit)

            OptionKey.OPTION_POWERED_BY -> openUrl("https://www.linkedin.com/in/example-developer/")
        }
    }

    /**
     * Handles click of an [SettingsSwitch], applies the night mode and stores the choice.
     */
    fun onSwitchClick(isChecked: Boolean, switchSettings: SettingsSwitch) {

        // Only SWITCH_DARK_MODE is handled; any other switch kind does nothing.
        when (switchSettings.switchId) {

            SwitchKind.SWITCH_DARK_MODE -> {

                // apply returns the same instance, so darkModeSwitch is switchSettings itself and the list
                // item keeps the new checked state.
                val darkModeSwitch = switchSettings.apply {
                    checked = isChecked
                }
                // setDefaultNightMode changes the mode for the whole app, not just this screen,
                // and AppCompat may recreate running activities to apply it.
                if (isChecked)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else if (!isChecked)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A later createSettingsItems call reads this same key, so a rebuilt
                // list shows the choice.
                appPreferences.sharedPreferences.edit()
                    .putBoolean(appPreferences.context.getString(R.string.key_dark_mode), darkModeSwitch.checked)
                    .apply()
            }
        }
    }

    /**
     * The fragment shows the loading group only for Idle (a sync running); Loaded and Failed both hide it.
     */
    sealed class UiState {

        object Idle : UiState()
        object Loaded : UiState()
        object Failed : UiState()
    }

    /**
     * The URL, privacy and terms events can be set only from inside this class. mutableUiState and
     * mutableMessageEvent are public, so code outside the class can also set them.
     */
    private val mutableUrlEvent = MutableLiveData<Resource<String>>()
    val urlEvent: LiveData<Resource<String>> = mutableUrlEvent

    private val mutablePrivacyEvent = MutableLiveData<Resource<Unit>>()
    val privacyEvent: LiveData<Resource<Unit>> = mutablePrivacyEvent

    private val mutableTermsEvent = MutableLiveData<Resource<Unit>>()
    val termsEvent: LiveData<Resource<Unit>> = mutableTermsEvent

    /**
     * Starts as Loaded, so the loading views stay hidden until a sync changes the state.
     */
    val mutableUiState = MutableLiveData<UiState>(UiState.Loaded)
    val uiState: LiveData<UiState> = mutableUiState

    /**
     * The Int payload is handed to observeMessages through messageEvent.
     */
    val mutableMessageEvent = MutableLiveData<Resource<Int>>()
    val messageEvent: LiveData<Resource<Int>> = mutableMessageEvent

    /**
     * Each call wraps the URL in a new Resource, so tapping the same link twice sends two events.
     */
    private fun openUrl(url: String) { mutableUrlEvent.value = Resource(data = url) }
    /**
     * Built once when the view model is created. After that it changes when a new list is
     * assigned, as cleanFetchProductsCoroutine does, or when onSwitchClick changes the state of a
     * SettingsSwitch inside it.
     */
    val mutableSettingsItems = MutableLiveData(createSettingsItems())
}
