/*
 * Shows the plugin settings screen: the language choice, the translation and sound/vibrate
 * toggles, the texting and email subscription toggles, and the follow-up contact fields. onCreate
 * wires each control and leaves the screen loading. It then creates a SettingsPresenter only when
 * a channel state exists and hands it the channel id. The presenter drives the screen back through
 * the SettingsContract.View callbacks, which set the load state, the language label, the
 * subscription toggles and the follow-up schema. Toggle changes go straight to SettingsStore and
 * PrefSupervisor, or are sent through UserAction.updateField.
 */
package io.channel.plugin.android.feature.settings

import android.view.View

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChPluginActivitySettingsBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView

import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.api.ProfileSchema

class SettingsActivity: BaseActivity<ChPluginActivitySettingsBinding>(),
    SettingsContract.View {
    private var presenter: SettingsContract.Presenter? = null

    override fun onCreate(): Boolean {
        initNavigation()
            .activateBackpress()
            .activateBackground()
            .addButton(GlobalNavigation.Button.EXIT)
            .setTitleKey("ch.settings_and_info")

        binding.run {
            chLoadWrapperSettings.setLoadState(LoadState.LOADING)
            chOptionSettingsLanguage.setOnClickListener {
                IntentUtils.setNextActivity(this@SettingsActivity, LanguageSelectorActivity::class.java)
                    .startActivity()
            }
            // Each toggle starts from the value in SettingsStore. Each change is written to both
            // the store and PrefSupervisor, so the in-memory value and the saved preference stay
            // in step.
            chSwitchSettingsTranslation.isChecked = SettingsStore.get().showTranslation.get()
            chSwitchSettingsTranslation.setOnCheckedChangeListener { _, value ->
                SettingsStore.get().showTranslation.set(value)
                PrefSupervisor.setTranslateOption(this@SettingsActivity, value)
            }

            chSwitchSettingsSoundVibrate.isChecked = SettingsStore.get().raiseSoundVibrate.get()
            chSwitchSettingsSoundVibrate.setOnCheckedChangeListener { _, value ->
                SettingsStore.get().raiseSoundVibrate.set(value)
                PrefSupervisor.setPopupAlarm(this@SettingsActivity, value)
            }

            // Reacts only when the listener's changed flag is true. Turning the toggle on writes
            // nothing yet and asks for confirmation first; only the dialog's Yes button sends true
            // for unsubscribeTexting. Turning it off sends false at once.
            chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener { view, value, changed ->
                if (!changed) return@setOnCheckedValueChangedListener

                if (value) {
                    showUnsubscribeAlertDialog(
                        view = view,
                        field = "unsubscribeTexting",
                        message = ResUtils.getString("ch.settings.subscribe.mobile.description")
                    )
                } else {
                    UserAction.updateField("unsubscribeTexting", value = false)
                }
            }

            // Same flow as the texting toggle, but for the unsubscribeEmail field and with the
            // email description text.
            chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener { view, value, changed ->
                if (!changed) return@setOnCheckedValueChangedListener

                if (value) {
                    showUnsubscribeAlertDialog(
                        view = view,
                        field = "unsubscribeEmail",
                        message = ResUtils.getString("ch.settings.subscribe.email.description")
                    )
                } else {
                    UserAction.updateField("unsubscribeEmail", value = false)
                }
            }

            chButtonSettingsEditFollowUpContact.setOnClickListener {
                IntentUtils.setNextActivity(this@SettingsActivity, FollowUpContactSettingsActivity::class.java)
                    .startActivity()
            }

            chTextSettingsVersion.text = String.format("v%s", "10.0.7")
        }

        // With no channel state there is no id to give the presenter, so none is created and
        // onCreate returns false. Otherwise the presenter is built and initialised with the
        // channel id, and onCreate returns true.
        ChannelStore.get().channelState.get()?.let {
            setPresenter(SettingsPresenter(this))
            presenter?.init(it.id)
            return true
        }

        return false
    }

    /**
     * Asks the user to confirm a subscription toggle that was just turned on. No turns the toggle
     * back off through setChecked(false, false) and writes nothing. Yes sends value = true for the
     * given field through UserAction.updateField.
     */
    private fun showUnsubscribeAlertDialog(
        view: CHToggleView,
        field: String,
        message: String
    ) {
        ChannelDialog(this).run {
            setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            setDescription(message)
            addButton(
                label = ResUtils.getString("ch.common.no"),
                backgroundColor = ResUtils.getColor(R.color.ch_bg_black_lighter),
                textColor = ResUtils.getColor(R.color.ch_txt_black_darkest),
                listener = { view.setChecked(false, false) }
            )
            addButton(
                label = ResUtils.getString("ch.common.yes"),
                backgroundColor = ResUtils.getColor(R.color.ch_bgtxt_navy_normal),
                textColor = ResUtils.getColor(R.color.ch_bgtxt_absolute_white_normal),
                listener = { UserAction.updateField(field, value = true) }
            )
            show()
        }
    }

    fun setPresenter(presenter: SettingsContract.Presenter?) {
        this.presenter = presenter
    }

    override fun getPresenter(): SettingsContract.Presenter? {
        return presenter
    }

    /**
     * Shows the localised name of the language whose code equals userLanguage; if userLanguage is
     * null or no language matches, the label text is set to null.
     */
    override fun onBindLanguageChange(userLanguage: String?, languages: List<Language>) {
        binding.chTextSettingsLanguage.text = languages.find { it.code == userLanguage }?.localizedName
    }

    override fun onChangedLoadState(loadState: LoadState) {
        binding.chLoadWrapperSettings.setLoadState(loadState)
    }

    override fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean) {
        binding.chSwitchSettingsEmailSubscribe.setChecked(unsubscribeEmail, false)
    }

    override fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean) {
        binding.chSwitchSettingsTextingSubscribe.setChecked(unsubscribeTexting, false)
    }

    /**
     * Indexes the schemas by key, and if two schemas share a key the later one wins; for example,
     * keys [name, email, name] give a map of two keys whose name entry is the third schema.
     * searchKeys is that map's key set and drives every visibility choice below.
     */
    override fun setFollowUpSchemas(schemas: List<ProfileSchema>) {
        val schemaMap = schemas.associateBy(ProfileSchema::key)
        val searchKeys = schemaMap.keys

        UserSelector.bindUser { user ->
            val profileName = user.profile?.get("name")?.toString()
            val profileMobileNumber = user.profile?.get("mobileNumber")?.toString()
            val profileEmail = user.profile?.get("email")?.toString()

            binding.chContactEntrySettingsFollowUpName.value = profileName
            // The mobile number goes through ParseUtils.formatPhoneNumber before display, while
            // the name and email are shown as stored.
            binding.chContactEntrySettingsFollowUpMobileNumber.value =
                ParseUtils.formatPhoneNumber(this, profileMobileNumber)
            binding.chContactEntrySettingsFollowUpEmail.value = profileEmail

            // Editing is offered while any follow-up field is not yet qualified
            when {
                searchKeys.any { !user.isQualified(it) } -> binding.chButtonSettingsEditFollowUpContact.visibility = View.VISIBLE
                else -> binding.chButtonSettingsEditFollowUpContact.visibility = View.GONE
            }

            binding.run {
                when {
                    // This check is true only when the schema list is non-empty and includes a
                    // name key. The name row is then shown with that schema's name property as its
                    // key, and the same pattern follows for mobileNumber and email.
                    searchKeys.any { schemaMap.containsKey("name") } -> {
                        chContactEntrySettingsFollowUpName.visibility = View.VISIBLE
                        chContactEntrySettingsFollowUpName.key = schemaMap["name"]?.name
                    }
                    else -> chContactEntrySettingsFollowUpName.visibility = View.GONE
                }

                when {
                    searchKeys.any { schemaMap.containsKey("mobileNumber") } -> {
                        chContactEntrySettingsFollowUpMobileNumber.visibility = View.VISIBLE
                        chContactEntrySettingsFollowUpMobileNumber.key =
                            schemaMap["mobileNumber"]?.name
                    }
                    else -> chContactEntrySettingsFollowUpMobileNumber.visibility = View.GONE
                }

                when {
                    searchKeys.any { schemaMap.containsKey("email") } -> {
                        chContactEntrySettingsFollowUpEmail.visibility = View.VISIBLE
                        chContactEntrySettingsFollowUpEmail.key = schemaMap["email"]?.name
                    }
                    else -> chContactEntrySettingsFollowUpEmail.visibility = View.GONE
                }
            }
        }.bind(this, action = BindAction.BIND_USER)

        // The divider, header and description of the follow-up section are shown together only
        // when at least one schema was received, and hidden when the list is empty.
        binding.chDividerSettingsFollowUpContact.visibility = when {
            searchKeys.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        binding.chLayoutSettingsFollowUpContactSettingsHeader.visibility = when {
            searchKeys.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        binding.chLayoutSettingsFollowUpContactSettingsDescription.visibility = when {
            searchKeys.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }
}
