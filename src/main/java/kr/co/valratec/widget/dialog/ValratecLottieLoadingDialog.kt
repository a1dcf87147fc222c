/*
 * A plain Dialog subclass, built from a context and theme resource.
 */
package kr.co.valratec.widget.dialog

import android.app.Dialog
import android.content.Context

class ValratecLottieLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
