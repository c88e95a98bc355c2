package com.ralverio.weareplaystation;

import com.ralverio.weareplaystation.communication.BazzarResponse;

/**
 * This class use bazzar voice sdk to get review and notation of product.
 */
public abstract class AbstractGeneratedValdeLio {

	/**
	 * Host name only, with no scheme or path; ValdeLio builds every request from this host and
	 * KEY with API version 5.4.
	 */
	protected final String	URL	= "api.valdelio.com";
	/**
	 * The base methods here do nothing and never call the response handler, so URL and KEY are
	 * only used by an overriding subclass such as ValdeLio.
	 */
	protected final String	KEY	= "<Your ValdeLio API Key>";

	/**
	 * This method use to get the product from bazzar voice sdk.
	 * The name given identify the product, and response hanlder will take the product score by user
	 * @param name product name
	 * @param responseHandler product hanlder for the product, contain user reviews of product and product score
	 */
	public void getProductByName(final String name, final BazzarResponse responseHandler) {
	}

	/**
	 * This method use to get the stats of product from bazzar voice sdk.
	 * The id given identify the product, and response hanlder will take the product score by user
	 * @param id (numerical id) product identifier.
	 * @param pageToDisplay offset of the first result
	 * @param nbProductByPagination number of product by page
	 * @param responseHandler product hanlder for the product, contain user reviews of product and product score
	 */
	public void getReviewsAndStatsForId(final int id, final int pageToDisplay, final int nbProductByPagination, final BazzarResponse responseHandler) {
	}


	/**
	 * This method use to get the stats of product from bazzar voice sdk.
	 * The id given identify the product, and response hanlder will take the product score by user
	 * @param id (numerical id) product identifier.
	 * @param pageToDisplay offset of the first result
	 * @param nbProductByPagination number of product by page
	 * @param notationFilter ratings to search for
	 * @param responseHandler product hanlder for the product, contain user reviews of product and product score
	 */
	public void getReviewsForId(final int id, final int pageToDisplay, final int nbProductByPagination, final int[] notationFilter, final BazzarResponse responseHandler) {
	}

	/**
	 * This method use to send feed back to bazzar voice sdk.
	 * @param idUser user identifier.
	 * @param idReview review identifier
	 * @param positive is positive
	 * @param responseHandler product hanlder for the product, contain user reviews of product and product score
	 */
	public void sendFeedBack(final String idUser, final String idReview, final boolean positive, final BazzarResponse responseHandler) {
	}

}
