/*
 * Shows the community games from ApplicationPreferences in a two-column grid. The screen acts as
 * the grid's list adapter and row-height adapter and hands each cell to AddGameItem to build. It
 * also receives HTTP results: after request type 25 or 26 succeeds it hides the progress dialog
 * and calls AddGameItem to add or remove a game. Preferences are saved when the screen is
 * destroyed, and the back button pops it.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.GridView;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.Layout;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.RowHeightAdapter;
import com.evradex.ui.TextLabel;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.model.AddGameItem;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class AddGameScreen extends Screen implements ListAdapter, RowHeightAdapter, HttpClientListener{

	/**
	 * Grid built in onCreate and appended to the screen content; its cells come from getView and
	 * getCount.
	 */
	private GridView gridView;
	
	@Override
	protected void onCreate() {
		
		setContent(ResMap.SCREEN_COMPTE_JEUX);

		ImageLabel deconnectionButton = (ImageLabel)findView(ResMap.HEADER_FRAGMENT_DECONNECTION_BUTTON);
		deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		
		gridView = new GridView();
		gridView.setStretchMode(4, 4);
		gridView.setBorderWidth(0);
		gridView.setBackgroundColor(Color.rgb(14408667));
		gridView.setNumColumns(2);
		gridView.setListAdapter(this);
		gridView.setRowHeightAdapter(this);
				
		// AddGameItem.clean runs before the grid is attached, so its reset happens before any cell
		// is built.
		AddGameItem.clean();
		((Layout)getContent()).addView(gridView);
		
		HorizontalLayout titleBar =  (HorizontalLayout)findView(ResMap.TITLE_BAR_VIEW_LAYOUT);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);
				
		ImageLabel backArrow = (ImageLabel)findView(ResMap.TITLE_BAR_BACK_ARROW_IMAGE_LABEL);
		backArrow.setMarginLeft(ResolutionHelper.getDpWithRatio(10));
		
		TextLabel backLabel = (TextLabel)findView(ResMap.TITLE_BAR_BACK_LABEL);			
		backLabel.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		HorizontalLayout backButton = (HorizontalLayout)findView(ResMap.TITLE_BAR_BACK_BUTTON);
		backButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
		backButton.setPaddingLeft(ResolutionHelper.getDpWithRatio(20));
		backButton.setTouchListener(new TouchListener() {
			
			public boolean onTouchEvent(View arg0, TouchEvent touchEvent) {
				// Pops only on a release that was not cancelled, so a touch that is dragged away
				// does nothing.
				if(touchEvent.isReleased() && !touchEvent.isCancelled()){
					controller.popScreen();
				}
				return false;
			}
		});
		GATracker.getInstance().trackEvent(new GAEvent(" ModifJeuUserScreen", "clic", "", null));
		TrackerS4m.getInstance().trackBrowsing(" ModifJeuUserScreen", "");
	}

	@Override
	protected void onDestroy() {
		// Writes the preferences once, when the screen goes away.
		ApplicationPreferences.savePreferences();
	}

	@Override
	public View getView(int atIndex, View itemView, View parent) {
		// Cell atIndex shows element atIndex of the communities list; itemView goes to AddGameItem
		// together with this screen as its HttpClientListener.
		return AddGameItem.updateItem(itemView, atIndex, (Game)ApplicationPreferences.getCommunities().elementAt(atIndex), controller, (HttpClientListener)this);
	}

	@Override
	public int getCount() {
		// getCount and getView read the same communities list, so indexes given to getView fall
		// within its size as long as the list is unchanged.
		return ApplicationPreferences.getCommunities().size();
	}

	@Override
	public int getRowHeight(int rowIndex, Object parent) {
		// AddGameItem decides the height of each row from its index.
		return AddGameItem.getRowHeight(rowIndex);
	}

	@Override
	public void onHttpClientResponse(final HttpResponse response, final int requestType, String errorMessage) {
		// An error is logged with the success flag and HTTP code and shown as a network error
		// dialog; no AddGameItem call is made.
		if (errorMessage != null) {
			String displayMessage = errorMessage +
					" - isSuccess: " + response.isSuccess() +
					" - HttpCode: " + response.getHttpCode();

			System.out.println("onHttpClientResponse : " + displayMessage);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		} else {
			
			// Each success type hides the progress dialog and then leads to its own AddGameItem
			// call: 25 to addGame, 26 to removeGame.
			if(requestType == 25){
				WeArePlaystationGeneric.hideProgressDialog();
				AddGameItem.addGame();
			}
			
			if(requestType == 26){
				WeArePlaystationGeneric.hideProgressDialog();
				AddGameItem.removeGame();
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
