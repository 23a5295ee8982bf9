/*
 * Shows StoreItem objects in a grid, one store_item cell each with photo, title and price. getView
 * recycles cells and caches their three child views in a ViewHolder tag, so findViewById runs only
 * for newly inflated cells.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.R;
import com.drarorel.model.StoreItem;

import java.util.List;

/**
 * Grid adapter for the shop, with one cell per StoreItem holding its image, title and price.
 */
public class StoreAdapter extends ArrayAdapter<StoreItem> {

    List<StoreItem> listofItem;
    Context context;

    public StoreAdapter(Context context, List<StoreItem> objects) {
        super(context, 0, objects);
        // Kept alongside ArrayAdapter's own reference, and both getCount and getView read this
        // list.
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
        StoreItem obj = listofItem.get(position);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.store_item, parent, false);
            holder = new ViewHolder();
            holder.ivPhoto = (ImageView) view.findViewById(R.id.ivPhoto);
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // getImageURL holds a drawable resource id, not an address, so it goes to
        // setImageResource. Price is a String, so setText shows it as text and does not look it up
        // as a string resource.
        holder.ivPhoto.setImageResource(obj.getImageURL());
        holder.tvTitle.setText(obj.getTitle());
        holder.tvPrice.setText(obj.getPrice());
        return view;
    }

    static class ViewHolder {
        ImageView ivPhoto;
        TextView tvTitle;
        TextView tvPrice;
    }
}
