/*
 * Keeps outgoing chat messages in two in-memory lists: messages waiting to go out and messages
 * whose send failed, with the failed list stored in preferences as string maps. A daemon sender
 * thread polls the head of the waiting list every 100 ms and posts it through the API client. The
 * thread reports each result to a Handler, which removes the message, moves it to the failed list
 * on error, persists that list and notifies the message's listener. startChatMessageSender must
 * run before anything reads sender. loadFailedQueue restores the stored failed list, and retries
 * go straight to the API and are settled by RetrySendChatMessageListener.
 */
package kr.co.valratec.controller.chatmessage

import android.os.Handler
import android.os.Message

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.controller.chat.ChatMessage
import kr.co.valratec.controller.chat.ISendChatMessageListener
import kr.co.valratec.model.vo.impl.ChatMessageVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

import app.text.StringBuilders

import org.apache.commons.lang3.StringUtils

class ChatMessageController {
    companion object {
        @JvmStatic
        val instance = ChatMessageController()

        // Message.what codes posted from the sender thread to the handler
        private const val SEND_FAIL = 0
        private const val SEND_SUCC = 1
    }

    /**
     * Messages waiting to be sent. Only index 0 is ever sent, and it leaves the list only through
     * the handler in startChatMessageSender, so messages go out one at a time in list order.
     */
    val queueToSend = ArrayList<ChatMessage>()
    /**
     * Messages whose send failed. loadFailedQueue rebuilds this list from preferences, and
     * saveFailedQueue writes it back after changes made in this controller.
     */
    val failedQueue = ArrayList<ChatMessage>()
    /**
     * Assigned by startChatMessageSender; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sender: ChatMessageSender

    /**
     * Returns a new list of the failed messages for one estid, in failedQueue order, or an empty
     * list when none match.
     */
    fun getMessagesByEstid(estid: Int): ArrayList<ChatMessage> {
        val list = ArrayList<ChatMessage>()
        for(chatMessage in failedQueue) {
            if (chatMessage.estid == estid)
                list.add(chatMessage)
        }
        return list
    }

    fun loadFailedQueue(estid: Int, listener: OnLoadFailedQueueListener) {
        // Runs on an IO thread, so the listener in the finally block is also called off the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Clearing first makes the stored queue replace whatever is already in memory
                // instead of adding to it.
                failedQueue.clear()
                val transcodedQueue = PreferenceUtil.getObject(Preference.FAILED_CHAT_MESSAGE_QUEUE,
                        object : TypeToken<List<Map<String, String>>>() {}.type) as List<Map<String, String>>?
                if (transcodedQueue != null && !transcodedQueue.isEmpty()) {
                    for (encodedChatMessage in transcodedQueue) {
                        // Each rebuilt message is marked as sent by oneself, unread by the shop
                        // and failed to send; only the fields written by saveFailedQueue are
                        // restored.
                        val decodedChatMessage = ChatMessageVO()
                        decodedChatMessage.readbyshop = "N"
                        decodedChatMessage.isFailedToSend = true
                        decodedChatMessage.setIsoneself(true)
                        decodedChatMessage.msg = encodedChatMessage["msg"]
                        // An entry with a stored local image file is treated as an image message
                        // whose upload is still pending.
                        if (StringUtils.isNotEmpty(encodedChatMessage["localimgfile"])) {
                            decodedChatMessage.localImageFile = ValratecVO.fromJson(encodedChatMessage["localimgfile"] as String, ChatMessageVO.LocalImageFile::class.java)
                            decodedChatMessage.isUploadingImageFile = true
                            decodedChatMessage.msg_type = "image"
                        }
                        decodedChatMessage.regdttm = encodedChatMessage["regdttm"]
                        decodedChatMessage.contactmsgyn = encodedChatMessage["contactmsgyn"]
                        val kv = ChatMessage()
                        // A missing or non-numeric estid throws here, and the catch ends the loop
                        // while keeping the entries already added.
                        kv.estid = Integer.valueOf(encodedChatMessage["estid"]!!)
                        kv.chatMessageVO = decodedChatMessage
                        failedQueue.add(kv)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(exception)
            } finally {
                // Reached even after an exception, so the caller always gets a list, possibly
                // partial or empty.
                listener.onFailedQueueLoaded(getMessagesByEstid(estid))
            }
        }
    }

    fun removeFromFailedQueue(chatMessageVO: ChatMessageVO) {
        // Removes only the first entry whose VO equals the given one. The break is needed because
        // removing from failedQueue and then continuing the loop would throw
        // ConcurrentModificationException.
        for (c in failedQueue) {
            if (c.chatMessageVO == chatMessageVO) {
                failedQueue.remove(c)
                try {
                    saveFailedQueue()
                } catch (e: Exception) {
                    StringBuilders.logError(e, e)
                }
                break
            }
        }
    }

    /**
     * Resends a failed message directly through the API client, bypassing queueToSend and the
     * sender thread. The entry stays in failedQueue until RetrySendChatMessageListener reports
     * success, and nothing is sent if no entry matches.
     */
    fun retrySendChatMessage(chatMessageVO: ChatMessageVO, listener: ISendChatMessageListener) {
        try {
            for (chatMessage in failedQueue) {
                if (chatMessage.chatMessageVO == chatMessageVO) {
                    // The new listener replaces the one set on the first send, so the retry's
                    // result goes to the current caller.
                    chatMessage.listener = listener
                    String.format("Retrying Send Message: %s ...", chatMessage.chatMessageVO!!.msg)
                    ValratecAPIClient.instance.postChatMessage(ChatMessageRequestData(chatMessage), RetrySendChatMessageListener(this, chatMessage))
                    break
                }
            }
        } catch (e: Exception) {
            StringBuilders.logError(e, e)
        }
    }

    /**
     * Runs on IO and turns each entry into a map with the keys loadFailedQueue reads back. An
     * entry that throws while being encoded is logged and left out, and the rest are still stored.
     */
    fun saveFailedQueue() {
        CoroutineScope(Dispatchers.IO).launch {
            val transcodedQueue = ArrayList<LinkedTreeMap<String, Any?>?>()

            for (c in failedQueue) {
                val encodedChatMessage = try {
                    val map = LinkedTreeMap<String, Any?>()
                    map["estid"] = c.estid.toString()
                    map["msg"] = c.chatMessageVO!!.msg

                    if (c.chatMessageVO!!.localImageFile != null)
                        // This key is written only when an image file exists, which is what makes
                        // loadFailedQueue treat the entry as an image message.
                        map["localimgfile"] = c.chatMessageVO!!.localImageFile.toJson()

                    map["regdttm"] = c.chatMessageVO!!.regdttm
                    map["contactmsgyn"] = c.chatMessageVO!!.contactmsgyn
                    map
                } catch (e: Exception) {
                    StringBuilders.logError(e, e)
                    null
                }

                if (encodedChatMessage != null) {
                    transcodedQueue.add(encodedChatMessage)
                }
            }
            PreferenceUtil.putObject(Preference.FAILED_CHAT_MESSAGE_QUEUE, transcodedQueue,
                    object : TypeToken<List<Map<String, String>>>() {}.type)
        }
    }

    fun startChatMessageSender() {
        // Handler() with no arguments binds to the Looper of the calling thread, so handleMessage
        // runs on the thread that called this method.
        sender = ChatMessageSender(object : Handler() {
            override fun handleMessage(msg: Message) {
                try {
                    synchronized (this) {
                        // arg1 is the index taken when the send finished, which is normally 0
                        // because only the head is sent. An index of -1, meaning the message is no
                        // longer in the list, throws here and is only logged.
                        val c = queueToSend[msg.arg1]
                        c.isSending = false
                        when (msg.what) {
                            SEND_SUCC -> {
                                queueToSend.removeAt(msg.arg1)
                                saveFailedQueue()
                                c.listener?.onSendSucceeded(c)
                            }
                            SEND_FAIL -> {
                                queueToSend.removeAt(msg.arg1)
                                // A failed message moves to failedQueue and is persisted, so it
                                // survives until it is retried or removed.
                                failedQueue.add(c)
                                saveFailedQueue()
                                c.listener?.onSendFailed(c)
                            }
                        }
                    }
                } catch (e: Exception) {
                    StringBuilders.logError(e, e)
                }
            }
        })
        // As a daemon, the thread does not keep the process alive.
        sender.isDaemon = true
        sender.start()
    }

    inner class ChatMessageSender(private val handler: Handler) : Thread() {
        // Head of the send queue, unless it is already being sent
        @Synchronized
        fun pollNextMessage(): ChatMessage? {
            val sz = queueToSend.size
            if (sz > 0) {
                val c = queueToSend[0]
                // Returning null while the head is in flight stops the loop from posting it again
                // every 100 ms. For example, with [A, B] in the queue, A is sent once and B waits
                // until the handler removes A.
                return if (c.isSending) null else c
            }
            return null
        }

        @Synchronized
        fun sendChatMessage(c: ChatMessage) {
            try {
                String.format("Sending Message: %s ...", c.chatMessageVO!!.msg)
                // Set before posting so that pollNextMessage skips the head; the handler clears it
                // once the result arrives.
                c.isSending = true
                ValratecAPIClient.instance.postChatMessage(ChatMessageRequestData(c), object : ValratecAPIClientCore.APIClientListener<ChatMessageVO> {
                    override fun onError(e: ValratecAPIError) {
                        String.format("ERROR: postChatMessage failed. (%s) queueToSend: %d, failedQueue: %d",
                                e.toString(), queueToSend.size, failedQueue.size)
                        val m = Message.obtain(handler, SEND_FAIL)
                        // The index is taken when the callback runs, and the handler uses it to
                        // find and remove the message.
                        m.arg1 = queueToSend.indexOf(c)
                        handler.sendMessage(m)
                    }

                    override fun onSuccess(response: ChatMessageVO) {
                        // The server's estchatid is copied onto the message before the handler
                        // passes the message to its listener.
                        c.estchatid = response.estchatid
                        val m = Message.obtain(handler, SEND_SUCC)
                        m.arg1 = queueToSend.indexOf(c)
                        handler.sendMessage(m)
                        String.format("SUCC: queueToSend: %d, failedQueue: %d", queueToSend.size, failedQueue.size)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Loops until interrupted. Only sleep throws InterruptedException here, and that ends the
         * thread.
         */
        override fun run() {
            var c: ChatMessage? = null

            while (true) {
                try {
                    synchronized(this) {
                        c = this.pollNextMessage()
                        if (c != null)
                            this.sendChatMessage(c!!)
                        sleep(100)
                    }
                } catch (e: InterruptedException) {
                    break
                }
            }
        }
    }

    /**
     * Receives the failed messages for the requested estid once loadFailedQueue finishes, on its
     * IO thread.
     */
    interface OnLoadFailedQueueListener {
        fun onFailedQueueLoaded(messages: ArrayList<ChatMessage>)
    }
}
