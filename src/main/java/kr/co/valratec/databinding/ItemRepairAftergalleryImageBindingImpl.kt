/*
 * Binds one gallery image tile: it loads the image URL into an ImageView with Glide and shows or
 * hides an overlay according to the selected flag. Setters record dirty bits under the object lock
 * and request a rebind. executeBindings swaps the bits for 0 and then refreshes the image for bits
 * 1 or 2 and the overlay for bits 0 or 2. init takes imageView and overlay from slots 1 and 2 of
 * the mapped bindings and calls invalidateAll, so the first pass covers both.
 */
package kr.co.valratec.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kr.co.valratec.R
import kr.co.valratec.data.model.beforeV8.platform.RepairAfterGalleryItemImage
import kr.co.valratec.BR

class ItemRepairAftergalleryImageBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemRepairAftergalleryImageBinding(bindingComponent, root, bindings[4] as TextView) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex)
    )

    // bit 0: selected, bit 1: image, bit 2: rebind everything
    var dirtyFlags: Long = -1L

    /**
     * Kept in this class, since the base binding receives only the TextView from slot 4.
     */
    val imageView: ImageView

    val overlay: View

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.imageView = bindings[1] as ImageView
        this.imageView.setTag(null)
        this.overlay = bindings[2] as View
        this.overlay.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns false for ids other than image and selected, so the caller can tell that the
     * variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.image -> setImage(variable as RepairAfterGalleryItemImage?)
            BR.selected -> setSelected(variable as Boolean?)
            else -> variableSet = false
        }
        return variableSet
    }


    companion object {
        @JvmField
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.image_view, 3)
            put(R.id.overlay, 4)
        }
    }

    override fun setImage(image: RepairAfterGalleryItemImage?) {
        this.mImage = image
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    override fun setSelected(selected: Boolean?) {
        this.mSelected = selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are copied and cleared in one locked step, so a setter that arrives during the
        // pass sets its bit for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val selected = this.mSelected
        val image = this.mImage

        // the overlay is hidden while the image is selected
        var overlayVisibility = 0
        // overlayVisibility starts at 0, which is View.VISIBLE. A selected value of true turns it
        // to GONE, while false keeps it visible.
        if ((dirtyFlags and 5L) != 0L) {
            // safeUnbox turns a null selected into false, so an unset flag leaves the overlay
            // visible.
            val isSelected = ViewDataBinding.safeUnbox(selected)
            if ((dirtyFlags and 5L) != 0L) {
                dirtyFlags = dirtyFlags or if (isSelected) 16L else 8L
            }
            if (isSelected) {
                overlayVisibility = View.GONE
            }
        }

        var imageUrl: String? = null
        // Mask 6 is the image bit plus the rebind-all bit. A change of selection alone (flags 1)
        // skips this block, so the picture is not loaded again.
        if ((dirtyFlags and 6L) != 0L && image != null) {
            imageUrl = image.imageUrl
        }

        if ((dirtyFlags and 6L) != 0L) {
            val imageView = this.imageView
            // With no image or a null URL, any pending load is cleared and the view is emptied.
            if (imageUrl != null) {
                // centerCrop fills the view, the cross-fade animates the change, and if the load
                // fails a local resource is loaded in its place.
                Glide.with(imageView)
                    .load(imageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(Glide.with(imageView).load(2131231805))
                    .into(imageView)
            } else {
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }

        if ((dirtyFlags and 5L) != 0L) {
            overlay.visibility = overlayVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 passes both the 5 and the 6 masks, so the overlay and the image are both bound
            // again.
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldIndex: Int, sender: Any?, propertyId: Int): Boolean {
        return false
    }
}
