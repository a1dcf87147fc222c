/*
 * Observes a Boolean. On true while isCorporateFlag is false, it sets the owner-name label and
 * hint for individual or corporate owners, then launches onViewCreated5Task in the fragment's
 * lifecycleScope.
 */
package kr.co.valratec.activity.galvivan

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OwnershipTypeObserver(val fragment: GalviVanFragment) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
            // A null isCorporateFlag fails the == false check, so nothing happens until that flag
            // has a value.
            if (t == true && fragment.viewModel.isCorporateFlag.value == false) {
                if (fragment.viewModel.isIndividualOwner.value == true) {
                    fragment.binding.infoText.text = "개인 소유자명"
                    fragment.binding.carNumberEditText.hint = "홍길동"

                } else {
                    fragment.binding.infoText.text = "법인/리스 소유자명"
                    fragment.binding.carNumberEditText.hint = "예시상사"
                }
                fragment.lifecycleScope.launch {
                    fragment.onViewCreated5Task()
            }
        }
    }
}
