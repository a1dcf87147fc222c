/*
 * Holds one coupon row's binding, using its root layout as the item view.
 */
package kr.co.valratec.activity.coupon.fragment

import androidx.recyclerview.widget.RecyclerView

import kr.co.valratec.databinding.ItemSelectcouponBinding

class SelectCouponItemViewHolder(val binding: ItemSelectcouponBinding) : RecyclerView.ViewHolder(binding.rootLayout)
