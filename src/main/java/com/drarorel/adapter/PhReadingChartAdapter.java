/*
 * Turns PhReading entries into chart rows of a value label and two colour blocks, highlighting
 * each entry whose selected flag is set. Rows are recycled through a ViewHolder stored in the view
 * tag. The enable overrides at the end keep positions 14 and 15 from being clicked.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarorel.R;
import com.drarorel.model.PhReading;

import java.util.List;

public class PhReadingChartAdapter extends ArrayAdapter<PhReading> {

	List<PhReading> listofItem;
	Context context;
	private int mItemIndex = -1;

	public PhReadingChartAdapter(Context context, List<PhReading> objects) {
		super(context, 0, objects);
		this.listofItem = objects;
		this.context = context;
		setNotifyOnChange(true);
	}

	/**
	 * The index starts at -1, meaning none set; the highlight in getView comes from each item's
	 * isSelected, not from this value.
	 */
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
		PhReading obj = listofItem.get(position);
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.ph_reding_chart_item, parent, false);
			holder = new ViewHolder();
			
			holder.tvReadingValue = (TextView) view.findViewById(R.id.tvReadingValue);
	
			holder.block1 = (View) view.findViewById(R.id.block1);
			holder.block2 = (View) view.findViewById(R.id.block2);
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		
		holder.tvReadingValue.setText(obj.getValue());
		// Each branch sets both text and background colour, so a row recycled from a selected
		// reading loses its highlight when reused for an unselected one.
		if (obj.isSelected()) {
			holder.tvReadingValue.setTextColor(context.getResources().getColor(R.color.ph_reading_selected_text_color));
			view.setBackgroundColor(context.getResources().getColor(R.color.selected_ph_background_color));
		} else {
			holder.tvReadingValue.setTextColor(context.getResources().getColor(R.color.ph_reading_text_color));
			view.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
		}
		
		holder.block1.setBackgroundColor(obj.getColor1());
		holder.block2.setBackgroundColor(obj.getColor2());
		
		

		return view;
	}

	static class ViewHolder {
		TextView tvReadingValue;
		View block1;
		View block2;
	}

	/**
	 * False tells the ListView to check isEnabled per row rather than assume every row responds to
	 * clicks.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Positions 14 and 15, the fifteenth and sixteenth rows, share the false branch and cannot
		// be clicked or selected; every other index returns true.
		switch (position) 
		{
			case 14:
			case 15:
				return false;
			default:
				return true;
		
		}	
	}
}
