// Stand-in for the Channel chat SDK's SettingsContract: what the settings screen and its presenter offer each other.
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.bind.BindOwner
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.model.api.ProfileSchema

interface SettingsContract {
    interface View {
        fun getPresenter(): Presenter?
        fun finish()
        fun onChangedLoadState(loadState: LoadState)
        fun onBindLanguageChange(userLanguage: String?, languages: List<Language>)
        fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean)
        fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean)
        fun setFollowUpSchemas(schemas: List<ProfileSchema>)
    }

    interface Presenter : BindOwner {
        fun init(channelId: String)
    }
}
