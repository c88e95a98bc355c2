/*
 * Builds a new view tree on each call and returns it. The root is a scroll view whose only child
 * is a vertical column of three blocks, and the last block ends in a row of labels reading 1 to 5.
 * Every view is created and configured first. The views are then linked bottom-up with addView, so
 * each container is complete before it joins its parent. Nothing is kept between calls. Several
 * containers and one label are left with no children or no text, so any such content must be set
 * on the returned tree.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.ralverio.weareplaystation.R;

/**
 * Has only a static factory method, with no fields or instance state.
 */
public class GAME_CARD_RATING_GENERAL implements DoNotObfuscate
{
	/**
	 * Each call creates every view anew, so two calls never share a view object; the caller owns
	 * the returned scroll view.
	 */
	public static com.evradex.ui.View inflateLayout()
	{
		// Each local starts as null and is assigned exactly once below; declaration order matches
		// neither creation order nor nesting.
		com.evradex.ui.VerticalLayout layout_7 = null;
		com.evradex.ui.HorizontalLayout layout_20 = null;
		com.evradex.ui.HorizontalLayout layout_33 = null;
		com.evradex.ui.VerticalLayout layout_50 = null;
		com.evradex.ui.HorizontalLayout layout_65 = null;
		com.evradex.ui.HorizontalLayout layout_134 = null;
		com.evradex.ui.HorizontalLayout layout_82 = null;
		com.evradex.ui.HorizontalLayout layout_88 = null;
		com.evradex.ui.TextLabel textLabel_63 = null;
		com.evradex.ui.HorizontalLayout layout_63 = null;
		com.evradex.ui.VerticalLayout layout_121 = null;
		com.evradex.ui.VerticalLayout layout_24 = null;
		com.evradex.ui.VerticalLayout layout_34 = null;
		com.evradex.ui.HorizontalLayout layout_28 = null;
		com.evradex.ui.HorizontalLayout layout_30 = null;
		com.evradex.ui.TextLabel textLabel_29 = null;
		com.evradex.ui.TextLabel textLabel_74 = null;
		com.evradex.ui.TextLabel textLabel_58 = null;
		com.evradex.ui.TextLabel textLabel_68 = null;
		com.evradex.ui.TextLabel textLabel_66 = null;
		com.evradex.ui.TextLabel textLabel_70 = null;
		com.evradex.ui.HorizontalLayout layout_120 = null;
		com.evradex.ui.ScrollView scrollView_627 = null;
		com.evradex.ui.HorizontalLayout layout_39 = null;
		com.evradex.ui.HorizontalLayout layout_40 = null;
		com.evradex.ui.HorizontalLayout layout_41 = null;
		com.evradex.ui.HorizontalLayout layout_44 = null;
		com.evradex.ui.TextLabel textLabel_42 = null;
		com.evradex.ui.TextLabel textLabel_71 = null;
		// Id 296 is also the root id in GAME_CARD_RATING_NO_REVIEWS and GAME_CARD_RESUME, and no
		// other view in this tree uses it.
		scrollView_627 = new com.evradex.ui.ScrollView();
		scrollView_627.setBackgroundColor(Color.rgb(0xe5e4e2));
		scrollView_627.setId(296);
		scrollView_627.setStretchHorizontalMode(4);
		scrollView_627.setStretchVerticalMode(4);
		// layout_7 is the scroll view's only child and stacks layout_20, layout_33 and layout_34
		// in that order.
		layout_7 = new com.evradex.ui.VerticalLayout();
		layout_7.setContentAlignment(17);
		layout_7.setId(199);
		layout_7.setStretchHorizontalMode(4);
		layout_7.setStretchVerticalMode(4);
		// layout_20 gets no children in this method, so it reaches the returned tree empty.
		layout_20 = new com.evradex.ui.HorizontalLayout();
		layout_20.setContentAlignment(6);
		layout_20.setId(177);
		layout_20.setStretchHorizontalMode(4);
		layout_33 = new com.evradex.ui.HorizontalLayout();
		layout_33.setId(182);
		layout_33.setStretchHorizontalMode(4);
		layout_33.setStretchVerticalMode(2);
		// layout_50, like layout_65, layout_134, layout_82 and layout_41, gets no id, unlike most
		// views here.
		layout_50 = new com.evradex.ui.VerticalLayout();
		layout_50.setStretchHorizontalMode(4);
		layout_50.setStretchVerticalMode(2);
		layout_65 = new com.evradex.ui.HorizontalLayout();
		layout_65.setBackgroundColor(Color.rgb(0xffffff));
		layout_65.setContentAlignment(6);
		layout_65.setStretchHorizontalMode(4);
		layout_134 = new com.evradex.ui.HorizontalLayout();
		layout_134.setStretchHorizontalMode(4);
		layout_134.setStretchVerticalMode(4);
		// layout_88 is the only view with a black background, and its only child, textLabel_63,
		// draws white text on it.
		layout_88 = new com.evradex.ui.HorizontalLayout();
		layout_88.setBackgroundColor(Color.rgb(0x000000));
		layout_88.setContentAlignment(3);
		layout_88.setId(179);
		layout_88.setStretchHorizontalMode(2);
		textLabel_63 = new com.evradex.ui.TextLabel();
		textLabel_63.setContentAlignment(3);
		textLabel_63.setId(178);
		textLabel_63.setStretchVerticalMode(4);
		textLabel_63.setText(R.string.TXT_RECOMMENDE);
		textLabel_63.setTextColor(Color.rgb(0xffffff));
		layout_63 = new com.evradex.ui.HorizontalLayout();
		layout_63.setContentAlignment(6);
		layout_63.setId(180);
		layout_63.setStretchHorizontalMode(4);
		// layout_121 sits beside layout_50 inside layout_33 but gets no children here.
		layout_121 = new com.evradex.ui.VerticalLayout();
		layout_121.setContentAlignment(20);
		layout_121.setId(310);
		layout_121.setStretchHorizontalMode(2);
		layout_121.setStretchVerticalMode(4);
		// layout_34 is the bottom block: layout_24, the caption row layout_28, layout_39, then the
		// digit row layout_40, in the order of its addView calls.
		layout_34 = new com.evradex.ui.VerticalLayout();
		layout_34.setBackgroundColor(Color.rgb(0xffffff));
		layout_34.setId(198);
		layout_34.setStretchHorizontalMode(4);
		layout_34.setStretchVerticalMode(2);
		layout_24 = new com.evradex.ui.VerticalLayout();
		layout_24.setBackgroundColor(Color.rgb(0xffffff));
		layout_24.setId(183);
		layout_24.setStretchHorizontalMode(4);
		layout_24.setStretchVerticalMode(2);
		layout_28 = new com.evradex.ui.HorizontalLayout();
		layout_28.setContentAlignment(20);
		layout_28.setId(189);
		layout_28.setStretchHorizontalMode(4);
		layout_28.setStretchVerticalMode(2);
		layout_30 = new com.evradex.ui.HorizontalLayout();
		layout_30.setId(187);
		layout_30.setStretchHorizontalMode(2);
		layout_30.setStretchVerticalMode(2);
		textLabel_29 = new com.evradex.ui.TextLabel();
		textLabel_29.setId(184);
		textLabel_29.setStretchHorizontalMode(2);
		textLabel_29.setStretchVerticalMode(2);
		textLabel_29.setText(R.string.TXT_REPARTITION_SUR);
		textLabel_29.setTextColor(Color.rgb(0x000000));
		// textLabel_74 sits between the two captioned labels in layout_30 but gets no text, so
		// anything it shows must be set after this method returns.
		textLabel_74 = new com.evradex.ui.TextLabel();
		textLabel_74.setId(185);
		textLabel_74.setStretchHorizontalMode(2);
		textLabel_74.setStretchVerticalMode(2);
		textLabel_74.setTextColor(Color.rgb(0x000000));
		textLabel_58 = new com.evradex.ui.TextLabel();
		textLabel_58.setId(186);
		textLabel_58.setStretchHorizontalMode(2);
		textLabel_58.setStretchVerticalMode(2);
		textLabel_58.setText(R.string.TXT_AVIS);
		textLabel_58.setTextColor(Color.rgb(0x000000));
		layout_82 = new com.evradex.ui.HorizontalLayout();
		layout_82.setStretchHorizontalMode(4);
		layout_82.setStretchVerticalMode(4);
		layout_120 = new com.evradex.ui.HorizontalLayout();
		layout_120.setContentAlignment(33);
		layout_120.setId(188);
		layout_120.setStretchHorizontalMode(2);
		layout_120.setStretchVerticalMode(2);
		// layout_39 repeats the root scroll view's background colour and receives no children.
		layout_39 = new com.evradex.ui.HorizontalLayout();
		layout_39.setBackgroundColor(Color.rgb(0xe5e4e2));
		layout_39.setId(190);
		layout_39.setStretchHorizontalMode(4);
		layout_40 = new com.evradex.ui.HorizontalLayout();
		layout_40.setContentAlignment(10);
		layout_40.setId(197);
		layout_40.setStretchHorizontalMode(4);
		layout_40.setStretchVerticalMode(2);
		layout_41 = new com.evradex.ui.HorizontalLayout();
		layout_41.setStretchHorizontalMode(4);
		layout_41.setStretchVerticalMode(4);
		// layout_44 holds the five digit labels, and the order of its addView calls is their order
		// in the row.
		layout_44 = new com.evradex.ui.HorizontalLayout();
		layout_44.setContentAlignment(3);
		layout_44.setId(196);
		layout_44.setStretchHorizontalMode(2);
		layout_44.setStretchVerticalMode(2);
		// The digit labels use literal strings rather than resources, and their ids 191 to 195
		// rise with the digits 1 to 5 even though the variable numbers do not.
		textLabel_66 = new com.evradex.ui.TextLabel();
		textLabel_66.setContentAlignment(3);
		textLabel_66.setId(191);
		textLabel_66.setText("1");
		textLabel_66.setTextColor(Color.rgb(0x000000));
		textLabel_68 = new com.evradex.ui.TextLabel();
		textLabel_68.setContentAlignment(3);
		textLabel_68.setId(192);
		textLabel_68.setText("2");
		textLabel_68.setTextColor(Color.rgb(0x000000));
		textLabel_70 = new com.evradex.ui.TextLabel();
		textLabel_70.setContentAlignment(3);
		textLabel_70.setId(193);
		textLabel_70.setText("3");
		textLabel_70.setTextColor(Color.rgb(0x000000));
		textLabel_42 = new com.evradex.ui.TextLabel();
		textLabel_42.setContentAlignment(3);
		textLabel_42.setId(194);
		textLabel_42.setText("4");
		textLabel_42.setTextColor(Color.rgb(0x000000));
		textLabel_71 = new com.evradex.ui.TextLabel();
		textLabel_71.setContentAlignment(3);
		textLabel_71.setId(195);
		textLabel_71.setText("5");
		textLabel_71.setTextColor(Color.rgb(0x000000));
		// Linking runs from the deepest containers outward, so every child is fully configured
		// before it is attached; moving addView calls within one parent changes that parent's
		// child order.
		layout_44.addView(textLabel_66);
		layout_44.addView(textLabel_68);
		layout_44.addView(textLabel_70);
		layout_44.addView(textLabel_42);
		layout_44.addView(textLabel_71);
		// layout_41 comes before layout_44 in layout_40 and has no children.
		layout_40.addView(layout_41);
		layout_40.addView(layout_44);
		layout_30.addView(textLabel_29);
		layout_30.addView(textLabel_74);
		layout_30.addView(textLabel_58);
		// In layout_28 only layout_30 has content; layout_82 and layout_120 stay empty.
		layout_28.addView(layout_30);
		layout_28.addView(layout_82);
		layout_28.addView(layout_120);
		layout_34.addView(layout_24);
		layout_34.addView(layout_28);
		layout_34.addView(layout_39);
		layout_34.addView(layout_40);
		layout_88.addView(textLabel_63);
		layout_65.addView(layout_134);
		layout_65.addView(layout_88);
		layout_50.addView(layout_65);
		layout_50.addView(layout_63);
		layout_33.addView(layout_50);
		layout_33.addView(layout_121);
		layout_7.addView(layout_20);
		layout_7.addView(layout_33);
		layout_7.addView(layout_34);
		// layout_7 is attached last, and the whole tree hangs from the scroll view that is
		// returned.
		scrollView_627.addView(layout_7);
		return scrollView_627;
	}
}
