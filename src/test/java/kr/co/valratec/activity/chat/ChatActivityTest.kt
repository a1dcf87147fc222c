/*
 * Opens the chat the way the app does, by calling startChat from a bare activity and building
 * ChatActivity from the intent it started. The send helper types text and clicks the send area.
 * Each test then watches the first listed message object: the server's id arriving on it, or its
 * failed-to-send flag.
 */
package kr.co.valratec.activity.chat

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.estimation.RepairQuotes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 37: the chat of an estimation request (valratec://chatwith...?reqid= opens it through
 * startChat): a typed message is listed at once and posted (POST /v2/chatMessage) with the login;
 * the server's id is kept on the message. A message the server refuses stays listed for resend.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    /**
     * The intent is read from the application's shadow, which is where the start made by startChat
     * is recorded.
     */
    private fun open(reqid: String): ChatActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ValratecActivityManager.startChat(from, reqid, false, false, null)
        return Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Clicking the frame around the input sends the typed text.
     */
    private fun send(chat: ChatActivity, text: String) {
        chat.binding.editText.setText(text)
        chat.binding.secondFrameLayout.performClick()
    }

    @Test
    fun typedMessageIsPostedForTheRequest() {
        // RepairQuotes gives an estimation request's reqid and the token of the Kakao login that
        // owns it.
        val quote = RepairQuotes.quote("kakao-chat")
        val chat = open(quote.reqid)
        send(chat, "언제 입고하면 될까요?")
        // Checked before any idling: the message must be listed as soon as send returns.
        assertEquals("the message is not listed at once", 1, chat.adapter.messages.size)
        val vo = chat.adapter.messages[0]
        // estchatid stays 0 until the server's id arrives. The wait's result is not used here,
        // because the assertions below judge it.
        TestSession.idleUntil { vo.estchatid != 0 }

        // Matching on the reqid in the body keeps posts for other requests in the log from
        // matching.
        val post = LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/v2/chatMessage" && it.body.contains(quote.reqid) }
        assertNotNull("no POST /v2/chatMessage in ${LocalBackend.requests()}", post)
        assertTrue("the login is not sent", post!!.header("Authorization") == "Bearer ${quote.token}")
        assertTrue("not the request's message: ${post.body}", post.body.contains(quote.reqid) && post.body.contains("text"))
        assertTrue("the server's id is not kept", vo.estchatid > 0)
        assertFalse(vo.isFailedToSend)
        // The input is cleared after sending.
        assertEquals("", chat.binding.editText.text.toString())
    }

    @Test
    fun refusedMessageStaysForResend() {
        // a request of another member: the server answers 404
        val other = RepairQuotes.quote("kakao-chat-owner")
        // This signIn replaces the stored login, so the chat posts with the stranger's token and
        // not the owner's.
        TestSession.signIn("kakao-chat-stranger")
        val chat = open(other.reqid)
        send(chat, "안녕하세요")
        val vo = chat.adapter.messages[0]
        assertTrue("the refused message is not marked for resend", TestSession.idleUntil { vo.isFailedToSend })
        // The refused message is neither removed nor duplicated.
        assertEquals(1, chat.adapter.messages.size)
    }
}
