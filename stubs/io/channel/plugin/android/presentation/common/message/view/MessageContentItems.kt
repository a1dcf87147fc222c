// Stand-in for the Channel chat SDK's popup-content check on MessageContentItem.
@file:JvmName("MessageContentItems")

package io.channel.plugin.android.presentation.common.message.view

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

/** True when the item has no text, no file and no web page to show. */
val MessageContentItem.hasNoPopUpContents: Boolean
    get() = text.isNullOrEmpty() && files.isNullOrEmpty() && webPage == null
