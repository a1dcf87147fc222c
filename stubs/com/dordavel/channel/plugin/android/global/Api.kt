// Stand-in for the Channel chat SDK's Api: answers from what is held in memory, never from a server.
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.model.repo.ProfileSchemasRepo
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.rx.Observable
import io.channel.plugin.android.model.api.ProfileSchema

class Api private constructor() {
    /** The messenger languages offered. */
    val availableLanguages: MutableList<Language> = mutableListOf()

    /** Follow-up schemas by channel id. */
    val followUpSchemas: MutableMap<String, List<ProfileSchema>> = mutableMapOf()

    fun getAvailableLanguages(): Observable<List<Language>> = Observable.create {
        it.next(availableLanguages.toList())
        it.completed()
    }

    fun getFollowUpSchemas(channelId: String): Observable<ProfileSchemasRepo> = Observable.create {
        it.next(ProfileSchemasRepo(followUpSchemas[channelId]))
        it.completed()
    }

    companion object {
        private val api = Api()

        @JvmStatic
        fun getApi(): Api = api
    }
}
