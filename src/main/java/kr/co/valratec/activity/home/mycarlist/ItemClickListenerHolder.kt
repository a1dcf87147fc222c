/*
 * Wraps the row-click callback that the adapter keeps in itemClickListener.
 */
package kr.co.valratec.activity.home.mycarlist

import kr.co.valratec.model.vo.impl.NewMyCarVO

internal class ItemClickListenerHolder(val listener: (NewMyCarVO) -> Unit)
