/*
 * Loads rating data for games and sends review feedback through ValdeLio requests, reading each
 * JSON reply into a BazaarResult with JsonReader. Loading a game is a two-step chain: the title is
 * looked up, then reviews and stats for the first match are fetched from offset 0 in pages of 30.
 * Later pages use the current review count as their offset. The loaders report through a
 * BazaarClientListener, while sendFeedBack drives the wait and info dialogs instead.
 */
package com.ralverio.weareplaystation.communication;

import com.evradex.app.ResManager;
import com.evradex.json.JSONException;
import com.ralverio.weareplaystation.ValdeLio;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.BazaarProduct;
import com.ralverio.weareplaystation.data.BazaarResult;
import com.ralverio.weareplaystation.data.Game;

public class BazaarClient 
{
	/**
	 * Used only by sendFeedBack. The loaders create a new ValdeLio for each request.
	 */
	private static ValdeLio bvs = new ValdeLio();
	
	public static void getBazaarProductForGame(final Game g, final BazaarClientListener listener)
	{
		final ValdeLio bv = new ValdeLio();
		bv.getProductByName(g.getTitle(), new BazzarResponse()
		{
			public void onResponse(String response)
			{
				try
				{
					final BazaarResult result = JsonReader.readBazaarResult(response);
					// Only the first match is used. An empty result without errors still counts as
					// success, through the else-if below.
					if(!result.isHasErrors() && result.getResults().length() > 0)
					{
						final BazaarProduct product = JsonReader.readBazaarProduct(result.getResults().getJSONObject(0));
						// The product is attached to the game before reviews load, so it stays set
						// even if the review request fails.
						g.setBazaarProduct(product);
						bv.getReviewsAndStatsForId(product.getProductId(), 0, 30, new BazzarResponse()
						{
							
							public void onResponse(String response)
							{
								try
								{
									BazaarResult result = JsonReader.readBazaarResult(response);
									if(!result.isHasErrors())
									{
										// With no reviews returned, stats and reviews stay unset,
										// yet onSuccess still fires.
										if(result.getResults().length() > 0)
										{
											product.setStats(JsonReader.readBazaarStats(result.getInclude(), product.getProductId()));
											product.setReviews(JsonReader.readBazaarReviews(result.getResults()));	
											// More reviews remain while fewer are held than the
											// reported total. For example, 30 held of 75 gives
											// true.
											product.setHasMoreReviews(product.getReviews().size() < result.getTotalResults());
										}
										listener.onSuccess();
									}
									else
									{
										listener.onFailure();
									}
								}
								catch(JSONException e)
								{
									listener.onFailure();
									e.printStackTrace();
								}
							}
							
							public void onException(String exceptionMessage, Throwable e)
							{
								listener.onFailure();
							}
						});
					}
					else if(!result.isHasErrors())
					{
						// Bazaar doesn't answer anything, but no error
						listener.onSuccess();
					}
					else
					{
						listener.onFailure();
					}
				}
				catch (JSONException e)
				{
					listener.onFailure();
					e.printStackTrace();
				}
			}
			
			public void onException(String exceptionMessage, Throwable e)
			{
				listener.onFailure();
			}
		});
	}
	
	public static void getNextReviewsForProducts(final BazaarProduct product, final BazaarClientListener listener, int[] noteFilter)
	{
		final ValdeLio bv = new ValdeLio();
		// The offset is the number of reviews already held, so after one page of 30 the next
		// request starts at 30.
		bv.getReviewsForId(product.getProductId(), product.getReviews().size(), 30, noteFilter, new BazzarResponse()
		{
			public void onResponse(String response)
			{
				try
				{
					final BazaarResult result = JsonReader.readBazaarResult(response);
					if(!result.isHasErrors())
					{
						// Passes the product's current list to JsonReader. hasMoreReviews is then
						// computed from that list's size.
						JsonReader.readBazaarReviews(result.getResults(), product.getReviews());
						product.setHasMoreReviews(product.getReviews().size() < result.getTotalResults());
						listener.onSuccess();
					}
					else
					{
						listener.onFailure();
					}
				}
				catch (JSONException e)
				{
					listener.onFailure();
					e.printStackTrace();
				}
			}
			
			public void onException(String exceptionMessage, Throwable e)
			{
				listener.onFailure();
			}
		});
	}
	
	public static void sendFeedBack(String id, int userId, boolean yes)
	{
		WeArePlaystationGeneric.showWaitDialog(ResManager.getString(R.string.TXT_SENDING_FEEDBACK));
		// userId becomes text by concatenation, so 42 becomes "42".
		bvs.sendFeedBack("" + userId, id, yes, new BazzarResponse() 
		{
			public void onResponse(String response)
			{
				try
				{
					final BazaarResult result = JsonReader.readBazaarResult(response);
					if(!result.isHasErrors())
					{
						WeArePlaystationGeneric.hideWaitDialog();
						WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_FEEDBACK_SENT));
					}
					else
					{
						WeArePlaystationGeneric.hideWaitDialog();
						// Any error result is shown to the user as feedback already sent.
						WeArePlaystationGeneric.showInfoDialog(ResManager.getString(R.string.TXT_FEEDBACK_ALREADY_SENT));
					}
				}
				catch (JSONException e)
				{
					// On a parse error, or on a request exception below, the wait dialog is hidden
					// and no message is shown.
					WeArePlaystationGeneric.hideWaitDialog();
					e.printStackTrace();
				}
			}
			
			public void onException(String exceptionMessage, Throwable e)
			{
				WeArePlaystationGeneric.hideWaitDialog();
			}
		});
	}
}
