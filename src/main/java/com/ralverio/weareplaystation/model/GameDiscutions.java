/*
 * Adapts a game's comments to a ListView and adds one extra row at the end that offers to load
 * more comments or shows that loading is under way. The constructor sets up the list and starts a
 * comment request right away. The answer comes back through onHttpClientResponse or onCancel,
 * which clear the game's loading flag and redraw the list on the UI thread. The game's loading
 * flag is shared by the request methods and the footer row, and it decides the footer's text and
 * whether it can be tapped. Rows are recycled by matching a view to its holder in the holders
 * vector, which every request empties.
 */
package com.ralverio.weareplaystation.model;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.Layout;
import com.evradex.ui.ListAdapter;
import com.evradex.ui.ListView;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.communication.HttpClient;
import com.ralverio.weareplaystation.communication.HttpClientListener;
import com.ralverio.weareplaystation.data.Comment;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.util.Vector;

public class GameDiscutions implements ListAdapter, HttpClientListener{
	
	private ListView itemUI = new ListView();
	/**
	 * Created on the first footer request and reused for every later one, so getView re-sets its
	 * text, underline and clickability each time.
	 */
	private TextLabel loadingLabel;
	private Game game;
	/**
	 * Holds one CommentItemHolder for each row view built by getView; getHolder searches it to
	 * learn whether a recycled view belongs to this adapter.
	 */
	Vector holders = new Vector();
	private Controller controller;
	private Layout parent;
	
	
	public GameDiscutions(Game game, ViewPager pager, Controller controller) {
		this.controller = controller;
		this.game = game; 
		
		itemUI.setStretchHorizontalMode(2);
		itemUI.setStretchHorizontalMode(4);
		itemUI.setListAdapter(this);
		itemUI.setListIndicatorVisible(false);
		itemUI.setSeparatorVisible(false);
		requestCommunityComments(false);
	}
	
	/**
	 * Takes the list out of its previous layout before adding it to l, so the list sits in at most
	 * one layout at a time.
	 */
	public void setParent(Layout l, Controller controller){
		this.controller = controller;
		if ( parent != null ){
			parent.removeView(itemUI);
			parent = null;
		}
		l.addView(itemUI);
		parent = l;
	}
	
	@Override
	public View getView(int atIndex, View itemView, View parent) {
		// getCount adds one row, so the last index is the footer. With 3 comments the count is 4,
		// indices 0 to 2 are comments and index 3 is the footer.
		if (atIndex == getCount() - 1) {
			if (loadingLabel == null) {
				
				if ( game.isLoading() ){
					loadingLabel = new TextLabel(R.string.TXT_LOADING);	
				}else{
					loadingLabel = new TextLabel(R.string.TXT_LOAD_MORE_COMMENTS);
				}
					
				loadingLabel.setFont(ResolutionHelper.FONT_ARIALB_MEDIUM);
				loadingLabel.setMarginTop(ResolutionHelper.getDpWithRatio(20));
				loadingLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(20));
				loadingLabel.setStretchMode(4, 4);
				loadingLabel.setContentAlignment(3);
				loadingLabel.setTextColor(Color.rgb(0x9F9F9F));	
			} 
			
			if ( !game.isLoading() ){
				loadingLabel.setClickable(true);
				loadingLabel.setText(R.string.TXT_LOAD_MORE_COMMENTS);
				loadingLabel.setUnderlineThickness(1);
				loadingLabel.setTouchListener(new TouchListener() {
					
					@Override
					public boolean onTouchEvent(View view, TouchEvent event) {
						// The loading state is checked again at touch time, so a tap after a
						// request has started does not send a second request.
						if ( !game.isLoading() && event.isReleased() && !event.isCancelled()){
							loadingLabel.setText(R.string.TXT_LOADING);	
							loadingLabel.setUnderlineThickness(0);
							loadingLabel.setClickable(false);
							requestCommunityComments(false);
						}
						return false;
					}
				});
			} else {
				loadingLabel.setText(R.string.TXT_LOADING);	
				loadingLabel.setUnderlineThickness(0);
				loadingLabel.setClickable(false);
			}
			return loadingLabel;
		}

		// Returns null for a view built before the last request emptied holders, or built
		// elsewhere, which makes a fresh row get built instead of being updated.
		CommentItemHolder holder = getHolder(itemView);
		
		if (itemView == null || !(itemView instanceof VerticalLayout) || holder == null) {
			CommentListItemV2 item = new CommentListItemV2(controller, (Comment) game.getComments().elementAt(atIndex), this);
			holders.addElement(item.getHolder());
			itemView = item.getUI();
		} else {
			CommentListItemV2.updateUI(holder, (Comment) game.getComments().elementAt(atIndex), controller, this);
		}
		return itemView;

	}
	
	/**
	 * Matches by identity across all recorded holders and returns the first match, or null.
	 */
	private CommentItemHolder getHolder(View itemUI) {
		CommentItemHolder holder;
		for (int i = 0; i<holders.size(); i++) {
			holder = (CommentItemHolder) holders.elementAt(i);
			if (holder.getItemUI() == itemUI) {
				return holder;
			}
		}
		return null;
	}

	@Override
	public int getCount() {
		return game.getComments().size() + 1;
	}
	
	public void requestCommunityComments(boolean refresh){
		// The flag is set before the request goes out, so a redraw in the meantime shows the
		// footer as loading. Emptying holders forces every row to be rebuilt afterwards.
		game.setLoading(true);
		holders.removeAllElements();
		// refresh picks request type 23, otherwise 22; the result reaches this adapter through
		// onHttpClientResponse or onCancel.
		HttpClient.request(refresh ? 23 : 22, false, game, null, null, this, null);
	}

	@Override
	public void onHttpClientResponse(HttpResponse response, int requestType,String errorMessage) {
		// In this method the error path only logs and shows a dialog. Only responses for the two
		// comment request types clear the loading flag and redraw.
		if( errorMessage != null)
		{
			String displayMessage=errorMessage + " - isSuccess: " +response.isSuccess()+ " - HttpCode: " + response.getHttpCode();
			System.out.println("onHttpClientResponse : " + displayMessage);
			WeArePlaystationGeneric.showNetworkErrorDialog(ResManager.getString(R.string.TXT_NETWORK_ERROR));
		} 
		else if ( requestType == 22 || requestType == 23 )
		{
			game.setLoading(false);
			// The redraw goes through the controller so that notifyDataChanged runs on the UI
			// thread.
			controller.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					itemUI.notifyDataChanged();
				}
			});
		}
	}

	@Override
	public void onRetry(int requestType) {
		
	}

	@Override
	public void onCancel(int requestType) {
		// Clearing the flag turns the footer back into a tappable "load more" label on the next
		// redraw.
		game.setLoading(false);
		controller.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				itemUI.notifyDataChanged();
			}
		});
	}

	public void notifyDataChanged() {
		if ( itemUI != null )
			itemUI.notifyDataChanged();
	}
}
