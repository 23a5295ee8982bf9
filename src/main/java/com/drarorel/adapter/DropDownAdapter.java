/*
 * Adapts a list of DropDown items for a spinner, showing each name. getDropDownView hands off to
 * getView, so the closed spinner and its open list use the same row layout and the same ViewHolder
 * reuse.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarorel.R;
import com.drarorel.model.DropDown;

import java.util.List;

/**
 * Spinner adapter showing each DropDown's name, both in the closed spinner and in its drop-down.
 */
public class DropDownAdapter extends ArrayAdapter<DropDown> {

    List<DropDown> listofItem;
    Context context;

    public DropDownAdapter(Context context, List<DropDown> objects) {
        super(context, 0, objects);
        this.listofItem = objects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the size of the list kept here, which is the same list given to the superclass.
        return listofItem.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        DropDown obj = listofItem.get(position);
        // A new view is inflated and given a holder in its tag; a recycled view reuses its holder,
        // so each view is searched only once.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.drop_down_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvName);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvName.setText(obj.getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // The open list reuses getView, so its rows look the same as the closed spinner.
        return getView(position, view, parent);
    }

    static class ViewHolder {
        TextView tvName;
    }
}
