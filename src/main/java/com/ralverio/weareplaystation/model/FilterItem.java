/*
 * Builds a filter row with a name and a radio-style image and adds it to the given parent layout.
 * Tapping either the image or the name flips the checked state, tells the listener the new state
 * with the filter's name, and swaps the image. Each row gets an id from a static counter.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.TouchEvent;
import com.evradex.ui.ImageButton;
import com.evradex.ui.Layout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class FilterItem {

	private View itemUI;
	private ImageButton checkBox;
	private boolean checked=false;
	private String name;
	private FilterItemListener listener;
	/**
	 * Text-position codes for the constructor; TEXT_RIGHT and TEXT_LEFT are not checked and, like
	 * any other value, get the default layout.
	 */
	public static int TEXT_ABOVE = 1;
	public static int TEXT_RIGHT = 2;
	public static int TEXT_LEFT = 3;
	public static int TEXT_UNDER = 4;
	
	/**
	 * The row is added to parent here; name must be non-null because it is upper-cased, and
	 * itemlistener is called on each toggle.
	 */
	public FilterItem(Controller controller, int textPossition,boolean checked, String name, Layout parent, FilterItemListener itemlistener) {
		
		this.checked=checked;
		this.name=name;
		this.listener=itemlistener;
		int padding =10;
		if (textPossition == TEXT_ABOVE) {
			itemUI= View.inflateXML(R.layout.filters_screen_item_2);
			// The above and under layouts get an extra spacer view with the same height as the
			// padding.
			itemUI.findView(601).setHeight(ResolutionHelper.getDpWithRatio(padding));
		} else if (textPossition == TEXT_UNDER) {
			itemUI= View.inflateXML(R.layout.filters_screen_item_3);
			itemUI.findView(601).setHeight(ResolutionHelper.getDpWithRatio(padding));
		} else {
			itemUI= View.inflateXML(R.layout.filters_screen_item_1);
		}

		itemUI.setPaddingTop(ResolutionHelper.getDpWithRatio(padding));
		itemUI.setPaddingBottom(ResolutionHelper.getDpWithRatio(padding));

		itemUI.findView(R.id.filters_screen_item_1_right_far_right_checkbox_imageButton).setPaddingLeft(ResolutionHelper.getDpWithRatio(padding));

		itemUI.findView(R.id.filters_screen_item_1_left_title_textLabel).setPaddingLeft(ResolutionHelper.getDpWithRatio(padding));

		init(itemUI);
		parent.addView(itemUI);
	}
	
	public void init(View ui){
		// The first row gets 100001, and each new row gets the next number.
		ui.setId(createItemId());

		checkBox=(ImageButton) ui.findView(R.id.filters_screen_item_1_right_far_right_checkbox_imageButton);
		checkBox.setTouchListener(new TouchListener() {
			@Override
			public boolean onTouchEvent(View v, TouchEvent event) {
				if (event.isReleased() && !event.isCancelled()) {
					// Checkbox and label run the same toggle: flip the state, notify the listener
					// with the new value, then redraw.
					checked = !checked;
					listener.onChecked(checked, name);
					refresh();
				}
				return false;
			}
		});
		
		TextLabel nameLabel =(TextLabel) ui.findView(R.id.filters_screen_item_1_left_title_textLabel);
		nameLabel.setText(name.toUpperCase());
		nameLabel.setFont(ResolutionHelper.FONT_FILTER_ITEMS);
        nameLabel.setClickable(true);
		nameLabel.setTouchListener(new TouchListener() {
			@Override
			public boolean onTouchEvent(View v, TouchEvent event) {
				if (event.isReleased() && !event.isCancelled()) {
					checked = !checked;
	                listener.onChecked(checked, name);
	                refresh();
                }
				return false;
			}		
		});
		
		// The first redraw shows the initial state without calling the listener.
		refresh();

	}

	private void refresh(){
		
		// The image is the only sign of the state.
		checkBox.setImage(checked ? R.drawable.n0012_radio_checked : R.drawable.n0013_radio_unchecked);

	}

	/**
	 * Shared by all rows and never reset.
	 */
	private static int itemId = 100000;
	private static int createItemId(){
		return ++itemId;
	}
}
