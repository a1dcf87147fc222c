/*
 * Once per process, initView reads the request id, attaches the list adapter and starts the shared
 * sender, guarded by a companion flag. sendText shows a new ChatMessageVO in the adapter and
 * queues a ChatMessage that holds the same object. The send callbacks therefore change the flags
 * of the visible row and then refresh the list. The adapter's resend, remove and long-press
 * callbacks act on those same row objects.
 */
package kr.co.valratec.activity.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.controller.chat.ChatMessage
import kr.co.valratec.controller.chat.ChatMessageController
import kr.co.valratec.controller.chat.ISendChatMessageListener
import kr.co.valratec.databinding.ActivityChatBinding
import kr.co.valratec.model.vo.impl.ChatMessageVO

/**
 * Chat with the shops about one estimation request (KEY_REQID). A typed message is listed at once
 * and queued on ChatMessageController, which posts it (postChatMessage) one at a time; a failed
 * one stays in the list marked for resend.
 */
class ChatActivity : ValratecBaseActivity(), ChatMessageListAdapter.ChatMessageListAdapterListener,
    ISendChatMessageListener {

    lateinit var binding: ActivityChatBinding
    lateinit var adapter: ChatMessageListAdapter
    var reqid = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or non-numeric extra leaves reqid at 0; for example, "12a" gives 0.
        reqid = intent.getStringExtra("KEY_REQID")?.toIntOrNull() ?: 0

        adapter = ChatMessageListAdapter(this, this)
        binding.listView.adapter = adapter
        // the send button: the frame beside the input
        binding.secondFrameLayout.setOnClickListener { sendText() }
        // one sender thread for the process: each start makes another
        if (!senderStarted) {
            senderStarted = true
            ChatMessageController.startChatMessageSender()
        }
    }

    override fun loadInitialData() {}

    private fun sendText() {
        // Whitespace-only input returns before the box is cleared, so typing "   " sends nothing
        // and leaves the spaces in place.
        val text = binding.editText.text.toString().trim()
        if (text.isEmpty()) return
        val vo = ChatMessageVO().apply {
            msg = text
            msg_type = "text"
            setIsoneself(true)
            // The timestamp uses the device clock at the moment of sending.
            regdttm = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(Date())
        }
        adapter.messages.add(vo)
        adapter.notifyDataSetChanged()
        binding.editText.setText("")
        // The add runs while holding the queue's monitor, so it is serialized with any other code
        // that synchronizes on queueToSend.
        synchronized(ChatMessageController.queueToSend) {
            ChatMessageController.queueToSend.add(
                ChatMessage(estid = 0, reqid = reqid, chatMessageVO = vo, listener = this)
            )
        }
    }

    override fun onSendFailed(message: ChatMessage) {
        // For messages queued by sendText, chatMessageVO is the row object in adapter.messages, so
        // flagging it marks that row for resend.
        message.chatMessageVO?.setFailedToSend(true)
        adapter.notifyDataSetChanged()
    }

    override fun onSendSucceeded(message: ChatMessage) {
        message.chatMessageVO?.let { vo ->
            vo.setFailedToSend(false)
            // The server-side id is copied onto the row only when the reply carried one.
            message.estchatid?.let { vo.setEstchatid(it) }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onResendClick(position: Int, vo: ChatMessageVO) {
        // The flag is cleared before the retry so the row stops showing the resend mark while it
        // is retried with this activity as listener.
        vo.setFailedToSend(false)
        adapter.notifyDataSetChanged()
        ChatMessageController.retrySendChatMessage(vo, this)
    }

    override fun onRemoveClick(position: Int, vo: ChatMessageVO) {
        // Removal is by object, not by position, from both the controller and the list.
        ChatMessageController.removeFailedMessage(vo)
        adapter.messages.remove(vo)
        adapter.notifyDataSetChanged()
    }

    override fun onShopClick(vo: ChatMessageVO) {}

    override fun onImageClick(position: Int, vo: ChatMessageVO) {}

    override fun onMessageLongClick(vo: ChatMessageVO) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", vo.msg))
    }

    companion object {
        private var senderStarted = false
    }
}
