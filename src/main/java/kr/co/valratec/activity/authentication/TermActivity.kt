/*
 * Shows a list of terms with checkboxes, lets the user agree to them one by one or all at once,
 * and hands the agreement result back to the caller. initView wires the adapter and buttons to
 * TermViewModel and then collects the flows of both view models. The request info read from the
 * launching intent triggers the term-list fetch only when the view model holds no list yet. Every
 * termList emission rebuilds the adapter items, the agree-all box and the CTA button, and
 * termAgreeResult finishes the screen.
 */
package kr.co.valratec.activity.authentication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.databinding.ActivityTermBinding
import kr.co.valratec.databinding.ItemTermBinding
import kr.co.valratec.domain.model.TermModel
import kr.co.valratec.widget.dialog.ValratecDialog

@Suppress("DuplicatedCode")
@AndroidEntryPoint
class TermActivity : Hilt_TermActivity() {

    lateinit var binding: ActivityTermBinding

    val loginViewModel: LoginViewModel by viewModels()

    /**
     * JvmName renames the generated getter so it does not clash with the explicit
     * getTermViewModel() below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("termViewModelDelegate")
    private val termViewModel: TermViewModel by viewModels()
    fun getTermViewModel() = termViewModel

    override fun loadInitialData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityTermBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title-bar back button goes through onBackPressed, so it shows the same
        // leave-confirmation dialog as the system back key.
        binding.titlebar.showLeftButton { onBackPressed() }
        binding.titlebar.binding.closeButton.visibility = View.GONE

        // The adapter never changes check state itself. Both callbacks hand the term to the
        // activity, and a checkbox change is forwarded to the view model.
        val termAdapter = TermAdapter(
            onItemLinkClick = { term ->
                validateUrlLink(term.url)
            },
            onItemChecked = { term, isChecked ->
                getTermViewModel().changeCheckedState(term, isChecked)
            }
        )

        binding.termRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@TermActivity, LinearLayoutManager.VERTICAL, false)
            adapter = termAdapter
        }

        binding.termAgreeAllBtn.setOnClickListener {
            // map is used only for its side effect. Every term gets the agree-all button's checked
            // state as read when the click is handled (the termList collector resets the box after
            // each term, so it is read once, before the loop).
            val isAllChecked = binding.termAgreeAllBtn.isChecked
            termAdapter.items.map { term ->
                getTermViewModel().changeCheckedState(term, isAllChecked)
            }
        }

        binding.termCTABtn.setOnClickListener {
            // This button is enabled only while every required term is checked, as set by the
            // termList collector.
            getTermViewModel().postTermsCheckedStatus(false)
        }


        // The login and term view models drive the same loading dialog, so whichever emits last
        // decides whether it is shown.
        lifecycleScope.launch {
            loginViewModel.isLoading.collectLatest {
                if (it) showLoadingDialog(true) else dismissLoadingDialog()
            }
        }

        lifecycleScope.launch {
            loginViewModel.errorMessage.collectLatest {
                if (it.isNotBlank()) showLongToast(it)
            }
        }

        lifecycleScope.launch {
            loginViewModel.loginResult.collectLatest {
                // A successful login closes the screen with RESULT_CANCELED and no extras, so the
                // caller receives no agreement data.
                if (it?.isSuccess == true) {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }


        lifecycleScope.launch {
            getTermViewModel().isLoading.collectLatest {
                if (it) showLoadingDialog(true) else dismissLoadingDialog()
            }
        }

        lifecycleScope.launch {
            getTermViewModel().errorMessage.collectLatest {
                if (!it.isNullOrBlank()) showLongToast(it)
            }
        }

        lifecycleScope.launch {
            getTermViewModel().termListResult.collectLatest {
                // A successful fetch copies the response data into termList, or an empty list when
                // it is absent. The adapter is filled here only while it is still empty. The
                // termList collector below also replaces the items on any non-empty emission.
                if (it?.isSuccess == true) {
                    getTermViewModel().termList.value = getTermViewModel().termListResult.value?.response?.data ?: emptyList()

                    if (!getTermViewModel().termList.value.isNullOrEmpty()) {
                        val listAdapter = binding.termRecyclerView.adapter as TermAdapter
                        if (listAdapter.items.isEmpty()) {
                            listAdapter.items = ArrayList(getTermViewModel().termList.value!!)
                        }
                        binding.termRecyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Example: required A checked, required B checked, optional C unchecked. Size 3
            // differs from the checked count 2, so agree-all is off, but all required terms are
            // checked, so the CTA is enabled with primary colors.
            getTermViewModel().termList.collectLatest {
                if (!it.isNullOrEmpty()) {
                    (binding.termRecyclerView.adapter as TermAdapter).items = ArrayList(it)
                    (binding.termRecyclerView.adapter as TermAdapter).notifyDataSetChanged()

                    binding.termAgreeAllBtn.isChecked = !getTermViewModel().termList.value.isNullOrEmpty() &&
                        getTermViewModel().termList.value?.size == getTermViewModel().termList.value?.count { it.isChecked }

                    val isValid = !getTermViewModel().termList.value.isNullOrEmpty() &&
                        getTermViewModel().termList.value?.filter { it.isRequired }?.all { it.isChecked } ?: true
                    binding.termCTABtn.isEnabled = isValid

                    if (isValid) {
                        binding.termCTABtn.setBackgroundColor(baseContext.getColor(R.color.ds_primary_500))
                        binding.termCTABtn.setTextColor(baseContext.getColor(R.color.ds_gray_0))
                    } else {
                        binding.termCTABtn.setBackgroundColor(baseContext.getColor(R.color.ds_bluegray_200))
                        binding.termCTABtn.setTextColor(baseContext.getColor(R.color.ds_gray_600))
                    }
                } else {
                    // An empty list clears agree-all and disables the CTA but leaves the adapter
                    // items and button colors as they were.
                    binding.termAgreeAllBtn.isChecked = false
                    binding.termCTABtn.isEnabled = false
                }
            }
        }

        lifecycleScope.launch {
            getTermViewModel().termAgreeResult.collectLatest {
                // Null is the value onDestroy resets to, so it is ignored. Both success and
                // failure close the screen.
                if (it != null) {
                    if (it.isSuccess) {

                        val intent = Intent()
                        // The result goes back under the same extra key the request info arrived
                        // under.
                        intent.putExtra("KEY_TERM_AGREE_REQUEST_DATA", it)
                        setResult(RESULT_OK, intent)
                        finish()

                    } else {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }


        // API 33 added the typed getParcelableExtra. Older releases use the untyped call plus a
        // safe cast, which gives null for a missing or differently typed extra.
        val requestTypeInfo = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("KEY_TERM_AGREE_REQUEST_DATA", TermViewModel.TermRequestTypeInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_TERM_AGREE_REQUEST_DATA") as? TermViewModel.TermRequestTypeInfo
        }
        requestTypeInfo?.let {
            getTermViewModel().requestTypeInfo = it
            // Skipping the fetch when termList already has items keeps the user's checks across a
            // configuration change, because onDestroy clears the list only when not changing
            // configurations.
            if (getTermViewModel().termList.value.isNullOrEmpty()) {
                getTermViewModel().callTermListGetApi(it)
            }
        }
    }

    /**
     * Reset the flows in the view model so a later collector does not receive stale results, such
     * as an old termAgreeResult that would finish the screen at once. The term list and request
     * info are kept across a configuration change so checked terms survive recreation.
     */
    override fun onDestroy() {
        getTermViewModel().errorMessage.value = ""
        getTermViewModel().isLoading.value = false
        getTermViewModel().termListResult.value = null
        getTermViewModel().termAgreeResult.value = null
        if (!isChangingConfigurations) {
            getTermViewModel().termList.value = emptyList()
            getTermViewModel().requestTypeInfo = null
        }

        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back never finishes directly. The first button only dismisses the dialog, and the second
        // finishes without calling setResult here.
        showTwoButtonDialog(
            "회원 가입을 그만두시겠어요?",
            "약관에 동의하셔야 가입 후 서비스 이용이 가능합니다.",
            "아니오",
            "그만두기",
            object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    dialog.dismiss(true)
                }
            },
            object : ValratecDialog.OnClickListener {
                override fun onClick(dialog: ValratecDialog) {
                    finish()
                }
            }
        )
    }

    /**
     * Declared inner so its holders can reach the enclosing activity. Its items list is replaced
     * wholesale by the collectors rather than edited in place.
     */
    inner class TermAdapter(
        val onItemLinkClick: (TermModel.Term) -> Unit,
        private val onItemChecked: (TermModel.Term, Boolean) -> Unit
    ) : RecyclerView.Adapter<TermAdapter.TermViewHolder>() {
        var items = arrayListOf<TermModel.Term>()


        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermViewHolder = TermViewHolder(
            ItemTermBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: TermViewHolder, position: Int) {
            val term = items[position]

            holder.bind(term = term)
        }

        inner class TermViewHolder(val binding: ItemTermBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                term: TermModel.Term
            ) = binding.run {
                // The listener is removed before isChecked is set, so a recycled view does not
                // report the programmatic change to onItemChecked as if the user had toggled it.
                termCheckBox.setOnCheckedChangeListener(null)
                termCheckBox.isChecked = term.isChecked
                // The lambda captures this bind's term, so a recycled holder reports the term it
                // currently shows.
                termCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    onItemChecked(term, isChecked)
                }

                termTypeName.text = term.typeName
                termIsRequired.text = if (term.isRequired) "(필수)" else "(선택)"
                termLink.apply {
                    // The link is hidden when url is null or blank. The click listener is still
                    // attached but cannot fire while the view is gone.
                    visibility = if (!term.url.isNullOrBlank()) View.VISIBLE else View.GONE
                    setOnClickListener {
                        onItemLinkClick(term)
                    }
                }
            }
        }
    }
}
