// Stand-in for the Channel chat SDK's API models (Channel, Manager, Bot, Holiday, ProfileSchema).
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.ProfileEntity

data class Channel(
    val id: String,
    override val name: String?,
    override val avatarUrl: String? = null,
    val inOperation: Boolean = false,
    val expectedResponseDelay: String? = null,
    val showOperatorProfile: Boolean = false
) : ProfileEntity

data class Manager(
    val id: String,
    override val name: String?,
    override val avatarUrl: String? = null,
    val displayAsChannel: Boolean = false
) : ProfileEntity

data class Bot(
    val id: String,
    override val name: String?,
    override val avatarUrl: String? = null
) : ProfileEntity

/** [date] is an ISO local date, e.g. "2024-05-01". */
data class Holiday(val date: String)

/** A user profile field that a channel asks for as follow-up contact. */
data class ProfileSchema(val key: String, val name: String?)
