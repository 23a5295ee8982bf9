/*
 * Registers itself as its own scroll listener and, on each scroll callback, checks whether the
 * last adapter row is visible. When it is, the list sets mIsLoading and calls the listener once.
 * The caller must then call onLoadMoreComplete to clear the flag and say whether more pages
 * remain.
 */
package com.drarorel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its listener for the next page once the last row scrolls into view, until
 * it is told the last page has been loaded.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mIsLoading = false;
    private boolean mIsLastPage = false;

    public LoadMoreListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void onLoadMoreComplete(boolean isLastPage) {
        mIsLoading = false;
        mIsLastPage = isLastPage;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, 10 visible from + 5 visible >= 15 rows fires the listener. An empty list
        // never fires it, and the flags stop repeated calls while the list stays scrolled to the
        // end. The listener must be set before this point or the call throws.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0
                && !mIsLoading && !mIsLastPage) {
            mIsLoading = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
