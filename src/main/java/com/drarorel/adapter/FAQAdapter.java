/*
 * Feeds an ExpandableListView from two shared collections: the header list fixes the order and
 * count of groups, and each header string is the key into the map for that group's child list. The
 * list view sizes itself with getGroupCount and getChildrenCount, then calls getGroupView and
 * getChildView for each visible row, and those methods get their text through getGroup and
 * getChild.
 */
package com.drarorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.drarorel.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list adapter for the FAQ: each question is a group and its answers are the children,
 * looked up in the map by the question text.
 */
public class FAQAdapter extends BaseExpandableListAdapter {

    Context context;
    List<String> listDataHeader;
    /**
     * Every header in listDataHeader must be a key here. A missing key makes get return null, and
     * getChildrenCount and getChild then throw NullPointerException.
     */
    HashMap<String, List<String>> listDataChild;

    public FAQAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they change whenever the lists are reordered. Returning false
     * tells the list view not to rely on them across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled view is only refilled, never re-inflated. Its text is always reset below, so
        // a reused row never keeps an older question.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.faq_group, parent, false);
        }
        TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
        tvQuestion.setText((String) getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.faq_child, parent, false);
        }
        TextView tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
        tvAnswer.setText((String) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers cannot be selected, so tapping one does nothing. Only group rows respond, by
        // expanding or collapsing.
        return false;
    }
}
