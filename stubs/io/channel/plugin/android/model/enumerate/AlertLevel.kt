// Stand-in for the Channel chat SDK's AlertLevel: how loudly a popup message alerts.
package io.channel.plugin.android.model.enumerate

enum class AlertLevel
