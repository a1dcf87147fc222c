/*
 * Shows one list with two sections: a header followed by the submodel rows, then, once grades
 * exist, a second header followed by the grade rows. Rows are found by position alone, so
 * getItemCount, getItemViewType and the index arithmetic in onBindViewHolder must describe the
 * same layout. Tapping a row sends the choice to the shared view model; highlighting reads that
 * model's current selection each time a row is bound.
 */
package kr.co.valratec.activity.fenvinia.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.valratec.R
import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ItemMycarGradeBinding
import kr.co.valratec.databinding.ItemMycarSubmodelBinding
import kr.co.valratec.databinding.ItemMycarSubmodelHeaderBinding
import kr.co.valratec.domain.model.MyCarModel

class MyCarSubModelGradeListAdapter(
    val viewModel: FenviNiaActivityViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds MyCarModel.SubModelItem values, cast at bind time, so an element of any other type
     * throws ClassCastException when its row is shown.
     */
    var subModels = ArrayList<Any>()
    /**
     * Holds MyCarModel.GradeItem values, cast the same way; while it is empty, the grade section
     * and its header are left out of the count.
     */
    var grades = ArrayList<Any>()

    /**
     * Example: 3 submodels and 2 grades give 7 rows, with the header at 0, submodels at 1 to 3,
     * the grade header at 4 and grades at 5 and 6. With no grades, 3 submodels give 4 rows.
     */
    override fun getItemCount(): Int =
        if (grades.isEmpty()) subModels.size + 1 else subModels.size + grades.size + 2

    /**
     * With no grades, the second header slot is past the item count and is never requested. With
     * no submodels, the range 1..0 is empty, so positions 0 and 1 are both headers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0, subModels.size + 1 -> {
                1 // header
            }
            in 1..subModels.size -> {
                2 // submodel
            }
            else -> {
                3 // grade
            }
        }
    }

    /**
     * ViewHolder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These type codes must match getItemViewType: 1 is a header, 2 is a submodel and any
        // other value is a grade.
        return when (viewType) {
            1 -> MyCarSubModelGradeHeaderViewHolder(
                ItemMycarSubmodelHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> MyCarSubModelViewHolder(
                ItemMycarSubmodelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> MyCarGradeViewHolder(
                ItemMycarGradeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyCarSubModelGradeHeaderViewHolder -> {
                holder.binding.run {
                    // Position 0 is the submodel header and shows the title. Any other header
                    // position is the grade header, which hides the title and shows the empty top
                    // spacer.
                    when (position) {
                        0 -> {
                            fenviNiaSubModelGradeTitle.visibility = View.VISIBLE
                            fenviNiaSubModelGradeEmptyTopView.visibility = View.GONE
                            fenviNiaSubModelGradeCategory.text = "세부모델"
                        }
                        else -> {
                            fenviNiaSubModelGradeTitle.visibility = View.GONE
                            fenviNiaSubModelGradeEmptyTopView.visibility = View.VISIBLE
                            fenviNiaSubModelGradeCategory.text = "등급"
                        }
                    }
                }
            }
            is MyCarSubModelViewHolder -> {
                (subModels[position - 1] as MyCarModel.SubModelItem).let { item ->
                    holder.binding.apply {
                        this.subModelItem = item
                        // A submodel row is highlighted when the view model's gradeName equals its
                        // subModelId as text. The color and typeface change only when gradeName is
                        // non-empty.
                        if (!TextUtils.isEmpty(viewModel.gradeName)) {
                            if (viewModel.gradeName == item.subModelId.toString()) {
                                this.subModelNameView.setTextColor(this.root.context.getColor(R.color.v5_blue100))
                                this.subModelNameView.setTypeface(this.subModelNameView.typeface, Typeface.BOLD)
                            } else {
                                this.subModelNameView.setTextColor(this.root.context.getColor(R.color.v5_gray700))
                                this.subModelNameView.setTypeface(Typeface.create(this.subModelNameView.typeface, Typeface.NORMAL))
                            }
                        }
                        // Choosing a submodel also sets the grade to null, so the grade selection
                        // is reset on every submodel tap.
                        root.setOnSingleClickListener {
                            viewModel.insertSubModel(item)
                            viewModel.insertGrade(null)
                        }
                    }
                }
            }
            is MyCarGradeViewHolder -> {
                (grades[position - subModels.size - 2] as MyCarModel.GradeItem).let { item ->
                    holder.binding.apply {
                        // The grade index skips the submodels and both headers: with 3 submodels,
                        // position 5 reads grades[0].
                        this.gradeItem = item
                        // The selected grade is highlighted, matched by gradeId. With no grade
                        // selected, every row gets the plain style.
                        if (viewModel.selectedGrade.value != null) {
                            if (viewModel.selectedGrade.value!!.gradeId == item.gradeId) {
                                gradeNameView.setTextColor(this.root.context.getColor(R.color.v5_blue100))
                                gradeNameView.setTypeface(gradeNameView.typeface, Typeface.BOLD)
                            } else {
                                gradeNameView.setTextColor(this.root.context.getColor(R.color.v5_gray700))
                                gradeNameView.setTypeface(Typeface.create(gradeNameView.typeface, Typeface.NORMAL))
                            }
                        } else {
                            gradeNameView.setTextColor(this.root.context.getColor(R.color.v5_gray700))
                            gradeNameView.setTypeface(Typeface.create(gradeNameView.typeface, Typeface.NORMAL))
                        }
                        // The tap only stores the grade in the view model; this adapter makes no
                        // notify call, so highlights change when rows are bound again.
                        root.setOnSingleClickListener {
                            viewModel.insertGrade(item)
                        }
                    }
                }
            }
        }
    }

    inner class MyCarSubModelGradeHeaderViewHolder(val binding: ItemMycarSubmodelHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MyCarSubModelViewHolder(val binding: ItemMycarSubmodelBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MyCarGradeViewHolder(val binding: ItemMycarGradeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
