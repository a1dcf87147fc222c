/*
 * Handles the submit button on two screens, chosen by mode. Mode 0 validates the phone number and
 * nickname on AuthUserInfoActivity and then sends the edited user info through its view model. Any
 * other mode turns the TermActivity view model's term list into request params and launches either
 * the additional-terms call or the sign-up-terms call. The activity passed in is cast to the
 * screen that matches the mode, so a mismatched pair throws ClassCastException. Validation stops
 * at the first bad field: that field gets error text, is marked Invalid and is focused.
 */
package kr.co.valratec.activity.authentication

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.widget.textview.RightButtonEditText

class AuthSubmitClickListener(val mode: Int,
                              val activity: ValratecBaseActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                var isValid = true
                var authUserActivity = activity as AuthUserInfoActivity
                val authUserBinding = authUserActivity.binding

                // 연락처 확인
                val phoneNumberEditText = authUserBinding.authuserinfoEtMobilenum
                // An empty phone field skips this check entirely, so a blank number passes
                // validation.
                if (phoneNumberEditText.text.toString().length > 0) {
                    val rawPhoneNum = phoneNumberEditText.text.toString().replace("-", "")
                    // Hyphens are stripped first: "010-1234-5678" becomes "01012345678", which is
                    // 11 digits starting with "01" and is accepted here.
                    val short = rawPhoneNum.startsWith("01") && (rawPhoneNum.length == 10 || rawPhoneNum.length == 11)
                    // Numbers in country-code form, such as "82101234567" (11 digits starting with
                    // "82"), are accepted by this branch.
                    val international = rawPhoneNum.startsWith("82") && (rawPhoneNum.length == 11 || rawPhoneNum.length == 12)
                    // The number must be all digits and match either length rule; a letter
                    // anywhere rejects it even when the length fits.
                    val isMobileNumberValid = !StringUtils.isEmpty(rawPhoneNum) && rawPhoneNum.all { it.isDigit() } && (short || international)

                    if (!isMobileNumberValid) {
                        phoneNumberEditText.showInvalidText("올바른 연락처를 입력해 주세요.")
                        phoneNumberEditText.textState = RightButtonEditText.TextState.Invalid
                        phoneNumberEditText.requestFocus()
                        isValid = false
                    }
                }

                // 닉네임 확인 (연락처가 올바르지 않으면 건너뜀)
                if (isValid) {
                    val usernameEditText = authUserActivity.binding.authuserinfoEtNickname
                    // As with the phone number, an empty nickname is not checked and passes.
                    if (usernameEditText.text.toString().length > 0) {
                        // The whole string must consist of Hangul jamo or syllables, ASCII
                        // letters, digits, dot, underscore or hyphen. A space or any other symbol
                        // fails the match.
                        val pattern = Regex("^[ㄱ-ㅎㅏ-ㅣ가-힣a-zA-Z0-9._\\-]*$").toString()
                        if(usernameEditText.text.toString().isEmpty() ||
                            usernameEditText.text.toString().length > 16 ||
                            !Pattern.matches(pattern, usernameEditText.text.toString())
                            ) {
                            usernameEditText.setInvalidTextColor(authUserActivity.getColor(R.color.invalid))
                            usernameEditText.showInvalidText("[ - ] [ _ ] [ . ] 외 특수문자 및 공백은 사용하실 수 없습니다.")
                            usernameEditText.textState = RightButtonEditText.TextState.Invalid
                            usernameEditText.requestFocus()
                            isValid = false
                        }
                    }
                }

                // Only reached when both checks passed. Focus is cleared from the nickname field
                // before the request is sent.
                if(isValid) {
                    authUserActivity.binding.authuserinfoEtNickname.clearFocus()

                    // 회원정보 변경 PATCH API 호출
                    val authViewModel = authUserActivity.authViewModel
                    // The values are trimmed here, although validation ran on the untrimmed text.
                    val name = authUserActivity.binding.authuserinfoEtName.text.toString().trim()
                    val phoneNum = authUserActivity.binding.authuserinfoEtMobilenum.text.toString().trim()
                    val nickname = authUserActivity.binding.authuserinfoEtNickname.text.toString().trim()

                    // The arguments are passed in the order name, nickname, phone number.
                    authViewModel.updateMeInfoPatchApi(name, nickname, phoneNum)
                }
            }
            else -> {
                // 추가 약관 혹은 회원가입 약관 동의를 처리. 현재 액티비티는 TermActivity
                val termActivity = activity as TermActivity
                // If termList holds no value, terms is null and no request is made.
                val terms = termActivity.getTermViewModel().termList.value?.map {
                    // Each term keeps only its id, its checked state and its marketing flag for
                    // the request.
                    TermModel.TermUpdateRequestParam(
                        it.id,
                        it.isChecked,
                        it.isMarketing
                    )
                }
                terms?.let { termList ->
                    termActivity.getTermViewModel().apply {
                        // isLoading is set before requestTypeInfo is checked, so it is set even when
                        // no API call follows.
                        isLoading.value = true
                        val termModel = requestTypeInfo
                        termModel?.let {
                            // The call runs in viewModelScope, so it is cancelled when the view
                            // model is cleared rather than when this listener goes away.
                            viewModelScope.launch {
                            when (it.type) {
                                TermViewModel.TermRequestType.ADDITIONAL -> {
                                    // A new ArrayList is built from the mapped list for each call.
                                    callAdditionalTermsApi(ArrayList(termList), it)
                                }
                                TermViewModel.TermRequestType.SIGNUP -> {
                                    callSignUpTermsApi(ArrayList(termList), it)
                                }
                            }
                            }
                        }
                    }
                }
            }
        }
    }
}
