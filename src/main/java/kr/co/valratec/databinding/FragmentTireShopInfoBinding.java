package kr.co.valratec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import kr.co.valratec.activity.tire.vm.TireShopInfoViewModel;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * Binding for the tire shop info screen. View references are final and fixed for the binding's
 * lifetime. mViewModel stays null until it is assigned.
 */
public abstract class FragmentTireShopInfoBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView addressText;
    public final LinearLayout openTimeLayout;
    public final TextView openTimeText;
    public final TextView telText;
    public final ImageView thumbnailImage;
    /**
     * A MapView needs its host's lifecycle calls forwarded to it to render. This binding only
     * holds the reference and forwards nothing.
     */
    public final MapView mapView;
    public final View divider;
    public final RecyclerView photoList;
    public final TextView tagText;
    public final TextView ratingText;
    public final TextView reviewCountText;
    public final TextView dayText;
    public final ValratecTitleBar toolbar;
    public TireShopInfoViewModel mViewModel;

    public FragmentTireShopInfoBinding(DataBindingComponent component, View view,
            TextView nameText, TextView addressText,
            LinearLayout openTimeLayout, TextView openTimeText, TextView telText,
            ImageView thumbnailImage, MapView mapView, View divider, RecyclerView photoList,
            TextView tagText, TextView ratingText, TextView reviewCountText, TextView dayText,
            ValratecTitleBar toolbar) {
        // The 3 is this layout's own count. The tire list binding passes 6, so the value belongs
        // to the layout and is not shared.
        super(component, view, 3);
        this.nameText = nameText;
        this.addressText = addressText;
        this.openTimeLayout = openTimeLayout;
        this.openTimeText = openTimeText;
        this.telText = telText;
        this.thumbnailImage = thumbnailImage;
        this.mapView = mapView;
        this.divider = divider;
        this.photoList = photoList;
        this.tagText = tagText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.dayText = dayText;
        this.toolbar = toolbar;
    }
}
