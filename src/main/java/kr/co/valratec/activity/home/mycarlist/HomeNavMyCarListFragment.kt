/*
 * Shows the user's cars as a panel sliding up over a dimmed outer area, and passes on the car the
 * user picks. The host sets carList before the view is created. onViewCreated copies carList into
 * the adapter, plays the enter animations and sets up the tap handlers. A row tap goes through
 * ActionDispatcher, and the add button calls the delegate's onDismissed. An outer-area tap or a
 * back press runs closeWithAnimation, which removes the fragment once the exit animations have
 * run.
 */
package kr.co.valratec.activity.home.mycarlist

import app.action2.ActionDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.databinding.FragmentHomeNavMycarListBinding
import kr.co.valratec.model.vo.impl.NewMyCarVO

class HomeNavMyCarListFragment : ValratecBaseFragment() {
    private lateinit var binding: FragmentHomeNavMycarListBinding
    private var adapter: HomeNavMyCarListRecyclerViewAdapter? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created; assigning a new
     * list later does not change the shown rows.
     */
    var carList: List<NewMyCarVO> = listOf()

    private val animateOnClose = true

    /**
     * Always consumes the back press and, as a side effect, starts the animated close, so the
     * fragment is removed after the exit animation rather than at once.
     */
    override fun shouldInterceptBack() = true.also {
        if (animateOnClose) {
            closeWithAnimation()
        }
    }

    /**
     * Plays the exit animations, then waits config_shortAnimTime milliseconds in lifecycleScope
     * before calling finishFragment; the delay is cancelled if the fragment is destroyed first.
     * Uses binding, so it must not run before createContentView.
     */
    fun closeWithAnimation() {
        val ctx = context ?: return

        binding.selectmycarOutarea.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.fade_out))
        binding.selectmycarInarea.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.down_out_short))

        if (context != null && isAdded) {
            lifecycleScope.launch {
                delay(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                finishFragment()
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentHomeNavMycarListBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface HomeNavMyCarListDelegate : ValratecBaseFragment.ValratecBaseFragmentDelegate {
        fun onCarSelected(fragment: HomeNavMyCarListFragment, newMyCarVO: NewMyCarVO)
        fun onDismissed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.selectmycarOutarea.setOnClickListener {
            closeWithAnimation()
        }

        adapter = HomeNavMyCarListRecyclerViewAdapter(Glide.with(this)).apply {
            setOnItemClickListener { vo ->
                // sets the representative car on the server (PUT userCar), then SelectCarAction
                ActionDispatcher(this@HomeNavMyCarListFragment, 3).invoke(binding.selectmycarRvList, null, vo)
            }
            items = carList
            notifyDataSetChanged()
        }

        // An empty list hides the recycler view entirely.
        if(carList.isNotEmpty()) {
            binding.selectmycarRvList.visibility = View.VISIBLE
        } else {
            binding.selectmycarRvList.visibility = View.GONE
        }

        binding.selectmycarRvList.adapter = adapter

        // 등록정보 추가하는 버튼
        binding.selectmycarBtnAdd.setOnClickListener {
            (delegate as? HomeNavMyCarListDelegate)?.onDismissed()
        }

        val ctx = context
        if (ctx != null) {
            // These enter animations mirror the exit pair in closeWithAnimation: the outer area
            // fades and the inner panel slides.
            val animFadeIn = AnimationUtils.loadAnimation(ctx, R.anim.fade_in)
            val animUpIn = AnimationUtils.loadAnimation(ctx, R.anim.up_in_short)
            binding.selectmycarOutarea.startAnimation(animFadeIn)
            binding.selectmycarInarea.startAnimation(animUpIn)
        }
    }
}
