/*
 * Lets the user edit the stored account. It fills text fields, a date picker and two combo boxes
 * from ApplicationPreferences' account, and on validate it writes the values back into that
 * account object, updates the S4m tracker and posts the account as UTF-8 JSON. The country combo
 * is built from the cached country list, which is first fetched with request type 6 when the cache
 * is empty. HTTP results arrive in onHttpClientResponse, which builds the country list or, after
 * the type 11 save, closes the screen; cancel closes it without sending anything.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.ResourceNotFoundException;
import com.evradex.app.Screen;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.Button;
import com.evradex.ui.ComboBox;
import com.evradex.ui.DatePicker;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.communication.JsonWriter;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.data.Country;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public final class AccountModificationScreen extends Screen implements HttpClientListener{

	/**
	 * Account shown and edited here; the validate listener writes into this object before the save
	 * request is sent, so a failed request does not undo those changes.
	 */
	Account account;
	/**
	 * Date the picker holds right after setup; validate compares against it to tell whether the
	 * user changed the birth date.
	 */
	private Date initialDate = null;
	
	@Override
	protected void onCreate() {
		setFullscreenMode(true);
		
		setContent(ResMap.SCREEN_ACCOUNT_MODIFICATION);
		account = ApplicationPreferences.getAccount();
		ImageLabel deconnectionButton = (ImageLabel)findView(ResMap.HEADER_FRAGMENT_DECONNECTION_BUTTON);
		deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		HorizontalLayout titleBar =  (HorizontalLayout)findView(ResMap.TITLE_BAR_VIEW_LAYOUT);			
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);
				
		VerticalLayout mainContainer = (VerticalLayout)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_CONTAINER);
		mainContainer.setPaddingTop(ResolutionHelper.getDpWithRatio(20));
		mainContainer.setPaddingBottom(ResolutionHelper.getDpWithRatio(30));
		mainContainer.setPaddingLeft(ResolutionHelper.getDpWithRatio(38));
		mainContainer.setPaddingRight(ResolutionHelper.getDpWithRatio(38));
		
		TextLabel title = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_TITLE);
		title.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		// These nine captions only get a shared font and top margin in the loop below; no account
		// data goes into them.
		TextLabel[] infosLabels = new TextLabel[9];
		infosLabels[0] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_TITRE_LABEL);
		infosLabels[1] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_NOM_LABEL);
		infosLabels[2] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_PRENOM_LABEL);	
		infosLabels[3] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_BIRTHDAY_LABEL);
		infosLabels[4] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_ADRESSE_LABEL);
		infosLabels[5] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_CODE_POSTAL_LABEL);
		infosLabels[6] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_VILLE_LABEL);
		infosLabels[7] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_PAYS_LABEL);
		infosLabels[8] = (TextLabel)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_TEL_LABEL);
		
		for(int i = 0; i<infosLabels.length;i++){
			TextLabel textLabel = infosLabels[i];
			textLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
			textLabel.setMarginTop(ResolutionHelper.getDpWithRatio(5));
		}
		
		HorizontalLayout dateBar =  (HorizontalLayout)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_BIRTHDAY_BAR);	
		dateBar.setCornerRadius(0);
		dateBar.setBorderColor(Color.rgb(15198183));
		dateBar.setBorderWidth(2);
		
		final DatePicker date = new DatePicker();
		date.setStretchVerticalMode(2);
		date.setStretchHorizontalMode(4);
		date.setContentAlignment(4);
		date.setFont( Font.createFont(Font.DEFAULT, 0, ResolutionHelper.FONT_SIZE_DATE_PICKER));
		date.setPadding(0);
		date.setTextColor(Color.BLACK);
		date.setBorderWidth(0);
		date.setPaddingLeft(2);
	
		// The picker takes the account date only when one exists and lies after the epoch; a null,
		// zero or negative time leaves the picker as created.
		if(account.getBirth_date() != null && account.getBirth_date().getTime() > 0){
			date.setVisible(true);
			date.setDate(account.getBirth_date());
		}
		
		// Captured after the optional setDate, so it holds either the account's date or the
		// picker's own initial value.
		initialDate = date.getDate();
		dateBar.addView(date);
		
		
		// Each field is identified by view id both here and in the validate listener, so adding a
		// field needs a branch in both loops.
		final TextField[] infosFields = new TextField[6];
		infosFields[0] = (TextField)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_NOM_FIELD);
		infosFields[1] = (TextField)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_PRENOM_FIELD);
		infosFields[2] = (TextField)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_ADRESSE_FIELD);
		infosFields[3] = (TextField)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_CODE_POSTAL_FIELD);
		infosFields[4] = (TextField)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_VILLE_FIELD);
		infosFields[5] = (TextField)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_TEL_FIELD);
		
		for(int i = 0; i<infosFields.length;i++){
			TextField f = infosFields[i];
			f.setCornerRadius(0);
			f.setPaddingLeft(2);
			if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_NOM_FIELD){
				f.setEditMode(0);
				f.setText(account.getFirst_name());
			}
			else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_PRENOM_FIELD){
				f.setEditMode(0);
				f.setText(account.getLast_name());
			}
			else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_ADRESSE_FIELD){
				f.setEditMode(0);
				f.setText(account.getAddress1());
			}
			else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_CODE_POSTAL_FIELD){
				f.setEditMode(1);
				f.setText(account.getZip_code());
			}
			else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_VILLE_FIELD){
				f.setEditMode(0);
				f.setText(account.getCity());
			}
			else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_TEL_FIELD){
				f.setEditMode(3);
				f.setText(account.getPhone());
			}
		}
		
		final ComboBox civility = (ComboBox)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_TITRE_COMBOBOX);
		civility.setCornerRadius(0);
		// The stored title is used directly as the combo index, and validate stores the selected
		// index back, so combo order and title values must line up.
		civility.setSelectedIndex(account.getTitle());
		civility.setPaddingLeft(2);

		final ComboBox country = (ComboBox)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_PAYS_COMBOBOX);
		country.setCornerRadius(0);

		// The country combo stays empty until the type 6 response arrives and initCountryList
		// runs; with a cached list it is filled at once.
		if (ApplicationPreferences.getCountries().isEmpty()) {
			HttpClient.request(6, true, null, null, ResManager.getString(R.string.TXT_LOADING), this, HttpClient.getInstance());	
		} else {
			
			initCountryList();
		}
		
		HorizontalLayout buttonBar = (HorizontalLayout)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_BUTTON_BAR);	
		buttonBar.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
		buttonBar.setMarginTop(ResolutionHelper.getDpWithRatio(20));
		
		Button leftButton = (Button)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_BUTTON_BAR_BUTTON_1);
		leftButton.setText(R.string.TXT_VALIDATE);
		leftButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		leftButton.setClickListener(new ClickListener() {
			@Override
			public void onClick(View view) {
				// Copies each field back by view id, using the same id-to-setter mapping that
				// filled the fields.
				for(int i = 0; i<infosFields.length;i++){
					
					TextField f = infosFields[i];
					
					if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_NOM_FIELD){
						account.setFirst_name(f.getText());
					}
					else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_PRENOM_FIELD){
						account.setLast_name(f.getText());
					}
					else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_ADRESSE_FIELD){
						account.setAddress1(f.getText());
					}
					else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_CODE_POSTAL_FIELD){
						account.setZip_code(f.getText());
					}
					else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_VILLE_FIELD){
						account.setCity(f.getText());
					}
					else if(f.getId() == ResMap.SCREEN_ACCOUNT_MODIFICATION_TEL_FIELD){
						account.setPhone(f.getText());
					}
				}
					// Only a date different from initialDate is written back, so an untouched
					// picker leaves the account's birth date as it was.
					if(!initialDate.equals(date.getDate()))
						account.setBirth_date(date.getDate());
					
				account.setTitle(civility.getSelectedIndex());
				// index 0 is the empty entry
				if(country.getSelectedIndex() == 0){
					account.setCountry(null);
				}else{
					// The combo index minus one gives the list position; for example, combo index
					// 2 maps to element 1 of the country list.
					account.setCountry((Country)ApplicationPreferences.getCountries().elementAt(country.getSelectedIndex()-1));
				}
				
				// The tracker gets the edited account before the server request, whatever the
				// request's outcome.
				TrackerS4m.getInstance().updateUser(account);
				
				requestModifyAccount();
			}
		});
		
		Button rightButton = (Button)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_BUTTON_BAR_BUTTON_2);
		rightButton.setText(R.string.TXT_CANCEL);
		rightButton.setFont(ResolutionHelper.FONT_AGD_LARGE);
		rightButton.setClickListener(new ClickListener() {
			@Override
			public void onClick(View view) {
				// Closes without copying the fields, so edits made on screen are dropped.
				controller.popScreen();
			}
		});
			
		
		// Both trackers record the screen under the same name on each creation.
		GATracker.getInstance().trackEvent(new GAEvent("ModifCompteUserScreen", "clic", "", null));
		TrackerS4m.getInstance().trackBrowsing("ModifCompteUserScreen", "");
	}

	private void initCountryList() {
		ComboBox countryBox = (ComboBox)findView(ResMap.SCREEN_ACCOUNT_MODIFICATION_PAYS_COMBOBOX);
		// The blank first entry stands for no country, which validate turns into a null country.
		countryBox.addItem("");
		
		countryBox.setPaddingLeft(2);
		for (int i = 0; i < ApplicationPreferences.getCountries().size(); i++) {
			Country country = (Country)ApplicationPreferences.getCountries().elementAt(i);
			countryBox.addItem(country.getName());
		}
		if ( account.getCountry() != null) {
			// The selection looks up the country id in the list, and combo index is list position plus one.
			int accountCountryId = account.getCountry().getId();
			// Example: for countries with ids 3 and 7 and an account id of 7, the match is at i =
			// 1, so index 2 is selected; with no match, the selection is left unchanged.
			for (int i = 0; i < ApplicationPreferences.getCountries().size(); i++) {
				Country country = (Country)ApplicationPreferences.getCountries().elementAt(i);
				if (country.getId() == accountCountryId) {
					countryBox.setSelectedIndex(i + 1);
					break;
				}
			}
		}

		
	}

	/**
	 * Sends the account as UTF-8 JSON with request type 11 and a sending message; if encoding or
	 * the string lookup throws, the trace is printed and no request goes out.
	 */
	private void requestModifyAccount(){
		try{
			HttpClient.request(11, true, null, JsonWriter.writeUser(account).getBytes("UTF-8"), ResManager.getString(R.string.TXT_SENDING), this, HttpClient.getInstance());
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onHttpClientResponse(final HttpResponse response, int requestType, String errorMessage) {
		// On error, the log line adds the response's success flag and HTTP code, then the generic
		// network error dialog is shown.
		if (errorMessage != null) {
			String displayMessage =	errorMessage + " - isSuccess :" + response.isSuccess() +
			" - HttpCode :" + response.getHttpCode();
			System.out.println("onHttpClientResponse : " + displayMessage);
			
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		} else {

			// Type 6 answers the country request made in onCreate; initCountryList changes the
			// combo box, so it runs on the UI thread.
			if(requestType == 6){
				WeArePlaystationGeneric.hideProgressDialog();
				controller.runOnUiThread(new Runnable() {				
					@Override
					public void run() {
						initCountryList();
					}
				});
				
			}
			
			// Type 11 answers the save from requestModifyAccount; the screen closes only after the
			// server replied without error.
			if(requestType == 11){
				WeArePlaystationGeneric.hideProgressDialog();
				controller.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						controller.popScreen();				

					}
				});
			
			}
		}
	}

	@Override
	public void onRetry(int requestType) {
		
	}

	@Override
	public void onCancel(int requestType) {
		
	}

	
}
