// Stand-in for the Channel chat SDK's BootStatus: how a boot ended.
package com.dordavel.channel.plugin.android.open.enumerate

enum class BootStatus {
    SUCCESS
}
