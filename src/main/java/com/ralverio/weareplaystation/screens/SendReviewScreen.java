/*
 * Shows a web page for submitting a product review, with the header adjusted to the login state.
 * onCreate styles the title bar and back button; when the user is not connected it blanks the
 * disconnect button and adds a CommandBarView instead. It then opens a progress dialog and loads a
 * page whose URL is built from the "productId" param and the account token. MyWebView forwards
 * load progress to the dialog and hides the dialog when progress reaches 100.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.app.TouchEvent;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.WebView;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.screens.listener.DeconnectionListener;
import com.ralverio.weareplaystation.screens.ui.CommandBarView;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public class SendReviewScreen extends Screen
{

	@Override
	protected void onCreate()
	{
		setFullscreenMode(true);
		setContent(R.layout.content_send_review);
		
		ImageLabel deconnectionButton = (ImageLabel)findView(R.id.deconnection);
		// Only connected users get a working disconnect button; otherwise the button shows an
		// empty header image without a listener, and a CommandBarView is appended to
		// mainContainer.
		if(ApplicationPreferences.getConnected())
			deconnectionButton.setTouchListener(new DeconnectionListener(controller));
		else
		{
			deconnectionButton.setImage(R.drawable.n0008_header_empty_button);
			VerticalLayout mainContainer = (VerticalLayout)findView(R.id.mainContainer);
			CommandBarView commandBarView = new CommandBarView(controller);
			commandBarView.setParent(mainContainer);
		}

		HorizontalLayout titleBar = (HorizontalLayout)findView(R.id.titleBar);
		titleBar.setHeight(ResolutionHelper.TITLE_BAR_BUTTON_HEIGHT);

		View backButton = findView(R.id.backContainer);
		backButton.setWidth(ResolutionHelper.TITLE_BAR_BUTTON_WIDTH);
		backButton.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		backButton.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View aView, TouchEvent event)
			{
				if(event.isReleased() && ! event.isCancelled())
					controller.popScreen();
				
				return false;
			}
		});
		
		ImageLabel backArrow = (ImageLabel)findView(R.id.backArrow);
		backArrow.setMarginRight(ResolutionHelper.getDpWithRatio(10));
		
		TextLabel back = (TextLabel)findView(R.id.back);
		back.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		
		TextLabel titleCode = (TextLabel)findView(R.id.titleCode);
		titleCode.setFont(ResolutionHelper.FONT_AGD_MEDIUM);
		titleCode.setMarginRight(ResolutionHelper.getDpWithRatio(30));
		
		MyWebView webView = new MyWebView();
		webView.setStretchMode(4, 4);
		// The dialog is opened before the load starts, and MyWebView's progress callback is the
		// code that closes it.
		WeArePlaystationGeneric.showProgressDialog(ResManager.getString(R.string.TXT_LOADING));
		// The query string is built by concatenating the int screen param "productId" and the
		// current account's token.
		webView.loadURL("https://www.community-site.example/bvContainerRedirect?bvaction=rr_submit_review&bvproductId=" + getScreenParams().getInt("productId") + "&bvuserToken=" + ApplicationPreferences.getAccount().getValdeLioToken());
		VerticalLayout vLayout = (VerticalLayout)findView(R.id.webViewContainer);
		vLayout.addView(webView);
	}
	
	class MyWebView extends WebView
    {
		@Override
		protected void onProgressChanged(WebView view, int progress)
		{
			// Each progress value is forwarded to the dialog, and the dialog is hidden only when
			// the value is exactly 100.
			WeArePlaystationGeneric.setProgressDialogProgress(progress);
			if(progress==100)
			{
				WeArePlaystationGeneric.hideProgressDialog();
			}
		}
    }
	
}
