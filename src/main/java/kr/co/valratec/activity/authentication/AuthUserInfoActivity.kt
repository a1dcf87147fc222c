/*
 * Shows the stored user's email, name, phone number and nickname, and switches between a read-only
 * view and an edit mode with a save button. initView checks LoginController first; if that check
 * fails it records an error message and returns before any flow is collected. Otherwise it
 * collects AuthViewModel and LoginViewModel flows for the loading dialog, toasts, profile-update
 * results and logout. loadInitialData sets up the title bar, the three input fields and their
 * watchers, the withdrawal link and the buttons, then calls setEditMode with the mode passed in
 * the intent. setEditMode reloads every field from LoginController's stored user info, so leaving
 * edit mode discards unsaved edits.
 */
package kr.co.valratec.activity.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amplitude.api.Amplitude
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.controller.LoginController
import kr.co.valratec.databinding.ActivityAuthUserinfoBinding
import kr.co.valratec.widget.textview.RightButtonEditText
import app.auth.listeners.AuthUserInfoClickListener

@AndroidEntryPoint
class AuthUserInfoActivity : Hilt_AuthUserInfoActivity() {
    lateinit var binding: ActivityAuthUserinfoBinding

    val authViewModel: AuthViewModel by viewModels()
    val loginViewModel: LoginViewModel by viewModels() // 로그아웃 확인을 위해 설정
    /**
     * Passed to the LengthFilter on the nickname field, so typed or pasted nickname text is cut to
     * 16 characters.
     */
    private val MAX_NICKNAME_LENGTH: Int = 16

    /**
     * Written only at the end of setEditMode and read by onBackPressed; during a setEditMode call
     * it still holds the previous mode.
     */
    var isEditMode: Boolean = false
        private set

    /**
     * The binding is inflated before the login check, so the views exist even on the early-return
     * path, but none of the collectors below are started on that path.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityAuthUserinfoBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // 로그인하지 않은 사용자는 이 화면에 진입할 수 없다
        if (!LoginController.shouldRenewToken()) {
            super.initialized = true
            super.navigationErrorMessage = "로그인되어있지 않습니다."
            return
        }

        // 로딩 상태에 따라 로딩 다이얼로그 표시
        lifecycleScope.launch {
            // The guard skips dialog work once the activity is finishing or destroyed, and the
            // showing check keeps a second true from opening a duplicate dialog.
            authViewModel.isLoading.collectLatest { isLoading ->
                if (activity.isFinishing || activity.isDestroyed) return@collectLatest
                if (isLoading) {
                    // The login view model's loading flow at 133 drives this same dialog, so a
                    // false from either flow dismisses it.
                    if ( !activity.isLoadingDialogShowing() ) showLoadingDialog(true)
                }
                else dismissLoadingDialog()
            }
        }

        // 에러 메시지 처리
        lifecycleScope.launch {
            // Null or blank messages are ignored, which includes the "" written back after each
            // update result and in onDestroy.
            authViewModel.message.collectLatest { msg ->
                if (!msg.isNullOrBlank()) {
                    showLongToast(msg) // 토스트 메시지 표시
                }
            }
        }

        lifecycleScope.launch {
            // Null means no result is pending; after a result is handled, the resets below set it
            // back to null, so the next emission is ignored rather than handled again.
            authViewModel.updateResult.collectLatest { success ->
                when (success) {
                    null -> return@collectLatest
                    else -> {
                        // 수정 성공 시
                        if (success.isSuccess) {
                            // 업데이트 완료

                            // 수정 모드 지정
                            setEditMode(false)

                            // Amplitude Log
                            Amplitude.getInstance().logEvent("Edit Profile", null)
                        } else {
                            // 수정 실패 시

                            success.failData?.let { failure ->
                                if (failure.code == "409") {
                                    // Only failure code "409" gets inline treatment: the nickname
                                    // field turns red, shows the server's userMessage and enters
                                    // the Invalid state. Other failures only reach the state reset
                                    // below.
                                    binding.authuserinfoEtNickname.apply {
                                        setInvalidTextColor(getColor(R.color.invalid))
                                        showInvalidText(failure.userMessage)
                                        setTextState(RightButtonEditText.TextState.Invalid)

                                        // 잠시 기다린 뒤 닉네임 입력창에 포커스를 주고 키보드를 띄운다
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            // Runs in its own coroutine on the main thread, so the
                                            // 200 ms wait does not hold up the update collector or
                                            // the state reset.
                                            delay(200)

                                            requestFocus()
                                            val imm =
                                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                                        }
                                    }
                                }
                            }
                        }

                        // 상태 초기화
                        authViewModel.message.value = ""
                        // Clearing message emits "", which the message collector skips as blank.
                        // Clearing updateResult last but one makes this collector's next emission
                        // the null case.
                        authViewModel.isLoading.value = false
                        authViewModel.updateResult.value = null
                        authViewModel.updating.value = false
                    }
                }
            }
        }

        // 로그아웃 처리
        lifecycleScope.launch {
            // errorMessage is read without a null check, and blank values produce no toast.
            loginViewModel.errorMessage.collectLatest { msg ->
                if (msg.isNotBlank()) showLongToast(msg)
            }
        }
        lifecycleScope.launch {
            loginViewModel.isLoading.collectLatest { isLoading ->
                if (activity.isFinishing || activity.isDestroyed) return@collectLatest
                if (isLoading) {
                    if ( !activity.isLoadingDialogShowing() ) showLoadingDialog(true)
                }
                else dismissLoadingDialog()
            }
        }
        lifecycleScope.launch {
            // Only a true result logs the sign-out event and closes the screen; false or null
            // emissions do nothing.
            loginViewModel.logoutApiCallResult.collectLatest { result ->
                if (result == true) {
                    // Amplitude Log
                    Amplitude.getInstance().logEvent("Sign Out", null)

                    // 로그아웃되면 종료
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1009 together with RESULT_OK closes the screen; every other result is
        // ignored here.
        if (requestCode == 1009 && resultCode == RESULT_OK) {
            finish() // 결과가 성공이면 화면을 종료한다
        }
    }

    override fun onBackPressed() {
        // In edit mode, back returns to read-only mode instead of closing. setEditMode(false)
        // reloads the stored user info into the fields, so unsaved edits are lost.
        if(isEditMode) {
            setEditMode(false)
            return
        }

        finish()
    }

    /**
     * Resets the same four AuthViewModel fields the update collector resets, and dismisses the
     * loading dialog if it is still showing, before calling super.
     */
    override fun onDestroy() {
        // ViewModel 상태를 초기화한다
        authViewModel.apply {
            message.value = ""
            isLoading.value = false
            updateResult.value = null
            updating.value = false
        }
        if(activity.isLoadingDialogShowing()) activity.dismissLoadingDialog()

        super.onDestroy()
    }

    override fun loadInitialData() {
        // 타이틀바
        binding.titlebar.apply {
            // setEditMode, called at the end of this method, overwrites this title with the title
            // for the starting mode.
            setTitle("내 정보 관리")

            // The label button, the left button, the withdrawal link and the logout button each
            // get an AuthUserInfoClickListener with a different index: DEFAULT_INDEX (0), 1, 2 and
            // 3.
            showLabelButton(
                "수정",
                R.color.select_color_btn_gray666,
                AuthUserInfoClickListener(this@AuthUserInfoActivity, DEFAULT_INDEX)
            )
            showLeftButton(AuthUserInfoClickListener(this@AuthUserInfoActivity, 1))
        }

        // 이름 입력
        binding.authuserinfoEtName.apply {
            // 텍스트 지우기 이미지 버튼 활성화
            setupDeleteButton()

            setTopHintText("이름 *")
            // 힌트 텍스트
            setHint("이름을 입력해 주세요")
            setHintTextColor(getColor(R.color.text_black05))

            // The IME "next" action on the name field moves focus to the phone field, and the
            // phone field's moves it to the nickname field. The nickname field sets no IME
            // listener.
            val imeListener = object : RightButtonEditText.SimpleRightButtonEditTextImeActionListener() {
                override fun onImeAction() {
                    this@AuthUserInfoActivity.binding.authuserinfoEtMobilenum.requestFocus()
                }
            }
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            setImeActionListener(imeListener)

            setTextSize(18f)
            setTextColor(getColor(R.color.gray333))

            // Every edit recomputes the save button state and toggles the empty-field warning. For
            // example, deleting the last character gives length 0 and shows "이름을 입력해 주세요.", and
            // typing one character clears it again.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 입력 정보에 따라 버튼 상태를 변경한다
                    updateSaveButtonState()

                    val text = s.toString()
                    val length = text.length

                    if (length > 0) {
                        clearInvalidText()
                    } else {
                        setInvalidTextColor(getColor(R.color.invalid))
                        showInvalidText("이름을 입력해 주세요.")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // 휴대폰 번호 입력
        binding.authuserinfoEtMobilenum.apply {
            // 텍스트 지우기 이미지 버튼 활성화
            setupDeleteButton()

            setTopHintText("휴대폰 번호 *")

            // 힌트 텍스트
            setHint("연락처를 입력해 주세요")
            setHintTextColor(getColor(R.color.text_black05))

            val imeListener = object : RightButtonEditText.SimpleRightButtonEditTextImeActionListener() {
                override fun onImeAction() {
                    this@AuthUserInfoActivity.binding.authuserinfoEtNickname.requestFocus()
                }
            }
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            setImeActionListener(imeListener)

            setTextSize(18f)
            setTextColor(getColor(R.color.gray333))
            setInputType(InputType.TYPE_CLASS_PHONE)

            // Locale.KOREA.country is "KR", so the number is formatted by Korean rules as it is
            // typed. The length checked in the next watcher includes any separators the formatter
            // inserts.
            val formattingTextWatcher = PhoneNumberFormattingTextWatcher(Locale.KOREA.country)
            editText.addTextChangedListener(formattingTextWatcher)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 입력 정보에 따라 버튼 상태를 변경한다
                    updateSaveButtonState()

                    val text = s.toString()
                    val length = text.length

                    if (length > 0) {
                        clearInvalidText()
                    } else {
                        setInvalidTextColor(getColor(R.color.invalid))
                        showInvalidText("연락처를 입력해 주세요.")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // 닉네임 입력
        binding.authuserinfoEtNickname.apply {
            // 텍스트 지우기 이미지 버튼 활성화
            setupDeleteButton()

            setTopHintText("닉네임 *")
            // The filter applies to input, so a stored nickname longer than 16 characters set
            // through setText is also subject to it.
            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_NICKNAME_LENGTH))) // 사용 가능한 글자 수 제한

            setHint("닉네임을 입력해주세요.")
            setHintTextColor(getColor(R.color.text_black05))

            setTextSize(18f)
            setTextColor(getColor(R.color.gray333))

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 입력 정보에 따라 버튼 상태를 변경한다
                    updateSaveButtonState()

                    val text = s.toString()
                    val length = text.length

                    if (length > 0) {
                        clearInvalidText()
                    } else {
                        setInvalidTextColor(getColor(R.color.invalid))
                        showInvalidText("닉네임을 입력해 주세요.")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        binding.authuserinfoInfoGuide.apply {
            text = ConvertUtil.highlightReservationText(getColor(R.color.valratec_blue), getString(R.string.authuserinfo_guide))
        }

        // 탈퇴 하기
        binding.authuserinfoTvWithdrawal.apply {
            // The withdrawal text must be non-null and must contain "여기". The underline, the click
            // area and the colour all use the range of its first occurrence; for example, if it
            // starts at index 5, the range is 5 until 7.
            val targetWord = "여기"
            val text = text!!
            val indexOfWord = text.indexOf(targetWord)
            val endIndexOfWord = indexOfWord + targetWord.length

            // 밑줄 긋기
            val underlinedString = SpannableStringBuilder(text).apply {
                setSpan(UnderlineSpan(), indexOfWord, endIndexOfWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // 클릭 이벤트 설정
            val clickableParts = Spannable.Factory.getInstance().newSpannable(underlinedString)
            // The ClickableSpan passes taps on the word to an AuthUserInfoClickListener with index
            // 2.
            val clickListener = AuthUserInfoClickListener(this@AuthUserInfoActivity, 2)
            clickableParts.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener.onClick(widget)
                }
            }, indexOfWord, endIndexOfWord, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 특정 단어 색상 변경하기
            val colorfulText = ConvertUtil.applyForegroundColor(indexOfWord, endIndexOfWord, getColor(R.color.valratec_blue), clickableParts)

            setText(colorfulText)
            // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan,
            // and the word would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // 로그아웃 처리
        binding.authuserinfoBtnLogout.apply {
            setOnClickListener(AuthUserInfoClickListener(this@AuthUserInfoActivity, 3))
        }

        // 저장 버튼 처리
        binding.authuserinfoBtnSave.apply {
            // The save button's activated state is set by updateSaveButtonState; its click
            // handling belongs to AuthSubmitClickListener.
            setOnClickListener(AuthSubmitClickListener(0, this@AuthUserInfoActivity))
        }

        // 시작 시 수정 모드 여부 적용
        intent?.let {
            // The screen starts read-only unless the caller passes true for
            // KEY_IS_STARTED_EDITABLE. This call also fills the fields with the stored user data.
            setEditMode(it.getBooleanExtra("KEY_IS_STARTED_EDITABLE", false))
        }
    }

    /**
     * The order matters: title and subText, editability, swapping the withdrawal section for the
     * save button, email, reloading the fields, then styling. The mode field is updated last.
     */
    fun setEditMode(isEditMode: Boolean) {
        // 페이지 타이틀 설정
        val titleText =  if(isEditMode) "내 정보 관리" else "내 정보"
        binding.titlebar.apply {
            setTitle(titleText)

            if(isEditMode) {
                this@AuthUserInfoActivity.binding.subText.visibility = View.GONE
            } else {
                // subText is shown again only if it has text; if it is empty, its visibility is
                // left unchanged.
                if(this@AuthUserInfoActivity.binding.subText.text.toString().isNotEmpty()) this@AuthUserInfoActivity.binding.subText.visibility = View.VISIBLE
            }
        }

        // 수정 모드에 따른 다른 뷰의 표시 여부
        binding.apply {
            // EditText 수정 상태
            authuserinfoEtName.setEditable(isEditMode)
            authuserinfoEtMobilenum.setEditable(isEditMode)
            authuserinfoEtNickname.setEditable(isEditMode)

            // 회원탈퇴 표시 여부
            authuserinfoLayoutWithdrawal.visibility = if(isEditMode) View.GONE else View.VISIBLE

            // 저장 버튼 표시 여부
            authuserinfoLayoutBtnSave.visibility = if(isEditMode) View.VISIBLE else View.GONE
        }

        // 이메일 정보 표시
        binding.authuserinfoEmail.text = try {
            // Any exception in this lookup, including a null user info from the !!, and any null
            // or blank email both fall back to the no-email message.
            LoginController.getLoginUserInfo()!!.userInfo.email.let {
                if (it.isNullOrBlank()) "이메일 정보가 없습니다." else it
            }
        } catch (e: Exception) {
            "이메일 정보가 없습니다."
        }

        // 이름, 휴대폰 번호, 닉네임에 사용자 정보 표시
        binding.apply {
            // Each setText fires the field's watcher, which recomputes the save button state and
            // may show the empty warning before it is cleared below.
            authuserinfoEtName.setText(LoginController.getLoginUserInfo()!!.userInfo.name)
            // A null phone number becomes "", which leaves the save button inactive.
            authuserinfoEtMobilenum.setText(LoginController.getLoginUserInfo()!!.userInfo.phoneNumber ?: "")
            // Clears the empty warning the watcher may have shown after setText, for example when
            // the stored phone number is missing.
            authuserinfoEtMobilenum.clearInvalidText()
            authuserinfoEtNickname.setText(LoginController.getLoginUserInfo()!!.userInfo.nickname)
            authuserinfoEtNickname.clearInvalidText()

            // 수정이 불가능한 상태일 때는 테두리를 표시하지 않는다
            if(!isEditMode) {
                arrayOf(authuserinfoEtName, authuserinfoEtMobilenum, authuserinfoEtNickname)
                    .forEach {
                        // In read-only mode, the wrapping layouts of the three fields get a
                        // transparent background, so no border is shown.
                        it.wrappedLayout.setBackgroundResource(android.R.color.transparent)
                    }
            }
            else {
                // 닉네임 기본 경고 메시지 지정
                authuserinfoEtName.setTextState(RightButtonEditText.TextState.Default2)
                authuserinfoEtMobilenum.setTextState(RightButtonEditText.TextState.Default2)

                authuserinfoEtNickname.setTextState(RightButtonEditText.TextState.Default2)
                authuserinfoEtNickname.setInvalidTextColor(getColor(R.color.text_black05))
                // In edit mode, the nickname warning slot shows this guidance in the normal text
                // colour instead of an error.
                authuserinfoEtNickname.showInvalidText("악성,불쾌감을 줄 수 있는 닉네임은 이용에 제한이 있을 수 있습니다.")
            }
        }

        this.isEditMode = isEditMode
    }

    companion object {
        /**
         * Index passed to the title bar's label-button listener.
         */
        const val DEFAULT_INDEX : Int = 0

        /**
         * The save button is activated only when all three fields are non-empty; for example, name
         * "A", nickname "" and phone "010" gives false. It is called from every field's text
         * watcher.
         */
        private fun AuthUserInfoActivity.updateSaveButtonState() {
            binding.authuserinfoBtnSave.isActivated =
                binding.authuserinfoEtName.text.toString().length > 0 &&
                        binding.authuserinfoEtNickname.text.toString().length > 0 &&
                        binding.authuserinfoEtMobilenum.text.toString().length > 0
        }
    }
}
