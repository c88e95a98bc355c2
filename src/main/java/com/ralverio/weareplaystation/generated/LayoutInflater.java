/*
 * Turns a numeric layout id into a view tree by calling the static inflateLayout method of the one
 * layout class mapped to that id. Ids 0 through 52 each select exactly one layout. Any other int,
 * including negatives, ends in a ResourceNotFoundException. Nothing is cached or shared between
 * calls, so each call runs the chosen layout's builder again.
 */
package com.ralverio.weareplaystation.generated;

import com.evradex.app.ResourceNotFoundException;
import com.evradex.internal.ILayoutInflater;
import com.evradex.mad.DoNotObfuscate;
import com.evradex.ui.View;

public class LayoutInflater implements ILayoutInflater, DoNotObfuscate {
     @Override
     public View inflateLayout(int layoutId) {
         // Starts as null, but every branch below either assigns it or throws, so the dispatch
         // itself never hands a null to the return.
         View ret = null;
        if (layoutId == 0) {
            // Id 0 is the lowest mapped value; no branch handles anything below it.
            ret = SPLASH_SCREEN.inflateLayout();
        } else if (layoutId == 1) {
            ret = GAME_LIST_SCREEN.inflateLayout();
        } else if (layoutId == 2) {
            ret = GAME_LIST_SCREENV2.inflateLayout();
        } else if (layoutId == 3) {
            ret = CONNECTION_SCREEN.inflateLayout();
        } else if (layoutId == 4) {
            ret = PASSWORD_RENEWAL_SCREEN.inflateLayout();
        } else if (layoutId == 5) {
            ret = PASSWORD_RENEWAL_VALIDATION_SCREEN.inflateLayout();
        } else if (layoutId == 6) {
            ret = INSCRIPTION_SCREEN.inflateLayout();
        } else if (layoutId == 7) {
            ret = GENERAL_CONDITIONS_OF_USE_SCREEN.inflateLayout();
        } else if (layoutId == 8) {
            ret = INSCRIPTION_VALIDATION_SCREEN.inflateLayout();
        } else if (layoutId == 9) {
            ret = GAME_CARD_SCREEN.inflateLayout();
        } else if (layoutId == 10) {
            ret = GAME_CARD_SCREENV2.inflateLayout();
        } else if (layoutId == 11) {
            ret = GAME_CARD_RATING.inflateLayout();
        } else if (layoutId == 12) {
            ret = GAME_CARD_RATING_NO_REVIEWS.inflateLayout();
        } else if (layoutId == 13) {
            ret = GAME_CARD_RATING_GENERAL.inflateLayout();
        } else if (layoutId == 14) {
            ret = GAME_CARD_RATING_DETAILED.inflateLayout();
        } else if (layoutId == 15) {
            ret = GAME_CARD_RATING_DETAILED_ITEM.inflateLayout();
        } else if (layoutId == 16) {
            ret = GAME_CARD_RATING_DETAILED_ITEM_CONTENT.inflateLayout();
        } else if (layoutId == 17) {
            ret = GAME_CARD_RESUME.inflateLayout();
        } else if (layoutId == 18) {
            ret = GAME_CARD_DISCUTIONS.inflateLayout();
        } else if (layoutId == 19) {
            ret = SEND_REVIEW_SCREEN.inflateLayout();
        } else if (layoutId == 20) {
            ret = GAME_CARD.inflateLayout();
        } else if (layoutId == 21) {
            // Example: inflateLayout(21) returns the tree built by MY_ACCOUNT_SCREEN, root first,
            // with its header already attached.
            ret = MY_ACCOUNT_SCREEN.inflateLayout();
        } else if (layoutId == 22) {
            ret = MY_NETWORK_SCREEN.inflateLayout();
        } else if (layoutId == 23) {
            ret = MY_GAMES_SCREEN.inflateLayout();
        } else if (layoutId == 24) {
            ret = MY_CHALLENGES_SCREEN.inflateLayout();
        } else if (layoutId == 25) {
            ret = ACCOUNT_MODIFICATION_SCREEN.inflateLayout();
        } else if (layoutId == 26) {
            ret = SEND_COMMENT_SCREEN.inflateLayout();
        } else if (layoutId == 27) {
            ret = ADD_GAME_SCREEN.inflateLayout();
        } else if (layoutId == 28) {
            ret = CHALLENGE_CARD_SCREEN.inflateLayout();
        } else if (layoutId == 29) {
            ret = COMMAND_BAR.inflateLayout();
        } else if (layoutId == 30) {
            // HEADER can also be reached through id 30, but the screen builders in this package
            // call HEADER.inflateLayout() directly instead of going through this dispatch.
            ret = HEADER.inflateLayout();
        } else if (layoutId == 31) {
            ret = GAME_LIST.inflateLayout();
        } else if (layoutId == 32) {
            ret = GAME_LIST_ITEM.inflateLayout();
        } else if (layoutId == 33) {
            ret = GAME_LIST_ITEMV2.inflateLayout();
        } else if (layoutId == 34) {
            ret = GAME_LIST_SCROLLV2.inflateLayout();
        } else if (layoutId == 35) {
            ret = COMMENT.inflateLayout();
        } else if (layoutId == 36) {
            ret = COMMENTV2.inflateLayout();
        } else if (layoutId == 37) {
            ret = SEND_COMMENT.inflateLayout();
        } else if (layoutId == 38) {
            ret = PLATFORMS_FILTER_CONTENT.inflateLayout();
        } else if (layoutId == 39) {
            ret = UNIVERS_FILTER_CONTENT.inflateLayout();
        } else if (layoutId == 40) {
            ret = FILTER_ITEM.inflateLayout();
        } else if (layoutId == 41) {
            ret = CHALLENGE_ITEM.inflateLayout();
        } else if (layoutId == 42) {
            ret = CHALLENGE_MONTH.inflateLayout();
        } else if (layoutId == 43) {
            ret = ANSWER_CHALLENGE_SCREEN.inflateLayout();
        } else if (layoutId == 44) {
            ret = ADD_GAME_ITEM.inflateLayout();
        } else if (layoutId == 45) {
            ret = OFFER_LIST_SCREEN.inflateLayout();
        } else if (layoutId == 46) {
            ret = OFFER_LIST_ITEM.inflateLayout();
        } else if (layoutId == 47) {
            ret = OFFER_CARD_SCREEN.inflateLayout();
        } else if (layoutId == 48) {
            ret = OFFER_CARD.inflateLayout();
        } else if (layoutId == 49) {
            ret = OFFER_RETAILER_SCREEN.inflateLayout();
        } else if (layoutId == 50) {
            ret = DEBUG_SCREEN.inflateLayout();
        } else if (layoutId == 51) {
            ret = FILTER_ITEM_TEXT_ABOVE.inflateLayout();
        } else if (layoutId == 52) {
            // Id 52 is the highest mapped value, so a new layout needs its own branch added here
            // before its number can be inflated.
            ret = FILTER_ITEM_TEXT_UNDER.inflateLayout();
        } else {
            // Example: layoutId 53 or -1 falls through to here, and the exception message ends in
            // ": 53" or ": -1". An unknown id therefore fails at once instead of returning null.
            throw new ResourceNotFoundException("Cannot find XMLLayout with resId : " + layoutId);
        }
        return ret;
    }
}
