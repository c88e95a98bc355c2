/*
 * Gathers the integer handles the program uses to name backgrounds, fonts, view ids, images,
 * layouts, one raw text and strings, with one nested class per kind and no state, methods or
 * computation. Every field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies its value into each class that reads it. Changing a number here
 * therefore reaches those readers only once they are recompiled too. The background, font, id,
 * layout and raw groups use small numbers that repeat across groups, while image and string values
 * carry their own high prefixes, so an int read without its group can be ambiguous.
 */
package com.ralverio.weareplaystation;

/**
 * Values are always reached through two names, such as Res.layout.SPLASH_SCREEN. The nested class
 * name is what tells a reader which kind of handle an int is, because the same small number stands
 * for different things in background, id and layout.
 */
public final class Res {
    /**
     * Background handles run without gaps from 0 (SCREEN_TITLE) to 0x0e = 14 (GAME_LIST_BG). These
     * are fifteen distinct values, so they can serve directly as indexes 0 to 14 of a fifteen-slot
     * table, and a new entry at 15 keeps that run unbroken.
     */
    public static final class background {
        /**
         * Zero is a real handle here, not an empty marker. It is also the value of
         * Res.layout.SPLASH_SCREEN and Res.raw.TXT_GENERAL_CONDITIONS_OF_USE_SCREEN, so treating 0
         * as "no background" would collide with SCREEN_TITLE.
         */
        public static final int SCREEN_TITLE = 0x00000000;
        public static final int SCREEN_TITLE_BUTTON_RED = 0x00000001;
        public static final int VERTICAL_BLUE_GRADIENT = 0x00000002;
        public static final int VERTICAL_BLACK_GRADIENT1 = 0x00000003;
        public static final int VERTICAL_BLACK_GRADIENT2 = 0x00000004;
        /**
         * COMMAND_RED, COMMAND_GRAY and COMMAND_BLUE take 5, 6 and 7, so an offset from
         * COMMAND_RED gives 5 + 2 = 7 for blue. The bar variants follow at 10 and 11 in the same
         * red-then-blue order, after the filter pair.
         */
        public static final int COMMAND_RED = 0x00000005;
        public static final int COMMAND_GRAY = 0x00000006;
        public static final int COMMAND_BLUE = 0x00000007;
        /**
         * FILTER_SELECTED (8) sits just below FILTER_UNSELECTED (9), so FILTER_SELECTED +
         * (selected ? 0 : 1) yields 8 when selected and 9 otherwise. Swapping the two values would
         * invert any such expression.
         */
        public static final int FILTER_SELECTED = 0x00000008;
        public static final int FILTER_UNSELECTED = 0x00000009;
        public static final int COMMAND_BAR_RED = 0x0000000a;
        public static final int COMMAND_BAR_BLUE = 0x0000000b;
        /**
         * COMMAND_RED_H is 12, after the two bar entries rather than beside COMMAND_RED at 5. No
         * fixed offset turns a COMMAND_ background into its _H form: 5 + 1 is COMMAND_GRAY.
         */
        public static final int COMMAND_RED_H = 0x0000000c;
        public static final int GAME_COMMENT_BUTTON = 0x0000000d;
        /**
         * GAME_LIST_BG closes the group at 14, the same int as Res.id.ID_TOP20 and
         * Res.layout.GAME_CARD_RATING_DETAILED.
         */
        public static final int GAME_LIST_BG = 0x0000000e;
    }

    /**
     * Font handles run from 1 (FONT_AGB) to 6 (FONT_ARIALBIMT) with no zero entry, so 0 matches no
     * font here. A table indexed directly by these values needs seven slots with slot 0 empty, or
     * an offset of minus one to fit six.
     */
    public static final class font {
        public static final int FONT_AGB = 0x00000001;
        public static final int FONT_AGD = 0x00000002;
        /**
         * The four ARIAL handles take 3 to 6 in the order plain, B, I, BIMT, so FONT_ARIAL + k for
         * k from 0 to 3 walks all of them.
         */
        public static final int FONT_ARIAL = 0x00000003;
        public static final int FONT_ARIALB = 0x00000004;
        public static final int FONT_ARIALI = 0x00000005;
        public static final int FONT_ARIALBIMT = 0x00000006;
    }

    /**
     * View id handles are small positive ints declared in no numeric order; for example,
     * ID_MODE_ARROW (0x1b) is declared before ID_MODE_LABEL (0x1a). Related ids often take runs of
     * consecutive values, traced below, but nothing in code ties one value to another, so editing
     * one number in a run breaks any offset arithmetic built on that run.
     */
    public static final class id {
        /**
         * ID_LOADER_IMAGE (3) and ID_LOADING_PROGRESS (4) are the lowest values in the group. No
         * id here is 0, 1 or 2, so a zero read as a view id matches none of these constants.
         */
        public static final int ID_LOADER_IMAGE = 0x00000003;
        public static final int ID_LOADING_PROGRESS = 0x00000004;
        public static final int ID_NUMBER_PLAYERS_LAYOUT = 0x00000005;
        public static final int ID_PLAYSTATION_LAYOUT = 0x00000019;
        public static final int ID_MODE_ARROW = 0x0000001b;
        /**
         * The mode, univers and consoles filters each take a label, arrow, value triple: 0x1a to
         * 0x1c, 0x1d to 0x1f and 0x20 to 0x22. In all three the arrow is label + 1 and the value
         * is label + 2, so ID_UNIVERS_LABEL + 2 = 0x1d + 2 = 0x1f = ID_UNIVERS. Each triple starts
         * three above the previous one.
         */
        public static final int ID_MODE_LABEL = 0x0000001a;
        public static final int ID_MODE = 0x0000001c;
        public static final int ID_UNIVERS_LABEL = 0x0000001d;
        public static final int ID_UNIVERS = 0x0000001f;
        public static final int ID_UNIVERS_ARROW = 0x0000001e;
        public static final int ID_CONSOLES_LABEL = 0x00000020;
        public static final int ID_LIST_VIEW = 0x00000025;
        public static final int ID_FILTER_ARROW = 0x00000026;
        public static final int ID_CONSOLES_ARROW = 0x00000021;
        public static final int ID_MODE_FILTER_CONTENT = 0x00000024;
        /**
         * Right after the consoles triple, the values 0x23 to 0x28 go in order to
         * ID_FILTER_LAYOUT, ID_MODE_FILTER_CONTENT, ID_LIST_VIEW, ID_FILTER_ARROW, ID_TITLE_FILTER
         * and GAME_TITLE_FILTER, though they are declared in a different order.
         */
        public static final int ID_FILTER_LAYOUT = 0x00000023;
        public static final int ID_CONSOLES = 0x00000022;
        public static final int ID_TITLE_FILTER = 0x00000027;
        /**
         * GAME_TITLE_FILTER has no ID_ prefix but belongs to the id group like the other
         * unprefixed names here, such as GAME_CARD_CONTENT, the star runs, NAME and UNIVERS. It is
         * read as Res.id.GAME_TITLE_FILTER all the same.
         */
        public static final int GAME_TITLE_FILTER = 0x00000028;
        public static final int ID_FACEBOOK_CONNECT = 0x0000002c;
        public static final int ID_FIELD_PSEUDO = 0x0000002e;
        /**
         * ID_FORGOTTEN_PASSWORD (0x31) and ID_PASSWORD_FORGOTTEN (0x45) differ only in word order
         * but hold different values. Using one name where the other is meant still compiles and
         * addresses another id.
         */
        public static final int ID_FORGOTTEN_PASSWORD = 0x00000031;
        public static final int ID_PSEUDO_EMAIL = 0x0000003b;
        /**
         * The mail, password and pseudo-email captions each pair with an input one higher: ID_MAIL
         * 0x56 with ID_FIELD_MAIL 0x57, ID_PASSWORD 0x58 with 0x59, ID_PASSWORD2 0x5a with 0x5b,
         * and ID_PSEUDO_EMAIL 0x3b with 0x3c.
         */
        public static final int ID_MAIL = 0x00000056;
        public static final int ID_PASSWORD = 0x00000058;
        public static final int ID_FIELD_MAIL = 0x00000057;
        public static final int ID_FIELD_PSEUDO_EMAIL = 0x0000003c;
        public static final int ID_FIELD_PASSWORD = 0x00000059;
        public static final int ID_PASSWORD2 = 0x0000005a;
        public static final int ID_FIELD_PASSWORD2 = 0x0000005b;
        public static final int ID_BUTTON_GCU = 0x0000005c;
        public static final int ID_MAILING_LIST = 0x0000005f;
        public static final int ID_MAILING_LIST_CONTAINER = 0x00000060;
        public static final int ID_BUTTON_MAILING_LIST = 0x0000005e;
        /**
         * ID_CHECK_BOX (0x258 = 600), ID_SEPERATE_LINE (0x259) and ID_CHECK_BOX_TEXT (0x25a) sit
         * together near the top of the id numbering. The line comes between the box and its text,
         * so the text is box + 2, not box + 1.
         */
        public static final int ID_CHECK_BOX = 0x00000258;
        public static final int ID_CHECK_BOX_TEXT = 0x0000025a;
        public static final int ID_SEPERATE_LINE = 0x00000259;
        public static final int ID_LINE = 0x000000eb;
        public static final int ID_PROFILE = 0x000000ea;
        public static final int ID_FORM_CONTAINER = 0x00000065;
        public static final int ID_CHECKBOXES_CONTAINER = 0x00000061;
        public static final int ID_MAIN_CONTAINER = 0x00000252;
        public static final int ID_VALIDATION_CONTAINER = 0x00000074;
        public static final int ID_BUTTON_CONTAINER = 0x0000006a;
        public static final int ID_GCU_TITLE = 0x00000066;
        public static final int ID_CPGU_CONTAINER = 0x0000006b;
        public static final int ID_SUBSCRIPTION_TITLE = 0x0000006c;
        /**
         * ID_LOGO (0x42) is followed by ID_LOGO_TEXT_1 and _2 at 0x43 and 0x44, then
         * ID_PASSWORD_FORGOTTEN and the two renewal confirmation ids at 0x45 to 0x47. Within each
         * numbered pair, _2 is _1 + 1.
         */
        public static final int ID_LOGO = 0x00000042;
        public static final int ID_GCU = 0x00000068;
        public static final int ID_PASSWORD_FORGOTTEN = 0x00000045;
        public static final int ID_LOGO_TEXT_1 = 0x00000043;
        public static final int ID_LOGO_TEXT_2 = 0x00000044;
        public static final int ID_CONNECTION_CONTAINER = 0x0000004a;
        public static final int ID_RENEWAL_CONFIRMATION_1 = 0x00000046;
        public static final int ID_RENEWAL_CONFIRMATION_2 = 0x00000047;
        /**
         * The four validation screen ids take 0x6e to 0x71, so part n is
         * ID_INSCRIPTION_VALIDATION_SCREEN_1 + n - 1 (n = 3 gives 0x70). Their texts,
         * TXT_INSCRIPTION_VALIDATION_SCREEN_1 to _4, are also consecutive (0x7f06000f to
         * 0x7f060012), so one index steps both.
         */
        public static final int ID_INSCRIPTION_VALIDATION_SCREEN_1 = 0x0000006e;
        public static final int ID_INSCRIPTION_VALIDATION_SCREEN_2 = 0x0000006f;
        public static final int ID_INSCRIPTION_VALIDATION_SCREEN_3 = 0x00000070;
        public static final int ID_INSCRIPTION_VALIDATION_SCREEN_4 = 0x00000071;
        public static final int ID_STAR_IMAGE = 0x00000078;
        public static final int ID_STAR = 0x00000079;
        public static final int ID_USER_INFO = 0x00000145;
        /**
         * ID_STAR_IMAGE (0x78), ID_VIDEO_IMAGE (0x7c) and ID_SHARE_IMAGE (0x7e) are each one below
         * their values (0x79, 0x7d, 0x7f). ID_PHOTO is 0x7b, though, while ID_PHOTO_IMAGE and
         * ID_PHOTO_LABEL are 0x188 and 0x189, so the minus-one rule does not find the photo image.
         */
        public static final int ID_SHARE_IMAGE = 0x0000007e;
        public static final int ID_DETAILS_LABEL = 0x00000092;
        public static final int ID_VIDEO = 0x0000007d;
        /**
         * Three label-then-value pairs run in order: resume 0x90/0x91, details 0x92/0x93 and
         * discutions 0x94/0x95. Value is label + 1, and pair t (from 0) starts at 0x90 + 2t.
         */
        public static final int ID_RESUME_LABEL = 0x00000090;
        public static final int ID_SHARE = 0x0000007f;
        public static final int ID_DETAILS = 0x00000093;
        public static final int ID_PHOTO = 0x0000007b;
        public static final int ID_DISCUTIONS_LABEL = 0x00000094;
        public static final int ID_BACK_BUTTON_CONTAINER = 0x00000073;
        public static final int ID_RESUME = 0x00000091;
        public static final int ID_VIDEO_IMAGE = 0x0000007c;
        public static final int ID_PHOTO_IMAGE = 0x00000188;
        public static final int ID_PHOTO_LABEL = 0x00000189;
        public static final int ID_BACK = 0x0000008f;
        public static final int ID_DISCUTIONS = 0x00000095;
        public static final int ID_GAME_TITLE_LABEL = 0x0000008c;
        public static final int ID_GAME_TITLE = 0x0000008d;
        public static final int ID_GAME_CARDS_CONTAINER = 0x00000088;
        public static final int ID_GAME_CARDS_LAYOUT = 0x0000008a;
        /**
         * The five notation stars run 0x81 to 0x85, with ID_NOTATION_LAYOUT at 0x86 after them.
         * Star k is ID_NOTATION_STAR1 + k - 1, so the third star is 0x81 + 2 = 0x83. The
         * interleaved declarations do not affect the values.
         */
        public static final int ID_NOTATION_STAR1 = 0x00000081;
        public static final int ID_NOTATION_STAR2 = 0x00000082;
        public static final int ID_NOTATION_LAYOUT = 0x00000086;
        public static final int ID_NOTATION_STAR3 = 0x00000083;
        public static final int ID_NOTATION_STAR4 = 0x00000084;
        public static final int ID_GAME_CARD_FILTER_CONTENT = 0x000000a6;
        public static final int ID_NOTATION_STAR5 = 0x00000085;
        public static final int ID_GAME_CARD_COMMAND_BAR = 0x00000096;
        public static final int GAME_CARD_CONTENT = 0x00000097;
        /**
         * The see-comments trio keeps the label, arrow, value order (0x99, 0x9a, 0x9b), but the
         * general rating does not: its arrow is 0x9c, its value 0x9e and its label 0xaa. There,
         * label + 1 and label + 2 land on ID_SEPARATE_LINE_1 and ID_AVIS_GIVE_EXAM.
         */
        public static final int ID_SEE_COMMENTS_LABEL = 0x00000099;
        public static final int ID_SEE_COMMENTS = 0x0000009b;
        public static final int ID_SEE_COMMENTS_ARROW = 0x0000009a;
        public static final int ID_FILTER_PAR_CONSOLE_ARROW = 0x000000a1;
        public static final int ID_FILTER_PAR_CONSOLE = 0x000000a0;
        public static final int ID_SEE_GENERAL_RATING_ARROW = 0x0000009c;
        public static final int ID_SEE_GENERAL_RATING_LABEL = 0x000000aa;
        public static final int ID_SEE_GENERAL_RATING = 0x0000009e;
        public static final int RATING_NAVIGUATION_BAR = 0x0000009f;
        public static final int ID_NOTES_AVIS_FILTER = 0x000000a2;
        public static final int ID_NOTES_AVIS_GIVE_EXAM = 0x000000ad;
        public static final int ID_NOTES_AVIS_NAVIGATION = 0x000000a5;
        public static final int ID_GAME_RATING_CONTAINER = 0x000000a8;
        public static final int RATING_NAVIGUATION_BAR_CONTAINER = 0x000000a7;
        public static final int ID_OFFER_CARD = 0x0000024b;
        public static final int ID_AVIS_GIVE_EXAM = 0x000000ac;
        /**
         * The separate-line suffixes do not predict values: _1 is 0xab, _2 is 0xae, _3 is 0xaf and
         * _5 is 0xbe. ID_SEPERATE_LINE (0x259) and ID_SEPARATOR (0x1ed) are further distinct ids.
         */
        public static final int ID_SEPARATE_LINE_1 = 0x000000ab;
        public static final int ID_SEPARATE_LINE_2 = 0x000000ae;
        public static final int ID_SEPARATE_LINE_3 = 0x000000af;
        public static final int ID_NOTE_CONTAINER = 0x000000b7;
        public static final int ID_EVALUATE = 0x000000bd;
        /**
         * ID_TXT_EVALUATE (0xb8) and ID_EVALUATE (0xbd) are different ids. The note block fills
         * 0xb7 to 0xbe, from ID_NOTE_CONTAINER through the time-life pair (left 0xbb, right 0xbc)
         * to ID_SEPARATE_LINE_5.
         */
        public static final int ID_TXT_EVALUATE = 0x000000b8;
        public static final int ID_TXT_NUM_OF_AVIS = 0x000000b9;
        public static final int ID_TXT_AVIS = 0x000000ba;
        public static final int ID_TIME_LIFE_LEFT = 0x000000bb;
        public static final int ID_SEPARATE_LINE_5 = 0x000000be;
        public static final int ID_HOR_PLAYERS_AVIS = 0x000000b1;
        public static final int ID_TIME_LIFE_RIGHT = 0x000000bc;
        public static final int ID_HOR_RECOMMENDE = 0x000000b3;
        public static final int ID_GAME_CARD_RATING_DETAILED = 0x000000c9;
        /**
         * ID_RECOMMANDE (0xb2), ID_RECOMMAND (0xf0) and ID_RECOMMEND (0x1c5) differ only in
         * spelling, and ID_HOR_RECOMMENDE is 0xb3. A wrong spelling still compiles and names a
         * different id.
         */
        public static final int ID_RECOMMANDE = 0x000000b2;
        public static final int ID_HOR_ACTION_AVENTURE = 0x000000b4;
        /**
         * The five person-count ids run 0xbf to 0xc3, with count n at 0xbf + n - 1 (n = 4 gives
         * 0xc2). ID_NUMBER_OF_PERSONS_RIGHT follows at 0xc4 and the plain ID_NUMBER_OF_PERSONS at
         * 0xc5, so n = 6 would land on the _RIGHT id.
         */
        public static final int ID_NUMBER_OF_PERSONS = 0x000000c5;
        public static final int ID_HOR_GAME_MAIN = 0x000000b6;
        public static final int ID_NUMBER_OF_PERSONS_2 = 0x000000c0;
        public static final int ID_NUMBER_OF_PERSONS_RIGHT = 0x000000c4;
        public static final int ID_NUMBER_OF_PERSONS_5 = 0x000000c3;
        public static final int ID_NUMBER_OF_PERSONS_4 = 0x000000c2;
        public static final int ID_EXPEND = 0x000000d0;
        public static final int ID_DETAILED = 0x000000d2;
        public static final int ID_NUMBER_OF_PERSONS_1 = 0x000000bf;
        public static final int ID_NUMBER_OF_PERSONS_3 = 0x000000c1;
        /**
         * ID_GAME_CARD_SCREEN (0x128) and ID_VER_GAME_CARD_SCREEN (0xc7) are id handles, distinct
         * from the layout handle Res.layout.GAME_CARD_SCREEN (9). Matching names do not make the
         * numbers match.
         */
        public static final int ID_GAME_CARD_SCREEN = 0x00000128;
        /**
         * The low run 0x0d to 0x11 holds two label-then-value pairs, ID_TOP20_LABEL/ID_TOP20 and
         * ID_AZ_LABEL/ID_AZ, followed by ID_ORDER_LAYOUT, so each value is its label + 1.
         */
        public static final int ID_TOP20 = 0x0000000e;
        public static final int ID_TOP20_LABEL = 0x0000000d;
        public static final int ID_GAME_CARD_LIST_VIEW = 0x0000013e;
        public static final int ID_GAME_INFO_LAYOUT = 0x0000013d;
        public static final int ID_GAME_TITLE_LAYOUT = 0x00000139;
        public static final int ID_AZ_LABEL = 0x0000000f;
        public static final int ID_AZ = 0x00000010;
        public static final int ID_ORDER_LAYOUT = 0x00000011;
        public static final int ID_GAME_IMAGE = 0x0000013a;
        public static final int ID_GAME_NAME = 0x000000cd;
        public static final int ID_TIME = 0x000000cb;
        /**
         * ID_TITLE_RATING (0xd3) is followed directly by GAME_CARD_STAR1 to GAME_CARD_STAR5 at
         * 0xd4 to 0xd8, then ID_RATING at 0xd9. Star k of that run is ID_TITLE_RATING + k, so k =
         * 5 gives 0xd8.
         */
        public static final int ID_TITLE_RATING = 0x000000d3;
        public static final int ID_USER_DESCRIPTION = 0x000000cf;
        public static final int ID_HEADER = 0x000000d1;
        public static final int ID_INFO_RATING = 0x00000111;
        public static final int ID_IOS_DESCRIPTION = 0x0000010e;
        public static final int ID_CONSOLE_SPLASH = 0x00000120;
        public static final int ID_ANDROID_DESCRIPTION = 0x00000110;
        /**
         * The question block runs ID_QUESTION 0x112, ID_YES 0x113, ID_NO 0x114 and
         * ID_QUESTION_CONTAINER 0x115, then ID_RESUME_SLIDESHOW and ID_ACTION at 0x116 and 0x117.
         * Yes precedes no here, but in the string group TXT_NO precedes TXT_YES, so one offset
         * cannot map both.
         */
        public static final int ID_QUESTION = 0x00000112;
        public static final int ID_YES = 0x00000113;
        public static final int ID_RESUME_SLIDESHOW = 0x00000116;
        public static final int ID_ACTION = 0x00000117;
        public static final int ID_NO = 0x00000114;
        public static final int ID_QUESTION_CONTAINER = 0x00000115;
        /**
         * The detail rows pair a title with a value one higher: genre 0x118/0x119, date
         * 0x11b/0x11c, console 0x11e/0x11f and editor 0x121/0x122. Each pair is followed by one
         * extra id, so row r starts at 0x118 + 3r. Description breaks the rule:
         * ID_VALUE_DESCRIPTION is 0x124 and ID_TITLE_DESCRIPTION 0x125.
         */
        public static final int ID_TITLE_GENRE = 0x00000118;
        public static final int ID_TITLE_DATE = 0x0000011b;
        public static final int ID_TITLE_DESCRIPTION = 0x00000125;
        public static final int ID_VALUE_GENRE = 0x00000119;
        public static final int ID_VALUE_DATE = 0x0000011c;
        public static final int ID_TITLE_GAMEPLAY = 0x000000f9;
        public static final int ID_GRAPHIC_CONTAINER = 0x00000106;
        public static final int ID_TITLE_GRAPHIC = 0x00000100;
        public static final int ID_VALUE_DESCRIPTION = 0x00000124;
        public static final int ID_MAIN_GRAPHIC = 0x000000c6;
        public static final int ID_TITLE_CONSOLE = 0x0000011e;
        public static final int ID_VALUE_EDITOR = 0x00000122;
        public static final int ID_VALUE_CONSOLE = 0x0000011f;
        public static final int ID_GAMEPLAY_CONTAINER = 0x000000ff;
        public static final int ID_VER_GAME_CARD_SCREEN = 0x000000c7;
        public static final int ID_TITLE_EDITOR = 0x00000121;
        public static final int ID_GENERAL_CONTAINER = 0x000000f8;
        public static final int ID_LIFE_SPAN_CONTAINER = 0x0000010d;
        public static final int ID_PROFILE_COMPLETION_INFO = 0x00000156;
        public static final int ID_PROFILE_COMPLETION = 0x00000155;
        public static final int ID_SEND_COMMENT_LAYOUT = 0x00000211;
        public static final int ID_PROFILE_COMPLETION_LABEL = 0x00000154;
        public static final int ID_SEPARATOR = 0x000001ed;
        public static final int ID_TEXT_YEAR = 0x000000df;
        /**
         * ID_COMMENT_TEXT (0x1e7) and ID_TEXT_COMMENT (0xe2) differ only in word order and are
         * distinct. The comment ids sit in one band from ID_COMMENT_AVATAR (0x1e2) to
         * ID_ENTER_COMMENT_LAYOUT (0x1f9). Within it, the answer field is at 0x1ef with its info
         * at 0x1f0, and the send-video caption, field and layout are at 0x1f3 to 0x1f5.
         */
        public static final int ID_COMMENT_TEXT = 0x000001e7;
        public static final int ID_TEXT_COMMENT = 0x000000e2;
        public static final int ID_YEAR_CONTAINER = 0x000000e0;
        public static final int ID_COMMENT_VIDEO = 0x000001e8;
        /**
         * Several fields use caption, value, container triples: type at 0xe7 to 0xe9, hour at 0xec
         * to 0xee and recommand at 0xef to 0xf1. Year differs: ID_YEAR (0xde) comes before
         * ID_TEXT_YEAR (0xdf), so caption + 1 reaches the container 0xe0 instead of the value.
         */
        public static final int ID_TEXT_TYPE = 0x000000e7;
        public static final int ID_HOUR_CONTAINER = 0x000000ee;
        public static final int ID_TYPE_CONTAINER = 0x000000e9;
        public static final int ID_COMMENT_CONTAINER = 0x000000e3;
        public static final int ID_HOUR = 0x000000ed;
        public static final int ID_TITLE_RECOMMAND = 0x000000ef;
        public static final int ID_RECOMMAND = 0x000000f0;
        public static final int ID_TITLE_HOUR = 0x000000ec;
        public static final int ID_TITLE_GENERAL = 0x000000f2;
        public static final int ID_COMMENT = 0x000001ec;
        /**
         * ID_STAR1 to ID_STAR5 run 0x130 to 0x134, followed by ID_NOTES (0x135) and ID_PLAYERS
         * (0x136). ID_STAR1 + 5 is therefore ID_NOTES, not a sixth star.
         */
        public static final int ID_STAR1 = 0x00000130;
        public static final int ID_RECOMMAND_CONTAINER = 0x000000f1;
        public static final int ID_STAR3 = 0x00000132;
        public static final int ID_STAR2 = 0x00000131;
        public static final int ID_STAR5 = 0x00000134;
        public static final int ID_COMMENT_LABEL = 0x0000013b;
        public static final int ID_STAR4 = 0x00000133;
        public static final int ID_POSITION = 0x00000138;
        public static final int ID_PLAYERS = 0x00000136;
        public static final int ID_ABOUT = 0x000000cc;
        public static final int ID_NOTES = 0x00000135;
        public static final int ID_RANKING_NEXT_LABEL = 0x00000148;
        public static final int ID_SEND_REVIEW_LAYOUT = 0x0000012e;
        public static final int ID_ABSTRACT = 0x0000013c;
        /**
         * From 0x146 to 0x156, each label precedes its value: ranking 0x146/0x147, next ranking
         * 0x148/0x149, score with its info 0x14a to 0x14c, score to win 0x14d/0x14e, status with
         * its info 0x14f to 0x151, next status 0x152/0x153, and profile completion with its info
         * 0x154 to 0x156.
         */
        public static final int ID_RANKING_LABEL = 0x00000146;
        public static final int ID_AVATAR = 0x00000143;
        public static final int ID_RANKING = 0x00000147;
        public static final int ID_USER_NAME = 0x00000054;
        public static final int ID_TEXT_STATUS = 0x000000e4;
        public static final int ID_YEAR = 0x000000de;
        /**
         * The gameplay, graphic and life-span rows each fill a block of seven ids: title, five
         * stars, then container (title + 6). Titles sit at 0xf9, 0x100 and 0x107, so star k of row
         * r (0 to 2) is 0xf9 + 7r + k; life-span star 2 is 0xf9 + 14 + 2 = 0x109. ID_TITLE_GENERAL
         * (0xf2) and GENERAL_STAR1 to 5 (0x1cd to 0x1d1) do not follow this block.
         */
        public static final int GAMEPLAY_STAR1 = 0x000000fa;
        public static final int GAMEPLAY_STAR3 = 0x000000fc;
        public static final int GAMEPLAY_STAR2 = 0x000000fb;
        public static final int GAMEPLAY_STAR5 = 0x000000fe;
        public static final int GAMEPLAY_STAR4 = 0x000000fd;
        public static final int GRAPHIC_STAR1 = 0x00000101;
        public static final int GRAPHIC_STAR2 = 0x00000102;
        public static final int GRAPHIC_STAR3 = 0x00000103;
        public static final int GRAPHIC_STAR4 = 0x00000104;
        public static final int GRAPHIC_STAR5 = 0x00000105;
        public static final int LIFE_SPAN_STAR1 = 0x00000108;
        public static final int LIFE_SPAN_STAR2 = 0x00000109;
        public static final int LIFE_SPAN_STAR3 = 0x0000010a;
        public static final int LIFE_SPAN_STAR4 = 0x0000010b;
        public static final int LIFE_SPAN_STAR5 = 0x0000010c;
        /**
         * ID_TITLE_LIFE_SPAN is declared after its stars but numbered just before them at 0x107,
         * which the block-of-seven arithmetic needs.
         */
        public static final int ID_TITLE_LIFE_SPAN = 0x00000107;
        public static final int ID_COMMENT_AUTHOR = 0x000001e3;
        public static final int ID_COMMENT_DATE = 0x000001e9;
        public static final int ID_COMMENT_GAME = 0x000001ea;
        public static final int ID_DATE_GAME_LAYOUT = 0x000001eb;
        public static final int ID_COMMENT_ANSWER = 0x000001e4;
        public static final int ID_PICTURE_SENT_TEXT = 0x000001a3;
        public static final int ID_MAIN_LAYOUT = 0x0000015d;
        public static final int ID_PICTURE_SENT_CONTAINER = 0x000001a4;
        public static final int ID_LAYOUT_NOT_CONNECTED = 0x0000015c;
        public static final int ID_NEXT_STATUS = 0x00000153;
        /**
         * ID_MY_NETWORK_TITLE (0x158) opens a band that reaches ID_CHALLENGE_LIST_CONTAINER
         * (0x16c). Its members are declared partly here and partly in the name-ordered list below,
         * e.g. ID_MY_NETWORK_CONNECT 0x15a, ID_MAIN_LAYOUT 0x15d and ID_ADD_GAME_BUTTON 0x160.
         */
        public static final int ID_MY_NETWORK_TITLE = 0x00000158;
        public static final int ID_LIST_CHALLENGES_TITLE = 0x00000164;
        public static final int ID_MY_GAME_NB = 0x00000161;
        public static final int ID_ADD_GAME_LABEL = 0x0000015f;
        public static final int ID_LIST_CHALLENGES_NB = 0x00000165;
        public static final int ID_COMMENT_PHOTO = 0x000001e6;
        /**
         * From BUTTON_PUSH to the end of the group, names are declared in character order, and
         * underscore sorts after letters, so ID_ADDED precedes ID_ADD_GAME_BUTTON. This order
         * helps locate a name but says nothing of its value, which jumps from 0x254 here to 0x1c0
         * on the next line.
         */
        public static final int BUTTON_PUSH = 0x00000254;
        public static final int CARD_MIDDLE = 0x000001c0;
        public static final int CHALLENGE_PARTICIPATED_LABEL = 0x00000196;
        public static final int GAME_CARD_STAR1 = 0x000000d4;
        public static final int GAME_CARD_STAR2 = 0x000000d5;
        public static final int GAME_CARD_STAR3 = 0x000000d6;
        public static final int GAME_CARD_STAR4 = 0x000000d7;
        public static final int GAME_CARD_STAR5 = 0x000000d8;
        /**
         * GENERAL_STAR1 to 5 are 0x1cd to 0x1d1, between ID_BOTTOM_CONTAINER (0x1cc) and
         * ID_STAR_CONTAINER (0x1d2). Star k is ID_BOTTOM_CONTAINER + k.
         */
        public static final int GENERAL_STAR1 = 0x000001cd;
        public static final int GENERAL_STAR2 = 0x000001ce;
        public static final int GENERAL_STAR3 = 0x000001cf;
        public static final int GENERAL_STAR4 = 0x000001d0;
        public static final int GENERAL_STAR5 = 0x000001d1;
        public static final int HEADER_BUTTON_IMAGE = 0x000001b4;
        public static final int ID_ACCOUNT_MODIFICATION = 0x0000016d;
        public static final int ID_ADDED = 0x00000215;
        public static final int ID_ADDRESS = 0x00000177;
        public static final int ID_ADD_GAME_BUTTON = 0x00000160;
        public static final int ID_ADD_GAME_THUMBNAIL = 0x00000216;
        /**
         * Each add/remove image has its container one above it: left 0x212/0x213 and right
         * 0x217/0x218. ID_TOP_OF_LIST_IMAGE, ID_ADDED and ID_ADD_GAME_THUMBNAIL fill 0x214 to
         * 0x216, so right = left + 5.
         */
        public static final int ID_ADD_REMOVE_GAME_LEFT_IMAGE = 0x00000212;
        public static final int ID_ADD_REMOVE_GAME_LEFT_IMAGE_CONTAINER = 0x00000213;
        public static final int ID_ADD_REMOVE_GAME_RIGHT_IMAGE = 0x00000217;
        public static final int ID_ADD_REMOVE_GAME_RIGHT_IMAGE_CONTAINER = 0x00000218;
        public static final int ID_ANSWER_BUTTON = 0x00000195;
        public static final int ID_ANSWER_COMMENT = 0x000001ee;
        public static final int ID_ANSWER_COMMENT_LAYOUT = 0x000001f2;
        public static final int ID_ANSWER_ICON = 0x00000193;
        public static final int ID_ANSWER_LABEL = 0x00000194;
        public static final int ID_ARROW = 0x00000226;
        public static final int ID_BACK_ARROW = 0x0000024c;
        public static final int ID_BACK_BUTTON = 0x0000024e;
        public static final int ID_BACK_CHALLENGES = 0x00000191;
        public static final int ID_BACK_LABEL = 0x0000024d;
        /**
         * The left banners are adjacent (top 0x232, bottom 0x233, plain 0x234), but the right ones
         * are split (top 0x236, bottom 0x23d, plain 0x23e). Going from left to right is +4 for top
         * but +10 for bottom and plain, so no single offset mirrors a banner.
         */
        public static final int ID_BANNER_BOTTOM_LEFT = 0x00000233;
        public static final int ID_BANNER_BOTTOM_RIGHT = 0x0000023d;
        public static final int ID_BANNER_LEFT = 0x00000234;
        public static final int ID_BANNER_RIGHT = 0x0000023e;
        public static final int ID_BANNER_TOP_LEFT = 0x00000232;
        public static final int ID_BANNER_TOP_RIGHT = 0x00000236;
        /**
         * From civility to phone, each caption has its input one higher: civility 0x16f/0x170,
         * first name 0x171/0x172, birth date 0x175/0x176, address 0x177/0x178, postal code
         * 0x179/0x17a, city 0x17b/0x17c, country 0x17d/0x17e and phone 0x17f/0x180. ID_FIELD_NAME
         * (0x174) is not ID_NAME + 1, since ID_NAME is 0x1cb.
         */
        public static final int ID_BIRTHDATE = 0x00000175;
        public static final int ID_BOTTOM_CONTAINER = 0x000001cc;
        public static final int ID_BOTTOM_FIRST_LINE = 0x0000011d;
        public static final int ID_BOTTOM_SECOND_LINE = 0x00000123;
        public static final int ID_BUTTON_BAR = 0x000001f8;
        public static final int ID_CANCEL_BUTTON = 0x000001f7;
        public static final int ID_CENTER_BUTTON = 0x000001b1;
        public static final int ID_CHALLENGES_CONTAINER = 0x00000169;
        public static final int ID_CHALLENGES_NEXT = 0x0000016a;
        public static final int ID_CHALLENGES_NEXT_CONTAINER = 0x0000016b;
        public static final int ID_CHALLENGES_PREVIOUS = 0x00000167;
        public static final int ID_CHALLENGES_PREVIOUS_CONTAINER = 0x00000168;
        public static final int ID_CHALLENGE_APPLE_INFO = 0x000001ae;
        public static final int ID_CHALLENGE_APPLE_INFO_SEPARATOR = 0x000001ad;
        /**
         * ID_CHALLENGE_IMAGE, ID_CHALLENGE_ITEM_DESCRIPTION and ID_CHALLENGE_ITEM_SCORE take 0x1fe
         * to 0x200. The month ids span 0x204 (ID_MONTH_CHALLENGES_TITLE) to 0x20e
         * (ID_MONTH_CHALLENGE), with ID_TITLE_LABEL next at 0x20f.
         */
        public static final int ID_CHALLENGE_IMAGE = 0x000001fe;
        public static final int ID_CHALLENGE_ITEM_DESCRIPTION = 0x000001ff;
        public static final int ID_CHALLENGE_ITEM_SCORE = 0x00000200;
        public static final int ID_CHALLENGE_LIST_CONTAINER = 0x0000016c;
        /**
         * The challenge detail ids run title 0x1a5, score arrow 0x1a6, score 0x1a7 and score
         * container 0x1a8, then short description 0x1aa, long description 0x1ab and rules 0x1ac,
         * up to ID_CHALLENGE_SCREEN_CONTAINER at 0x1af. As with the filters, the arrow is its
         * value minus one.
         */
        public static final int ID_CHALLENGE_LONG_DESCRIPTION = 0x000001ab;
        public static final int ID_CHALLENGE_PARTICIPATED = 0x00000197;
        public static final int ID_CHALLENGE_RULES = 0x000001ac;
        public static final int ID_CHALLENGE_SCORE = 0x000001a7;
        public static final int ID_CHALLENGE_SCORE_ARROW = 0x000001a6;
        public static final int ID_CHALLENGE_SCORE_CONTAINER = 0x000001a8;
        public static final int ID_CHALLENGE_SCREEN_CONTAINER = 0x000001af;
        public static final int ID_CHALLENGE_SHORT_DESCRIPTION = 0x000001aa;
        public static final int ID_CHALLENGE_SUCCEED = 0x0000019c;
        public static final int ID_CHALLENGE_SUCCEED_PART1 = 0x00000198;
        public static final int ID_CHALLENGE_SUCCEED_PART2 = 0x00000199;
        public static final int ID_CHALLENGE_SUCCEED_PART3 = 0x0000019a;
        public static final int ID_CHALLENGE_TITLE = 0x000001a5;
        public static final int ID_CHALLENGE_TITLE_CONTAINER = 0x00000166;
        public static final int ID_CITY = 0x0000017b;
        public static final int ID_CIVILITY = 0x0000016f;
        public static final int ID_COMMAND_BAR = 0x000001b3;
        public static final int ID_COMMENT_AVATAR = 0x000001e2;
        public static final int ID_COMMENT_IMAGE = 0x000001f1;
        public static final int ID_COUNTRY = 0x0000017d;
        public static final int ID_DESCRIPTION_CONTAINER = 0x0000020c;
        public static final int ID_ENTER_COMMENT_LAYOUT = 0x000001f9;
        /**
         * Start and expiration dates share one shape, caption, value, layout: 0x237 to 0x239 and
         * 0x23a to 0x23c. Each expiration id is its start counterpart + 3, so 0x238 + 3 = 0x23b =
         * ID_EXPIRATION_DATE_VALUE.
         */
        public static final int ID_EXPIRATION_DATE = 0x0000023a;
        public static final int ID_EXPIRATION_DATE_LAYOUT = 0x0000023c;
        public static final int ID_EXPIRATION_DATE_VALUE = 0x0000023b;
        public static final int ID_FIELD_ADDRESS = 0x00000178;
        public static final int ID_FIELD_ANSWER_COMMENT = 0x000001ef;
        public static final int ID_FIELD_ANSWER_COMMENT_INFO = 0x000001f0;
        public static final int ID_FIELD_BIRTHDATE = 0x00000176;
        public static final int ID_FIELD_CITY = 0x0000017c;
        public static final int ID_FIELD_CIVILITY = 0x00000170;
        public static final int ID_FIELD_COUNTRY = 0x0000017e;
        public static final int ID_FIELD_FIRSTNAME = 0x00000172;
        public static final int ID_FIELD_NAME = 0x00000174;
        public static final int ID_FIELD_PHONE = 0x00000180;
        public static final int ID_FIELD_POSTAL_CODE = 0x0000017a;
        public static final int ID_FIELD_SEND_VIDEO = 0x000001f4;
        public static final int ID_FIELD_SURNAME = 0x00000051;
        public static final int ID_FIELD_USER_NAME = 0x00000055;
        public static final int ID_FIRSTNAME = 0x00000171;
        /**
         * ID_GAME_LIST (0x1b5) follows ID_LEFT_BUTTON 0x1b0, ID_CENTER_BUTTON 0x1b1,
         * ID_RIGHT_BUTTON 0x1b2, ID_COMMAND_BAR 0x1b3 and HEADER_BUTTON_IMAGE 0x1b4, so button i
         * from the left is 0x1b0 + i. It is unrelated to Res.layout.GAME_LIST (0x1f).
         */
        public static final int ID_GAME_LIST = 0x000001b5;
        public static final int ID_GAME_LIST_ITEM = 0x00000219;
        public static final int ID_GAME_LIST_ITEM_CONTENT = 0x00000202;
        public static final int ID_GAME_THUMBNAIL = 0x000001c7;
        public static final int ID_GENRE_SPLASH = 0x0000011a;
        public static final int ID_LAYOUT_ID = 0x00000253;
        /**
         * Side arrows sit directly below their containers with a shared middle: ID_LEFT_ARROW
         * 0x22c/0x22d, ID_PAGER_CONTAINER 0x22e and ID_RIGHT_ARROW 0x22f/0x230.
         * ID_CHALLENGES_PREVIOUS 0x167/0x168, ID_CHALLENGES_CONTAINER 0x169 and ID_CHALLENGES_NEXT
         * 0x16a/0x16b share the same shape. In both sets, right = left + 3.
         */
        public static final int ID_LEFT_ARROW = 0x0000022c;
        public static final int ID_LEFT_ARROW_CONTAINER = 0x0000022d;
        public static final int ID_LEFT_BUTTON = 0x000001b0;
        public static final int ID_MODIFY_BUTTON = 0x00000141;
        public static final int ID_MODIFY_LABEL = 0x00000140;
        public static final int ID_MONTH_CHALLENGE = 0x0000020e;
        public static final int ID_MONTH_CHALLENGES_DESCRIPTION = 0x0000020a;
        public static final int ID_MONTH_CHALLENGES_SCORE = 0x00000206;
        public static final int ID_MONTH_CHALLENGES_TITLE = 0x00000204;
        public static final int ID_MONTH_CONTAINER = 0x00000163;
        public static final int ID_MONTH_DESC_CONTAINER = 0x0000020d;
        public static final int ID_MONTH_TITLE_CONTAINER = 0x00000208;
        public static final int ID_MY_NETWORK_CONNECT = 0x0000015a;
        public static final int ID_MY_NETWORK_FACEBOOK_CONNECT = 0x0000015b;
        public static final int ID_NAME = 0x000001cb;
        public static final int ID_NEXT_STATUS_LABEL = 0x00000152;
        public static final int ID_NICKNAME = 0x000000db;
        public static final int ID_NICKNAME_CONTAINER = 0x000000dc;
        public static final int ID_NUM = 0x000001c3;
        public static final int ID_NUM_CONTAINER = 0x000001c4;
        public static final int ID_NUM_PLAYER = 0x000001c8;
        /**
         * ID_OFFER_CODE (0x24f) is above its value (0x246) and layout (0x247), unlike the date
         * rows, where the caption comes first. ID_OFFER_RETAILER_IMAGE (0x221) and
         * ID_RETAILER_IMAGE (0x235) are separate ids.
         */
        public static final int ID_OFFER_CODE = 0x0000024f;
        public static final int ID_OFFER_CODE_LAYOUT = 0x00000247;
        public static final int ID_OFFER_CODE_VALUE = 0x00000246;
        public static final int ID_OFFER_CONNECT = 0x00000243;
        public static final int ID_OFFER_DESCRIPTION = 0x00000242;
        public static final int ID_OFFER_DESCRIPTION_LAYOUT = 0x00000244;
        public static final int ID_OFFER_INFO_LAYOUT = 0x0000024a;
        public static final int ID_OFFER_LIST_LAYOUT = 0x0000021f;
        public static final int ID_OFFER_POSITION = 0x0000022a;
        public static final int ID_OFFER_RETAILER_IMAGE = 0x00000221;
        public static final int ID_OFFER_RETAILER_SITE_LAYOUT = 0x00000251;
        public static final int ID_OFFER_SUMMARY = 0x00000241;
        public static final int ID_OFFER_TITLE = 0x0000023f;
        public static final int ID_OFFER_TITLE_CONNECTED = 0x00000240;
        public static final int ID_PAGER_CONTAINER = 0x0000022e;
        public static final int ID_PARTICIPATE_BUTTON = 0x0000020b;
        public static final int ID_PHONE = 0x0000017f;
        public static final int ID_PHOTO_BUTTON = 0x0000018a;
        public static final int ID_PLATFORM_FILTER_CONTENT = 0x000001fa;
        public static final int ID_PLAYER = 0x000001c9;
        public static final int ID_PLAYER_CONTAINER = 0x000001ca;
        public static final int ID_POSTAL_CODE = 0x00000179;
        /**
         * The progress ids take 0x19e to 0x1a2 in the order text, bar, parent, stop, container, so
         * the parent is bar + 1 and the container is bar + 3. ID_PICTURE_SENT_TEXT and its
         * container follow at 0x1a3 and 0x1a4.
         */
        public static final int ID_PROGRESS_BAR = 0x0000019f;
        public static final int ID_PROGRESS_BAR_CONTAINER = 0x000001a2;
        public static final int ID_PROGRESS_BAR_PARENT = 0x000001a0;
        public static final int ID_PROGRESS_TEXT = 0x0000019e;
        public static final int ID_PSEUDO = 0x00000144;
        public static final int ID_PS_LOVE = 0x000001be;
        public static final int ID_RANKING_NEXT = 0x00000149;
        public static final int ID_RATING = 0x000000d9;
        public static final int ID_RECOMMEND = 0x000001c5;
        public static final int ID_RETAILER_IMAGE = 0x00000235;
        public static final int ID_RIGHT_ARROW = 0x0000022f;
        public static final int ID_RIGHT_ARROW_CONTAINER = 0x00000230;
        public static final int ID_RIGHT_BUTTON = 0x000001b2;
        public static final int ID_SCORE = 0x0000014b;
        public static final int ID_SCORE_CONTAINER = 0x00000207;
        public static final int ID_SCORE_INFO = 0x0000014c;
        public static final int ID_SCORE_LABEL = 0x0000014a;
        public static final int ID_SCORE_TO_WIN = 0x0000014e;
        public static final int ID_SCORE_TO_WIN_LABEL = 0x0000014d;
        public static final int ID_SCROLL = 0x000001d6;
        public static final int ID_SEND_VIDEO = 0x000001f3;
        public static final int ID_SEND_VIDEO_LAYOUT = 0x000001f5;
        public static final int ID_START_DATE = 0x00000237;
        public static final int ID_START_DATE_LAYOUT = 0x00000239;
        public static final int ID_START_DATE_VALUE = 0x00000238;
        public static final int ID_STAR_CONTAINER = 0x000001d2;
        public static final int ID_STATUS = 0x00000150;
        public static final int ID_STATUS_CONTAINER = 0x000000e6;
        public static final int ID_STATUS_INFO = 0x00000151;
        public static final int ID_STATUS_LABEL = 0x0000014f;
        public static final int ID_STOP = 0x000001a1;
        public static final int ID_SURNAME = 0x00000050;
        public static final int ID_THUMBNAIL = 0x00000209;
        public static final int ID_TITLE = 0x0000021d;
        public static final int ID_TITLE_BAR = 0x00000250;
        public static final int ID_TITLE_LABEL = 0x0000020f;
        public static final int ID_TOP_BAR_BUTTON = 0x00000192;
        public static final int ID_TOP_CONTAINER = 0x000001c6;
        public static final int ID_TOP_OF_LIST_IMAGE = 0x00000214;
        public static final int ID_TYPE = 0x000000e8;
        public static final int ID_UNIVERS_FILTER_CONTENT = 0x000001fb;
        public static final int ID_USE_BUTTON = 0x00000248;
        public static final int ID_USE_OFFER_LAYOUT = 0x00000249;
        public static final int ID_VALIDATE_BUTTON = 0x000001f6;
        public static final int IOS_DESCRIPTION = 0x0000010f;
        public static final int NAME = 0x000001b6;
        public static final int NAME_N = 0x000001c1;
        /**
         * STAR1 to STAR5 (0x1b8 to 0x1bc) follow NAME 0x1b6 and UNIVERS 0x1b7. All eight numbered
         * five-star runs in this group (notation, game card, gameplay, graphic, life span,
         * ID_STAR, general and these) are consecutive and ascending from _1, so star k of any run
         * is its first star + k - 1.
         */
        public static final int STAR1 = 0x000001b8;
        public static final int STAR2 = 0x000001b9;
        public static final int STAR3 = 0x000001ba;
        public static final int STAR4 = 0x000001bb;
        public static final int STAR5 = 0x000001bc;
        /**
         * TITLE_BAR (0x19d) and ID_TITLE_BAR (0x250) differ only by prefix and are separate ids.
         * The same holds for NAME (0x1b6) and ID_NAME (0x1cb), and for UNIVERS (0x1b7) and
         * ID_UNIVERS (0x1f).
         */
        public static final int TITLE_BAR = 0x0000019d;
        /**
         * TITLE_IMG is 0x18, a low value declared among much higher ones; numerically it falls
         * between ID_ORDER_LAYOUT (0x11) and ID_MODE_LABEL (0x1a).
         */
        public static final int TITLE_IMG = 0x00000018;
        public static final int UNIVERS = 0x000001b7;
    }

    /**
     * Image handles other than the 0xffffffff entries fill 0x7f020058 to 0x7f0200ac with no gaps
     * and no repeats: 85 distinct values, declared out of order. Their high 16 bits, 0x7f02,
     * differ from the 0x7f06 of every string handle, so an image handle never equals a string
     * handle or any small value of the other groups.
     */
    public static final class image {
        public static final int BACKGROUND_IPHONE5 = 0x7f020058;
        public static final int BACKGROUND = 0x7f02005b;
        public static final int LOGO_PS = 0x7f02005d;
        public static final int LOGO = 0x7f02005c;
        public static final int FACEBOOK_CONNECT = 0x7f020061;
        /**
         * The checked state has the lower value in both pairs: CHECKBOX_CHECKED 0x7f020062 and
         * CHECKBOX_UNCHECKED 0x7f020063, RADIO_CHECKED 0x7f020064 and RADIO_UNCHECKED 0x7f020065.
         * Unchecked = checked + 1.
         */
        public static final int CHECKBOX_CHECKED = 0x7f020062;
        public static final int CHECKBOX_UNCHECKED = 0x7f020063;
        public static final int RADIO_CHECKED = 0x7f020064;
        public static final int RADIO_UNCHECKED = 0x7f020065;
        /**
         * TAB_BG (0x7f02005a) is one above SELECTED_TAB_BG (0x7f020059), so here too the selected
         * state has the lower value.
         */
        public static final int TAB_BG = 0x7f02005a;
        public static final int SELECTED_TAB_BG = 0x7f020059;
        /**
         * Each icon with a black variant has it one higher: ICON_VIDEO 0x7f020083/0x7f020084,
         * ICON_PHOTO 0x7f020085/0x7f020086 and ICON_SHARE 0x7f020088/0x7f020089.
         */
        public static final int ICON_VIDEO = 0x7f020083;
        public static final int ICON_VIDEO_BLACK = 0x7f020084;
        public static final int PS_LOVE = 0x7f020076;
        /**
         * The ON/OFF pairs do not share one order. CHALLENGE_OFF (0x7f020078) is below
         * CHALLENGE_ON (0x7f020079), but for ACCOUNT, GAME, NETWORK and OFFERS the _ON value is
         * lower, e.g. GAME_ON 0x7f02007d and GAME_OFF 0x7f02007e. ON = OFF + 1 holds only for
         * CHALLENGE.
         */
        public static final int CHALLENGE_OFF = 0x7f020078;
        public static final int CHALLENGE_ON = 0x7f020079;
        public static final int ACCOUNT_OFF = 0x7f02007c;
        public static final int ACCOUNT_ON = 0x7f02007b;
        public static final int GAME_OFF = 0x7f02007e;
        public static final int GAME_ON = 0x7f02007d;
        public static final int NETWORK_OFF = 0x7f020080;
        public static final int NETWORK_ON = 0x7f02007f;
        public static final int OFFERS_OFF = 0x7f020082;
        public static final int OFFERS_ON = 0x7f020081;
        public static final int ICON_PHOTO = 0x7f020085;
        public static final int ICON_PHOTO_BLACK = 0x7f020086;
        public static final int ICON_STAR = 0x7f020087;
        public static final int ICON_SHARE = 0x7f020088;
        public static final int ICON_SHARE_BLACK = 0x7f020089;
        /**
         * Each star image triple is ordered empty, full, half: STAR_EMPTY 0x7f020070, STAR_FULL
         * 0x7f020071 and STAR_HALF 0x7f020072, with the _2 set at 0x7f020073 to 0x7f020075 and
         * GAME_CARD_STAR_EMPTY/FULL/HALF at 0x7f02008c to 0x7f02008e. ICON_STAR_FULL (0x7f02008a)
         * and ICON_STAR_EMPTY (0x7f02008b) put full first instead.
         */
        public static final int STAR_FULL = 0x7f020071;
        public static final int STAR_EMPTY = 0x7f020070;
        public static final int GAME_CARD_STAR_EMPTY = 0x7f02008c;
        public static final int GAME_CARD_STAR_FULL = 0x7f02008d;
        public static final int GAME_CARD_STAR_HALF = 0x7f02008e;
        public static final int GAME_CARD_PLUS = 0x7f020090;
        public static final int GAME_CARD_CLOSE = 0x7f02008f;
        /**
         * LOADER_0 to LOADER_7 are eight consecutive values from 0x7f020093 to 0x7f02009a, so
         * frame n (0 to 7) is LOADER_0 + n. A cycling counter has to wrap with n % 8, because
         * LOADER_0 + 8 is GAME_THUMBNAIL (0x7f02009b).
         */
        public static final int LOADER_0 = 0x7f020093;
        public static final int LOADER_1 = 0x7f020094;
        public static final int LOADER_2 = 0x7f020095;
        public static final int LOADER_3 = 0x7f020096;
        public static final int LOADER_4 = 0x7f020097;
        public static final int LOADER_5 = 0x7f020098;
        public static final int LOADER_6 = 0x7f020099;
        public static final int LOADER_7 = 0x7f02009a;
        public static final int GAME_THUMBNAIL = 0x7f02009b;
        public static final int GAME_IMAGE = 0x7f02009c;
        public static final int CHALLENGE_IMAGE = 0x7f02009d;
        public static final int VIGNETTE_MEMBRE = 0x7f02009e;
        public static final int RETAILER_IMAGE = 0x7f02009f;
        public static final int FACEBOOK_CLOSE = 0x7f0200a3;
        public static final int WHITE_CROSS = 0x7f0200a2;
        public static final int FOND_BT_BLEU = 0x7f0200a4;
        public static final int FOND_BT_ROUGE = 0x7f0200a5;
        public static final int PIC_CHALLENGE = 0x7f0200a6;
        public static final int PIC_COMPTE = 0x7f0200a7;
        public static final int PIC_JEUX = 0x7f0200a8;
        public static final int PIC_PROMOS = 0x7f0200a9;
        public static final int PIC_Reseau = 0x7f0200aa;
        public static final int TITLE_HOME = 0x7f0200ab;
        public static final int COMMENT_PHOTO = 0x7f0200ac;
        /**
         * ADD_GAME (0x7f020091) and REMOVE_GAME (0x7f020092) are adjacent, as are ADD_TOP_OF_LIST
         * (0x7f0200a0) and REMOVE_TOP_OF_LIST (0x7f0200a1), so remove = add + 1 in both pairs.
         */
        public static final int ADD_GAME = 0x7f020091;
        public static final int ADD_TOP_OF_LIST = 0x7f0200a0;
        public static final int ANSWER_COMMENT = 0x7f020077;
        public static final int ARROW_DOWN_GREY = 0x7f02006e;
        public static final int ARROW_DOWN_WHITE = 0x7f020067;
        public static final int ARROW_LEFT_BLACK = 0x7f02006c;
        public static final int ARROW_LEFT_BLUE = 0x7f02006a;
        /**
         * The white arrows take up, down, left and right at 0x7f020066 to 0x7f020069. Blue
         * (0x7f02006a/0x7f02006b) and black (0x7f02006c/0x7f02006d) keep left then right, so right
         * = left + 1 for all three colours.
         */
        public static final int ARROW_LEFT_WHITE = 0x7f020068;
        public static final int ARROW_RIGHT_BLACK = 0x7f02006d;
        public static final int ARROW_RIGHT_BLUE = 0x7f02006b;
        public static final int ARROW_RIGHT_RED = 0x7f02006f;
        public static final int ARROW_RIGHT_WHITE = 0x7f020069;
        public static final int ARROW_UP_WHITE = 0x7f020066;
        public static final int CHALLENGE_ANSWER = 0x7f02007a;
        public static final int HEADER_BACKGROUND = 0x7f02005e;
        public static final int HEADER_BUTTON = 0x7f02005f;
        public static final int HEADER_EMPTY_BUTTON = 0x7f020060;
        public static final int ICON_STAR_EMPTY = 0x7f02008b;
        public static final int ICON_STAR_FULL = 0x7f02008a;
        /**
         * Every OFFLINE_ and SLIDESHOW_ entry is 0xffffffff, which as a Java int is -1. That is
         * the only negative value in the file, and it is the same for all 41 of them, so an
         * equality test cannot tell one from another and no two of them can be case labels in one
         * switch. The numbers in the OFFLINE_COMMUNITY_IMAGE_ names are ordered as text (100
         * before 20) and are not their values.
         */
        public static final int OFFLINE_CHALLENGE_CARD = 0xffffffff;
        public static final int OFFLINE_CHALLENGE_THUMB = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_100 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_106 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_107 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_129 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_130 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_20 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_25 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_26 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_30 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_36 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_44 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_45 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_49 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_5 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_51 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_6 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_63 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_67 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_71 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_75 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_76 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_77 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_84 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_85 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_86 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_89 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_90 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_93 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_94 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_96 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_97 = 0xffffffff;
        public static final int OFFLINE_COMMUNITY_IMAGE_98 = 0xffffffff;
        public static final int OFFLINE_MONTH_CHALLENGE_THUMB = 0xffffffff;
        public static final int OFFLINE_USER_IMAGE_5425 = 0xffffffff;
        public static final int OFFLINE_USER_IMAGE_5426 = 0xffffffff;
        public static final int REMOVE_GAME = 0x7f020092;
        public static final int REMOVE_TOP_OF_LIST = 0x7f0200a1;
        /**
         * Because all four slideshow handles are -1, SLIDESHOW_1 + 1 gives 0, not SLIDESHOW_2; 0
         * is Res.layout.SPLASH_SCREEN's value, not an image handle.
         */
        public static final int SLIDESHOW_1 = 0xffffffff;
        public static final int SLIDESHOW_2 = 0xffffffff;
        public static final int SLIDESHOW_3 = 0xffffffff;
        public static final int SLIDESHOW_4 = 0xffffffff;
        public static final int STAR_EMPTY2 = 0x7f020073;
        public static final int STAR_FULL2 = 0x7f020074;
        public static final int STAR_HALF = 0x7f020072;
        public static final int STAR_HALF2 = 0x7f020075;
    }

    /**
     * Layout handles fill 0 to 0x34 (52) with no gaps and no repeats: 53 distinct values, declared
     * out of order, so a 53-slot table indexed by them has every slot taken. 0 is SPLASH_SCREEN,
     * and the top value 0x34 is FILTER_ITEM_TEXT_UNDER.
     */
    public static final class layout {
        public static final int SPLASH_SCREEN = 0x00000000;
        public static final int GAME_LIST_SCREEN = 0x00000001;
        public static final int CONNECTION_SCREEN = 0x00000003;
        public static final int PASSWORD_RENEWAL_SCREEN = 0x00000004;
        public static final int PASSWORD_RENEWAL_VALIDATION_SCREEN = 0x00000005;
        public static final int INSCRIPTION_SCREEN = 0x00000006;
        public static final int GENERAL_CONDITIONS_OF_USE_SCREEN = 0x00000007;
        public static final int INSCRIPTION_VALIDATION_SCREEN = 0x00000008;
        public static final int GAME_CARD_SCREEN = 0x00000009;
        /**
         * The game card layouts take 0x0b to 0x13 in declaration order, from GAME_CARD_RATING to
         * SEND_REVIEW_SCREEN, with GAME_CARD_SCREEN (9) and GAME_CARD_SCREENV2 (0x0a) just before
         * them.
         */
        public static final int GAME_CARD_RATING = 0x0000000b;
        public static final int GAME_CARD_RATING_NO_REVIEWS = 0x0000000c;
        public static final int GAME_CARD_RATING_GENERAL = 0x0000000d;
        public static final int GAME_CARD_RATING_DETAILED = 0x0000000e;
        public static final int GAME_CARD_RATING_DETAILED_ITEM = 0x0000000f;
        public static final int GAME_CARD_RATING_DETAILED_ITEM_CONTENT = 0x00000010;
        public static final int GAME_CARD_RESUME = 0x00000011;
        public static final int GAME_CARD_DISCUTIONS = 0x00000012;
        public static final int SEND_REVIEW_SCREEN = 0x00000013;
        public static final int CHALLENGE_CARD_SCREEN = 0x0000001c;
        public static final int COMMAND_BAR = 0x0000001d;
        public static final int HEADER = 0x0000001e;
        public static final int GAME_LIST = 0x0000001f;
        public static final int GAME_LIST_ITEM = 0x00000020;
        /**
         * FILTER_ITEM (0x28) follows PLATFORMS_FILTER_CONTENT (0x26) and UNIVERS_FILTER_CONTENT
         * (0x27). Its text-above and text-under variants hold the top two values, 0x33 and 0x34.
         */
        public static final int FILTER_ITEM = 0x00000028;
        public static final int UNIVERS_FILTER_CONTENT = 0x00000027;
        public static final int PLATFORMS_FILTER_CONTENT = 0x00000026;
        public static final int FILTER_ITEM_TEXT_ABOVE = 0x00000033;
        public static final int FILTER_ITEM_TEXT_UNDER = 0x00000034;
        public static final int ANSWER_CHALLENGE_SCREEN = 0x0000002b;
        public static final int CHALLENGE_MONTH = 0x0000002a;
        public static final int CHALLENGE_ITEM = 0x00000029;
        public static final int ADD_GAME_ITEM = 0x0000002c;
        public static final int SEND_COMMENT_SCREEN = 0x0000001a;
        public static final int ADD_GAME_SCREEN = 0x0000001b;
        public static final int ACCOUNT_MODIFICATION_SCREEN = 0x00000019;
        /**
         * Each V2 layout that has a base name is its base + 1: GAME_LIST_SCREENV2 2 after
         * GAME_LIST_SCREEN 1, GAME_CARD_SCREENV2 0x0a after 9, GAME_LIST_ITEMV2 0x21 after 0x20,
         * and COMMENTV2 0x24 after COMMENT 0x23. GAME_LIST_SCROLLV2 takes 0x22.
         */
        public static final int GAME_LIST_SCREENV2 = 0x00000002;
        public static final int GAME_CARD_SCREENV2 = 0x0000000a;
        public static final int GAME_LIST_ITEMV2 = 0x00000021;
        public static final int GAME_LIST_SCROLLV2 = 0x00000022;
        public static final int COMMENTV2 = 0x00000024;
        public static final int COMMENT = 0x00000023;
        public static final int DEBUG_SCREEN = 0x00000032;
        public static final int GAME_CARD = 0x00000014;
        /**
         * The four MY_ screens are declared by name but numbered account 0x15, network 0x16, games
         * 0x17 and challenges 0x18. ACCOUNT_MODIFICATION_SCREEN follows at 0x19, and
         * SEND_COMMENT_SCREEN and ADD_GAME_SCREEN at 0x1a and 0x1b.
         */
        public static final int MY_ACCOUNT_SCREEN = 0x00000015;
        public static final int MY_CHALLENGES_SCREEN = 0x00000018;
        public static final int MY_GAMES_SCREEN = 0x00000017;
        public static final int MY_NETWORK_SCREEN = 0x00000016;
        /**
         * The offer layouts are declared by name but numbered OFFER_LIST_SCREEN 0x2d,
         * OFFER_LIST_ITEM 0x2e, OFFER_CARD_SCREEN 0x2f, OFFER_CARD 0x30 and OFFER_RETAILER_SCREEN
         * 0x31.
         */
        public static final int OFFER_CARD = 0x00000030;
        public static final int OFFER_CARD_SCREEN = 0x0000002f;
        public static final int OFFER_LIST_ITEM = 0x0000002e;
        public static final int OFFER_LIST_SCREEN = 0x0000002d;
        public static final int OFFER_RETAILER_SCREEN = 0x00000031;
        /**
         * SEND_COMMENT (0x25) and SEND_COMMENT_SCREEN (0x1a) are different layout handles despite
         * the shared name start.
         */
        public static final int SEND_COMMENT = 0x00000025;
    }

    /**
     * The raw group has one handle, 0, the same int as Res.layout.SPLASH_SCREEN and
     * Res.background.SCREEN_TITLE; only the group qualifier tells them apart.
     */
    public static final class raw {
        public static final int TXT_GENERAL_CONDITIONS_OF_USE_SCREEN = 0x00000000;
    }

    /**
     * String handles share 0x7f06 in their high 16 bits and range here from 0x7f06000f
     * (TXT_INSCRIPTION_VALIDATION_SCREEN_1) to 0x7f0600c9 (TXT_SENDING_FEEDBACK). They are
     * declared out of numeric order, but runs of consecutive values often hold related texts.
     */
    public static final class string {
        public static final int TXT_ADDRESS = 0x7f060050;
        public static final int TXT_DATE_TITLE = 0x7f0600c3;
        public static final int TXT_ABOUT = 0x7f0600b5;
        public static final int TXT_ADD_A_GAME = 0x7f060029;
        public static final int TXT_CONSOLE_TITLE = 0x7f0600c4;
        public static final int TXT_DESCRIPTION_TITLE = 0x7f0600c6;
        public static final int TXT_QUESTION = 0x7f0600c0;
        public static final int TXT_EDITOR_TITLE = 0x7f0600c5;
        public static final int TXT_HOUR_TITLE = 0x7f0600ba;
        /**
         * TXT_GAME_PLAY_TITLE, TXT_GRAPHIC_TITLE and TXT_LIFESPAN_TITLE are 0x7f0600bd to
         * 0x7f0600bf, in the same order as the id rows for gameplay, graphic and life span. Row r
         * therefore takes text 0x7f0600bd + r and title id 0xf9 + 7r.
         */
        public static final int TXT_GAME_PLAY_TITLE = 0x7f0600bd;
        public static final int TXT_GENERAL_TITLE = 0x7f0600bc;
        public static final int TXT_GRAPHIC_TITLE = 0x7f0600be;
        public static final int TXT_LIFESPAN_TITLE = 0x7f0600bf;
        public static final int TXT_RANKING = 0x7f060043;
        public static final int TXT_RATING_TITLE = 0x7f0600c1;
        public static final int TXT_CONSOLES = 0x7f060041;
        public static final int TXT_STATUS_MAX = 0x7f060049;
        public static final int TXT_SEND = 0x7f060028;
        public static final int TXT_DES = 0x7f0600a9;
        /**
         * TXT_CAMERA, TXT_VIDEO and TXT_GALERY take 0x7f06008f to 0x7f060091. The three source
         * titles follow at 0x7f060092 to 0x7f060094: photo for comment, photo for challenge, then
         * video for challenge.
         */
        public static final int TXT_CAMERA = 0x7f06008f;
        public static final int TXT_GALERY = 0x7f060091;
        public static final int TXT_MY_NETWORK = 0x7f060021;
        public static final int TXT_VIDEO = 0x7f060090;
        public static final int TXT_COMMENTS = 0x7f06004b;
        /**
         * TXT_LOADING, TXT_SENDING, TXT_CONNECTING and TXT_REFRESHING are consecutive from
         * 0x7f060079 to 0x7f06007c, followed by TXT_LOAD_MORE_COMMENTS at 0x7f06007d.
         */
        public static final int TXT_LOADING = 0x7f060079;
        public static final int TXT_AVIS = 0x7f0600a3;
        public static final int TXT_NAME = 0x7f06004e;
        public static final int TXT_COMMENT = 0x7f060057;
        public static final int TXT_ANSWER = 0x7f060027;
        public static final int TXT_CANCEL = 0x7f06001a;
        /**
         * TXT_NO (0x7f060066) is one below TXT_YES (0x7f060067), the opposite of ID_YES (0x113)
         * and ID_NO (0x114) in the id group.
         */
        public static final int TXT_NO = 0x7f060066;
        public static final int TXT_CLOSE = 0x7f06001c;
        /**
         * TXT_VALIDATE, TXT_CANCEL, TXT_BACK, TXT_CLOSE, TXT_RETRY, TXT_BACK_TO_HOME and
         * TXT_BACK_TO_LIST occupy 0x7f060019 to 0x7f06001f without a gap, in that order, though
         * they are declared scattered.
         */
        public static final int TXT_VALIDATE = 0x7f060019;
        /**
         * TXT_GENRE (0x7f0600b9) and TXT_GENRE_TITLE (0x7f0600c2) are separate texts. The title
         * run from genre to description fills 0x7f0600c2 to 0x7f0600c6 in the order genre, date,
         * console, editor, description, the same order as the id detail rows.
         */
        public static final int TXT_GENRE = 0x7f0600b9;
        public static final int TXT_TOP20 = 0x7f06003f;
        public static final int TXT_DISCUTIONS = 0x7f06009b;
        public static final int TXT_UNIVERS = 0x7f060042;
        public static final int TXT_ACCOUNT_MODIFICATION = 0x7f060015;
        public static final int TXT_INSCRIPTION = 0x7f06002f;
        public static final int TXT_MY_GAMES = 0x7f060022;
        public static final int TXT_MY_CHALLENGES = 0x7f060023;
        /**
         * TXT_MY_ACCOUNT, TXT_MY_NETWORK, TXT_MY_GAMES, TXT_MY_CHALLENGES and TXT_MY_OFFERS run
         * 0x7f060020 to 0x7f060024. For the first four screens, text = 0x7f060020 + (layout -
         * 0x15), so MY_GAMES_SCREEN 0x17 maps to 0x7f060022.
         */
        public static final int TXT_MY_ACCOUNT = 0x7f060020;
        public static final int TXT_MY_OFFERS = 0x7f060024;
        public static final int TXT_ADD_IN_TOP = 0x7f060063;
        public static final int TXT_ADD_IN_TOP_FULL = 0x7f060065;
        public static final int TXT_BACK_TO_HOME = 0x7f06001e;
        public static final int TXT_RETRY = 0x7f06001d;
        public static final int TXT_PSEUDO = 0x7f06003b;
        public static final int TXT_PASSWORD = 0x7f060032;
        public static final int TXT_PASSWORD2 = 0x7f060033;
        public static final int TXT_PASSWORD_CONFIRMATION_ERROR = 0x7f060038;
        public static final int TXT_CITY = 0x7f060052;
        public static final int TXT_PSEUDO_EMAIL = 0x7f06003c;
        public static final int TXT_LOGIN_ERROR = 0x7f06007e;
        public static final int TXT_COUNTRY = 0x7f060053;
        public static final int TXT_PASSWORD_FORGOTTEN = 0x7f060026;
        /**
         * TXT_PASSWORD_RENEWAL_CONFIRMATION_2 is declared first, yet _1 is lower (0x7f06003d, then
         * 0x7f06003e). The ids ID_RENEWAL_CONFIRMATION_1 and _2 (0x46, 0x47) keep the same +1
         * step, so part n is _1 + n - 1 in both groups.
         */
        public static final int TXT_PASSWORD_RENEWAL_CONFIRMATION_2 = 0x7f06003e;
        public static final int TXT_PASSWORD_RENEWAL_CONFIRMATION_1 = 0x7f06003d;
        public static final int TXT_CMD_OFFERS = 0x7f060018;
        public static final int TXT_CMD_CONNECTION = 0x7f060017;
        public static final int TXT_CMD_INSCRIPTION = 0x7f060016;
        public static final int TXT_BACK = 0x7f06001b;
        public static final int TXT_STATUS = 0x7f060047;
        public static final int TXT_BIRTHDATE = 0x7f06004f;
        public static final int TXT_CIVILITY = 0x7f06004c;
        public static final int TXT_MAIL = 0x7f060031;
        public static final int TXT_MAILING_LIST = 0x7f060035;
        public static final int TXT_FIRSTNAME = 0x7f06004d;
        /**
         * Each add-in-top text pairs a title with a body one higher: TXT_ADD_IN_TOP_TITLE
         * 0x7f060062 with TXT_ADD_IN_TOP 0x7f060063, and TXT_ADD_IN_TOP_FULL_TITLE 0x7f060064 with
         * TXT_ADD_IN_TOP_FULL 0x7f060065.
         */
        public static final int TXT_ADD_IN_TOP_FULL_TITLE = 0x7f060064;
        public static final int TXT_ADD_IN_TOP_TITLE = 0x7f060062;
        public static final int TXT_ALL_MY_GAMES = 0x7f06002a;
        public static final int TXT_ANS = 0x7f0600b6;
        public static final int TXT_ANSWER_COMMENT = 0x7f060060;
        public static final int TXT_AVIS_GIVE_EXAM = 0x7f06009d;
        public static final int TXT_AVIS_TITLE = 0x7f0600b7;
        public static final int TXT_AZ = 0x7f060040;
        public static final int TXT_BACK_CHALLENGES = 0x7f06005e;
        public static final int TXT_BACK_TO_GAME_CARD = 0x7f06005f;
        public static final int TXT_BACK_TO_LIST = 0x7f06001f;
        public static final int TXT_BE_FIRST_REVIEW = 0x7f0600aa;
        public static final int TXT_CARD_INFOS = 0x7f0600ab;
        public static final int TXT_CARD_INFOS_ERROR = 0x7f0600ac;
        public static final int TXT_CHALLENGE = 0x7f06005b;
        public static final int TXT_CHALLENGE_APPLE_INFO = 0x7f060076;
        public static final int TXT_CHALLENGE_PARTICIPATED = 0x7f060074;
        public static final int TXT_CHALLENGE_POINTS = 0x7f06005a;
        public static final int TXT_CHALLENGE_RULES = 0x7f060075;
        /**
         * TXT_CHALLENGE_SUCCEED_PART1 and _PART2 are 0x7f060072 and 0x7f060073, and
         * TXT_MY_GAME_NB_PART1 and _PART2 are 0x7f060055 and 0x7f060056, so in each pair part 2 is
         * part 1 + 1.
         */
        public static final int TXT_CHALLENGE_SUCCEED_PART1 = 0x7f060072;
        public static final int TXT_CHALLENGE_SUCCEED_PART2 = 0x7f060073;
        public static final int TXT_CLASSEMENT_GAA = 0x7f0600a7;
        public static final int TXT_COMMENT_SIZE_INFO = 0x7f060068;
        public static final int TXT_COMMENT_VIDEO_INFO = 0x7f060069;
        public static final int TXT_CONNECTING = 0x7f06007b;
        public static final int TXT_DETAILS = 0x7f06009a;
        public static final int TXT_DUREE_DE_VIE = 0x7f0600a1;
        /**
         * TXT_GCU_NOT_CHECKED, TXT_INVALID_EMAIL, TXT_PASSWORD_CONFIRMATION_ERROR and
         * TXT_EMPTY_FIELD are consecutive at 0x7f060036 to 0x7f060039. They lie inside the run
         * from TXT_MAIL (0x7f060031) to TXT_PSEUDO_EMAIL (0x7f06003c).
         */
        public static final int TXT_EMPTY_FIELD = 0x7f060039;
        public static final int TXT_FAKE_COMMENT3 = 0x7f060080;
        public static final int TXT_FAKE_OFFER1_DESCRIPTION = 0x7f060087;
        public static final int TXT_FAKE_OFFER1_SUMMARY = 0x7f060086;
        public static final int TXT_FAKE_OFFER1_TITLE = 0x7f060084;
        public static final int TXT_FAKE_OFFER1_TITLE_CONNECTED = 0x7f060085;
        public static final int TXT_FAKE_OFFER2_SUMMARY = 0x7f060089;
        public static final int TXT_FAKE_OFFER2_TITLE = 0x7f060088;
        public static final int TXT_FAKE_OFFER3_SUMMARY = 0x7f06008b;
        public static final int TXT_FAKE_OFFER3_TITLE = 0x7f06008a;
        public static final int TXT_FAKE_OFFER4_SUMMARY = 0x7f06008d;
        public static final int TXT_FAKE_OFFER4_TITLE = 0x7f06008c;
        public static final int TXT_FAKE_OFFER_DESCRIPTION = 0x7f060083;
        public static final int TXT_FAKE_OFFER_SUMMARY = 0x7f060082;
        public static final int TXT_FAKE_OFFER_TITLE = 0x7f060081;
        public static final int TXT_FEEDBACK_ALREADY_SENT = 0x7f0600c8;
        public static final int TXT_FEEDBACK_SENT = 0x7f0600c7;
        public static final int TXT_FILTER_PAR_NOTES = 0x7f06009c;
        public static final int TXT_GAMES = 0x7f06002b;
        public static final int TXT_GCU = 0x7f060034;
        public static final int TXT_GCU_NOT_CHECKED = 0x7f060036;
        public static final int TXT_GCU_TITLE = 0x7f06003a;
        public static final int TXT_GENERAL_RANKING = 0x7f0600a5;
        public static final int TXT_GENRE_TITLE = 0x7f0600c2;
        public static final int TXT_GRAPHISME = 0x7f0600a0;
        public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_1 = 0x7f06000f;
        public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_2 = 0x7f060010;
        public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_3 = 0x7f060011;
        public static final int TXT_INSCRIPTION_VALIDATION_SCREEN_4 = 0x7f060012;
        public static final int TXT_INVALID_EMAIL = 0x7f060037;
        public static final int TXT_INVALID_LINK_ERROR = 0x7f060095;
        public static final int TXT_JOUABILITE = 0x7f06009f;
        public static final int TXT_LIST_CHALLENGES_TITLE = 0x7f060059;
        public static final int TXT_LOAD_MORE_COMMENTS = 0x7f06007d;
        public static final int TXT_LOAD_MORE_REVIEWS = 0x7f0600ad;
        /**
         * TXT_LOGO_1 and TXT_LOGO_2 (0x7f060077, 0x7f060078) are one apart, like ID_LOGO_TEXT_1
         * and ID_LOGO_TEXT_2 (0x43, 0x44).
         */
        public static final int TXT_LOGO_1 = 0x7f060077;
        public static final int TXT_LOGO_2 = 0x7f060078;
        public static final int TXT_MODIFY = 0x7f060025;
        public static final int TXT_MONTH_CHALLENGES_TITLE = 0x7f060058;
        public static final int TXT_MY_GAME_NB_PART1 = 0x7f060055;
        public static final int TXT_MY_GAME_NB_PART2 = 0x7f060056;
        public static final int TXT_MY_NETWORK_SCREEN = 0x7f060013;
        public static final int TXT_NETWORK_ERROR = 0x7f06007f;
        public static final int TXT_NEXT_STATUS = 0x7f060048;
        public static final int TXT_NOTES = 0x7f06002c;
        public static final int TXT_NOTE_GENERALE = 0x7f06009e;
        public static final int TXT_NO_REVIEWS = 0x7f0600b3;
        public static final int TXT_OFFER = 0x7f06006a;
        public static final int TXT_OFFER_CODE = 0x7f06006d;
        public static final int TXT_OFFER_CONNECT = 0x7f06006f;
        public static final int TXT_OFFER_EXPIRATION_DATE = 0x7f06006c;
        public static final int TXT_OFFER_LIST_SCREEN = 0x7f060014;
        public static final int TXT_OFFER_START_DATE = 0x7f06006b;
        public static final int TXT_PAR = 0x7f0600a8;
        public static final int TXT_PARTICIPATE = 0x7f06002e;
        public static final int TXT_PHONE = 0x7f060054;
        public static final int TXT_PHOTO_SRC_TITLE_CHALLENGE = 0x7f060093;
        public static final int TXT_PHOTO_SRC_TITLE_COMMENT = 0x7f060092;
        public static final int TXT_PICTURE_SEND = 0x7f060071;
        public static final int TXT_PLAYERS = 0x7f06002d;
        public static final int TXT_PLAYSTATION_TITLE = 0x7f0600b4;
        public static final int TXT_POSTAL_CODE = 0x7f060051;
        public static final int TXT_PROFILE_COMPLETION = 0x7f06004a;
        public static final int TXT_RANKING_NEXT = 0x7f060044;
        public static final int TXT_RECOMMAND_TITLE = 0x7f0600bb;
        public static final int TXT_RECOMMENDE = 0x7f0600a6;
        public static final int TXT_REFRESHING = 0x7f06007c;
        public static final int TXT_REPARTITION_SUR = 0x7f0600a2;
        public static final int TXT_RESUME = 0x7f060099;
        public static final int TXT_SCORE = 0x7f060045;
        public static final int TXT_SCORE_TO_WIN = 0x7f060046;
        /**
         * TXT_SENDING (0x7f06007a), TXT_SENDING_PICTURE (0x7f060070) and TXT_SENDING_FEEDBACK
         * (0x7f0600c9) are far apart despite the shared prefix. The last one is the highest string
         * value, just after TXT_FEEDBACK_SENT and TXT_FEEDBACK_ALREADY_SENT.
         */
        public static final int TXT_SENDING = 0x7f06007a;
        public static final int TXT_SENDING_FEEDBACK = 0x7f0600c9;
        public static final int TXT_SENDING_PICTURE = 0x7f060070;
        public static final int TXT_SEND_VIDEO = 0x7f060061;
        public static final int TXT_SERVER_MAINTENANCE = 0x7f060096;
        /**
         * TXT_STAR_1 to TXT_STAR_5 run 0x7f0600ae to 0x7f0600b2, so the text for n stars is
         * TXT_STAR_1 + n - 1, and n = 4 gives 0x7f0600b1. Outside 1 to 5 the sum hits other texts:
         * n = 0 gives TXT_LOAD_MORE_REVIEWS (0x7f0600ad) and n = 6 gives TXT_NO_REVIEWS
         * (0x7f0600b3).
         */
        public static final int TXT_STAR_1 = 0x7f0600ae;
        public static final int TXT_STAR_2 = 0x7f0600af;
        public static final int TXT_STAR_3 = 0x7f0600b0;
        public static final int TXT_STAR_4 = 0x7f0600b1;
        public static final int TXT_STAR_5 = 0x7f0600b2;
        public static final int TXT_STATUS_TITLE = 0x7f0600b8;
        public static final int TXT_SWITCH_TO_PORTRAIT = 0x7f06008e;
        public static final int TXT_TAKE_PHOTO = 0x7f06005c;
        public static final int TXT_TAKE_VIDEO = 0x7f06005d;
        public static final int TXT_UPPER_CASE_AVIS = 0x7f0600a4;
        /**
         * TXT_INVALID_LINK_ERROR, TXT_SERVER_MAINTENANCE, TXT_USER_DEACTIVATED and
         * TXT_USER_NOT_ACTIVATED fill 0x7f060095 to 0x7f060098. TXT_LOGIN_ERROR and
         * TXT_NETWORK_ERROR sit earlier at 0x7f06007e and 0x7f06007f.
         */
        public static final int TXT_USER_DEACTIVATED = 0x7f060097;
        public static final int TXT_USER_NAME = 0x7f060030;
        public static final int TXT_USER_NOT_ACTIVATED = 0x7f060098;
        public static final int TXT_USE_OFFER = 0x7f06006e;
        public static final int TXT_VIDEO_SRC_TITLE_CHALLENGE = 0x7f060094;
        public static final int TXT_YES = 0x7f060067;
    }
}
