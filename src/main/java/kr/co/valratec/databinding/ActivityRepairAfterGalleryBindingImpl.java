package kr.co.valratec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import kr.co.valratec.R;

/**
 * Watches no data. The three view ids map to binding slots 1 to 3, and only a single dirty bit is
 * used.
 */
public class ActivityRepairAfterGalleryBindingImpl extends ActivityRepairAfterGalleryBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.repairEstAfterGalleryFilterSwitch, 1);
        sViewsWithIds.put(R.id.repairEstAfterGalleryTitleBar, 2);
        sViewsWithIds.put(R.id.repairEstAfterGalleryViewPager, 3);
    }

    public ActivityRepairAfterGalleryBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void b() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    public long mDirtyFlags;
}
