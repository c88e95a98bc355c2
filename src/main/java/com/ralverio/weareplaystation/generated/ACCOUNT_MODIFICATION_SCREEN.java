/*
 * Builds the account-modification screen as a new view tree on each call and returns its root.
 * inflateLayout first creates and configures every widget, then links them with addView calls. The
 * root stacks three children: a header from HEADER.inflateLayout(), a title bar, and a body. The
 * body holds a scrolling form above a row of two buttons. The form pairs a label with an input for
 * each field: title, first name, name, birth date, address, postal code, city, country and phone.
 * No listeners or values are attached here. Once the root is returned, the integer ids set on the
 * widgets are the only handles left to them.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.graphics.Color;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.Button;
import com.evradex.ui.ComboBox;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ScrollView;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.weareplaystation.R;

/**
 * Has a single static factory and no fields, so calls share no state and each returns its own set
 * of widgets.
 */
public class ACCOUNT_MODIFICATION_SCREEN implements DoNotObfuscate {
	/**
	 * Every widget is configured before it is attached. Parent links and the child order inside
	 * each parent come only from the addView calls near the end.
	 */
	public static View inflateLayout() {
		VerticalLayout accountModificationscreen0 = new VerticalLayout();
			 // Stretch mode 4 is set on both axes here, as on the body, the scroll view and the
			 // buttons. The form labels use 2 instead.
			 accountModificationscreen0.setBackgroundColor(Color.rgb(16777215));
			 accountModificationscreen0.setContentAlignment(17);
			 accountModificationscreen0.setStretchHorizontalMode(4);
			 accountModificationscreen0.setStretchVerticalMode(4);
		// The header is built by another layout factory and becomes the first child of the root,
		// above the title bar.
		View header1 = HEADER.inflateLayout();
		HorizontalLayout accountModificationbackground2 = new HorizontalLayout();
			 // setBackground takes an integer id, and 0 is one of the ids BackgroundInflater maps
			 // to a gradient. The other two screens' title bars use the same background id and the
			 // same view id 592.
			 accountModificationbackground2.setBackground(0);
			 accountModificationbackground2.setId(592);
			 accountModificationbackground2.setStretchHorizontalMode(4);
		TextLabel accountModificationTitlepage3 = new TextLabel();
			 accountModificationTitlepage3.setContentAlignment(3);
			 accountModificationTitlepage3.setId(365);
			 accountModificationTitlepage3.setText(R.string.TXT_ACCOUNT_MODIFICATION);
			 accountModificationTitlepage3.setTextColor(Color.rgb(16777215));
		// The body holds both the scroll view and the button row, so the buttons are siblings of
		// the scrolled content rather than part of it.
		VerticalLayout verticalLayout4 = new VerticalLayout();
			 verticalLayout4.setId(594);
			 verticalLayout4.setStretchHorizontalMode(4);
			 verticalLayout4.setStretchVerticalMode(4);
		// This scroll view has no id, so it can be reached only by walking the tree from the root.
		ScrollView accountModificationscroll5 = new ScrollView();
			 accountModificationscroll5.setStretchHorizontalMode(4);
			 accountModificationscroll5.setStretchVerticalMode(4);
		// Only the vertical stretch mode is set on the form; its horizontal mode is left at the
		// widget's default.
		VerticalLayout accountModificationform6 = new VerticalLayout();
			 accountModificationform6.setStretchVerticalMode(4);
		// Each form label is set up the same way: layout alignment 20, stretch mode 2 on both axes
		// and the same text colour. Only the id and the string resource change, so a new field's
		// label should copy this block.
		TextLabel accountModificationlbl_choose_title7 = new TextLabel();
			 accountModificationlbl_choose_title7.setId(367);
			 accountModificationlbl_choose_title7.setLayoutAlignment(20);
			 accountModificationlbl_choose_title7.setStretchHorizontalMode(2);
			 accountModificationlbl_choose_title7.setStretchVerticalMode(2);
			 accountModificationlbl_choose_title7.setText(R.string.TXT_CIVILITY);
			 accountModificationlbl_choose_title7.setTextColor(Color.rgb(10461087));
		// This input has the same border colour and width 2 as every other form input.
		ComboBox accountModificationcbo_choose_title8 = new ComboBox();
			 accountModificationcbo_choose_title8.setBorderColor(Color.rgb(15198183));
			 accountModificationcbo_choose_title8.setBorderWidth(2);
			 accountModificationcbo_choose_title8.setId(368);
			 // Items are appended in this order, so the empty string sits first and the three
			 // titles follow it.
			 accountModificationcbo_choose_title8.addItem("");
			 accountModificationcbo_choose_title8.addItem("Mr");
			 accountModificationcbo_choose_title8.addItem("Mme");
			 accountModificationcbo_choose_title8.addItem("Mlle");
		TextLabel accountModificationlbl_first_name9 = new TextLabel();
			 accountModificationlbl_first_name9.setId(369);
			 accountModificationlbl_first_name9.setLayoutAlignment(20);
			 accountModificationlbl_first_name9.setStretchHorizontalMode(2);
			 accountModificationlbl_first_name9.setStretchVerticalMode(2);
			 accountModificationlbl_first_name9.setText(R.string.TXT_FIRSTNAME);
			 accountModificationlbl_first_name9.setTextColor(Color.rgb(10461087));
		TextField accountModificationtxt_first_name10 = new TextField();
			 accountModificationtxt_first_name10.setBorderColor(Color.rgb(15198183));
			 accountModificationtxt_first_name10.setBorderWidth(2);
			 accountModificationtxt_first_name10.setId(370);
		// This label takes id 459, outside the 367–384 run the neighbouring form widgets use, so
		// any lookup for it has to use 459.
		TextLabel accountModificationlbl_name11 = new TextLabel();
			 accountModificationlbl_name11.setId(459);
			 accountModificationlbl_name11.setLayoutAlignment(20);
			 accountModificationlbl_name11.setStretchHorizontalMode(2);
			 accountModificationlbl_name11.setStretchVerticalMode(2);
			 accountModificationlbl_name11.setText(R.string.TXT_NAME);
			 accountModificationlbl_name11.setTextColor(Color.rgb(10461087));
		TextField accountModificationtxt_name12 = new TextField();
			 accountModificationtxt_name12.setBorderColor(Color.rgb(15198183));
			 accountModificationtxt_name12.setBorderWidth(2);
			 accountModificationtxt_name12.setId(372);
		TextLabel accountModificationlbl_date_birth13 = new TextLabel();
			 accountModificationlbl_date_birth13.setId(373);
			 accountModificationlbl_date_birth13.setLayoutAlignment(20);
			 accountModificationlbl_date_birth13.setStretchHorizontalMode(2);
			 accountModificationlbl_date_birth13.setStretchVerticalMode(2);
			 accountModificationlbl_date_birth13.setText(R.string.TXT_BIRTHDATE);
			 accountModificationlbl_date_birth13.setTextColor(Color.rgb(10461087));
		// The birth-date row gets no children in this method. It is added to the form empty and is
		// reachable afterwards only through id 374.
		HorizontalLayout birth_choice14 = new HorizontalLayout();
			 birth_choice14.setContentAlignment(4);
			 birth_choice14.setId(374);
			 birth_choice14.setStretchHorizontalMode(4);
			 birth_choice14.setStretchVerticalMode(4);
		TextLabel accountModificationlbl_address15 = new TextLabel();
			 accountModificationlbl_address15.setId(375);
			 accountModificationlbl_address15.setLayoutAlignment(20);
			 accountModificationlbl_address15.setStretchHorizontalMode(2);
			 accountModificationlbl_address15.setStretchVerticalMode(2);
			 accountModificationlbl_address15.setText(R.string.TXT_ADDRESS);
			 accountModificationlbl_address15.setTextColor(Color.rgb(10461087));
		TextField accountModificationtxt_address16 = new TextField();
			 accountModificationtxt_address16.setBorderColor(Color.rgb(15198183));
			 accountModificationtxt_address16.setBorderWidth(2);
			 accountModificationtxt_address16.setId(376);
		TextLabel accountModificationlbl_postal17 = new TextLabel();
			 accountModificationlbl_postal17.setId(377);
			 accountModificationlbl_postal17.setLayoutAlignment(20);
			 accountModificationlbl_postal17.setStretchHorizontalMode(2);
			 accountModificationlbl_postal17.setStretchVerticalMode(2);
			 accountModificationlbl_postal17.setText(R.string.TXT_POSTAL_CODE);
			 accountModificationlbl_postal17.setTextColor(Color.rgb(10461087));
		TextField accountModificationtxt_postal18 = new TextField();
			 accountModificationtxt_postal18.setBorderColor(Color.rgb(15198183));
			 accountModificationtxt_postal18.setBorderWidth(2);
			 accountModificationtxt_postal18.setId(378);
		TextLabel accountModificationlbl_city19 = new TextLabel();
			 accountModificationlbl_city19.setId(379);
			 accountModificationlbl_city19.setLayoutAlignment(20);
			 accountModificationlbl_city19.setStretchHorizontalMode(2);
			 accountModificationlbl_city19.setStretchVerticalMode(2);
			 accountModificationlbl_city19.setText(R.string.TXT_CITY);
			 accountModificationlbl_city19.setTextColor(Color.rgb(10461087));
		TextField accountModificationtxt_city20 = new TextField();
			 accountModificationtxt_city20.setBorderColor(Color.rgb(15198183));
			 accountModificationtxt_city20.setBorderWidth(2);
			 accountModificationtxt_city20.setId(380);
		TextLabel accountModificationlbl_country21 = new TextLabel();
			 accountModificationlbl_country21.setId(381);
			 accountModificationlbl_country21.setLayoutAlignment(20);
			 accountModificationlbl_country21.setStretchHorizontalMode(2);
			 accountModificationlbl_country21.setStretchVerticalMode(2);
			 accountModificationlbl_country21.setText(R.string.TXT_COUNTRY);
			 accountModificationlbl_country21.setTextColor(Color.rgb(10461087));
		// Unlike the title combo box, this one gets no items here, so its list starts empty.
		ComboBox accountModificationcbo_country22 = new ComboBox();
			 accountModificationcbo_country22.setBorderColor(Color.rgb(15198183));
			 accountModificationcbo_country22.setBorderWidth(2);
			 accountModificationcbo_country22.setId(382);
		TextLabel accountModificationlbl_phone23 = new TextLabel();
			 accountModificationlbl_phone23.setId(383);
			 accountModificationlbl_phone23.setLayoutAlignment(20);
			 accountModificationlbl_phone23.setStretchHorizontalMode(2);
			 accountModificationlbl_phone23.setStretchVerticalMode(2);
			 accountModificationlbl_phone23.setText(R.string.TXT_PHONE);
			 accountModificationlbl_phone23.setTextColor(Color.rgb(10461087));
		// The phone input follows the same border setup as the other text fields and ends the
		// form.
		TextField itemchange_phone24 = new TextField();
			 itemchange_phone24.setBorderColor(Color.rgb(15198183));
			 itemchange_phone24.setBorderWidth(2);
			 itemchange_phone24.setId(384);
		// The button row stretches with its parent horizontally but uses mode 2 vertically, and it
		// carries id 504.
		HorizontalLayout accountModificationhorizontalLayout25 = new HorizontalLayout();
			 accountModificationhorizontalLayout25.setId(504);
			 accountModificationhorizontalLayout25.setLayoutAlignment(36);
			 accountModificationhorizontalLayout25.setStretchHorizontalMode(4);
			 accountModificationhorizontalLayout25.setStretchVerticalMode(2);
		// Background id 5 gives this button a different gradient from the cancel button's id 6 in
		// BackgroundInflater.
		Button itemchange_validate26 = new Button();
			 itemchange_validate26.setBackground(5);
			 itemchange_validate26.setContentAlignment(3);
			 itemchange_validate26.setId(502);
			 itemchange_validate26.setLayoutAlignment(20);
			 itemchange_validate26.setStretchHorizontalMode(4);
			 itemchange_validate26.setStretchVerticalMode(4);
			 itemchange_validate26.setText(R.string.TXT_VALIDATE);
			 itemchange_validate26.setTextColor(Color.rgb(16777215));
		// A spacer of width 6 with no id, placed between the two buttons to keep them apart.
		VerticalLayout myListAddItemBackgroundvertical27 = new VerticalLayout();
			 myListAddItemBackgroundvertical27.setBackgroundColor(Color.rgb(16777215));
			 myListAddItemBackgroundvertical27.setWidth(6);
		// Layout alignment 24 here, where the validate button uses 20; the rest of the setup
		// mirrors it apart from background, id and text.
		Button itemchangerCancel28 = new Button();
			 itemchangerCancel28.setBackground(6);
			 itemchangerCancel28.setContentAlignment(3);
			 itemchangerCancel28.setId(503);
			 itemchangerCancel28.setLayoutAlignment(24);
			 itemchangerCancel28.setStretchHorizontalMode(4);
			 itemchangerCancel28.setStretchVerticalMode(4);
			 itemchangerCancel28.setText(R.string.TXT_CANCEL);
			 itemchangerCancel28.setTextColor(Color.rgb(16777215));
		// Assembly starts here. Every widget above exists but stays detached until these calls
		// run.
		accountModificationscreen0.addView(header1);
		accountModificationscreen0.addView(accountModificationbackground2);
		accountModificationbackground2.addView(accountModificationTitlepage3);
		accountModificationscreen0.addView(verticalLayout4);
		// The chain is body, then scroll view, then form, so all form fields scroll together
		// inside a single container.
		verticalLayout4.addView(accountModificationscroll5);
		accountModificationscroll5.addView(accountModificationform6);
		// Eighteen children in nine label/input pairs, each label added just before its input, so
		// this order is the on-screen field order.
		accountModificationform6.addView(accountModificationlbl_choose_title7);
		accountModificationform6.addView(accountModificationcbo_choose_title8);
		accountModificationform6.addView(accountModificationlbl_first_name9);
		accountModificationform6.addView(accountModificationtxt_first_name10);
		accountModificationform6.addView(accountModificationlbl_name11);
		accountModificationform6.addView(accountModificationtxt_name12);
		accountModificationform6.addView(accountModificationlbl_date_birth13);
		accountModificationform6.addView(birth_choice14);
		accountModificationform6.addView(accountModificationlbl_address15);
		accountModificationform6.addView(accountModificationtxt_address16);
		accountModificationform6.addView(accountModificationlbl_postal17);
		accountModificationform6.addView(accountModificationtxt_postal18);
		accountModificationform6.addView(accountModificationlbl_city19);
		accountModificationform6.addView(accountModificationtxt_city20);
		accountModificationform6.addView(accountModificationlbl_country21);
		accountModificationform6.addView(accountModificationcbo_country22);
		accountModificationform6.addView(accountModificationlbl_phone23);
		accountModificationform6.addView(itemchange_phone24);
		// Added to the body after the scroll view, so the button row follows the form.
		verticalLayout4.addView(accountModificationhorizontalLayout25);
		// Children go in as validate, spacer, cancel, which places the spacer between the two
		// buttons.
		accountModificationhorizontalLayout25.addView(itemchange_validate26);
		accountModificationhorizontalLayout25.addView(myListAddItemBackgroundvertical27);
		accountModificationhorizontalLayout25.addView(itemchangerCancel28);
		// Only the root is returned. Every other widget, the header included, is reached through
		// it.
		return accountModificationscreen0;
	}
}
