/*
 * Shows one instruction page, choosing its icon, title and message from an item id passed in the
 * fragment arguments. onCreateView reads the id from getArguments, so the fragment has to be
 * created through newInstance. Widgets are looked up, and on some screen heights enlarged, before
 * bindView fills them.
 */
package com.drarorel;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public final class InstructFragment extends Fragment {

	public static final String EXTRA_ITEM_ID = "itemId";

	/**
	 * Overwritten from the arguments in onCreateView; 1 is only the starting value.
	 */
	int itemId = 1;

	// ui components
	TextView tvTitle, tvMessage;
	ImageView imgIcon;

	// factory method for this fragment class. constructs the new
	// fragment and sets the item id argument.
	public static final InstructFragment newInstance(int itemId) {
		InstructFragment f = new InstructFragment();
		// The int given to the Bundle constructor is only an initial capacity; the id itself is
		// stored by putInt.
		Bundle bdl = new Bundle(itemId);
		bdl.putInt(EXTRA_ITEM_ID, itemId);
		f.setArguments(bdl);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		itemId = getArguments().getInt(EXTRA_ITEM_ID);

		View rootView = inflater.inflate(R.layout.fragment_intruction,
				container, false);

		mappingWidgets(rootView);
		bindView(itemId);
		return rootView;

	}

	private void mappingWidgets(View rootView) {
		imgIcon = (ImageView) rootView.findViewById(R.id.imgIcon);
		tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
		tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);

		WindowManager w = getActivity().getWindowManager();
		Display d = w.getDefaultDisplay();
		// enlarge text and icon on displays between 854 and 1000 px tall
		Point size = new Point();
		d.getSize(size);
		int height = size.y;
		// Both bounds are strict, so only heights of 855 to 999 px match: 960 is enlarged, while
		// 854 and 1000 are not. The icon size is set in pixels.
		if (height > 854 && height < 1000) {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
			tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
			imgIcon.getLayoutParams().height = 310;
			imgIcon.getLayoutParams().width = 310;
			// Changing the layout params fields in place does not remeasure the view, so a new
			// layout pass is requested.
			imgIcon.requestLayout();
		}

	}

	// bind item id with view
	private void bindView(int itemid) {
		switch (itemid) {
		case 1:
			imgIcon.setBackgroundResource(R.drawable.ic_instruct_icon_1);
			tvTitle.setText(getString(R.string.instruct_1_title));
			tvMessage.setText(getString(R.string.instruct_1_message));
			break;

		case 2:
			imgIcon.setBackgroundResource(R.drawable.ic_instruct_icon_2);
			tvTitle.setText(getString(R.string.instruct_2_title));
			tvMessage.setText(getString(R.string.instruct_2_message));
			break;

		case 3:
			imgIcon.setBackgroundResource(R.drawable.ic_instruct_icon_3);
			tvTitle.setText(getString(R.string.instruct_3_title));
			tvMessage.setText(getString(R.string.instruct_3_message));
			break;

		case 4:
			imgIcon.setBackgroundResource(R.drawable.ic_instruct_icon_4);
			tvTitle.setText(getString(R.string.instruct_4_title));
			tvMessage.setText(getString(R.string.instruct_4_message));
			break;

		// Ids outside 1 to 4 leave the views as the layout defines them.
		default:
			break;
		}
	}

}
