/*
 * Builds the command bar from a layout resource. Its three text buttons push the sign-up,
 * connection and offer list screens when released. The offers button is drawn black while the
 * current screen is OfferListScreen or OfferCardScreen, and white otherwise. On those two screens
 * its tap pushes nothing, so no second offer list is stacked. The colour is chosen once, at
 * construction, from controller.getCurrent(), so each screen builds its own bar. setParent moves
 * the single inflated view between layouts.
 */
package com.ralverio.weareplaystation.screens.ui;

import com.evradex.app.Controller;
import com.evradex.app.TouchEvent;
import com.evradex.graphics.Color;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.TouchListener;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.screens.ConnectionScreen;
import com.ralverio.weareplaystation.screens.InscriptionScreen;
import com.ralverio.weareplaystation.screens.OfferCardScreen;
import com.ralverio.weareplaystation.screens.OfferListScreen;
import com.ralverio.weareplaystation.util.ResolutionHelper;

public final class CommandBarView
{
	private Controller controller;
	private View itemUI;
	private VerticalLayout parent;

	public CommandBarView(Controller controller)
	{
		this.controller = controller;
		// The view is inflated once per instance and reused by getUI and setParent.
		itemUI = View.inflateXML(R.layout.layout_command_bar);
		init(itemUI);
	}

	private void init(View itemView)
	{
		HorizontalLayout cmdBar = (HorizontalLayout) itemView.findView(R.id.CommandBar);
		cmdBar.setHeight(ResolutionHelper.COMMAND_BAR_HEIGHT);

		TextLabel btnLeft = (TextLabel) itemView.findView(R.id.BtnLeft);
		btnLeft.setText(R.string.TXT_CMD_INSCRIPTION);
		btnLeft.setFont(ResolutionHelper.FONT_AGD_LARGE);
		btnLeft.setTouchListener(new TouchListener()
		{

			@Override
			public boolean onTouchEvent(View view, TouchEvent event)
			{
				if ((event.isReleased()) && (!event.isCancelled()))
				{
					controller.pushScreen(InscriptionScreen.class);
				}
				// Returning false leaves the event unconsumed even after a screen was pushed.
				return false;
			}
		});

		TextLabel btnCenter = (TextLabel) itemView.findView(R.id.BtnCenter);
		btnCenter.setText(R.string.TXT_CMD_CONNECTION);
		btnCenter.setFont(ResolutionHelper.FONT_AGD_LARGE);
		btnCenter.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View view, TouchEvent event)
			{
				if ((event.isReleased()) && (!event.isCancelled()))
				{
					controller.pushScreen(ConnectionScreen.class);
				}
				return false;
			}
		});

		TextLabel btnRight = (TextLabel) itemView.findView(R.id.BtnRight);
		btnRight.setText(R.string.TXT_CMD_OFFERS);

		// Compares exact classes, so a subclass of either offer screen counts as some other screen
		// and gets white text.
		if ((controller.getCurrent().getClass() == OfferListScreen.class)
				|| (controller.getCurrent().getClass() == OfferCardScreen.class))
		{
			btnRight.setTextColor(Color.BLACK);
		}
		else
		{
			btnRight.setTextColor(Color.WHITE);
		}

		btnRight.setFont(ResolutionHelper.FONT_AGD_LARGE);
		btnRight.setTouchListener(new TouchListener()
		{
			@Override
			public boolean onTouchEvent(View view, TouchEvent event)
			{
				if ((event.isReleased()) && (!event.isCancelled()))
				{
					// Checks the current screen again at tap time, not the one seen at
					// construction.
					if ((controller.getCurrent().getClass() != OfferListScreen.class)
							&& (controller.getCurrent().getClass() != OfferCardScreen.class))
					{
						controller.pushScreen(OfferListScreen.class);
					}
				}
				return false;
			}
		});

	}

	public View getUI()
	{
		return itemUI;
	}

	/**
	 * Detaches the view from its previous layout first, so it is never in two layouts; a null
	 * parent throws a NullPointerException at addView.
	 */
	public void setParent(VerticalLayout parent)
	{
		if (this.parent != null)
		{
			this.parent.removeView(itemUI);
			this.parent = null;
		}

		parent.addView(itemUI);
		this.parent = parent;
	}
}
