package kr.co.valratec.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** 로딩 표시: the spinner the estimation box shows while its list is empty. */
class ValratecProgressIndicator(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
