package kr.co.valratec.activity.fenvinia

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import java.net.URLDecoder
import kr.co.valratec.R
import kr.co.valratec.TestSession
import kr.co.valratec.widget.dialog.NewValratecSimpleTitleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 59: on the manual car registration screen the user picks brand, year, model and grade in
 * turn (a model's only sub-model is picked by itself); each list is loaded from the backend stand-in with the id picked before, and the
 * picked grade turns the register title on. Tapping it registers the car (POST myCar with the plate, owner and ownership the
 * screen was started with and the picked grade and year); confirming the registered car closes the screen with RESULT_OK.
 * A car the server refuses shows its message, and a further tap shows it again without sending the car again.
 */
@RunWith(RobolectricTestRunner::class)
class FenviNiaActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    private fun recyclerOf(view: View?): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerOf(view.getChildAt(it)) }
        else -> null
    }

    /** Taps row [position] of the list on the topmost fragment once it is shown. */
    private fun tapRow(activity: FenviNiaActivity, fragmentCount: Int, position: Int) {
        var row: View? = null
        TestSession.idleUntil(30_000) {
            val fragments = activity.supportFragmentManager.fragments
            row = if (fragments.size == fragmentCount) recyclerOf(fragments.last().view)?.findViewHolderForAdapterPosition(position)?.itemView else null
            row != null
        }
        val list = recyclerOf(activity.supportFragmentManager.fragments.last().view)
        assertTrue("no row $position on screen ${activity.supportFragmentManager.fragments} (list: ${list?.adapter?.itemCount} rows, ${list?.childCount} shown, ${list?.height} px high)", row != null)
        row!!.performClick()
    }

    private fun got(path: String) = LocalBackend.requests().filter { it.method == "GET" && it.path == path }
        .map { URLDecoder.decode(it.query ?: "", "UTF-8") }

    /** Opens the screen with the extras ValratecActivityManager.startFenviNiaActivity puts, for [plate]. */
    private fun openFor(plate: String): FenviNiaActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FenviNiaActivity::class.java)
            .putExtra("KEY_MYCAR_MANUAL_NAME", "홍길동")
            .putExtra("KEY_MYCAR_MANUAL_PLATENUM", plate)
            .putExtra("KEY_MYCAR_MANUAL_OWNERSHIP_TYPE", "individual")
            .putExtra("KEY_MYCAR_MANUAL_SHOULD_REPLACE", false)
        return Robolectric.buildActivity(FenviNiaActivity::class.java, intent).setup().get()
    }

    /** Picks 현대, 2023, 아반떼 and its first grade. */
    private fun pickGrade(activity: FenviNiaActivity) {
        tapRow(activity, 1, 1) // 현대 (first domestic brand)
        tapRow(activity, 2, 1) // newest year: 2023
        tapRow(activity, 3, 1) // 아반떼
        // its only sub-model, 아반떼 (CN7), is picked by itself and its grades are listed
        tapRow(activity, 4, 3) // first grade, below the grade header
        TestSession.idleUntil(3000) { activity.viewModel.registrationStatus.value == true }
    }

    private fun tapRegister(activity: FenviNiaActivity) =
        (activity.supportFragmentManager.fragments.last() as FenviNiaSubModelListFragment).binding.title.performClick()

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    @Test
    fun brandYearModelSubModelGradeThenRegisterTheCar() {
        TestSession.signIn("kakao-fenvinia")
        val activity = openFor("34나5678")
        pickGrade(activity)

        assertTrue(got("/myCar/carInfo/years").contains("brandId=1"))
        assertTrue(got("/myCar/carInfo/models").contains("brandId=1&year=2023"))
        assertTrue(got("/myCar/carInfo/submodels").contains("year=2023&modelId=11"))
        assertTrue(got("/myCar/carInfo/grades").contains("submodelId=111"))
        assertEquals("1.6 가솔린 스마트", activity.viewModel.selectedGrade.value?.gradeName)
        assertTrue("register title not turned on", activity.viewModel.registrationStatus.value == true)

        tapRegister(activity)
        var confirm: NewValratecSimpleTitleDialog? = null
        TestSession.idleUntil(30_000) {
            confirm = activity.supportFragmentManager.fragments.filterIsInstance<NewValratecSimpleTitleDialog>().firstOrNull { it.view != null }
            confirm != null
        }
        val register = LocalBackend.requests().lastOrNull { it.method == "POST" && it.path == "/myCar" }
        assertNotNull("no registration in ${LocalBackend.requests()}", register)
        listOf("\"plateNum\":\"34나5678\"", "\"ownerName\":\"홍길동\"", "\"ownershipType\":\"individual\"", "\"shouldReplace\":false",
            "\"category\":\"GRADE\"", "\"categoryId\":\"1111\"", "\"yearType\":\"2023\"").forEach {
            assertTrue("$it not in ${register!!.body}", register.body.contains(it))
        }
        assertNotNull("no confirmation of the registered car", confirm)
        assertEquals("등록된 34나5678 차량 정보를 확인 해주세요.", confirm!!.view!!.findViewById<TextView>(R.id.dlg_title).text.toString())

        confirm!!.view!!.findViewById<View>(R.id.dlg_btn_positive).performClick() // 맞아요
        assertTrue("screen not closed", activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun refusedRegistrationShowsTheServersMessageAgainOnTheNextTap() {
        val token = TestSession.signIn("kakao-fenvinia-refused").accessToken
        TestSession.call("POST", "myCar", token, "{\"plateNum\":\"56다7890\",\"carInfo\":{\"categoryId\":\"1211\",\"yearType\":\"2021\"}}")
        val activity = openFor("56다7890")
        pickGrade(activity)

        tapRegister(activity)
        TestSession.idleUntil(30_000) { toast() != null }
        assertEquals("이미 등록된 차량입니다.", toast())
        ShadowToast.reset()
        TestSession.idle(1200) // the button takes one tap a second

        tapRegister(activity)
        TestSession.idleUntil(3000) { toast() != null }
        assertEquals("이미 등록된 차량입니다.", toast())
        assertEquals("the refused car was sent again", 2, LocalBackend.requests().count { it.method == "POST" && it.path == "/myCar" && it.body.contains("56다7890") })
        assertTrue("screen closed after a refusal", !activity.isFinishing)
    }
}
