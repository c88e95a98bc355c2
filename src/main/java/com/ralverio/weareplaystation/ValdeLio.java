package com.ralverio.weareplaystation;

import com.valdelio.BazaarRequest;
import com.valdelio.DisplayParams;
import com.valdelio.OnBazaarResponse;
import com.valdelio.SubmissionParams;
import com.valdelio.types.ApiVersion;
import com.valdelio.types.Equality;
import com.valdelio.types.FeedbackContentType;
import com.valdelio.types.FeedbackType;
import com.valdelio.types.FeedbackVoteType;
import com.valdelio.types.IncludeStatsType;
import com.valdelio.types.IncludeType;
import com.valdelio.types.RequestType;
import com.ralverio.weareplaystation.communication.BazzarResponse;

import org.json.JSONObject;

/**
 * Each request call replaces responseHandler, so callbacks go to the handler of the most recent
 * request.
 */
public class ValdeLio extends AbstractGeneratedValdeLio implements OnBazaarResponse {

	private BazzarResponse	responseHandler;

	@Override
	public void getProductByName(final String name, final BazzarResponse responseHandler) {
		this.responseHandler = responseHandler;

		// Escape filter separators with a backslash.
		String filterName = name.replaceAll(",", "\\\\,");
		// Four backslashes in the source give one literal backslash in the replacement, so a:b
		// becomes a\:b and a,b becomes a\,b.
		filterName = filterName.replaceAll(":", "\\\\:");
		// Ampersands are percent-encoded rather than backslash-escaped, so R&D becomes R%26D.
		filterName = filterName.replaceAll("&", "%26");

		// Create new BazaarRequest with domain, api key and API Version.
		BazaarRequest request = new BazaarRequest(URL, KEY, ApiVersion.FIVE_FOUR);

		// Construct new instance of DisplayParams.
		DisplayParams params = new DisplayParams();

		// Add a new filter to limit results to products whose name equals the given name.
		params.addFilter("Name", Equality.EQUAL, filterName);

		// Send display request, DisplayParams, and listener.
		request.sendDisplayRequest(RequestType.PRODUCTS, params, this);

	}

	@Override
	public void getReviewsAndStatsForId(final int id, final int pageToDisplay, final int nbProductByPagination, final BazzarResponse responseHandler) {
		this.responseHandler = responseHandler;

		// Create new BazaarRequest with domain, api key and API Version.
		BazaarRequest request = new BazaarRequest(URL, KEY, ApiVersion.FIVE_FOUR);

		// Construct new instance of DisplayParams.
		DisplayParams params = new DisplayParams();

		// Set search filters.
		params.addFilter("ProductId", Equality.EQUAL, id + "");
		// Asks for review statistics and includes the product data along with the reviews.
		params.addStats(IncludeStatsType.REVIEWS);
		params.addInclude(IncludeType.PRODUCTS);

		// Set limit and offset.
		params.setLimit(nbProductByPagination);
		// pageToDisplay is passed as a raw offset, not a page number: a limit of 10 with an offset
		// of 20 skips twenty reviews.
		params.setOffset(pageToDisplay);

		// Execute request.
		request.sendDisplayRequest(RequestType.REVIEWS, params, this);
	}

	@Override
	public void getReviewsForId(final int id, final int pageToDisplay, final int nbProductByPagination, final int[] notationFilter, final BazzarResponse responseHandler) {
		this.responseHandler = responseHandler;

		// Create new BazaarRequest with domain, api key and API Version.
		BazaarRequest request = new BazaarRequest(URL, KEY, ApiVersion.FIVE_FOUR);

		// Construct new instance of DisplayParams.
		DisplayParams params = new DisplayParams();

		// Set search filters.
		params.addFilter("ProductId", Equality.EQUAL, id + "");

		// Set limit and offset.
		params.setLimit(nbProductByPagination);
		params.setOffset(pageToDisplay);

		// Each rating becomes a string in one Rating filter, so {4, 5} is sent as "4" and "5". A
		// null array throws NullPointerException.
		String[] notes = new String[notationFilter.length];
		for(int i = 0; i < notationFilter.length; i++) {
			notes[i] = notationFilter[i] + "";
		}

		params.addFilter("Rating", Equality.EQUAL, notes);

		// Execute request.
		request.sendDisplayRequest(RequestType.REVIEWS, params, this);
	}

	@Override
	public void sendFeedBack(String idUser, String idReview, boolean positive, BazzarResponse responseHandler) {
		this.responseHandler = responseHandler;

		// Create new BazaarRequest with domain, api key and API Version.
		BazaarRequest request = new BazaarRequest(URL, KEY, ApiVersion.FIVE_FOUR);

		// Construct new instance of SubmissionParams.
		SubmissionParams params = new SubmissionParams();

		// Set submission parameters
		params.setContentType(FeedbackContentType.REVIEW);
		params.setFeedbackType(FeedbackType.HELPFULNESS);
		params.setVote(positive ? FeedbackVoteType.POSITIVE : FeedbackVoteType.NEGATIVE);
		// The vote applies to the review idReview and is cast on behalf of idUser.
		params.setContentId(idReview);
		params.setUserId(idUser);

		// Post Feedback.
		request.postSubmission(RequestType.FEEDBACK, params, this);
	}

	@Override
	public void onException(String requestUrl, Throwable ex) {
		// Both callbacks need a handler set by an earlier request call; without one they throw
		// NullPointerException.
		this.responseHandler.onException(requestUrl, ex);

	}

	@Override
	public void onResponse(JSONObject requestResponseJSON) {
		// The handler receives the JSON in its string form.
		this.responseHandler.onResponse(requestResponseJSON.toString());

	}

}
