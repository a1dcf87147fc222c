/*
 * Walks the estimate request screen through a full request under Robolectric against the local
 * backend. It signs a member in, registers a car and a saved place through backend calls, and
 * writes a small image file. It then attaches that image through a faked picker result, fills the
 * description, damaged parts and first place slot, and submits through the phone sheet and option
 * sheets. Started screens are not run: their intents are popped from the activity shadow and their
 * answers fed back with receiveResult. The final checks read the shared request log and re-read
 * the stored request.
 */
package kr.co.valratec.activity.estimationrequest

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import java.io.File
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.activity.common.PickPhotoActivity
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.activity.estimationrequest.fragment.RepairEstimationReqOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 22: a signed-in member with a car attaches a photo through the picker, describes the damage,
 * ticks two damaged parts, picks a place from a place slot, taps request, gives a phone number and
 * skips the option sheets; the photo is uploaded (POST /v2/fileObject), the request posted
 * (POST /v2/estimationReq) with the uploaded file id and the parts' codes, and the result screen
 * opens with the new request's id.
 */
@RunWith(RobolectricTestRunner::class)
class EstimationRequestActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun requestUploadsPhotoPostsRequestAndOpensResult() {
        val token = TestSession.signIn("kakao-estreq").accessToken
        // The car registered here is what the screen loads into myCar, which the wait below
        // requires.
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"12가3456\"}")
        // The result object of this saved place supplies every SelectedLocation field below and
        // the user_location_id the posted request must contain.
        val location = TestSession.call("POST", "v2/userLocation", token, "{\"lat\":\"37.5006\",\"long\":\"127.0364\"}")
            .getAsJsonObject("result")
        val photo = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "damage.png")
        // A real 40 by 30 PNG is written so the file URI handed back as the picker's result points
        // to an existing file for the upload.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val activity = Robolectric.buildActivity(EstimationRequestActivity::class.java).setup().get()
        assertTrue("my car not loaded", TestSession.idleUntil { activity.myCar != null })

        // add photo: confirm the car, the picker opens, it hands back the chosen photo
        activity.findViewById<View>(R.id.estimationReqImageAddBtn).performClick()
        TestSession.idle(300)
        // The car check dialog comes before the picker; its positive button leads on to the picker
        // start read next.
        val check = activity.supportFragmentManager.findFragmentByTag("EstMyCarCheckDialog") as DialogFragment
        check.requireView().findViewById<View>(R.id.dlg_btn_positive).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickPhotoActivity::class.java.name, picker.intent.component!!.className)
        // The picker's answer is an array of URI strings under KEY_IMAGE_PATH_MULTIPLE, here
        // holding one file URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("KEY_IMAGE_PATH_MULTIPLE", arrayOf(Uri.fromFile(photo).toString())))

        activity.findViewById<EditText>(R.id.estimationReqDescriptionEdit).setText("앞범퍼가 긁혔어요")
        // damaged parts: open the panel, tap the roof and the front bumper
        activity.findViewById<View>(R.id.estimationReqDamagedClickAreaBody).performClick()
        activity.findViewById<View>(R.id.filterRoofToggle).performClick()
        activity.findViewById<View>(R.id.filterBumperFrontToggle).performClick()
        // the first place slot opens the location picker, whose answer comes back
        activity.findViewById<View>(R.id.estimationReqFirstLocationText).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("KEY_POSITION", 0).putExtra("KEY_SELECTED_LOCATION",
            SelectedLocation(location.get("address_id").asInt, location.get("representation").asString,
                location.get("point_x").asString, location.get("point_y").asString, location.get("user_location_id").asString)))

        // Pops every plain started intent still queued, so the later wait for an opened screen
        // cannot return one of them.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the picker and location screens above
        activity.findViewById<View>(R.id.estimationReqBottomRequestBtn).performClick()
        TestSession.idle(300)
        val phoneSheet = ShadowDialog.getLatestDialog()
        // The number is typed with hyphens; the posted body is checked below for the digits only,
        // 01012345678.
        phoneSheet.findViewById<EditText>(R.id.number_input_edit).setText("010-1234-5678")
        phoneSheet.findViewById<View>(R.id.validation_and_reqest_btn).performClick()
        TestSession.idle(500)

        // The option bottom sheet is looked up by its tag; its pager's first child is the
        // RecyclerView that holds the pages.
        val options = activity.supportFragmentManager.findFragmentByTag("OPTIONBOTTOMSHEET") as RepairEstimationReqOptionFragment
        val pager = options.binding.viewpagerRepairOption
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.skipBtn).performClick()
        // Skip on page 0 moves the pager to page 1, and the test waits up to 3000 ms for that
        // before reading page 1's holder.
        TestSession.idleUntil(3000) { pager.currentItem == 1 }
        val insurance = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        // The first insurance option is chosen; the stored request is expected below to read
        // insurance self.
        val group = insurance.findViewById<RadioGroup>(R.id.optionGroup)
        (group.getChildAt(0) as RadioButton).performClick()

        // Waits up to 20 seconds for the activity to start another screen, a span that covers the
        // upload and the request post; null means no screen opened.
        val result = TestSession.opened(activity, timeoutMillis = 20_000)
        val requests = LocalBackend.requests()
        val upload = requests.lastOrNull { it.method == "POST" && it.path == "/v2/fileObject" }
        assertNotNull("no photo upload in $requests", upload)
        val post = requests.lastOrNull { it.method == "POST" && it.path == "/v2/estimationReq" }
        assertNotNull("no POST /v2/estimationReq in $requests", post)
        // The body must hold the description, the phone digits, the saved place id and the parts
        // field exactly as 01,15 for the two toggles tapped.
        assertTrue(post!!.body, post.body.contains("앞범퍼가 긁혔어요") && post.body.contains("01012345678") &&
            post.body.contains(location.get("user_location_id").asString) && post.body.contains("\"parts\":\"01,15\""))
        assertNotNull("no screen opened after $requests", result)
        assertEquals(EstimationRequestResultActivity::class.java.name, result!!.component!!.className)
        // The new request is fetched back by the KEY_REQID extra of the result intent so its
        // stored insurance can be read.
        val reqid = TestSession.call("GET", "v2/estimationReq/${result!!.getStringExtra("KEY_REQID")}", token)
        assertEquals("self", reqid.get("insurance").asString)
    }
}
