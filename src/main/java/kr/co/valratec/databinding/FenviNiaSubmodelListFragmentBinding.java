/*
 * Declares the typed view fields for the submodel list screen: a title TextView, a RecyclerView
 * and a ValratecTitleBar. It also holds a public viewModel field, which the Impl subclass reads
 * each time it rebinds.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.valratec.activity.fenvinia.vm.FenviNiaActivityViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class FenviNiaSubmodelListFragmentBinding extends ViewDataBinding {
    public FenviNiaActivityViewModel viewModel;
    public final TextView title;
    public final RecyclerView recycler;
    public final ValratecTitleBar titleBar;

    public FenviNiaSubmodelListFragmentBinding(DataBindingComponent bindingComponent, View root,
            TextView title, RecyclerView recycler, ValratecTitleBar titleBar) {
        // The count of 1 reserves a single observable slot, slot 0, which the Impl uses for the
        // registration status LiveData.
        super(bindingComponent, root, 1);
        this.title = title;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }
}
