/*
 * Shows a list of Item objects in a ListView, one inflated row per item, with the row's title set
 * from getTitle. Rows are recycled, and a ViewHolder stored in each row's tag saves repeating
 * findViewById on reuse.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarorel.R;
import com.drarorel.model.Item;

import java.util.List;

/**
 * List adapter for menus, with one row per Item showing its title.
 */
public class ItemAdapter extends ArrayAdapter<Item> {

    List<Item> listofItem;
    Context context;

    public ItemAdapter(Context context, List<Item> objects) {
        // Resource id 0 is passed because getView inflates item_row itself instead of using
        // ArrayAdapter's default row. The same list is also kept in listofItem, so getCount and
        // getView read exactly what ArrayAdapter was given.
        super(context, 0, objects);
        this.listofItem = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listofItem.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        Item obj = listofItem.get(position);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_row, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvTitle.setText(obj.getTitle());
        return view;
    }

    static class ViewHolder {
        TextView tvTitle;
    }
}
