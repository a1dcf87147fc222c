/*
 * Loads the settings for one channel by requesting the available languages and the channel's
 * follow-up schemas together. Once both arrive, it binds user updates for language and the texting
 * and email unsubscribe flags to the view, then hands the view the schemas. The view shows loading
 * at the start and idle on completion, and it is finished if the request fails.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.rx.Observable
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onComplete

class SettingsPresenter(val view: SettingsContract.View) : BasePresenter(), SettingsContract.Presenter {

    override fun init(channelId: String) {
        view.onChangedLoadState(LoadState.LOADING)

        // zip emits a pair only after both requests have each produced a value, so the view never
        // gets languages without schemas.
        Observable.zip(
            Api.getApi().getAvailableLanguages(),
            Api.getApi().getFollowUpSchemas(channelId)
        ) { languageList, followUpSchemaResponse ->
            return@zip Pair(languageList, followUpSchemaResponse)
        }
            .onComplete {
                view.onChangedLoadState(LoadState.IDLE)
            }
            .onError {
                view.finish()
            }
            .call { (languageList, followUpSchemaResponse) ->
                UserSelector.bindUser {
                    view.onBindLanguageChange(it.language, languageList)
                }.bind(this)

                UserSelector.bindUnsubscribeTexting {
                    view.onUnsubscribeTextingChanged(it)
                }.bind(this)

                UserSelector.bindUnsubscribeEmail {
                    view.onUnsubscribeEmailChanged(it)
                }.bind(this)

                val schemas = followUpSchemaResponse.profileSchemas

                // A response with no profile schemas is shown as an empty list rather than null.
                view.setFollowUpSchemas(schemas ?: emptyList())
            }
            .bind(this)
    }
}
