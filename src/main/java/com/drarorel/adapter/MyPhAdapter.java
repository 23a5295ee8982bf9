/*
 * Adapts a list of MyPh readings to ListView rows that show the formatted time, the sample type,
 * the reading value and two colour swatches. getView inflates a row only when no recycled view is
 * offered. It keeps the row's child views in a ViewHolder tag, so later binds skip the lookups.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarorel.R;
import com.drarorel.model.MyPh;
import com.drarorel.utility.CommanUtility;

import java.util.List;

public class MyPhAdapter extends ArrayAdapter<MyPh> {

	List<MyPh> listofItem;
	Context context;
	/**
	 * -1 is the starting value, meaning no row has been set through setSelectItem yet.
	 */
	private int mItemIndex = -1;

	/**
	 * Resource id 0 is passed because getView inflates its own layout. The same list object backs
	 * both super and listofItem, so getCount and the adapter's own add/remove calls see the same
	 * data.
	 */
	public MyPhAdapter(Context context, List<MyPh> objects) {
		super(context, 0, objects);
		this.listofItem = objects;
		this.context = context;
		setNotifyOnChange(true);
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
		MyPh obj = listofItem.get(position);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.ph_list_item, parent, false);
			holder = new ViewHolder();
			holder.tvDateTime = (TextView) view.findViewById(R.id.tvDateTime);
			holder.tvType = (TextView) view.findViewById(R.id.tvType);
			holder.tvReadingValue = (TextView) view.findViewById(R.id.tvReadingValue);
			holder.block1 = (View) view.findViewById(R.id.block1);
			holder.block2 = (View) view.findViewById(R.id.block2);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.tvDateTime.setText(CommanUtility.GetFormatedDate(obj.getDateTime(), "EEE, MMM d, yyyy 'at' h:mm aa"));
		// Type 1 shows the saliva label; every other value, including 0, shows urine.
		holder.tvType.setText(obj.getPhType() == 1 ? context.getString(R.string.saliva) : context.getString(R.string.urine));
		holder.tvReadingValue.setText(obj.getPhReading());
		// setBackgroundColor expects a packed ARGB int, so the model's colours are colour values,
		// not resource ids.
		holder.block1.setBackgroundColor(obj.getColor1());
		holder.block2.setBackgroundColor(obj.getColor2());
		return view;
	}

	static class ViewHolder {
		TextView tvDateTime;
		TextView tvType;
		TextView tvReadingValue;
		View block1;
		View block2;
	}
}
