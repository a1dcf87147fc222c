// Stand-in for the Channel chat SDK's ProfileEntity: anything drawn as an avatar with a name (channel, manager, bot).
package io.channel.plugin.android.model.entity

interface ProfileEntity {
    val name: String?
    val avatarUrl: String?
}
