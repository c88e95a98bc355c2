/*
 * Implements a registration form with text fields, a code-built date picker, two toggle checkboxes
 * and validate and cancel buttons, all set up in onCreate. Pressing validate checks the inputs in
 * a fixed order, builds an Account, sends it through requestInscription, and reports a copy with
 * the password blanked to the subscription tracker. The server's answer comes back through
 * onHttpClientResponse. That method either shows an error dialog or, for request type 13, swaps
 * this screen for InscriptionValidationScreen on the UI thread. The two checkbox booleans are the
 * state shared between the click listeners and the validation step.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.Button;
import com.evradex.ui.DatePicker;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageButton;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.communication.JsonWriter;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class InscriptionScreen extends Screen implements HttpClientListener {

	/**
	 * Flipped by the conditions checkbox listener. Validation refuses to submit while this is
	 * false, so every submitted Account carries true here.
	 */
	private boolean gcuChecked=false;
	/**
	 * Flipped by the mailing list checkbox. It is optional and is copied as-is into the Account's
	 * opt-in flag.
	 */
	private boolean mailingListChecked=false;

	protected void onCreate() {
		// Setup fullscreen mode
		setFullscreenMode(true);

		// Set the views layout
		final int contentLayout = 6;
		setContent(contentLayout);

		// Initialize the PlayStationWorld button
		ImageLabel playstationWorld = (ImageLabel) findView(R.id.image_label_top_bar_button);
		playstationWorld.setImage(R.drawable.n0008_header_empty_button);

		// Initialize the top bar layout
		HorizontalLayout topBar = (HorizontalLayout) findView(R.id.horizontal_layout_top_bar);
		topBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);

		// Get the form layout
		VerticalLayout formLayout = (VerticalLayout)findView(R.id.vertical_layout_inscription_form);
		formLayout.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
		formLayout.setPaddingBottom(ResolutionHelper.getDpWithRatio(30));
		formLayout.setPaddingLeft(ResolutionHelper.getDpWithRatio(38));
		formLayout.setPaddingRight(ResolutionHelper.getDpWithRatio(38));

		// Get the checkboxes container
		VerticalLayout checkBoxesContainer = (VerticalLayout)findView(R.id.vertical_layout_checkboxes);
		checkBoxesContainer.setPaddingTop(ResolutionHelper.getDpWithRatio(30));

		// Initialize the subscription title
		TextLabel subcriptionTitle = (TextLabel)findView(R.id.text_label_subscription_title);
		subcriptionTitle.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

		//Initialize the mailing list label
		TextLabel mailingListLabel = (TextLabel)findView(R.id.text_label_mailing_list);
		mailingListLabel.setFont(Font.createFont(ResManager.getFont(4), 0, ResolutionHelper.MAILING_LIST_LABEL_FONT_SIZE));

		//Initialize the date picker container
		HorizontalLayout datePickerContainer=(HorizontalLayout)findView(R.id.horizontal_layout_date_picker_container);
		datePickerContainer.setCornerRadius(0);
		datePickerContainer.setBorderColor(Color.rgb(15198183));
		datePickerContainer.setBorderWidth(2);
		// The picker is created in code rather than looked up from the layout, then added to the
		// bordered container. It supplies the birth date, so there is no text field for that
		// value.
		final DatePicker datePicker=new DatePicker();
		datePicker.setStretchVerticalMode(2);
		datePicker.setStretchHorizontalMode(4);
		datePicker.setContentAlignment(4);
		datePicker.setFont(Font.createFont(Font.DEFAULT,0,ResolutionHelper.FONT_SIZE_DATE_PICKER));
		datePicker.setPadding(0);
		datePicker.setTextColor(Color.BLACK);
		datePicker.setBorderWidth(0);
		datePicker.setPaddingLeft(2);
		datePickerContainer.addView(datePicker);

		// Initialize the inscription labels
		final TextLabel[] infosLabels = new TextLabel[] { 
				(TextLabel)findView(R.id.text_label_pseudo_mail), 
				(TextLabel)findView(R.id.text_label_pseudo_pseudo),
				(TextLabel)findView(R.id.text_label_pseudo_password), 
				(TextLabel)findView(R.id.text_label_pseudo_confirm_password), 
				(TextLabel)findView(R.id.text_label_pseudo_firstname),
				(TextLabel)findView(R.id.text_label_pseudo_lastname), 
				(TextLabel)findView(R.id.text_label_pseudo_birthday)
		};
		
		// There are seven labels but only six text fields below. The seventh label, for the
		// birthday, sits above the date picker.
		for(int i=0;i<infosLabels.length;++i) {
			infosLabels[i].setFont(ResolutionHelper.FONT_ARIALB_LARGE);
			infosLabels[i].setMarginTop(ResolutionHelper.getDpWithRatio(20));
			infosLabels[i].setMarginBottom(ResolutionHelper.getDpWithRatio(5));
		}
		
		
		//Initialize the inscription fields
		final TextField[] infosFields = new TextField[] {
				(TextField)findView(R.id.text_field_pseudo_mail),
				(TextField)findView(R.id.text_field_pseudo_pseudo),
				(TextField)findView(R.id.text_field_pseudo_password),
				(TextField)findView(R.id.text_field_pseudo_confirm_password),
				(TextField)findView(R.id.text_field_pseudo_firstname),
				(TextField)findView(R.id.text_field_pseudo_lastname)
		};
		
		// The array order fixes what each index means later. Validation and Account building read
		// fields by position: 0 as username, 1 as email, 2 and 3 as password and confirmation, 4
		// as first name and 5 as last name.
		for(int i=0;i<infosFields.length;++i) {
			infosFields[i].setCornerRadius(0);
			infosFields[i].setPaddingLeft(2);
		}
		// This edit mode is applied to index 1 alone, the value that is later checked by
		// isValidEmail and stored as the email.
		infosFields[1].setEditMode(4);

		//Initialize the GCU label
		TextLabel gcuLabel = (TextLabel)findView(R.id.text_label_gcu);
		gcuLabel.setFont(Font.createFont(ResManager.getFont(4), 0, ResolutionHelper.GCU_LABEL_FONT_SIZE));
		gcuLabel.setUnderlineThickness(1);
		// Touching the conditions label opens the conditions text on top of this form. Only a
		// release that is not cancelled triggers the push.
		gcuLabel.setTouchListener(new TouchListener() {
			@Override
			public boolean onTouchEvent(View view, TouchEvent event) {
				if ( event.isReleased() && !event.isCancelled() ) {
					controller.pushScreen(GeneralConditionsOfUseScreen.class);
				}
				return false;
			}
		});

		// Get the mailing list checkbox container
		HorizontalLayout mailingListCheckBoxContainer=(HorizontalLayout)findView(R.id.horizontal_layout_mailing_list_checkbox_container);
		mailingListCheckBoxContainer.setMarginTop(ResolutionHelper.getDpWithRatio(10));
		mailingListCheckBoxContainer.setMarginBottom(ResolutionHelper.getDpWithRatio(20));

		// Get the button bar
		HorizontalLayout buttonBar = (HorizontalLayout) findView(R.id.horizontal_layout_button_bar);
		buttonBar.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);

		// Initialize the validate button
		Button validateButton = (Button) findView(R.id.button_left);
		validateButton.setText(R.string.TXT_VALIDATE);
		validateButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		validateButton.setClickListener(new ClickListener() {
			// The checks run in order and stop at the first failure, each showing its own dialog.
			// The order is: any empty field, the email format of index 1, an exact String.equals
			// match between password and confirmation, then the conditions checkbox. Nothing is
			// sent unless every check passes. For example, an empty last name together with a bad
			// email reports only the empty field.
			public void onClick(View v) {
				// Handle click event
				//check for any empty field
				if (infosFields[0].getText().length() == 0 		//pseudo
						||infosFields[1].getText().length() == 0 	//mail
						||infosFields[2].getText().length() == 0 	//pass
						||infosFields[3].getText().length() == 0	//confirmpass
						||infosFields[4].getText().length() == 0	//firstname
						||infosFields[5].getText().length() == 0) {	//lastname
					WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_EMPTY_FIELD));
				} else if (!isValidEmail(infosFields[1].getText())) {//check the email format
					WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_INVALID_EMAIL));
				} else if(!(infosFields[2].getText().equals(infosFields[3].getText()))) {//check if the password is equals to the confirmation
					WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_PASSWORD_CONFIRMATION_ERROR));
				} else if (!gcuChecked) {	//check for the gcu
					WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_GCU_NOT_CHECKED));
				} else {	//request parameters are good
					// Every check has passed at this point. The Account is filled from the fields
					// by index, from the picker's date and from both checkbox flags.
					Account account=new Account();
					account.setUsername(infosFields[0].getText());
					account.setEmail(infosFields[1].getText());
					account.setPassword(infosFields[2].getText());
					account.setLast_name(infosFields[5].getText());
					account.setFirst_name(infosFields[4].getText());
					account.setBirth_date(datePicker.getDate());
					
					account.setCgv(gcuChecked);
					account.setOptin_mail(mailingListChecked);
					requestInscription(account);
					// The tracked copy is built as a separate Account so it can carry a blank
					// password while its other fields match the submitted account. Both copies are
					// serialized with JsonWriter.writeUser.
					Account trackedAccount=new Account();
					trackedAccount.setUsername(account.getUsername());
					trackedAccount.setEmail(account.getEmail());
					trackedAccount.setPassword("");
					trackedAccount.setLast_name(account.getLast_name());
					trackedAccount.setFirst_name(account.getFirst_name());
					trackedAccount.setBirth_date(account.getBirth_date());
					trackedAccount.setCgv(gcuChecked);
					trackedAccount.setOptin_mail(mailingListChecked);
					// Tracking does not depend on the response callback, so the subscription is
					// tracked whatever the server later answers.
					TrackerS4m.getInstance().trackSubscription(JsonWriter.writeUser(trackedAccount).toString());
				}
			}
		});

		// Initialize the cancel button
		Button cancelButton = (Button) findView(R.id.button_right);
		cancelButton.setText(R.string.TXT_CANCEL);
		cancelButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		cancelButton.setClickListener(new ClickListener() {
			public void onClick(View v) {
				// Handle click event
				controller.popScreen();
			}
		});

		// Initialize the gcu checkbox
		ImageButton gcuCheckBox = (ImageButton) findView(R.id.button_small_checkbox_gcu);
		gcuCheckBox.setClickListener(new ClickListener() {
			public void onClick(View v) {
				// Handle click event
				gcuChecked=!gcuChecked;
				((ImageButton) v).setImage(gcuChecked ? R.drawable.n0010_checkbox_checked : R.drawable.n0011_checkbox_unchecked);
			}
		});

		// Initialize the mailing list checkbox
		ImageButton mailingListCheckBox = (ImageButton) findView(R.id.button_small_checkbox_mailing_list);
		mailingListCheckBox.setClickListener(new ClickListener() {
			public void onClick(View v) {
				// Handle click event				
				mailingListChecked=!mailingListChecked;
				((ImageButton) v).setImage(mailingListChecked ? R.drawable.n0010_checkbox_checked : R.drawable.n0011_checkbox_unchecked);
			}
		});
	}
	
	private boolean isValidEmail(String email) {
		boolean isValid = true;
		final char AT_SIGN='@';
		final char DOT_SIGN='.';
		int atIndex=email.indexOf(AT_SIGN);
		int dotIndex=email.lastIndexOf(DOT_SIGN);
		int lastCharacterIndex=email.length()-1;

		if ( atIndex==-1 || atIndex==0 || atIndex>(lastCharacterIndex-4) || dotIndex<atIndex || dotIndex > (lastCharacterIndex-2)  ) {
			isValid=false;
		}
		return isValid;
	}
	
	private void requestInscription(Account account) {		
		// Request type 13 is the value that onHttpClientResponse switches on. This screen is
		// passed as the listener, together with the localized sending text and the serialized
		// account.
		HttpClient.request(13,true,null,JsonWriter.writeUser(account),ResManager.getString(R.string.TXT_SENDING),this,HttpClient.getInstance());
	}

	/**
	 * Retry and cancel notifications from the HTTP client produce no action on this screen.
	 */
	@Override
	public void onRetry(int requestType) {
	}

	@Override
	public void onCancel(int requestType) {
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestType,String errorMessage) {
		// A non-null error message means the request failed. Messages prefixed "DEBUG" are logged
		// with the response's success flag and HTTP code, and the user sees a generic network
		// error dialog instead. Any other message is shown to the user as-is.
		if (errorMessage != null) {
			if (errorMessage.startsWith("DEBUG")) {
				errorMessage+=" - isSuccess :"+response.isSuccess()+" - HttpCode :" +response.getHttpCode();
				System.out.println("onHttpClientResponse : "+errorMessage);
				WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
			} else {
				WeArePlaystationGeneric.showInfoDialog(errorMessage);
			}
		} else {
			// On success only request type 13 is handled; any other type passes through the switch
			// with no effect.
			switch (requestType) {
			case 13:
				WeArePlaystationGeneric.hideProgressDialog();
				// The screen change is posted through runOnUiThread, so it happens on the UI
				// thread whatever thread delivers this callback.
				controller.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						controller.replaceCurrentScreen(InscriptionValidationScreen.class);
					}
				});
				break;
			}
		}
	}
}
