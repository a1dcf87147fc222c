/*
 * Queues outgoing chat messages, posts them to the server one at a time, and keeps the ones that
 * fail in a queue saved to preferences. Callers append to queueToSend once startChatMessageSender
 * has started a daemon thread. That thread sends only the head of the queue, and each API answer
 * goes through a main-looper handler that removes the message, moves failures into failedQueue and
 * notifies the message's listener. failedQueue is guarded by locking on itself; saveFailedQueue
 * writes it, loadFailedQueue restores it, and removeFailedMessage or a successful
 * retrySendChatMessage shrinks it.
 */
package kr.co.valratec.controller.chat


import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.valratec.valratec_utils.config.Preference
import kr.co.valratec.valratec_utils.utils.PreferenceUtil
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.model.vo.impl.ChatMessageVO
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError

import org.apache.commons.lang3.StringUtils

object ChatMessageController {
    /**
     * Messages waiting to be sent, in order; the head stays in the list while it is in flight and
     * is removed by the handler only once the API answers. Access goes through its own lock.
     */
    val queueToSend = ArrayList<ChatMessage>()
    /**
     * Guarded by synchronized(failedQueue); its contents are exactly what saveFailedQueue writes
     * to preferences.
     */
    val failedQueue = ArrayList<ChatMessage>() //전송에 실패한 메시지 큐
    private var messageSender: ChatMessageSender? = null

    /**
     * Copies the matching entries under the lock, so the caller gets a list it can read while
     * other threads change failedQueue; gives an empty list when nothing matches.
     */
    private fun filterFailedByEstId(estId: Int): ArrayList<ChatMessage> {
        val failedQueueWithRecipient: ArrayList<ChatMessage> = ArrayList()
        synchronized(failedQueue) {
            for (chatMessage: ChatMessage in failedQueue)
                if(chatMessage.estid == estId)
                    failedQueueWithRecipient.add(chatMessage)
        }
        return failedQueueWithRecipient
    }

    /**
     * Negative ids are sent as "0", e.g. estid -1 becomes "0" while 15 stays "15"; a null or empty
     * msg_type is sent as "text"; washyn and techshopyn are added only when equal to "Y", so any
     * other value leaves the key out.
     */
    fun buildRequestData(chatMessage: ChatMessage): ChatRequestData {
        val requestData = ChatRequestData()
        requestData["userkey"] = UserController.getUserKey()
        requestData["estid"] = if (chatMessage.estid < 0) "0" else chatMessage.estid.toString()
        requestData["reqid"] = if (chatMessage.reqid < 0) "0" else chatMessage.reqid.toString()
        requestData["msg_type"] = if (StringUtils.isEmpty(chatMessage.chatMessageVO?.msg_type)) "text" else chatMessage.chatMessageVO?.msg_type
        requestData["msg"] = chatMessage.chatMessageVO?.msg
        if (StringUtils.equals(chatMessage.chatMessageVO?.washyn, "Y")) {
            requestData["washyn"] = "Y"
        }
        if (StringUtils.equals(chatMessage.chatMessageVO?.techshopyn, "Y")) {
            requestData["techshopyn"] = "Y"
        }
        return requestData
    }

    interface OnLoadFailedQueueListener {
        fun onFailedQueueLoaded(queue: ArrayList<ChatMessage>)
    }

    /**
     * Replaces failedQueue with the saved copy on an IO coroutine, then hands the entries for
     * estId to the listener on that IO thread. The listener is called even when parsing throws,
     * and then gets only the entries added before the exception.
     */
    fun loadFailedQueue(estId: Int, listener: OnLoadFailedQueueListener) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                synchronized(failedQueue) {
                failedQueue.clear()
                @Suppress("UNCHECKED_CAST")
                val failedQueueJSON: List<Map<String, String>>? =
                    PreferenceUtil.getObject(Preference.CHAT_FAILED_QUEUE, object : TypeToken<List<Map<String, String>?>?>() {}.type) as List<Map<String, String>>?
                if (failedQueueJSON != null && failedQueueJSON.isNotEmpty()) {
                    for (i: Map<String, String> in failedQueueJSON) {
                        // Each stored map becomes a failed message marked as the user's own and
                        // unread by the shop; a stored localimgfile turns it into an image message
                        // still marked as uploading.
                        val chatMessageVO = ChatMessageVO()
                        chatMessageVO.setFailedToSend(true)
                        chatMessageVO.setIsoneself(true)
                        chatMessageVO.readbyshop = "N"
                        chatMessageVO.msg = i["msg"]
                        if (StringUtils.isNotEmpty(i["localimgfile"])) {
                            chatMessageVO.localImageFile = ValratecVO.fromJson(i["localimgfile"], ChatMessageVO.LocalImageFile::class.java)
                            chatMessageVO.isUploadingImageFile = true
                            chatMessageVO.msg_type = "image"
                        }
                        chatMessageVO.regdttm = i["regdttm"]
                        chatMessageVO.contactmsgyn = i["contactmsgyn"]
                        val chatMessage = ChatMessage()
                        // estid must be present: a missing key throws here, stops the loop and
                        // lands in the catch below. reqid is not stored, so reloaded messages keep
                        // reqid 0 and are sent as "0".
                        chatMessage.estid = i["estid"]!!.toInt()
                        chatMessage.chatMessageVO = chatMessageVO
                        failedQueue.add(chatMessage)
                    }
                }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                listener.onFailedQueueLoaded(filterFailedByEstId(estId))
            }
        }
    }

    /**
     * Drops the first entry whose VO equals the given one, then saves the rest. The break is
     * needed because removing inside this for-each would make the next iteration throw
     * ConcurrentModificationException.
     */
    fun removeFailedMessage(chatMessageVO: ChatMessageVO) {
        synchronized(failedQueue) {
        for (chatMessage: ChatMessage in failedQueue) {
            if (chatMessage.chatMessageVO == chatMessageVO) {
                failedQueue.remove(chatMessage)
                try {
                    saveFailedQueue()
                } catch (e: Exception) {
                    e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
                }
                break
            }
        }
        }
    }

    /**
     * Resends a failed message found by VO equality, first setting the new listener so the result
     * reaches the current caller. On error the message stays in failedQueue; on success it takes
     * the server's estchatid, leaves the queue, and the queue is saved.
     */
    fun retrySendChatMessage(chatMessageVO: ChatMessageVO, listener: ISendChatMessageListener?) {
        try {
            synchronized(failedQueue) {
            for (chatMessage: ChatMessage in failedQueue) {
                if (chatMessage.chatMessageVO == chatMessageVO) {
                    chatMessage.listener = listener
                    ValratecAPIClient.instance.postChatMessage(buildRequestData(chatMessage),
                        object : ValratecAPIClientCore.APIClientListener<ChatMessageVO> {
                            override fun onError(apiError: ValratecAPIError) {
                                if (chatMessage.listener != null) {
                                    chatMessage.listener!!.onSendFailed(chatMessage)
                                }
                            }

                            override fun onSuccess(response: ChatMessageVO) {
                                chatMessage.estchatid = response.estchatid
                                // Taking the failedQueue lock again works even if this callback
                                // runs inside the outer lock, because JVM monitors are reentrant.
                                synchronized(failedQueue) { failedQueue!!.remove(chatMessage) }
                                try {
                                    saveFailedQueue()
                                } catch (e: Exception) {
                                    e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
                                }
                                if (chatMessage.listener != null) {
                                    chatMessage.listener!!.onSendSucceeded(chatMessage)
                                }
                            }
                        })
                    break
                }
            }
            }
        } catch (e: Exception) {
            e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Writes a snapshot of failedQueue to preferences on an IO coroutine, replacing the stored
     * copy. It keeps only estid, msg, regdttm, contactmsgyn and localimgfile, the same keys
     * loadFailedQueue reads back, and skips entries that have no VO.
     */
    fun saveFailedQueue() {
        CoroutineScope(Dispatchers.IO).launch {
            val failedQueueParsed = ArrayList<Any>()
            synchronized(failedQueue) {
            for (chatMessage: ChatMessage in failedQueue) {
                var failedChatMessage: LinkedTreeMap<String, Any?>? = null
                if (chatMessage.chatMessageVO != null) {
                    failedChatMessage = LinkedTreeMap()
                    failedChatMessage["estid"] = chatMessage.estid!!.toString() + ""
                    failedChatMessage["msg"] = chatMessage.chatMessageVO!!.msg
                    failedChatMessage["regdttm"] = chatMessage.chatMessageVO!!.regdttm
                    failedChatMessage["contactmsgyn"] = chatMessage.chatMessageVO!!.contactmsgyn
                    try {
                        // If serialising the image info throws, the key stays unset and the
                        // message is still saved, without its local file.
                        failedChatMessage["localimgfile"] = chatMessage.chatMessageVO!!.localImageFile?.toJson()
                    } catch (e: Exception) {
                        e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                if (failedChatMessage != null) {
                    failedQueueParsed.add(failedChatMessage)
                }
            }
            PreferenceUtil.putObject(Preference.CHAT_FAILED_QUEUE, failedQueueParsed,
                    object : TypeToken<List<Map<String, String>?>?>() {}.type)
            }
        }
    }

    /**
     * Background loop that feeds queueToSend to the API one message at a time and reports each
     * result to handler: what 0 means failure, 1 means success, and arg1 holds the message's index
     * in queueToSend.
     */
    internal class ChatMessageSender(private val handler: Handler) : Thread() {
        @Synchronized
        fun pollNextMessage(): ChatMessage? {
            // Only the head is considered, and only while it is not in flight, so this queue posts
            // at most one message at a time and keeps its order; an empty queue or a head that is
            // sending gives null.
            if (0 < queueToSend.size) {
                val message = queueToSend[0]
                if (!message.isSending) {
                    return message
                }
            }
            return null
        }

        @Synchronized
        fun sendChatMessage(chatMessage: ChatMessage) {
            try {
                // Set before posting so that later polls skip this head until the handler clears
                // the flag.
                chatMessage.isSending = true
                ValratecAPIClient.instance.postChatMessage(buildRequestData(chatMessage),
                    object : ValratecAPIClientCore.APIClientListener<ChatMessageVO> {
                        override fun onError(apiError: ValratecAPIError) {
                            val msg = Message.obtain(handler, 0)
                            // The index is looked up when the answer arrives. If the message has
                            // left the queue by then, it is -1 and the handler's lookup throws,
                            // which the handler's catch logs.
                            msg.arg1 = synchronized(queueToSend) { queueToSend.indexOf(chatMessage) }
                            handler.sendMessage(msg)
                        }

                        override fun onSuccess(response: ChatMessageVO) {
                            chatMessage.estchatid = response.estchatid
                            val msg = Message.obtain(handler, 1)
                            msg.arg1 = synchronized(queueToSend) { queueToSend.indexOf(chatMessage) }
                            handler.sendMessage(msg)
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Polls every 100 ms until interrupted. The sleep runs outside the queue lock.
         */
        override fun run() {
            try {
                while (true) {
                    // Polling and sending hold the queueToSend lock, so the handler cannot change
                    // the list between reading the head and marking it as sending.
                    synchronized(queueToSend) {
                        val message = pollNextMessage()
                        if (message != null) {
                            sendChatMessage(message)
                        }
                    }
                    sleep(100)
                }
            } catch (e: InterruptedException) {
                // nothing to do
            }
        }
    }

    fun startChatMessageSender() {
        // Runs on the main looper, so removal from queueToSend and the listener calls happen on
        // the main thread.
        val handler: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                try {
                    synchronized(queueToSend) {
                        val index: Int = msg.arg1
                        val chatMessage = queueToSend!![index]
                        chatMessage.isSending = false
                        when (msg.what) {
                            0 -> {
                                queueToSend.removeAt(index)
                                // A failed message moves to failedQueue and is saved, so
                                // retrySendChatMessage or a later loadFailedQueue can find it.
                                synchronized(failedQueue) { failedQueue.add(chatMessage) }
                                saveFailedQueue()
                                if (chatMessage.listener != null) {
                                    chatMessage.listener!!.onSendFailed(chatMessage)
                                }
                            }
                            1 -> {
                                queueToSend.removeAt(index)
                                // Saving here rewrites the stored failed queue even though this
                                // message was never in it.
                                saveFailedQueue()
                                if (chatMessage.listener != null) {
                                    chatMessage.listener!!.onSendSucceeded(chatMessage)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        messageSender = ChatMessageSender(handler)
        // A daemon thread, so this polling loop alone does not keep the process alive.
        messageSender!!.isDaemon = true
        messageSender!!.start()
    }
}
