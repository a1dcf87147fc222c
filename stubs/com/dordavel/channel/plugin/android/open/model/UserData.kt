// Stand-in for the Channel chat SDK's UserData: what updateUser changes in the user.
package com.dordavel.channel.plugin.android.open.model

import com.dordavel.channel.plugin.android.open.option.Language

class UserData private constructor(val language: Language?, val profileMap: Map<String, Any?>?) {
    class Builder {
        private var language: Language? = null
        private var profileMap: Map<String, Any?>? = null

        fun setLanguage(language: Language?): Builder = apply { this.language = language }

        fun setProfileMap(profileMap: Map<String, Any?>?): Builder = apply { this.profileMap = profileMap?.toMap() }

        fun build(): UserData = UserData(language, profileMap)
    }
}
