// Stand-in for the Channel chat SDK's BindAction: names a binding slot, so binding again to it replaces the last binder.
package com.dordavel.channel.plugin.android.bind

enum class BindAction {
    BIND_USER
}
