package com.evradex.ui;

/**
 * Serves the pages of a {@link ViewPager}.
 */
public interface PagerAdapter {

    public int getCount();

    public View createPage(int index);

    public void destroyPage(int index, View page);

}
