/*
 * Adapts a list of Articles to rows that each show a title, reusing recycled row views through a
 * ViewHolder kept in the view's tag.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarorel.R;
import com.drarorel.model.Articles;

import java.util.List;

/**
 * List adapter for the pH articles, with one row per article showing its title.
 */
public class ArticlesAdapter extends ArrayAdapter<Articles> {

    /**
     * The same list that is given to the superclass; getCount reads its size directly.
     */
    List<Articles> listofItem;
    Context context;

    public ArticlesAdapter(Context context, List<Articles> objects) {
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
        Articles obj = listofItem.get(position);
        // Only a new row is inflated and searched with findViewById; a recycled row gets its
        // holder back from the tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list attaches the row itself.
            view = inflater.inflate(R.layout.article_row, parent, false);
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
