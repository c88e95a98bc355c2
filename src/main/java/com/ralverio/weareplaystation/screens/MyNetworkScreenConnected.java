/*
 * Shows the signed-in user's network comments as a list. onCreate binds the title bar, replaces
 * the not-connected prompt with a ListView that uses this screen as its adapter, and sends request
 * type 30. When that request returns without an error, the title count and the list are refreshed
 * on the UI thread. Rows are read straight from ApplicationPreferences.getMyNetwork(), and the
 * holders vector pairs each built row view with its CommentItemHolder so that a reused view can be
 * updated in place.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.ralverio.S4m.TrackerS4m;
import com.ralverio.googleanalytics.GAEvent;
import com.ralverio.googleanalytics.GATracker;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Comment;
import com.ralverio.weareplaystation.model.CommentItemHolder;
import com.ralverio.weareplaystation.model.CommentListItem;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public final class MyNetworkScreenConnected extends Screen implements ListAdapter, HttpClientListener {

	private TextLabel title;
	private ListView listView;
	/**
	 * Holds every CommentItemHolder created by getView, and getHolder searches it by view
	 * identity. It is emptied before each request, so rows built before a refresh are rebuilt
	 * rather than reused.
	 */
	Vector holders = new Vector();

	/**
	 * This function is called when screen is created
	 */
	@Override
	protected void onCreate() {
		setContent(R.layout.myplaysbwork);

		// Deconnection button
		ImageLabel deconnectionButton = (ImageLabel) findView(R.id.myNetworkConnectedScreenDeconnectionButton);
		deconnectionButton.setTouchListener(new DeconnectionListener(controller));

		HorizontalLayout titleBar = (HorizontalLayout) findView(R.id.myNetworkConnectedScreenTitleBar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_HEIGHT);

		title = (TextLabel) findView(R.id.myNetworkConnectedScreenTitle);
		title.setFont(ResolutionHelper.FONT_AGD_MEDIUM);

		// Assigns listView, which the response handler uses, before the request is sent.
		setConnectedLayout();
		
		requestCommunityComments(true);

		GATracker.getInstance().trackEvent(new GAEvent("ReseauScreen", "clic", "", null));
		TrackerS4m.getInstance().trackBrowsing("ReseauScreen", "");
	}

	/**
	 * Set Connected content
	 */
	private void setConnectedLayout() {
		// Disconnected View
		VerticalLayout layoutNotConnected = (VerticalLayout) findView(R.id.contentPlaysBDefaultLayout);
		TextLabel connect = (TextLabel) findView(R.id.contnentPlaysBDefaultConnect);
		// Removes the connect prompt and the Facebook image so that the default layout holds only
		// the comment list added below.
		layoutNotConnected.removeView(connect);
		ImageLabel facebookConnect = (ImageLabel) findView(R.id.contnentPlaysBDefaultFacebookImage);
		layoutNotConnected.removeView(facebookConnect);

		layoutNotConnected.setContentAlignment(20);
		layoutNotConnected.setPaddingTop(ResolutionHelper.getDpWithRatio(10));
		layoutNotConnected.setPaddingBottom(ResolutionHelper.getDpWithRatio(10));
		layoutNotConnected.setPaddingLeft(ResolutionHelper.getDpWithRatio(30));
		layoutNotConnected.setPaddingRight(ResolutionHelper.getDpWithRatio(30));
		
		listView = new ListView();
		listView.setListIndicatorVisible(false);
		
		// With this screen as adapter, getCount and getView both index the same stored network
		// vector.
		listView.setListAdapter(this);
		layoutNotConnected.addView(listView);
	}

	// *** HttpClientListener Methods *** //
	public void onHttpClientResponse(HttpResponse response, int requestType, String errorMessage) {
		WeArePlaystationGeneric.hideProgressDialog();
		// Any non-null error message takes this branch: it logs the HTTP status, shows the generic
		// network error dialog and leaves the list as it was.
		if (errorMessage != null) {
			String displayMessage = errorMessage + " - isSuccess: " + response.isSuccess() + " - HttpCode: " + response.getHttpCode();

			System.out.println("onHttpClientResponse : " + displayMessage);

			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));

		} else if (requestType == 30) {

			// Update title
			controller.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// For example, three stored comments give "3 " followed by the TXT_COMMENTS
					// string.
					title.setText(ApplicationPreferences.getMyNetwork().size() + " " + ResManager.getString(R.string.TXT_COMMENTS));
					listView.notifyDataChanged();
				}
			});
		}
	}

	public void onRetry(int requestType) {
		// Nothing

	}

	public void onCancel(int requestType) {
		// Nothing

	}

	public View getView(int atIndex, View itemView, View parent) {

		// Returns null for a new view or for a view built before the last clear of holders.
		CommentItemHolder holder = getHolder(itemView);
		// Reuses the view only when it is a HorizontalLayout with a known holder. Otherwise a new
		// CommentListItem is built and its holder is recorded for later reuse.
		if (itemView != null && itemView instanceof HorizontalLayout && holder != null) {
			CommentListItem.updateUI(holder, (Comment) ApplicationPreferences.getMyNetwork().elementAt(atIndex), controller, null);
		} else {
			CommentListItem item = new CommentListItem(controller, (Comment) ApplicationPreferences.getMyNetwork().elementAt(atIndex), null);
			holders.addElement(item.getHolder());
			itemView = item.getUI();
		}
		return itemView;
	}
	
	/**
	 * Request to get the comments from the community
	 */
	public void requestCommunityComments(boolean refresh) {
		holders.removeAllElements();
		
		HttpClient.request(30, true, null, null, ResManager.getString(R.string.TXT_LOADING), this, null);
	}
	
	private CommentItemHolder getHolder(View itemUI) {
		CommentItemHolder holder;
		for (int i = 0; i < holders.size(); i++) {
			holder = (CommentItemHolder) holders.elementAt(i);
			// Uses reference equality, so only the exact view instance built earlier matches.
			if (holder.getItemUI() == itemUI) {
				return holder;
			}
		}
		return null;
	}

	public int getCount() {
		return ApplicationPreferences.getMyNetwork().size();
	}

}
