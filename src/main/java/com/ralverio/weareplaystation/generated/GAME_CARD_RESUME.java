/*
 * Builds a new scroll view on each call and returns it. Its only child is a black-backed vertical
 * column of five rows. The first two rows are an empty vertical block and an empty row. The next
 * two rows each hold two caption labels, each followed by a label with no text, with a "|"
 * separator between the pairs. The last row holds a label with no text followed by a description
 * caption. Each row's labels are linked into it right after they are built, the column is linked
 * afterwards, and the scroll view is linked last.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.ralverio.weareplaystation.R;

public class GAME_CARD_RESUME implements DoNotObfuscate
{
	/**
	 * Every view is new on each call, and the caller owns the returned scroll view.
	 */
	public static com.evradex.ui.View inflateLayout()
	{
		com.evradex.ui.ScrollView scrollView_653 = null;
		com.evradex.ui.VerticalLayout verticalLayout_665 = null;
		com.evradex.ui.VerticalLayout verticalLayout_6 = null;
		com.evradex.ui.HorizontalLayout horizontalLayout_281 = null;
		com.evradex.ui.HorizontalLayout horizontalLayout_282 = null;
		com.evradex.ui.TextLabel textLabel_283 = null;
		com.evradex.ui.TextLabel textLabel_284 = null;
		com.evradex.ui.TextLabel textLabel_285 = null;
		com.evradex.ui.TextLabel textLabel_286 = null;
		com.evradex.ui.TextLabel textLabel_287 = null;
		com.evradex.ui.HorizontalLayout horizontalLayout_288 = null;
		com.evradex.ui.TextLabel textLabel_289 = null;
		com.evradex.ui.TextLabel textLabel_294 = null;
		com.evradex.ui.TextLabel textLabel_291 = null;
		com.evradex.ui.TextLabel textLabel_292 = null;
		com.evradex.ui.TextLabel textLabel_295 = null;
		com.evradex.ui.HorizontalLayout horizontalLayout_296 = null;
		com.evradex.ui.TextLabel textLabel_304 = null;
		com.evradex.ui.TextLabel textLabel_305 = null;
		// verticalLayout_6 and horizontalLayout_281 become the first two rows of
		// verticalLayout_665 but get no children in this method.
		verticalLayout_6 = new com.evradex.ui.VerticalLayout();
		verticalLayout_6.setId(278);
		verticalLayout_6.setStretchHorizontalMode(4);
		verticalLayout_6.setStretchVerticalMode(2);
		horizontalLayout_281 = new com.evradex.ui.HorizontalLayout();
		horizontalLayout_281.setId(279);
		horizontalLayout_281.setStretchHorizontalMode(4);
		horizontalLayout_281.setStretchVerticalMode(2);
		horizontalLayout_281.setContentAlignment(20);
		horizontalLayout_281.setBackgroundColor(Color.rgb(0x333333));
		horizontalLayout_282 = new com.evradex.ui.HorizontalLayout();
		horizontalLayout_282.setId(285);
		horizontalLayout_282.setStretchHorizontalMode(4);
		horizontalLayout_282.setContentAlignment(20);
		horizontalLayout_282.setBackgroundColor(Color.rgb(0xffffff));
		// Each caption label is followed by a label with the same colour, stretch and alignment
		// settings but no text; whatever that label shows must be set on the returned tree.
		textLabel_283 = new com.evradex.ui.TextLabel();
		textLabel_283.setId(280);
		textLabel_283.setText(R.string.TXT_GENRE_TITLE);
		textLabel_283.setTextColor(Color.rgb(0x313131));
		textLabel_283.setStretchHorizontalMode(2);
		textLabel_283.setStretchVerticalMode(4);
		textLabel_283.setContentAlignment(6);

		textLabel_284 = new com.evradex.ui.TextLabel();
		textLabel_284.setId(281);
		textLabel_284.setTextColor(Color.rgb(0x313131));
		textLabel_284.setStretchHorizontalMode(2);
		textLabel_284.setStretchVerticalMode(4);
		textLabel_284.setContentAlignment(6);
		
		textLabel_285 = new com.evradex.ui.TextLabel();
		textLabel_285.setId(282);
		// A literal "|" rather than a string resource separates the two caption pairs in this row.
		textLabel_285.setText("|");
		textLabel_285.setTextColor(Color.rgb(0x313131));
		textLabel_285.setStretchHorizontalMode(2);
		textLabel_285.setStretchVerticalMode(4);
		textLabel_285.setContentAlignment(6);
		
		textLabel_286 = new com.evradex.ui.TextLabel();
		textLabel_286.setId(283);
		textLabel_286.setText(R.string.TXT_DATE_TITLE);
		textLabel_286.setTextColor(Color.rgb(0x313131));
		textLabel_286.setStretchHorizontalMode(2);
		textLabel_286.setStretchVerticalMode(4);
		textLabel_286.setContentAlignment(6);
		
		textLabel_287 = new com.evradex.ui.TextLabel();
		textLabel_287.setId(284);
		textLabel_287.setTextColor(Color.rgb(0x313131));
		textLabel_287.setStretchHorizontalMode(2);
		textLabel_287.setStretchVerticalMode(4);
		textLabel_287.setContentAlignment(6);
		
		// The addView order gives the row caption, blank label, separator, caption, blank label,
		// and the ids 280 to 284 follow that same order.
		horizontalLayout_282.addView(textLabel_283);
		horizontalLayout_282.addView(textLabel_284);
		horizontalLayout_282.addView(textLabel_285);
		horizontalLayout_282.addView(textLabel_286);
		horizontalLayout_282.addView(textLabel_287);
		
		horizontalLayout_288 = new com.evradex.ui.HorizontalLayout();
		horizontalLayout_288.setId(291);
		horizontalLayout_288.setStretchHorizontalMode(4);
		horizontalLayout_288.setContentAlignment(20);
		horizontalLayout_288.setBackgroundColor(Color.rgb(0xe3e3e3));
		textLabel_289 = new com.evradex.ui.TextLabel();
		textLabel_289.setId(286);
		textLabel_289.setText(R.string.TXT_CONSOLE_TITLE);
		textLabel_289.setTextColor(Color.rgb(0x313131));
		textLabel_289.setStretchHorizontalMode(2);
		textLabel_289.setStretchVerticalMode(4);
		textLabel_289.setContentAlignment(6);
		
		// textLabel_292 gets id 287 and is added second. In this row, ids 286 to 290 follow the
		// addView order, not the variable numbers.
		textLabel_292 = new com.evradex.ui.TextLabel();
		textLabel_292.setId(287);
		textLabel_292.setTextColor(Color.rgb(0x313131));
		textLabel_292.setStretchHorizontalMode(2);
		textLabel_292.setStretchVerticalMode(4);
		textLabel_292.setContentAlignment(6);
		
		
		textLabel_294 = new com.evradex.ui.TextLabel();
		textLabel_294.setId(288);
		textLabel_294.setText("|");
		textLabel_294.setTextColor(Color.rgb(0x313131));
		textLabel_294.setStretchHorizontalMode(2);
		textLabel_294.setStretchVerticalMode(4);
		textLabel_294.setContentAlignment(6);
		
		textLabel_291 = new com.evradex.ui.TextLabel();
		textLabel_291.setId(289);
		textLabel_291.setText(R.string.TXT_EDITOR_TITLE);
		textLabel_291.setTextColor(Color.rgb(0x313131));
		textLabel_291.setStretchHorizontalMode(2);
		textLabel_291.setStretchVerticalMode(4);
		textLabel_291.setContentAlignment(6);
		
		textLabel_295 = new com.evradex.ui.TextLabel();
		textLabel_295.setId(290);
		textLabel_295.setTextColor(Color.rgb(0x313131));
		textLabel_295.setStretchHorizontalMode(2);
		textLabel_295.setStretchVerticalMode(4);
		textLabel_295.setContentAlignment(6);
		
		horizontalLayout_288.addView(textLabel_289);
		horizontalLayout_288.addView(textLabel_292);
		horizontalLayout_288.addView(textLabel_294);
		horizontalLayout_288.addView(textLabel_291);
		horizontalLayout_288.addView(textLabel_295);
		
		// horizontalLayout_296 has no id and puts the blank textLabel_304 before the description
		// caption, the reverse of the caption-then-blank order in the two rows above.
		horizontalLayout_296 = new com.evradex.ui.HorizontalLayout();
		horizontalLayout_296.setStretchHorizontalMode(4);
		horizontalLayout_296.setStretchVerticalMode(2);
		horizontalLayout_296.setBackgroundColor(Color.rgb(0xffffff));
		horizontalLayout_296.setContentAlignment(20);
		textLabel_304 = new com.evradex.ui.TextLabel();
		textLabel_304.setId(292);
		textLabel_304.setTextColor(Color.rgb(0x313131));
		textLabel_304.setStretchHorizontalMode(2);
		textLabel_304.setStretchVerticalMode(2);
		textLabel_305 = new com.evradex.ui.TextLabel();
		textLabel_305.setId(293);
		textLabel_305.setText(R.string.TXT_DESCRIPTION_TITLE);
		textLabel_305.setTextColor(Color.rgb(0x313131));
		textLabel_305.setStretchHorizontalMode(2);
		textLabel_305.setStretchVerticalMode(2);
		horizontalLayout_296.addView(textLabel_304);
		horizontalLayout_296.addView(textLabel_305);
		// verticalLayout_665 is created only after its rows are built. Along with the scroll view,
		// it is one of the only two views here given setLayoutAlignment, both with 20.
		verticalLayout_665 = new com.evradex.ui.VerticalLayout();
		verticalLayout_665.setStretchHorizontalMode(4);
		verticalLayout_665.setStretchVerticalMode(4);
		verticalLayout_665.setBackgroundColor(Color.rgb(0x000000));
		verticalLayout_665.setContentAlignment(20);
		verticalLayout_665.setLayoutAlignment(20);
		scrollView_653 = new com.evradex.ui.ScrollView();
		// Id 296 repeats the root id of the other two layouts, and no other view in this tree uses
		// it.
		scrollView_653.setId(296);
		scrollView_653.setStretchVerticalMode(4);
		scrollView_653.setStretchHorizontalMode(4);
		scrollView_653.setBackgroundColor(Color.rgb(0xffffff));
		scrollView_653.setLayoutAlignment(20);

		// These five addView calls fix the row order in the column: the two empty rows first, then
		// the two caption rows, then the description row.
		verticalLayout_665.addView(verticalLayout_6);
		verticalLayout_665.addView(horizontalLayout_281);
		verticalLayout_665.addView(horizontalLayout_282);
		verticalLayout_665.addView(horizontalLayout_288);
		verticalLayout_665.addView(horizontalLayout_296);
		// The column is the scroll view's only child, so the returned root carries the whole tree.
		scrollView_653.addView(verticalLayout_665);
		return scrollView_653;
	}
}
