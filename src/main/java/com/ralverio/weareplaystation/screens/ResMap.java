/*
 * Names the resource ids of the account modification, add game and challenge answer screens in one
 * place, so screen code refers to these names instead of the Res constants. Each field is a plain
 * alias of one Res constant, and changing a right-hand side changes which layout or view every
 * user of that name gets.
 */
package com.ralverio.weareplaystation.screens;

import com.ralverio.weareplaystation.Res;

/**
 * The resource ids that the account modification, add game and challenge answer screens name,
 * each set to the matching Res constant: layouts are the indexes of generated/LayoutInflater and
 * view ids the setId numbers of those layouts.
 */
public final class ResMap {
    /**
     * The three layout ids, one per screen; SCREEN_COMPTE_JEUX is the one that maps to the add
     * game layout.
     */
    public static final int SCREEN_ACCOUNT_MODIFICATION = Res.layout.ACCOUNT_MODIFICATION_SCREEN;
    public static final int SCREEN_COMPTE_JEUX = Res.layout.ADD_GAME_SCREEN;
    public static final int SCREEN_CHALLENGE_ANSWER = Res.layout.ANSWER_CHALLENGE_SCREEN;

    /**
     * The header's disconnection button is the header's image button, so any lookup by this name
     * gets that image view.
     */
    public static final int HEADER_FRAGMENT_DECONNECTION_BUTTON = Res.id.HEADER_BUTTON_IMAGE;
    /**
     * The title bar ids cover the bar itself, its back button, and the arrow image and label
     * inside that button.
     */
    public static final int TITLE_BAR_VIEW_LAYOUT = Res.id.ID_TITLE_BAR;
    public static final int TITLE_BAR_BACK_BUTTON = Res.id.ID_BACK_BUTTON;
    public static final int TITLE_BAR_BACK_ARROW_IMAGE_LABEL = Res.id.ID_ARROW;
    public static final int TITLE_BAR_BACK_LABEL = Res.id.ID_BACK_LABEL;

    /**
     * The account modification ids run down the form: the main container, the screen title, then a
     * label id and an input id for each field.
     */
    public static final int SCREEN_ACCOUNT_MODIFICATION_CONTAINER = Res.id.ID_MAIN_CONTAINER;
    public static final int SCREEN_ACCOUNT_MODIFICATION_TITLE = Res.id.ID_ACCOUNT_MODIFICATION;
    /**
     * TITRE is the civility choice, read through a combo box rather than a text field.
     */
    public static final int SCREEN_ACCOUNT_MODIFICATION_TITRE_LABEL = Res.id.ID_CIVILITY;
    public static final int SCREEN_ACCOUNT_MODIFICATION_TITRE_COMBOBOX = Res.id.ID_FIELD_CIVILITY;
    /** The NOM field holds the first name and PRENOM the last name (AccountModificationScreen). */
    public static final int SCREEN_ACCOUNT_MODIFICATION_NOM_LABEL = Res.id.ID_FIRSTNAME;
    public static final int SCREEN_ACCOUNT_MODIFICATION_NOM_FIELD = Res.id.ID_FIELD_FIRSTNAME;
    public static final int SCREEN_ACCOUNT_MODIFICATION_PRENOM_LABEL = Res.id.ID_NAME;
    public static final int SCREEN_ACCOUNT_MODIFICATION_PRENOM_FIELD = Res.id.ID_FIELD_NAME;
    /**
     * The birthday input is a BAR id, not a FIELD id, so code that walks the text fields does not
     * reach the birth date.
     */
    public static final int SCREEN_ACCOUNT_MODIFICATION_BIRTHDAY_LABEL = Res.id.ID_BIRTHDATE;
    public static final int SCREEN_ACCOUNT_MODIFICATION_BIRTHDAY_BAR = Res.id.ID_FIELD_BIRTHDATE;
    public static final int SCREEN_ACCOUNT_MODIFICATION_ADRESSE_LABEL = Res.id.ID_ADDRESS;
    public static final int SCREEN_ACCOUNT_MODIFICATION_ADRESSE_FIELD = Res.id.ID_FIELD_ADDRESS;
    public static final int SCREEN_ACCOUNT_MODIFICATION_CODE_POSTAL_LABEL = Res.id.ID_POSTAL_CODE;
    public static final int SCREEN_ACCOUNT_MODIFICATION_CODE_POSTAL_FIELD = Res.id.ID_FIELD_POSTAL_CODE;
    public static final int SCREEN_ACCOUNT_MODIFICATION_VILLE_LABEL = Res.id.ID_CITY;
    public static final int SCREEN_ACCOUNT_MODIFICATION_VILLE_FIELD = Res.id.ID_FIELD_CITY;
    public static final int SCREEN_ACCOUNT_MODIFICATION_PAYS_LABEL = Res.id.ID_COUNTRY;
    public static final int SCREEN_ACCOUNT_MODIFICATION_PAYS_COMBOBOX = Res.id.ID_FIELD_COUNTRY;
    public static final int SCREEN_ACCOUNT_MODIFICATION_TEL_LABEL = Res.id.ID_PHONE;
    public static final int SCREEN_ACCOUNT_MODIFICATION_TEL_FIELD = Res.id.ID_FIELD_PHONE;
    public static final int SCREEN_ACCOUNT_MODIFICATION_BUTTON_BAR = Res.id.ID_BUTTON_BAR;
    /**
     * Button 1 is validate and button 2 is cancel; swapping the two right-hand sides swaps what
     * the bar's buttons do.
     */
    public static final int SCREEN_ACCOUNT_MODIFICATION_BUTTON_BAR_BUTTON_1 = Res.id.ID_VALIDATE_BUTTON;
    public static final int SCREEN_ACCOUNT_MODIFICATION_BUTTON_BAR_BUTTON_2 = Res.id.ID_CANCEL_BUTTON;

    /**
     * The challenge answer screen uses the shared title label id for the player title and the send
     * comment layout as its body.
     */
    public static final int SCREEN_CHALLENGE_ANSWER_TITRE_JOUEUR_LABEL = Res.id.ID_TITLE_LABEL;
    public static final int SCREEN_CHALLENGE_ANSWER_BODY = Res.id.ID_SEND_COMMENT_LAYOUT;
}
