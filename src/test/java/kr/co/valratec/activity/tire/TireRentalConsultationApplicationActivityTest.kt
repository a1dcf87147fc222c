package kr.co.valratec.activity.tire

import android.content.Intent
import backend.LocalBackend
import kr.co.valratec.TestSession
import kr.co.valratec.domain.model.TireModel
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 55: the rental consultation form, opened for a product with its rental purchase info (as
 * startTireRentalConsultationApplication does from the detail), sends the name and phone the user
 * typed with the car's plate as a RENTAL request (POST tire/reservation), which the backend
 * stand-in files as a consultation.
 */
@RunWith(RobolectricTestRunner::class)
class TireRentalConsultationApplicationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun typedContactIsSentAsARentalConsultation() {
        val token = TestSession.signIn("kakao-tirerental").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        val rental = TireModel.RentalReqParamsResponse(TireModel.RentalReqParamsResponsePurchaseInfo("PG-A1-RENTAL",
            listOf(TireModel.RentalReqParamsResponsePurchaseInfoItem(1, 4, "ALL", "225/45R17"))))
        val intent = Intent(RuntimeEnvironment.getApplication(), TireRentalConsultationApplicationActivity::class.java)
            .putExtra("KEY_TIRE_PRODUCT_NAME", "컴포트 A1")
            .putExtra("KEY_TIRE_PRODUCT_BRAND_NAME", "가나타이어")
            .putExtra("KEY_TIRE_RENTAL_PARAMS", rental)
        val activity = Robolectric.buildActivity(TireRentalConsultationApplicationActivity::class.java, intent).setup().get()
        assertTrue("the car is not loaded: ${LocalBackend.requests()}",
            TestSession.idleUntil { activity.viewModel.myCarInfo.value?.plateNum != null })

        activity.binding.tireRentalConsultationApplicationInputBoxNameEdit.setText("홍길동")
        activity.binding.tireRentalConsultationApplicationInputBoxPhoneNumberEdit.setText("010-1234-5678")
        val sent = LocalBackend.requests().size
        activity.binding.submitButton.performClick()

        assertTrue("no consultation sent: ${LocalBackend.requests()}", TestSession.idleUntil {
            LocalBackend.requests().drop(sent).any { it.method == "POST" && it.path == "/tire/reservation" }
        })
        val post = LocalBackend.requests().drop(sent).last { it.method == "POST" && it.path == "/tire/reservation" }
        assertTrue(post.body, post.body.contains("\"supplierType\":\"RENTAL\"") && post.body.contains("홍길동") && post.body.contains("12가3456"))
        val usage = TestSession.call("GET", "v2/appSection/usage", token).toString()
        assertTrue(usage, usage.contains("CONSULT_REQUESTED") || usage.contains("상담"))
    }
}
