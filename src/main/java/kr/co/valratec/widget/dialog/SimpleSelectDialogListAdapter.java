/*
 * Adapts a caller-filled list of `Item` objects into dialog rows, each showing the item's title
 * and a radio image whose selected state mirrors `item.selected`. Rows are recycled through a
 * `ViewHolder` kept in each row view's tag. The `radioVisible` flag shows or hides the radio image
 * in every row.
 */
package kr.co.valratec.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.valratec.R;
import kr.co.valratec.activity.ValratecBaseActivity;

public class SimpleSelectDialogListAdapter<T extends SimpleSelectDialogListAdapter.Item> extends BaseAdapter {
    public final ValratecBaseActivity activity;
    /**
     * Raw list that callers fill directly; `getView` casts each element to `Item`, so anything
     * else added here fails with a `ClassCastException` when its row is drawn.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Read on each `getView` call, so a change only reaches rows when they are next drawn, for
     * example after `notifyDataSetChanged`.
     */
    public Boolean radioVisible = true;

    public SimpleSelectDialogListAdapter(ValratecBaseActivity valratecBaseActivity) {
        this.activity = valratecBaseActivity;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so callers must tell rows apart by position.
        return 0;
    }

    public static class Item {
        public String title;
        public String value;

        public boolean selected;
    }

    public class ViewHolder {
        public TextView nameText;
        public ImageView radioImage;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        final Item item = (Item) this.items.get(position);

        ViewHolder viewHolder;
        // With no recycled view, inflate the row and cache both child lookups in the tag; a
        // recycled view is assumed to come from this adapter, so its tag is a `ViewHolder`.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.item_dlg_simpleselect, null);

            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.dlgitem_simpleselect_name);
            viewHolder.radioImage = convertView.findViewById(R.id.dlgitem_simpleselect_radio);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(item.title);
        // Set on every bind because a recycled row still carries the previous item's selected
        // state.
        viewHolder.radioImage.setSelected(item.selected);

        // Both branches set visibility so a recycled row never keeps a stale setting.
        if (radioVisible) {
            viewHolder.radioImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.radioImage.setVisibility(View.GONE);
        }

        return convertView;
    }
}
