/*
 * Holds typed references to the views of a form screen and to the view model that the layout binds
 * against. The views are two text inputs for a car's name and number, two radio buttons, a submit
 * button, and info, empty and title views. The constructor only stores the views it is given, so
 * each view field is final for the binding's life; the concrete subclass supplies setViewModel.
 */
package kr.co.valratec.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kr.co.valratec.activity.galvivan.GalviVanMainViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

public abstract class GalviVanMainFragmentBinding extends ViewDataBinding {
    public final EditText carNameEditText;
    public final LinearLayout carNameLayout;
    public final EditText carNumberEditText;
    public final LinearLayout carNumberLayout;
    public final TextView infoText;
    public final ScrollView scrollView;
    public final MaterialButton submitButton;
    public final TextView emptyText;
    public final ValratecTitleBar titleBar;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    /**
     * Public field written by the subclass's setViewModel; getViewModel returns it directly, so it
     * reads null until a view model has been set.
     */
    public GalviVanMainViewModel mViewModel;

    public GalviVanMainFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , EditText carNameEditText, LinearLayout carNameLayout, EditText carNumberEditText
        , LinearLayout carNumberLayout, TextView infoText, ScrollView scrollView, MaterialButton submitButton
        , TextView emptyText, ValratecTitleBar titleBar, RadioButton firstRadioButton, RadioButton secondRadioButton
    ) {
        // The 7 sizes the base class's table of observed local fields, so a subclass may register
        // observed fields with ids 0 through 6.
        super(_bindingComponent, _root, 7);
        this.carNameEditText = carNameEditText;
        this.carNameLayout = carNameLayout;
        this.carNumberEditText = carNumberEditText;
        this.carNumberLayout = carNumberLayout;
        this.infoText = infoText;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.emptyText = emptyText;
        this.titleBar = titleBar;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    // used by GalviVanFragment
    @Nullable
    public GalviVanMainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable GalviVanMainViewModel viewModel);
}
