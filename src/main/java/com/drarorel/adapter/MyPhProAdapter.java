/*
 * Binds MyPhPro entries to rows showing a photo loaded from a local file, the solution name, the
 * formatted time, the reading and four colour swatches. Text and colours are set straight from the
 * model. The photo goes through the shared Universal Image Loader instance, using display options
 * built once in the constructor. Row views are recycled through a ViewHolder kept in each view's
 * tag.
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
import com.drarorel.model.MyPhPro;
import com.drarorel.utility.CommanUtility;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyPhProAdapter extends ArrayAdapter<MyPhPro> {

    List<MyPhPro> listofItem;
    Context context;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private int mItemIndex = -1;

    public MyPhProAdapter(Context context, List<MyPhPro> objects) {
        super(context, 0, objects);
        this.listofItem = objects;
        this.context = context;
        setNotifyOnChange(true);

        // The row shows ic_stub while loading, ic_empty for an empty URI and ic_error on failure.
        // Decoded images are cached in memory and on disk, and EXIF orientation is applied.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();


        // Get singleton instance of ImageLoader
        imageLoader = ImageLoader.getInstance();


    }

    public void setSelectItem(int index) {
        this.mItemIndex = index;
    }

    public int getSelectItem() {
        return mItemIndex;
    }

    @Override
    public int getCount() {
        return listofItem.size();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        MyPhPro obj = listofItem.get(position);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.ph_pro_list_item, parent, false);
            holder = new ViewHolder();
            holder.ivPhoto = (ImageView) view.findViewById(R.id.ivPhoto);
            holder.tvSolutionName = (TextView) view.findViewById(R.id.tvSolutionName);
            holder.tvDateTime = (TextView) view.findViewById(R.id.tvDateTime);
            holder.tvReadingValue = (TextView) view.findViewById(R.id.tvReadingValue);
            holder.block1 = (View) view.findViewById(R.id.block1);
            holder.block2 = (View) view.findViewById(R.id.block2);
            holder.block3 = (View) view.findViewById(R.id.block3);
            holder.block4 = (View) view.findViewById(R.id.block4);

            // The holder rides in the tag so a recycled row reaches its child views without
            // findViewById. Every field is rewritten below, so no values carry over from the row's
            // previous item.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvSolutionName.setText(obj.getSolutionName());
        holder.tvDateTime.setText(CommanUtility.GetFormatedDate(obj.getDateTime(), "EEE, MMM d, yyyy 'at' h:mm aa"));
        holder.tvReadingValue.setText(obj.getPhReading());
        // Each value is a packed colour int passed to setBackgroundColor, one per swatch.
        holder.block1.setBackgroundColor(obj.getColor1());
        holder.block2.setBackgroundColor(obj.getColor2());
        holder.block3.setBackgroundColor(obj.getColor3());
        holder.block4.setBackgroundColor(obj.getColor4());

        //load image
        String ImageUrl = "file://" + obj.getImageUrl();
        imageLoader.displayImage(ImageUrl, holder.ivPhoto, options);

        return view;
    }

    static class ViewHolder {
        ImageView ivPhoto;
        TextView tvSolutionName;
        TextView tvDateTime;
        TextView tvReadingValue;
        View block1;
        View block2;
        View block3;
        View block4;
    }
}
