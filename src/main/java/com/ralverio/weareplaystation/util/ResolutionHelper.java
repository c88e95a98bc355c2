/*
 * Holds screen-dependent font sizes, layout dimensions and Font objects, fixed when the class
 * loads. Field initializers run first, then the static block overwrites many of them according to
 * the display width and sets RATIO. The block then derives GAME_CARD_ROW_HEIGHT and builds every
 * Font from the final sizes. getDpWithRatio scales a dp value by RATIO, so what it returns depends
 * on whether the block has run yet.
 */
package com.ralverio.weareplaystation.util;

import com.evradex.app.ResManager;
import com.evradex.graphics.Display;
import com.evradex.graphics.Font;

public class ResolutionHelper
{
	/**
	 * These defaults run before the static block in textual order, and the block replaces most of
	 * them.
	 */
	public static int FONT_SIZE_ULTRA_LARGE = 32;
	public static int FONT_SIZE_EXTRA_LARGE = 24;
	public static int FONT_SIZE_LARGE = 16;
	public static int FONT_SIZE_MEDIUM = 12;
	public static int FONT_SIZE_SMALL = 10;
	public static int FONT_SIZE_TINY = 9;
	public static int FONT_SIZE_TINY_TINY = 6;
	public static int FONT_SIZE_LOGO_TEXT_1 = 15;
	public static int FONT_SIZE_LOGO_TEXT_2 = 11;
	public static int FONT_SIZE_DATE_PICKER = 16;
	public static int FONT_SIZE_OFFER_CODE = 10;
	public static int FONT_SIZE_OFFER_DATE = 10;
	public static int FONT_SIZE_OFFER_CODE_LABEL = 8;
	public static int FONT_SIZE_OFFER_DATE_LABEL = 8;

	public static int TITLE_BAR_HEIGHT = 45;

	public static int TITLE_BAR_BUTTON_HEIGHT = 60;
	public static int TITLE_BAR_BUTTON_WIDTH = 130;
	public static int OFFER_CAR_USE_BUTTON_WIDTH = 95;
	public static int BUTTON_BAR_HEIGHT = 30;
	public static int LOGO_MARGIN_TOP = 30;
	public static int MAIN_CONTAINER_PADDING = 30;
	public static int CONNECTION_CONTAINER_HEIGHT = 180;
	public static int FONT_SIZE_NUMBER_PLAYERS = 28;
	public static int COMMAND_BAR_HEIGHT = 40;
	public static int STAR_CONTAINER_PADDING = 5;
	public static int NAME_LABEL_HEIGHT = 30;
	public static int MY_ACCOUNT_INFO_PADDING = 5;
	public static double RATIO = 1;
	public static int CHALLENGE_TITLES_FONT_SIZE = 33;
	/**
	 * Copies the value FONT_SIZE_SMALL has at this point, 10. On the wider-screen branch
	 * FONT_SIZE_SMALL becomes 9 but this stays 10; on the 320 px branch it is set to 12.
	 */
	public static int GCU_LABEL_FONT_SIZE = FONT_SIZE_SMALL;
	public static int MAILING_LIST_LABEL_FONT_SIZE = FONT_SIZE_SMALL;
	public static int MY_NETWORK_CONNECT_MARGIN = getDpWithRatio(160);

	public static int getScreenWidthDP()
	{
		return Display.getWidthDP();
	}

	public static int getScreenHeightDP()
	{
		return Display.getHeightDP();
	}

	/**
	 * Each Font is built once in the static block from the sizes chosen there. Later changes to
	 * the public size fields don't change these fonts.
	 */
	public static final Font FONT_ARIALB_MEDIUM;
	public static final Font FONT_ARIAL_TINY;
	public static final Font FONT_ARIAL_TINY_TINY_BOLD;
	public static final Font FONT_ARIAL_TINY_BOLD;
	public static final Font FONT_ARIAL_SMALL;
	public static final Font FONT_ARIAL_MEDIUM;
	public static final Font FONT_ARIAL_LARGE;
	public static final Font FONT_ARIALB_ULTRA_LARGE;
	public static final Font FONT_ARIALB_EXTRA_LARGE;
	public static final Font FONT_ARIALB_LARGE;
	public static final Font FONT_ARIALB_SMALL;
	public static final Font FONT_AGD_LARGE;
	public static final Font FONT_AGD_MEDIUM;
	public static final Font FONT_AGB_MEDIUM;
	public static final Font FONT_AGB_LARGE;
	public static final Font FONT_AGB_ULTRA_LARGE;
	public static final Font FONT_ARIALI_MEDIUM;
	public static Font FONT_FILTER_ITEMS;
	public static int GAME_CARD_ROW_HEIGHT;

	// true for 640px wide screens taller than 960px
	public static boolean isWideScreen()
	{
		if (Display.getWidth() == 640 && Display.getHeight() > 960)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The cast truncates: with RATIO 0.75, 15 dp gives 11.25, then 11.
	 */
	public static int getDpWithRatio(int dp)
	{
		return (int) (dp * RATIO);
	}

	static
	{
		if ("IPHONE".equals("ANDROID22"))
		{
			FONT_SIZE_ULTRA_LARGE = 23;
			FONT_SIZE_EXTRA_LARGE = 16;
			FONT_SIZE_LARGE = 12;
			FONT_SIZE_MEDIUM = 10;
			FONT_SIZE_SMALL = 9;
			FONT_SIZE_TINY = 8;
			FONT_SIZE_NUMBER_PLAYERS = 19;
			COMMAND_BAR_HEIGHT = 35;
			TITLE_BAR_HEIGHT = 27;
			TITLE_BAR_BUTTON_HEIGHT = 35;
			TITLE_BAR_BUTTON_WIDTH = 100;
			BUTTON_BAR_HEIGHT = 30;
			MY_ACCOUNT_INFO_PADDING = 4;
			RATIO = 0.5;
		}
		else if (Display.getWidth() <= 320)
		{
			FONT_SIZE_ULTRA_LARGE = 24;
			FONT_SIZE_EXTRA_LARGE = 16;
			FONT_SIZE_LARGE = 12;
			FONT_SIZE_MEDIUM = 10;
			FONT_SIZE_SMALL = 9;
			FONT_SIZE_TINY = 7;
			FONT_SIZE_NUMBER_PLAYERS = 20;
			TITLE_BAR_HEIGHT = 30;
			TITLE_BAR_BUTTON_HEIGHT = 40;
			TITLE_BAR_BUTTON_WIDTH = 100;
			BUTTON_BAR_HEIGHT = 30;
			CONNECTION_CONTAINER_HEIGHT = 180;
			COMMAND_BAR_HEIGHT = 35;
			MAIN_CONTAINER_PADDING = 20;
			RATIO = 0.5;
			GCU_LABEL_FONT_SIZE = 12;
			MAILING_LIST_LABEL_FONT_SIZE = 12;
			MY_NETWORK_CONNECT_MARGIN = getDpWithRatio(50);
		}
		else
		{
			FONT_SIZE_ULTRA_LARGE = 24;
			FONT_SIZE_EXTRA_LARGE = 16;
			FONT_SIZE_LARGE = 12;
			FONT_SIZE_MEDIUM = 10;
			FONT_SIZE_SMALL = 9;
			FONT_SIZE_TINY = 8;
			FONT_SIZE_NUMBER_PLAYERS = 20;
			TITLE_BAR_HEIGHT = 30;
			TITLE_BAR_BUTTON_HEIGHT = 40;
			TITLE_BAR_BUTTON_WIDTH = 100;
			BUTTON_BAR_HEIGHT = 25;
			CONNECTION_CONTAINER_HEIGHT = 200;
			RATIO = 0.75;
			MY_NETWORK_CONNECT_MARGIN = getDpWithRatio(100);
		}

		// Derived after the branches: in both width branches the button height is 40, so the row
		// height is 24.
		GAME_CARD_ROW_HEIGHT = (int) (TITLE_BAR_BUTTON_HEIGHT * 0.6);

		// Uses the size fields as set by the branch above, so this has to stay after them.
		FONT_ARIALB_MEDIUM = Font.createFont(ResManager.getFont(4), 0, FONT_SIZE_MEDIUM);
		FONT_ARIAL_TINY = Font.createFont(ResManager.getFont(3), 0, FONT_SIZE_TINY);
		FONT_ARIAL_TINY_TINY_BOLD = Font.createFont(ResManager.getFont(4), 0, FONT_SIZE_TINY_TINY);
		FONT_ARIAL_TINY_BOLD = Font.createFont(ResManager.getFont(4), 1, FONT_SIZE_TINY);
		FONT_ARIAL_SMALL = Font.createFont(ResManager.getFont(3), 0, FONT_SIZE_SMALL);
		FONT_ARIAL_MEDIUM = Font.createFont(ResManager.getFont(3), 0, FONT_SIZE_MEDIUM);
		FONT_ARIAL_LARGE = Font.createFont(ResManager.getFont(3), 0, FONT_SIZE_LARGE);
		FONT_ARIALB_ULTRA_LARGE = Font.createFont(ResManager.getFont(4), 0, FONT_SIZE_ULTRA_LARGE);
		FONT_ARIALB_EXTRA_LARGE = Font.createFont(ResManager.getFont(4), 0, FONT_SIZE_EXTRA_LARGE);
		FONT_ARIALB_LARGE = Font.createFont(ResManager.getFont(4), 0, FONT_SIZE_LARGE);
		FONT_ARIALB_SMALL = Font.createFont(ResManager.getFont(4), 0, FONT_SIZE_SMALL);
		FONT_AGD_LARGE = Font.createFont(ResManager.getFont(2), 0, FONT_SIZE_LARGE);
		FONT_AGD_MEDIUM = Font.createFont(ResManager.getFont(2), 0, FONT_SIZE_MEDIUM);
		FONT_AGB_MEDIUM = Font.createFont(ResManager.getFont(1), 0, FONT_SIZE_MEDIUM);
		FONT_AGB_LARGE = Font.createFont(ResManager.getFont(1), 0, FONT_SIZE_LARGE);
		FONT_AGB_ULTRA_LARGE = Font.createFont(ResManager.getFont(1), 0, FONT_SIZE_ULTRA_LARGE);
		FONT_ARIALI_MEDIUM = Font.createFont(ResManager.getFont(5), 0, FONT_SIZE_MEDIUM);

		// Starts from the final medium size, which is 10 in both width branches.
		int filterFontSize = FONT_SIZE_MEDIUM;
		if ("IPHONE".equals("ANDROID22"))
		{
			filterFontSize = filterFontSize - 2;
		}
		FONT_FILTER_ITEMS = Font.createFont(ResManager.getFont(4), 0, filterFontSize);
	}

	/**
	 * Looks the image up by resource id on every call; nothing is cached here.
	 */
	public static int getImageWidthDP(int id)
	{
		return ResManager.getImage(id).getWidthDP();
	}

	public static int getImageHeightDP(int id)
	{
		return ResManager.getImage(id).getHeightDP();
	}

}
