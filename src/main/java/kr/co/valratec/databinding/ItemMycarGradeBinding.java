package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.valratec.domain.model.MyCarModel;

/**
 * Base binding for a grade row: the name view plus the bound GradeItem read on rebind.
 */
public abstract class ItemMycarGradeBinding extends ViewDataBinding {
    public static final int DEFAULT_TYPE = 0;
    public final TextView gradeNameView;
    public MyCarModel.GradeItem mGradeItem;

    public ItemMycarGradeBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        // Zero local observable fields are registered.
        super(view, 0, dataBindingComponent);
        this.gradeNameView = textView;
    }
}
