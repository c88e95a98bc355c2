/*
 * Holds only integer constants that the rest of the program reads as identifiers. They cover
 * numbered layout elements (ID_), image handles of the form 0x7f02xxxx, small codes for screens,
 * components, styles and fonts, text handles (TXT_), and counts and first indexes for one resource
 * pack. There are no methods and no mutable state, so callers read the fields directly in any
 * order. Values are not unique across groups: 0, 8, 11 and 23 each name more than one constant, so
 * a number only has meaning together with the category the caller expects.
 */
package com.ralverio.weareplaystation;

/**
 * Every field is static final int with a constant initialiser, so the compiler copies each value
 * into the classes that use it. After a number changes here, those classes must be recompiled or
 * they keep the old value. No instance is needed to read any field.
 */
public class Resources
{

	/**
	 * ID_ constants are declared in no value order: this one is 372, while the run right after it
	 * starts at 128. Some share values with non-ID constants, for example ID_CONSOLES and
	 * GAME_CARD_SCREEN are both 8.
	 */
	public static final int ID_LAYOUT_ID = 372;
	public static final int ID_AVATAR = 128;
	public static final int ID_USER_INFO = 130;
	public static final int ID_PSEUDO = 129;
	/**
	 * From 131 to 147 each LABEL element is directly followed by the value element it names, one
	 * higher. ID_RANKING_LABEL 131 goes with ID_RANKING 132, ID_SCORE_LABEL 135 with ID_SCORE 136,
	 * and ID_PROFILE_COMPLETION_LABEL 145 with ID_PROFILE_COMPLETION 146. A new pair here needs
	 * two adjacent free numbers to keep that pattern.
	 */
	public static final int ID_RANKING_LABEL = 131;
	public static final int ID_RANKING = 132;
	public static final int ID_RANKING_NEXT_LABEL = 133;
	public static final int ID_RANKING_NEXT = 134;
	public static final int ID_SCORE_LABEL = 135;
	public static final int ID_SCORE = 136;
	public static final int ID_SCORE_INFO = 137;
	public static final int ID_SCORE_TO_WIN_LABEL = 138;
	public static final int ID_SCORE_TO_WIN = 139;
	public static final int ID_STATUS_LABEL = 140;
	public static final int ID_STATUS = 141;
	public static final int ID_STATUS_INFO = 142;
	public static final int ID_NEXT_STATUS_LABEL = 143;
	public static final int ID_NEXT_STATUS = 144;
	public static final int ID_PROFILE_COMPLETION_LABEL = 145;
	public static final int ID_PROFILE_COMPLETION = 146;
	public static final int ID_PROFILE_COMPLETION_INFO = 147;
	public static final int ID_MY_NETWORK_TITLE = 149;
	public static final int ID_LAYOUT_NOT_CONNECTED = 153;
	public static final int ID_MAIN_LAYOUT = 154;
	public static final int ID_ADD_GAME_LABEL = 156;
	public static final int ID_ADD_GAME_BUTTON = 157;
	public static final int ID_MY_GAME_NB = 158;
	public static final int ID_MONTH_CONTAINER = 160;
	/**
	 * The challenge navigation elements run from 164 to 168 in value: previous, its container, the
	 * list container, next, and its container. ID_CHALLENGES_CONTAINER is declared first, but
	 * declaration order has no effect on any value.
	 */
	public static final int ID_CHALLENGES_CONTAINER = 166;
	public static final int ID_CHALLENGES_PREVIOUS = 164;
	public static final int ID_CHALLENGES_PREVIOUS_CONTAINER = 165;
	public static final int ID_CHALLENGES_NEXT = 167;
	public static final int ID_CHALLENGES_NEXT_CONTAINER = 168;
	public static final int ID_FORM_CONTAINER = 70;
	public static final int ID_MONTH_TITLE_CONTAINER = 297;
	public static final int ID_MONTH_DESC_CONTAINER = 302;
	public static final int ID_MONTH_CHALLENGES_TITLE = 293;
	public static final int ID_MONTH_CHALLENGES_SCORE = 295;
	public static final int ID_SCORE_CONTAINER = 296;
	public static final int ID_PARTICIPATE_BUTTON = 300;
	public static final int ID_MONTH_CHALLENGES_DESCRIPTION = 299;
	public static final int ID_MONTH_CHALLENGE = 303;
	public static final int ID_TITLE_LABEL = 304;
	public static final int ID_ADD_REMOVE_GAME_LEFT_IMAGE = 307;
	public static final int ID_ADD_REMOVE_GAME_LEFT_IMAGE_CONTAINER = 308;
	public static final int ID_TOP_OF_LIST_IMAGE = 309;
	public static final int ID_SEND_COMMENT_LAYOUT = 306;
	public static final int ID_GAME_LIST_ITEM_CONTENT = 291;
	public static final int ID_ADD_GAME_THUMBNAIL = 311;
	public static final int ID_ADD_REMOVE_GAME_RIGHT_IMAGE = 312;
	public static final int ID_GAME_LIST_ITEM = 314;
	public static final int ID_ADDED = 310;
	public static final int ID_TITLE = 318;
	public static final int ID_OFFER_LIST_LAYOUT = 320;
	public static final int ID_OFFER_POSITION = 331;
	public static final int ID_ARROW = 327;
	public static final int ID_OFFER_RETAILER_IMAGE = 322;
	/**
	 * ID_CHALLENGE_SUCCEED_PART1 to PART3 are consecutive (213, 214, 215), so PART n equals 212 +
	 * n, while ID_CHALLENGE_SUCCEED itself is 217.
	 */
	public static final int ID_CHALLENGE_PARTICIPATED = 212;
	public static final int ID_CHALLENGE_SUCCEED_PART1 = 213;
	public static final int ID_CHALLENGE_SUCCEED_PART2 = 214;
	public static final int ID_CHALLENGE_SUCCEED_PART3 = 215;
	public static final int ID_CHALLENGE_SUCCEED = 217;
	public static final int ID_PROGRESS_TEXT = 219;
	public static final int ID_PROGRESS_BAR = 220;
	public static final int ID_PROGRESS_BAR_PARENT = 221;
	public static final int ID_PROGRESS_BAR_CONTAINER = 223;
	public static final int ID_STOP = 222;
	public static final int ID_PICTURE_SENT_TEXT = 224;
	public static final int ID_PICTURE_SENT_CONTAINER = 225;
	public static final int ID_CHALLENGE_TITLE = 226;
	public static final int ID_CHALLENGE_SCORE_ARROW = 227;
	public static final int ID_CHALLENGE_SCORE = 228;
	public static final int ID_CHALLENGE_SCORE_CONTAINER = 229;
	public static final int ID_CHALLENGE_SHORT_DESCRIPTION = 231;
	public static final int ID_CHALLENGE_LONG_DESCRIPTION = 232;
	public static final int ID_CHALLENGE_RULES = 233;
	public static final int ID_CHALLENGE_APPLE_INFO_SEPARATOR = 234;
	public static final int ID_CHALLENGE_APPLE_INFO = 235;
	public static final int ID_CHALLENGE_SCREEN_CONTAINER = 236;
	public static final int ID_OFFER_TITLE = 352;
	public static final int ID_OFFER_TITLE_CONNECTED = 353;
	public static final int ID_OFFER_SUMMARY = 354;
	public static final int ID_OFFER_DESCRIPTION = 355;
	public static final int ID_OFFER_CONNECT = 356;
	public static final int ID_OFFER_DESCRIPTION_LAYOUT = 357;
	public static final int ID_OFFER_CODE_LAYOUT = 360;
	public static final int ID_OFFER_CODE_VALUE = 359;
	public static final int ID_USE_BUTTON = 361;
	public static final int ID_USE_OFFER_LAYOUT = 362;
	public static final int ID_OFFER_INFO_LAYOUT = 363;
	public static final int ID_OFFER_CARD = 364;
	public static final int ID_CHALLENGE_LIST_CONTAINER = 169;
	public static final int ID_LIST_CHALLENGES_TITLE = 161;
	public static final int ID_LIST_CHALLENGES_NB = 162;
	/**
	 * The user name, mail and two password elements use 53, 55, 57 and 59. Their input fields,
	 * declared further down as ID_FIELD_USER_NAME, ID_FIELD_MAIL, ID_FIELD_PASSWORD and
	 * ID_FIELD_PASSWORD2, are each one higher: 54, 56, 58 and 60.
	 */
	public static final int ID_USER_NAME = 53;
	public static final int ID_MAIL = 55;
	public static final int ID_PASSWORD = 57;
	public static final int ID_PASSWORD2 = 59;
	public static final int ID_MAILING_LIST_CONTAINER = 65;
	public static final int ID_GCU = 73;
	public static final int ID_BUTTON_MAILING_LIST = 63;
	public static final int ID_GCU_TITLE = 71;
	public static final int ID_COMMENT_AVATAR = 261;
	public static final int ID_COMMENT_AUTHOR = 262;
	public static final int ID_COMMENT_ANSWER = 263;
	public static final int ID_COMMENT_DATE = 268;
	public static final int ID_COMMENT_GAME = 269;
	public static final int ID_COMMENT_VIDEO = 267;
	public static final int ID_COMMENT_PHOTO = 265;
	public static final int ID_COMMENT_TEXT = 266;
	public static final int ID_DATE_GAME_LAYOUT = 270;
	public static final int ID_ENTER_COMMENT_LAYOUT = 282;
	public static final int ID_FIELD_ANSWER_COMMENT = 272;
	public static final int ID_FIELD_ANSWER_COMMENT_INFO = 273;
	public static final int ID_COMMENT_IMAGE = 274;
	public static final int ID_SEND_VIDEO = 276;
	public static final int ID_SEND_VIDEO_LAYOUT = 278;
	public static final int ID_FIELD_SEND_VIDEO = 277;
	public static final int ID_VALIDATE_BUTTON = 279;
	public static final int ID_CANCEL_BUTTON = 280;
	public static final int ID_BUTTON_BAR = 281;
	public static final int ID_PLATFORM_FILTER_CONTENT = 283;
	public static final int ID_UNIVERS_FILTER_CONTENT = 284;
	public static final int ID_CHECK_BOX = 285;
	public static final int ID_CHECK_BOX_TEXT = 286;
	public static final int ID_GAME_CARD_LIST_VIEW = 123;
	public static final int ID_ANSWER_COMMENT = 271;
	public static final int ID_CHALLENGE_IMAGE = 287;
	public static final int ID_CHALLENGE_ITEM_DESCRIPTION = 288;
	public static final int ID_CHALLENGE_ITEM_SCORE = 289;
	public static final int ID_LEFT_ARROW_CONTAINER = 334;
	public static final int ID_GAME_INFO_LAYOUT = 122;
	public static final int ID_GAME_TITLE_LAYOUT = 118;
	public static final int ID_GAME_IMAGE = 119;
	public static final int ID_GAME_CARD_SCREEN = 108;
	public static final int ID_FILTER_LAYOUT = 12;
	public static final int ID_RIGHT_ARROW_CONTAINER = 337;
	public static final int ID_PAGER_CONTAINER = 335;
	/**
	 * The five notation stars are consecutive from 98 to 102, so star n (1 to 5) is
	 * ID_NOTATION_STAR1 + n - 1; for example star 4 is 98 + 3 = 101. ID_STAR1 to ID_STAR5 follow
	 * the same scheme from 109 to 113.
	 */
	public static final int ID_NOTATION_STAR1 = 98;
	public static final int ID_NOTATION_STAR2 = 99;
	public static final int ID_NOTATION_STAR3 = 100;
	public static final int ID_NOTATION_STAR4 = 101;
	public static final int ID_NOTATION_STAR5 = 102;
	public static final int ID_DESCRIPTION_CONTAINER = 301;
	public static final int ID_SHARE_IMAGE = 95;
	public static final int ID_ANSWER_COMMENT_LAYOUT = 275;
	public static final int ID_CONNECTION_CONTAINER = 49;
	public static final int ID_LOGO_TEXT_2 = 2;
	public static final int ID_LOGO = 42;
	public static final int ID_ORDER_LAYOUT = 17;
	public static final int ID_MAILING_LIST = 64;
	/**
	 * SEND_COMMENT is 23, the same value as ID_FIELD_PSEUDO. Java rejects two case labels with the
	 * same constant in one switch, so both names cannot be cases of the same switch, and a
	 * comparison against 23 matches either name.
	 */
	public static final int SEND_COMMENT = 23;
	public static final int ID_LOGO_TEXT_1 = 43;
	public static final int ID_RENEWAL_CONFIRMATION_1 = 45;
	public static final int ID_RENEWAL_CONFIRMATION_2 = 46;
	public static final int ID_PASSWORD_FORGOTTEN = 44;
	public static final int ID_FACEBOOK_CONNECT = 21;
	public static final int ID_ABSTRACT = 121;
	public static final int ID_COMMAND_BAR = 240;
	public static final int ID_BUTTON_CONTAINER = 75;
	public static final int ID_NOTATION_LAYOUT = 103;
	public static final int ID_NOTE_CONTAINER = 245;
	public static final int ID_STAR_CONTAINER = 253;
	public static final int ID_NUMBER_PLAYERS_LAYOUT = 5;
	public static final int ID_THUMBNAIL = 298;
	public static final int ID_ANSWER_ICON = 208;
	public static final int ID_BANNER_TOP_LEFT = 339;
	public static final int ID_BANNER_TOP_RIGHT = 343;
	public static final int ID_RETAILER_IMAGE = 342;
	public static final int ID_BANNER_LEFT = 341;
	public static final int ID_BANNER_RIGHT = 351;
	public static final int ID_BANNER_BOTTOM_LEFT = 340;
	public static final int ID_BANNER_BOTTOM_RIGHT = 350;
	public static final int ID_EXPIRATION_DATE_LAYOUT = 349;
	public static final int ID_EXPIRATION_DATE_VALUE = 348;
	public static final int ID_EXPIRATION_DATE = 347;
	public static final int ID_START_DATE = 344;
	public static final int ID_START_DATE_VALUE = 345;
	/**
	 * ID_INSCRIPTION_VALIDATION_SCREEN_1 to _4 are 79 to 82, even though they are declared apart.
	 * The matching TXT_INSCRIPTION_VALIDATION_SCREEN_ texts are also consecutive, so for step k
	 * both the element and its text sit k - 1 above the first of their run.
	 */
	public static final int ID_INSCRIPTION_VALIDATION_SCREEN_1 = 79;
	public static final int ID_START_DATE_LAYOUT = 346;
	public static final int ID_BUTTON_GCU = 61;
	public static final int ID_BACK_BUTTON = 367;
	public static final int ID_BACK_BUTTON_CONTAINER = 84;
	public static final int ID_BACK_ARROW = 365;
	public static final int ID_INSCRIPTION_VALIDATION_SCREEN_2 = 80;
	public static final int ID_INSCRIPTION_VALIDATION_SCREEN_3 = 81;
	public static final int ID_INSCRIPTION_VALIDATION_SCREEN_4 = 82;
	public static final int ID_VALIDATION_CONTAINER = 85;
	public static final int ID_OFFER_CODE = 368;
	public static final int ID_TITLE_BAR = 369;
	public static final int ID_OFFER_RETAILER_SITE_LAYOUT = 370;
	public static final int ID_MAIN_CONTAINER = 371;
	/**
	 * The filter bar elements run from 6 to 17. Consoles has label 6, arrow 7 and value 8; univers
	 * has label 9, arrow 10 and value 11. The filter layout is 12, TOP20 uses 13/14 and AZ uses
	 * 15/16 as label/value pairs, and the order layout is 17. ID_CONSOLES_ARROW is declared before
	 * its label but still has the higher number.
	 */
	public static final int ID_CONSOLES_ARROW = 7;
	public static final int ID_CONSOLES_LABEL = 6;
	public static final int ID_CONSOLES = 8;
	public static final int ID_UNIVERS_LABEL = 9;
	public static final int ID_UNIVERS_ARROW = 10;
	public static final int ID_UNIVERS = 11;
	public static final int ID_BACK_LABEL = 366;
	public static final int ID_TOP20_LABEL = 13;
	public static final int ID_TOP20 = 14;
	public static final int ID_AZ_LABEL = 15;
	public static final int ID_AZ = 16;
	public static final int ID_BACK_CHALLENGES = 206;
	public static final int ID_LOADING_PROGRESS = 4;
	public static final int ID_LOADER_IMAGE = 3;
	public static final int ID_MY_NETWORK_CONNECT = 151;
	public static final int ID_MY_NETWORK_FACEBOOK_CONNECT = 152;
	/**
	 * From 172 to 189 the profile form alternates a label element and its field, and each field is
	 * its label plus one. The run goes from ID_CIVILITY 172 and ID_FIELD_CIVILITY 173 through to
	 * ID_PHONE 188 and ID_FIELD_PHONE 189.
	 */
	public static final int ID_CIVILITY = 172;
	public static final int ID_FIELD_CIVILITY = 173;
	public static final int ID_FIRSTNAME = 174;
	public static final int ID_FIELD_FIRSTNAME = 175;
	public static final int ID_NAME = 176;
	public static final int ID_FIELD_NAME = 177;
	public static final int ID_BIRTHDATE = 178;
	public static final int ID_FIELD_BIRTHDATE = 179;
	public static final int ID_ADDRESS = 180;
	public static final int ID_FIELD_ADDRESS = 181;
	public static final int ID_POSTAL_CODE = 182;
	public static final int ID_FIELD_POSTAL_CODE = 183;
	public static final int ID_CITY = 184;
	public static final int ID_FIELD_CITY = 185;
	public static final int ID_COUNTRY = 186;
	public static final int ID_FIELD_COUNTRY = 187;
	public static final int ID_PHONE = 188;
	public static final int ID_FIELD_PHONE = 189;

	public static final int ID_FIELD_PSEUDO = 23;

	/**
	 * Image handles from here on share the prefix 0x7f02 and differ only in their last four hex
	 * digits. ADD_GAME 0x7f020035 and REMOVE_GAME 0x7f020036 are neighbours, as are
	 * ADD_TOP_OF_LIST and REMOVE_TOP_OF_LIST at 0x7f020044 and 0x7f020045.
	 */
	public static final int ADD_GAME = 0x7f020035;
	public static final int ADD_TOP_OF_LIST = 0x7f020044;
	/**
	 * For account, game, network and offers, the ON image is exactly one below its OFF image
	 * (ACCOUNT_ON 0x7f020021, ACCOUNT_OFF 0x7f020022). CHALLENGE_ON is instead one above
	 * CHALLENGE_OFF (0x7f02001f against 0x7f02001e), so no single fixed offset turns every OFF
	 * handle into its ON handle.
	 */
	public static final int ACCOUNT_OFF = 0x7f020022;
	public static final int ACCOUNT_ON = 0x7f020021;
	/**
	 * These four are the consecutive handles 0x7f02000b to 0x7f02000e, with the checked state
	 * first in each pair.
	 */
	public static final int CHECKBOX_CHECKED = 0x7f02000b;
	public static final int CHECKBOX_UNCHECKED = 0x7f02000c;
	public static final int RADIO_CHECKED = 0x7f02000d;
	public static final int RADIO_UNCHECKED = 0x7f02000e;
	public static final int FACEBOOK_CONNECT = 0x7f02000a;
	/**
	 * FILTER_SELECTED and FILTER_UNSELECTED are 5 and 6, not 0x7f02 handles. They fill the gap in
	 * the small style codes between COMMAND_BLUE at 4 and COMMAND_BAR_RED at 7.
	 */
	public static final int FILTER_SELECTED = 0x00000005;
	public static final int FILTER_UNSELECTED = 0x00000006;
	public static final int GAME_OFF = 0x7f020024;
	public static final int GAME_ON = 0x7f020023;
	public static final int NETWORK_OFF = 0x7f020026;
	public static final int NETWORK_ON = 0x7f020025;
	public static final int OFFERS_OFF = 0x7f020028;
	public static final int OFFERS_ON = 0x7f020027;
	public static final int COMMENT_PHOTO = 0x7f020048;
	public static final int ANSWER_COMMENT = 0x7f02001d;
	public static final int HEADER_BUTTON = 0x7f020008;
	public static final int HEADER_EMPTY_BUTTON = 0x7f020009;

	/**
	 * The leading zeros in hex change nothing: 0x0000175 is 373 and 0xda is 218.
	 */
	public static final int BUTTON_PUSH = 0x0000175;
	public static final int TITLE_BAR = 0xda;

	/**
	 * The small style codes form one run from 0 to 9 across scattered declarations. In order:
	 * SCREEN_TITLE 0, SCREEN_TITLE_BUTTON_RED 1, COMMAND_RED 2, COMMAND_GRAY 3, COMMAND_BLUE 4,
	 * FILTER_SELECTED 5, FILTER_UNSELECTED 6, COMMAND_BAR_RED 7, COMMAND_BAR_BLUE 8 and
	 * COMMAND_RED_H 9. Each also equals a screen code of the same value; for example
	 * COMMAND_BAR_BLUE and GAME_CARD_SCREEN are both 8.
	 */
	public static final int COMMAND_BAR_RED = 0x00000007;

	public static final int COMMAND_RED = 0x00000002;
	public static final int COMMAND_BAR_BLUE = 0x00000008;
	public static final int COMMAND_RED_H = 0x00000009;

	public static final int COMMAND_GRAY = 0x00000003;

	public static final int COMMAND_BLUE = 0x00000004;
	/**
	 * CARD_MIDDLE, N_NOTES and N_PLAYER are 0x100, 0x101 and 0x102 (256 to 258), above every
	 * screen, style and star code in this class.
	 */
	public static final int CARD_MIDDLE = 0x00000100;

	public static final int PS_LOVE = 0x7f02001c;

	/**
	 * FONT_AGB to FONT_ARIALI are 1 to 5, exactly the range that FIRST_INDEX_FONTS_PACK0 (1) and
	 * NB_FONTS_PACK0 (5) describe: first index 1, last index 1 + 5 - 1 = 5. A new font constant
	 * above 5 would fall outside that range unless NB_FONTS_PACK0 grows with it.
	 */
	public static final int FONT_AGB = 0x00000001;

	public static final int FONT_AGD = 0x00000002;

	public static final int FONT_ARIAL = 0x00000003;

	public static final int FONT_ARIALB = 0x00000004;

	public static final int FONT_ARIALI = 0x00000005;

	/**
	 * GAME_CARD_SCREEN 8 and GAME_CARD 9 belong to the screen and component numbering that runs
	 * from SPLASH_SCREEN 0 up to DEBUG_SCREEN 0x24 (36). GAME_COMMENT_BUTTON at 10 shares its
	 * value with MY_ACCOUNT_SCREEN (0xa).
	 */
	public static final int GAME_CARD_SCREEN = 8;
	public static final int GAME_COMMENT_BUTTON = 10;

	/**
	 * The game card stars count upward in the order empty, full, half: GAME_CARD_STAR_EMPTY
	 * 0x7f020032, FULL 0x7f020033, HALF 0x7f020034. STAR_EMPTY, STAR_FULL and STAR_HALF use the
	 * same order at 0x7f020019 to 0x7f02001b. One set therefore maps to the other by adding 0x19;
	 * for example 0x1a + 0x19 = 0x33 for full.
	 */
	public static final int GAME_CARD_STAR_HALF = 0x7f020034;

	public static final int GAME_CARD_STAR_FULL = 0x7f020033;
	public static final int GAME_CARD_STAR_EMPTY = 0x7f020032;
	/**
	 * LOADER_0 to LOADER_7 are eight consecutive handles from 0x7f020037 to 0x7f02003e, so frame n
	 * is LOADER_0 + n. For n = 5 that gives 0x37 + 5 = 0x3c, the value of LOADER_5; the
	 * out-of-order declarations below do not change this.
	 */
	public static final int LOADER_0 = 0x7f020037;
	public static final int LOADER_1 = 0x7f020038;
	public static final int LOADER_2 = 0x7f020039;

	public static final int LOADER_5 = 0x7f02003c;

	public static final int LOADER_3 = 0x7f02003a;
	public static final int LOADER_4 = 0x7f02003b;

	public static final int LOADER_6 = 0x7f02003d;
	public static final int LOADER_7 = 0x7f02003e;

	public static final int GAME_CARD = 9;
	/**
	 * Every OFFLINE_ constant is -1, so they all equal each other and cannot be told apart by
	 * value. -1 lies outside both the 0x7f02 handle range and the non-negative ID and screen
	 * numbers. It is also the first index the pack constants give to categories whose count is
	 * zero.
	 */
	public static final int OFFLINE_COMMUNITY_IMAGE_44 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_85 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_84 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_36 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_86 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_49 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_94 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_89 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_75 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_77 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_71 = -1;

	public static final int OFFLINE_COMMUNITY_IMAGE_100 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_98 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_97 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_106 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_25 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_26 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_5 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_6 = -1;
	public static final int OFFLINE_COMMUNITY_IMAGE_67 = -1;

	public static final int OFFLINE_CHALLENGE_THUMB = -1;

	public static final int OFFLINE_CHALLENGE_CARD = -1;

	public static final int OFFLINE_USER_IMAGE_5426 = -1;

	public static final int RETAILER_IMAGE = 0x7f020043;
	public static final int OFFLINE_USER_IMAGE_5425 = -1;
	public static final int OFFLINE_MONTH_CHALLENGE_THUMB = -1;

	/**
	 * These component and screen codes are written in hex. OFFER_CARD 0x22 is 34,
	 * OFFER_CARD_SCREEN 0x21 is 33, OFFER_LIST_SCREEN 0x1f is 31, and DEBUG_SCREEN 0x24 is 36.
	 * Together with decimal codes such as SPLASH_SCREEN 0 and GAME_LIST_SCREEN 1, they share one
	 * numbering, so a new code has to be checked against all of them.
	 */
	public static final int OFFER_CARD = 0x22;
	public static final int OFFER_CARD_SCREEN = 0x21;
	public static final int OFFER_LIST_SCREEN = 0x1f;
	public static final int ANSWER_CHALLENGE_SCREEN = 0x1d;
	public static final int CHALLENGE_MONTH = 0x1c;
	public static final int CHALLENGE_ITEM = 0x1b;
	public static final int OFFER_RETAILER_SCREEN = 0x23;
	public static final int ADD_GAME_SCREEN = 0x10;
	public static final int OFFER_LIST_ITEM = 0x20;
	public static final int ADD_GAME_ITEM = 0x1e;
	/**
	 * CHALLENGE_OFF, CHALLENGE_ON and CHALLENGE_ANSWER are the consecutive image handles
	 * 0x7f02001e to 0x7f020020. They sit among the small screen codes only by declaration.
	 */
	public static final int CHALLENGE_ANSWER = 0x7f020020;
	public static final int CHALLENGE_OFF = 0x7f02001e;
	public static final int CHALLENGE_ON = 0x7f02001f;
	public static final int DEBUG_SCREEN = 0x24;
	public static final int SEND_COMMENT_SCREEN = 0xf;
	public static final int COMMENT = 0x16;
	public static final int CHALLENGE_CARD_SCREEN = 0x11;

	public static final int HEADER_BACKGROUND = 0x7f020007;
	public static final int HEADER_BUTTON_IMAGE = 0xf1;

	/**
	 * 0xe is 14, which places ACCOUNT_MODIFICATION_SCREEN between MY_CHALLENGES_SCREEN 0xd and
	 * SEND_COMMENT_SCREEN 0xf.
	 */
	public static final int ACCOUNT_MODIFICATION_SCREEN = 0xe;
	public static final int CONNECTION_SCREEN = 2;
	public static final int GAME_LIST_SCREEN = 1;

	public static final int SCREEN_TITLE_BUTTON_RED = 0x01;
	public static final int GENERAL_CONDITIONS_OF_USE_SCREEN = 6;
	public static final int INSCRIPTION_SCREEN = 5;

	public static final int FILTER_ITEM = 0x1a;

	public static final int HEADER = 0x13;
	public static final int N_PLAYER = 0x0102;
	public static final int N_NOTES = 0x101;

	public static final int GAME_LIST = 0x14;
	public static final int GAME_IMAGE = 0x7f020040;

	public static final int GAME_THUMBNAIL = 0x7f02003f;

	/**
	 * ID_VIDEO_IMAGE is written in hex: 0x5d is 93, between ID_PHOTO at 92 and ID_VIDEO at 94.
	 */
	public static final int ID_VIDEO_IMAGE = 0x5d;
	public static final int VIGNETTE_MEMBRE = 0x7f020042;
	public static final int CHALLENGE_IMAGE = 0x7f020041;
	public static final int GAME_LIST_ITEM = 0x15;
	public static final int MY_ACCOUNT_SCREEN = 0xa;
	public static final int WHITE_CROSS = 0x7f020046;
	public static final int FACEBOOK_CLOSE = 0x7f020047;
	public static final int STAR_FULL = 0x7f02001a;
	public static final int PASSWORD_RENEWAL_SCREEN = 3;
	public static final int PLATFORMS_FILTER_CONTENT = 0x18;
	public static final int CHALLENGE_PARTICIPATED_LABEL = 0xd3;
	public static final int BACKGROUND_IPHONE5 = 0x7f020001;
	public static final int MY_NETWORK_SCREEN = 0xb;
	/**
	 * STAR1 to STAR5 are consecutive: 0xf8 to 0xfc in hex, or 248 to 252 in decimal, with STAR5
	 * declared further down as 252. Star n is STAR1 + n - 1, so star 3 is 248 + 2 = 250 = 0xfa.
	 */
	public static final int STAR1 = 0x00f8;
	public static final int STAR3 = 0x00fa;
	public static final int STAR2 = 0x00f9;

	public static final int STAR4 = 0x00fb;
	public static final int LOGO_PS = 0x7f020006;
	public static final int SELECTED_TAB_BG = 0x7f020002;
	public static final int MY_CHALLENGES_SCREEN = 0xd;
	public static final int MY_GAMES_SCREEN = 0xc;
	public static final int INSCRIPTION_VALIDATION_SCREEN = 7;
	/**
	 * GAME_LIST_BG is 0xb, which is 11, the same value as MY_NETWORK_SCREEN and ID_UNIVERS.
	 */
	public static final int GAME_LIST_BG = 0xb;
	public static final int BACKGROUND = 0x7f020004;

	/**
	 * The PACK0 constants give each category of one resource pack a count and a first index.
	 * Categories with a non-zero count have a first index of 0 or more: raw data has count 1 from
	 * index 0, and fonts have count 5 from index 1. Images, musics and strings have count 0 and
	 * first index -1, so -1 only ever appears together with a count of zero.
	 */
	public static final int NB_RAWDATAS_PACK0 = 0x01;

	public static final int NB_FONTS_PACK0 = 0x05;

	public static final int NB_IMAGES_PACK0 = 0x00;

	public static final int NB_MUSICS_PACK0 = 0x00;

	public static final int NB_STRINGS_PACK0 = 0x00;

	/**
	 * 0x4e is 78. Read like the other count and first-index pairs, with FIRST_RES_INDEX_PACK0 at 0
	 * it covers indexes 0 to 77, and the raw data index 0 and font indexes 1 to 5 fall inside
	 * that.
	 */
	public static final int NB_RES_INDEX_PACK0 = 0x4e;

	public static final int FIRST_RES_INDEX_PACK0 = 0x00;

	public static final int FIRST_INDEX_FONTS_PACK0 = 0x01;

	public static final int FIRST_INDEX_RAWDATAS_PACK0 = 0x00;

	public static final int FIRST_INDEX_IMAGES_PACK0 = -1;

	public static final int FIRST_INDEX_MUSICS_PACK0 = -1;

	public static final int FIRST_INDEX_STRINGS_PACK0 = -1;

	/**
	 * PLAYER 0xf4 (244) belongs to a run of codes from 241 to 252. The run also holds
	 * HEADER_BUTTON_IMAGE 0xf1 (241), NOTES 243, NAME 246, UNIVERS 247 and STAR1 to STAR5 (248 to
	 * 252); the mix of hex and decimal hides that they are neighbours.
	 */
	public static final int PLAYER = 0xf4;

	/**
	 * SPLASH_SCREEN is 0, as are SCREEN_TITLE and TXT_GENERAL_CONDITIONS_OF_USE_SCREEN, so an int
	 * holding 0 cannot show which of them it came from.
	 */
	public static final int SPLASH_SCREEN = 0;

	/**
	 * From here to UNIVERS_FILTER_CONTENT the constants are declared in ASCII name order, so STAR5
	 * precedes STAR_EMPTY, not in value order. The ten arrow handles fill 0x7f02000f to
	 * 0x7f020018, with ARROW_UP_WHITE lowest and ARROW_RIGHT_RED highest.
	 */
	public static final int ARROW_DOWN_GREY = 0x7f020017;
	public static final int ARROW_DOWN_WHITE = 0x7f020010;
	public static final int ARROW_LEFT_BLACK = 0x7f020015;
	public static final int ARROW_LEFT_BLUE = 0x7f020013;
	public static final int ARROW_LEFT_WHITE = 0x7f020011;
	public static final int ARROW_RIGHT_BLACK = 0x7f020016;
	public static final int ARROW_RIGHT_BLUE = 0x7f020014;
	public static final int ARROW_RIGHT_RED = 0x7f020018;
	public static final int ARROW_RIGHT_WHITE = 0x7f020012;
	public static final int ARROW_UP_WHITE = 0x7f02000f;
	/**
	 * COMMAND_BAR is 18, which is 0x12: the code between CHALLENGE_CARD_SCREEN 0x11 and HEADER
	 * 0x13.
	 */
	public static final int COMMAND_BAR = 18;
	/**
	 * Each black icon is one above its plain counterpart: ICON_PHOTO 0x7f02002b and
	 * ICON_PHOTO_BLACK 0x7f02002c, ICON_SHARE 0x2e and 0x2f, ICON_VIDEO 0x29 and 0x2a. ICON_STAR
	 * 0x2d sits between the photo and share pairs, and the star icons end the run at 0x31.
	 */
	public static final int ICON_PHOTO = 0x7f02002b;
	public static final int ICON_PHOTO_BLACK = 0x7f02002c;
	public static final int ICON_SHARE = 0x7f02002e;
	public static final int ICON_SHARE_BLACK = 0x7f02002f;
	public static final int ICON_STAR = 0x7f02002d;
	public static final int ICON_STAR_EMPTY = 0x7f020031;
	public static final int ICON_STAR_FULL = 0x7f020030;
	public static final int ICON_VIDEO = 0x7f020029;
	public static final int ICON_VIDEO_BLACK = 0x7f02002a;
	public static final int ID_ACCOUNT_MODIFICATION = 170;
	public static final int ID_ADD_REMOVE_GAME_RIGHT_IMAGE_CONTAINER = 313;
	/**
	 * Label and control pairs also take adjacent numbers with the label first. ID_ANSWER_LABEL 209
	 * pairs with ID_ANSWER_BUTTON 210, and ID_MODIFY_LABEL 125 with ID_MODIFY_BUTTON 126. The
	 * photo group runs image 197, label 198, button 199.
	 */
	public static final int ID_ANSWER_BUTTON = 210;
	public static final int ID_ANSWER_LABEL = 209;
	public static final int ID_BOTTOM_NOTE_CONTAINER = 259;
	public static final int ID_CENTER_BUTTON = 238;
	public static final int ID_CHALLENGE_TITLE_CONTAINER = 163;
	public static final int ID_CHECKBOXES_CONTAINER = 66;
	public static final int ID_COMMENT_LABEL = 120;
	public static final int ID_CPGU_CONTAINER = 76;
	/**
	 * These fields complete the label-plus-one pairs begun by ID_USER_NAME, ID_MAIL, ID_PASSWORD
	 * and ID_PASSWORD2. ID_FIELD_PSEUDO_EMAIL 36 likewise follows ID_PSEUDO_EMAIL 35.
	 */
	public static final int ID_FIELD_MAIL = 56;
	public static final int ID_FIELD_PASSWORD = 58;
	public static final int ID_FIELD_PASSWORD2 = 60;
	public static final int ID_FIELD_PSEUDO_EMAIL = 36;
	public static final int ID_FIELD_USER_NAME = 54;
	public static final int ID_FORGOTTEN_PASSWORD = 26;
	public static final int ID_GAME_CARDS_CONTAINER = 105;
	public static final int ID_GAME_CARDS_LAYOUT = 107;
	public static final int ID_GAME_LIST = 242;
	public static final int ID_GAME_THUMBNAIL = 255;
	public static final int ID_LEFT_ARROW = 333;
	public static final int ID_LEFT_BUTTON = 237;
	public static final int ID_MODIFY_BUTTON = 126;
	public static final int ID_MODIFY_LABEL = 125;
	public static final int ID_NOTES = 114;
	public static final int ID_PHOTO = 92;
	public static final int ID_PHOTO_BUTTON = 199;
	public static final int ID_PHOTO_IMAGE = 197;
	public static final int ID_PHOTO_LABEL = 198;
	public static final int ID_PLAYERS = 115;
	public static final int ID_POSITION = 117;
	public static final int ID_PSEUDO_EMAIL = 35;
	public static final int ID_PS_LOVE = 254;
	public static final int ID_RIGHT_ARROW = 336;
	public static final int ID_RIGHT_BUTTON = 239;
	public static final int ID_SHARE = 96;
	public static final int ID_STAR = 90;
	public static final int ID_STAR1 = 109;
	public static final int ID_STAR2 = 110;
	public static final int ID_STAR3 = 111;
	public static final int ID_STAR4 = 112;
	public static final int ID_STAR5 = 113;
	public static final int ID_STAR_IMAGE = 89;
	public static final int ID_SUBSCRIPTION_TITLE = 77;
	public static final int ID_TOP_BAR_BUTTON = 207;
	public static final int ID_VIDEO = 94;
	public static final int LOGO = 0x7f020005;
	public static final int NAME = 246;
	public static final int NOTES = 243;
	public static final int PASSWORD_RENEWAL_VALIDATION_SCREEN = 4;
	public static final int REMOVE_GAME = 0x7f020036;
	public static final int REMOVE_TOP_OF_LIST = 0x7f020045;
	public static final int SCREEN_TITLE = 0;
	/**
	 * STAR5 is written in decimal but continues the hex run: 252 is 0xfc, one past STAR4 at 0xfb.
	 */
	public static final int STAR5 = 252;
	public static final int STAR_EMPTY = 0x7f020019;
	public static final int STAR_HALF = 0x7f02001b;
	public static final int TAB_BG = 0x7f020003;
	public static final int UNIVERS = 247;
	/**
	 * UNIVERS_FILTER_CONTENT is 25, which is 0x19, right after PLATFORMS_FILTER_CONTENT 0x18 and
	 * before FILTER_ITEM 0x1a.
	 */
	public static final int UNIVERS_FILTER_CONTENT = 25;

	/**
	 * TXT_ constants are declared in name order, and all but one lie in the block from 2131296258
	 * (TXT_INSCRIPTION_VALIDATION_SCREEN_1) to 2131296393 (TXT_SERVER_MAINTENANCE). Neighbouring
	 * names need not have neighbouring values: TXT_ACCOUNT_MODIFICATION is 2131296264, while the
	 * next name, TXT_ADDRESS, is 2131296323.
	 */
	public static final int TXT_ACCOUNT_MODIFICATION = 2131296264;
	public static final int TXT_ADDRESS = 2131296323;
	public static final int TXT_ADD_A_GAME = 2131296284;
	/**
	 * The add-in-top texts take four consecutive handles, each title first: TXT_ADD_IN_TOP_TITLE
	 * 2131296341, TXT_ADD_IN_TOP 2131296342, TXT_ADD_IN_TOP_FULL_TITLE 2131296343,
	 * TXT_ADD_IN_TOP_FULL 2131296344.
	 */
	public static final int TXT_ADD_IN_TOP = 2131296342;
	public static final int TXT_ADD_IN_TOP_FULL = 2131296344;
	public static final int TXT_ADD_IN_TOP_FULL_TITLE = 2131296343;
	public static final int TXT_ADD_IN_TOP_TITLE = 2131296341;
	public static final int TXT_ALL_MY_GAMES = 2131296285;
	public static final int TXT_ANSWER = 2131296282;
	public static final int TXT_ANSWER_COMMENT = 2131296339;
	public static final int TXT_AZ = 2131296307;
	public static final int TXT_BACK = 2131296270;
	public static final int TXT_BACK_CHALLENGES = 2131296337;
	public static final int TXT_BACK_TO_GAME_CARD = 2131296338;
	public static final int TXT_BACK_TO_HOME = 2131296273;
	public static final int TXT_BACK_TO_LIST = 2131296274;
	public static final int TXT_BIRTHDATE = 2131296322;
	public static final int TXT_CAMERA = 2131296386;
	public static final int TXT_CANCEL = 2131296269;
	public static final int TXT_CHALLENGE = 2131296334;
	public static final int TXT_CHALLENGE_APPLE_INFO = 2131296361;
	public static final int TXT_CHALLENGE_PARTICIPATED = 2131296359;
	public static final int TXT_CHALLENGE_POINTS = 2131296333;
	public static final int TXT_CHALLENGE_RULES = 2131296360;
	public static final int TXT_CHALLENGE_SUCCEED_PART1 = 2131296357;
	public static final int TXT_CHALLENGE_SUCCEED_PART2 = 2131296358;
	public static final int TXT_CITY = 2131296325;
	public static final int TXT_CIVILITY = 2131296319;
	public static final int TXT_CLOSE = 2131296271;
	public static final int TXT_CMD_CONNECTION = 2131296266;
	public static final int TXT_CMD_INSCRIPTION = 2131296265;
	public static final int TXT_CMD_OFFERS = 2131296267;
	public static final int TXT_COMMENT = 2131296330;
	public static final int TXT_COMMENTS = 2131296318;
	public static final int TXT_COMMENT_SIZE_INFO = 2131296347;
	public static final int TXT_COMMENT_VIDEO_INFO = 2131296348;
	public static final int TXT_CONNECTING = 2131296366;
	public static final int TXT_CONSOLES = 2131296308;
	public static final int TXT_COUNTRY = 2131296326;
	public static final int TXT_EMPTY_FIELD = 2131296300;
	public static final int TXT_FAKE_COMMENT3 = 2131296371;
	/**
	 * The first fake offer's texts run title 2131296375, connected title 376, summary 377 and
	 * description 378 (last three digits). This is the same order as ID_OFFER_TITLE 352,
	 * ID_OFFER_TITLE_CONNECTED 353, ID_OFFER_SUMMARY 354 and ID_OFFER_DESCRIPTION 355. The
	 * unnumbered set runs title 372, summary 373, description 374.
	 */
	public static final int TXT_FAKE_OFFER1_DESCRIPTION = 2131296378;
	public static final int TXT_FAKE_OFFER1_SUMMARY = 2131296377;
	public static final int TXT_FAKE_OFFER1_TITLE = 2131296375;
	public static final int TXT_FAKE_OFFER1_TITLE_CONNECTED = 2131296376;
	public static final int TXT_FAKE_OFFER2_SUMMARY = 2131296380;
	public static final int TXT_FAKE_OFFER2_TITLE = 2131296379;
	public static final int TXT_FAKE_OFFER3_SUMMARY = 2131296382;
	public static final int TXT_FAKE_OFFER3_TITLE = 2131296381;
	public static final int TXT_FAKE_OFFER4_SUMMARY = 2131296384;
	public static final int TXT_FAKE_OFFER4_TITLE = 2131296383;
	public static final int TXT_FAKE_OFFER_DESCRIPTION = 2131296374;
	public static final int TXT_FAKE_OFFER_SUMMARY = 2131296373;
	public static final int TXT_FAKE_OFFER_TITLE = 2131296372;
	public static final int TXT_FIRSTNAME = 2131296320;
	public static final int TXT_GALERY = 2131296388;
	public static final int TXT_GAMES = 2131296286;
	public static final int TXT_GCU = 2131296295;
	public static final int TXT_GCU_NOT_CHECKED = 2131296297;
	public static final int TXT_GCU_TITLE = 2131296301;
	/**
	 * TXT_GENERAL_CONDITIONS_OF_USE_SCREEN is the one TXT_ constant outside the 2131296258 to
	 * 2131296393 block. Its value 0 equals SPLASH_SCREEN and SCREEN_TITLE.
	 */
	public static final int TXT_GENERAL_CONDITIONS_OF_USE_SCREEN = 0;
	public static final int TXT_INSCRIPTION = 2131296290;
	/**
	 * The four inscription validation texts are consecutive, 2131296258 to 2131296261, matching
	 * the consecutive elements 79 to 82 one for one.
	 */
	public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_1 = 2131296258;
	public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_2 = 2131296259;
	public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_3 = 2131296260;
	public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_4 = 2131296261;
	public static final int TXT_INVALID_EMAIL = 2131296298;
	public static final int TXT_INVALID_LINK_ERROR = 2131296392;
	public static final int TXT_LIST_CHALLENGES_TITLE = 2131296332;
	public static final int TXT_LOADING = 2131296364;
	public static final int TXT_LOAD_MORE_COMMENTS = 2131296368;
	public static final int TXT_LOGIN_ERROR = 2131296369;
	public static final int TXT_LOGO_1 = 2131296362;
	public static final int TXT_LOGO_2 = 2131296363;
	public static final int TXT_MAIL = 2131296292;
	public static final int TXT_MAILING_LIST = 2131296296;
	public static final int TXT_MODIFY = 2131296280;
	public static final int TXT_MONTH_CHALLENGES_TITLE = 2131296331;
	public static final int TXT_MY_ACCOUNT = 2131296275;
	public static final int TXT_MY_CHALLENGES = 2131296278;
	public static final int TXT_MY_GAMES = 2131296277;
	public static final int TXT_MY_GAME_NB_PART1 = 2131296328;
	public static final int TXT_MY_GAME_NB_PART2 = 2131296329;
	public static final int TXT_MY_NETWORK = 2131296276;
	public static final int TXT_MY_NETWORK_SCREEN = 2131296262;
	public static final int TXT_MY_OFFERS = 2131296279;
	public static final int TXT_NAME = 2131296321;
	public static final int TXT_NETWORK_ERROR = 2131296370;
	public static final int TXT_NEXT_STATUS = 2131296315;
	/**
	 * TXT_YES is TXT_NO plus one: 2131296346 against 2131296345.
	 */
	public static final int TXT_NO = 2131296345;
	public static final int TXT_NOTES = 2131296287;
	public static final int TXT_OFFER = 2131296349;
	public static final int TXT_OFFER_CODE = 2131296352;
	public static final int TXT_OFFER_CONNECT = 2131296354;
	public static final int TXT_OFFER_EXPIRATION_DATE = 2131296351;
	public static final int TXT_OFFER_LIST_SCREEN = 2131296263;
	public static final int TXT_OFFER_START_DATE = 2131296350;
	public static final int TXT_PARTICIPATE = 2131296289;
	public static final int TXT_PASSWORD = 2131296293;
	public static final int TXT_PASSWORD2 = 2131296294;
	public static final int TXT_PASSWORD_CONFIRMATION_ERROR = 2131296299;
	public static final int TXT_PASSWORD_FORGOTTEN = 2131296281;
	/**
	 * The two password renewal confirmation texts are consecutive (2131296304, 2131296305), as are
	 * the elements ID_RENEWAL_CONFIRMATION_1 and _2 at 45 and 46.
	 */
	public static final int TXT_PASSWORD_RENEWAL_CONFIRMATION_1 = 2131296304;
	public static final int TXT_PASSWORD_RENEWAL_CONFIRMATION_2 = 2131296305;
	public static final int TXT_PHONE = 2131296327;
	public static final int TXT_PHOTO_SRC_TITLE_CHALLENGE = 2131296390;
	public static final int TXT_PHOTO_SRC_TITLE_COMMENT = 2131296389;
	public static final int TXT_PICTURE_SEND = 2131296356;
	public static final int TXT_PLAYERS = 2131296288;
	public static final int TXT_POSTAL_CODE = 2131296324;
	public static final int TXT_PROFILE_COMPLETION = 2131296317;
	public static final int TXT_PSEUDO = 2131296302;
	public static final int TXT_PSEUDO_EMAIL = 2131296303;
	public static final int TXT_RANKING = 2131296310;
	public static final int TXT_RANKING_NEXT = 2131296311;
	public static final int TXT_REFRESHING = 2131296367;
	public static final int TXT_RETRY = 2131296272;
	public static final int TXT_SCORE = 2131296312;
	public static final int TXT_SCORE_TO_WIN = 2131296313;
	public static final int TXT_SEND = 2131296283;
	public static final int TXT_SENDING = 2131296365;
	public static final int TXT_SENDING_PICTURE = 2131296355;
	public static final int TXT_SEND_VIDEO = 2131296340;
	public static final int TXT_SERVER_MAINTENANCE = 2131296393;
	public static final int TXT_STATUS = 2131296314;
	public static final int TXT_STATUS_MAX = 2131296316;
	public static final int TXT_SWITCH_TO_PORTRAIT = 2131296385;
	public static final int TXT_TAKE_PHOTO = 2131296335;
	public static final int TXT_TAKE_VIDEO = 2131296336;
	public static final int TXT_TOP20 = 2131296306;
	public static final int TXT_UNIVERS = 2131296309;
	public static final int TXT_USER_NAME = 2131296291;
	public static final int TXT_USE_OFFER = 2131296353;
	public static final int TXT_VALIDATE = 2131296268;
	public static final int TXT_VIDEO = 2131296387;
	public static final int TXT_VIDEO_SRC_TITLE_CHALLENGE = 2131296391;
	public static final int TXT_YES = 2131296346;

}
