/*
 * Wraps the support-library ViewPager as a framework View. Pages come either from a PagerAdapter
 * given to setPagerAdapter or, when that is null, from the views list. The inner ViewPagerAdapter
 * reads both sources from the outer instance on every call, so notifyDataChanged installs a fresh
 * inner adapter to make the native pager query them again. The constructor sets the stretch mode
 * once through super, and the overridden stretch setters ignore every later call.
 */
package com.evradex.ui;

import android.view.ViewGroup;

import com.evradex.ui.listeners.PageChangeListener;

import java.util.ArrayList;

public class ViewPager extends View {
    private android.support.v4.view.ViewPager nativePager;
    /**
     * Fallback page list, read only while adapter is null.
     */
    private ArrayList<View> views = new ArrayList<View>();
    PagerAdapter adapter;

    public int getCurrentPage() {
        return nativePager.getCurrentItem();
    }

    public int getViewsCount() {
        // Same rule as the inner adapter's getCount, so this count matches what the native pager
        // shows.
        return adapter != null ? adapter.getCount() : views.size();
    }

    public void notifyDataChanged() {
        // A new adapter object, rather than a change notice, makes the native pager rebuild its
        // pages from whatever source is current.
        nativePager.setAdapter(new ViewPagerAdapter());
    }

    public ViewPager() {
        nativePager = new android.support.v4.view.ViewPager(currentContext());
        androidView = nativePager;
        // Goes to super directly because this class's own override does nothing, so this is the
        // only place the stretch mode is set.
        super.setStretchMode(4, 4);
        nativePager.setAdapter(new ViewPagerAdapter());
    }

    public void setCurrentPage(int index) {
        int count = getViewsCount();
        // Out-of-range indexes are dropped silently: with 3 pages, index 3 or -1 leaves the page
        // unchanged.
        if (index >= 0 && index < count) {
            nativePager.setCurrentItem(index);
        }
    }

    public void setPageChangeListener(final PageChangeListener listener) {
        if (listener != null) {
            nativePager
                    .setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
                        @Override
                        public final void onPageSelected(int position) {
                            listener.onPageChanged(position);
                        }

                        @Override
                        public final void onPageScrolled(int position, float positionOffset,
                                int positionOffsetPixels) { }

                        @Override
                        public final void onPageScrollStateChanged(int state) { }
                    });
        } else {
            // A null listener removes any earlier native listener.
            nativePager.setOnPageChangeListener(null);
        }
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        // The field must be stored before notifyDataChanged, because the new inner adapter reads
        // pager.adapter.
        this.adapter = adapter;
        notifyDataChanged();
    }

    @Override
    public void setStretchMode(int horizontalStretchMode, int verticalStretchMode) {
        // Do not stretch
    }

    @Override
    public void setStretchHorizontalMode(int horizontalStretchMode) {
        // Do not stretch
    }

    @Override
    public void setStretchVerticalMode(int verticalStretchMode) {
        // Do not stretch
    }

    public class ViewPagerAdapter extends android.support.v4.view.PagerAdapter {
        private ViewPager pager;

        public ViewPagerAdapter() {
            super();
            pager = ViewPager.this;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // With no adapter, only positions inside the views list are removed. With an adapter,
            // every position is removed and also handed to destroyPage.
            if (pager.adapter != null || position < pager.views.size()) {
                View view = (View) object;
                if (view != null) {
                    container.removeView(view.androidView);
                    if (pager.adapter != null) {
                        pager.adapter.destroyPage(position, view);
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return pager.adapter != null ? pager.adapter.getCount()
                    : pager.views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            if (pager.adapter != null) {
                view = pager.adapter.createPage(position);
            } else {
                view = pager.views.get(position);
            }

            // The framework View itself is the page key. isViewFromObject matches it to the native
            // child through its androidView.
            container.addView(view.androidView);
            return view;
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return ((View) object).androidView == view;
        }
    }
}
