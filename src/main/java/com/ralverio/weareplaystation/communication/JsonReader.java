/*
 * Turns JSON responses from the app's server and from the Bazaar review service into the app's
 * data objects, and stores many of them directly in ApplicationPreferences, HttpClient or the
 * filter handlers instead of returning them. The streaming methods walk a JSONReader token by
 * token: each loop reads a key, handles the keys it knows and calls skipValue on the rest, and
 * pairs every begin call with its end call so the reader stays aligned for the enclosing loop.
 * Error bodies are recognised either by an "error" key or, for endpoints that answer with an
 * array, by an object arriving where the array was expected, and both surface as
 * HttpClientException. The Bazaar and top-list methods instead build JSONObject and JSONArray
 * trees and read fields by name, using opt calls for optional keys and get calls that throw
 * JSONException when a key is missing. Community comments are parsed off the UI thread and then
 * attached to their community in one step on the UI thread.
 */
package com.ralverio.weareplaystation.communication;

import com.evradex.json.JSONArray;
import com.evradex.json.JSONException;
import com.evradex.json.JSONObject;
import com.evradex.json.JSONReader;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.data.BazaarProduct;
import com.ralverio.weareplaystation.data.BazaarResult;
import com.ralverio.weareplaystation.data.BazaarReview;
import com.ralverio.weareplaystation.data.BazaarStats;
import com.ralverio.weareplaystation.data.Challenge;
import com.ralverio.weareplaystation.data.Comment;
import com.ralverio.weareplaystation.data.Country;
import com.ralverio.weareplaystation.data.Game;
import com.ralverio.weareplaystation.data.Offer;
import com.ralverio.weareplaystation.data.Top;
import com.ralverio.weareplaystation.model.ModesFilterHandler;
import com.ralverio.weareplaystation.model.PlatformsFilterHandler;
import com.ralverio.weareplaystation.model.PlatformsFilterHandlerV2;
import com.ralverio.weareplaystation.model.UniversFilterHandler;
import com.ralverio.weareplaystation.model.UniversFilterHandlerV2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Vector;

/**
 * All members are static and the class holds no fields; every result that outlives a call is kept
 * in ApplicationPreferences, HttpClient or the filter handlers it writes to.
 */
public class JsonReader {
	
	/**
	 * Reads the token object and passes both tokens to HttpClient.setToken once the object is
	 * closed. A token missing from the response stays the empty string, and setToken is still
	 * called with it.
	 */
	public static void readToken(String response) throws IOException, HttpClientException {
		
		String access_token = "";
		String refresh_token = "";
		
		JSONReader reader = new JSONReader(response);
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			// The check runs on each key before its value is read, so an error key anywhere in the
			// object aborts parsing; setToken is then never reached and tokens read before it are
			// discarded.
			if(name.equals("error")) {
				throw new HttpClientException("error while getting token");
			}
			
			if(name.equals("access_token")) {
				access_token = reader.nextString();
			} else if(name.equals("refresh_token")) {
				refresh_token = reader.nextString();
			} else {
				// unknown tag
				reader.skipValue();
			}
		}
		reader.endObject();
		
		HttpClient.setToken(access_token, refresh_token);
	}
	
	
	/**
	 * Reads the site configuration object. The countries list replaces the stored one, and each of
	 * the three filter lists is reduced to the titles of its entries and handed to the filter
	 * handlers. A key absent from the response leaves the matching stored value untouched, and an
	 * error key throws at once.
	 */
	public static void readSiteInfo(String response) throws IOException, HttpClientException {
		JSONReader reader = new JSONReader(response);
		
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if(name.equals("error")) {
				throw new HttpClientException("error while getting number of players");
			}
			// token 8 is a null value
			if (name.equals("countries") && reader.peek() != 8) {
				// Countries are collected locally and stored only after the whole array has been
				// read, so a parse failure inside the array leaves the previously stored list in
				// place.
				Vector countries = new Vector();
				reader.beginArray();
				while (reader.hasNext()) {
					// A fresh Country per entry; a field missing from the entry keeps the initial
					// value of a new Country.
					Country c = new Country();
					reader.beginObject();
					while (reader.hasNext()) {
						String nodeName = reader.nextName();
						if(nodeName.equals("id"))  {
							c.setId(reader.nextInt());
						} else if (nodeName.equals("code")) {
							c.setCode(reader.nextInt());
						} else if (nodeName.equals("alpha2")) {
							c.setAlpha2(reader.nextString());
						} else if (nodeName.equals("alpha3")) {
							c.setAlpha3(reader.nextString());
						} else if (nodeName.equals("name")) {
							c.setName(reader.nextString());
						} else {
							// unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
					countries.addElement(c);
				}
				reader.endArray();
				ApplicationPreferences.setCountries(countries);
				
			} else if(name.equals("filters") && reader.peek() != 8) {
				reader.beginObject();
				while(reader.hasNext()) {
					String nodeName = reader.nextName();
					if(nodeName.equals("filtersUnivers")) {
						
						// Only the title of each filter entry is kept, in response order. An entry
						// without a title adds nothing, and an entry with two title keys adds
						// both.
						Vector v = new Vector();
						reader.beginArray();
						while (reader.hasNext()) {
							reader.beginObject();
							while(reader.hasNext()) {
								String curName = reader.nextName();
								if(curName.equals("title")) {
									v.addElement(reader.nextString());
								} else {
									reader.skipValue();
								}
							}
							reader.endObject();
						}
						reader.endArray();

						// Both handler versions receive this one Vector object rather than two
						// separate lists.
						UniversFilterHandler.setUnivers(v);
						UniversFilterHandlerV2.setUnivers(v);
						
					} else if (nodeName.equals("filtersConsoles")) {
						// Same title-only extraction as for univers, applied to the console
						// filters.
						Vector v = new Vector();
						reader.beginArray();
						while (reader.hasNext()) {
							reader.beginObject();
							while(reader.hasNext()) {
								String curName = reader.nextName();
								if(curName.equals("title")) {
									v.addElement(reader.nextString());
								} else {
									reader.skipValue();
								}
							}
							reader.endObject();
						}
						reader.endArray();
						
						PlatformsFilterHandler.setPlatforms(v);
						PlatformsFilterHandlerV2.setPlatforms(v);
						
					} else if (nodeName.equals("filtersModes")) {
						// Same title-only extraction again; modes go to a single handler rather
						// than two versions.
						Vector v = new Vector();
						reader.beginArray();
						while (reader.hasNext()) {
							reader.beginObject();
							while(reader.hasNext()) {
								String curName = reader.nextName();
								if(curName.equals("title")) {
									v.addElement(reader.nextString());
								} else {
									reader.skipValue();
								}
							}
							reader.endObject();
						}
						reader.endArray();
						
						ModesFilterHandler.setMode(v);
						
					} else {
						// unknown tag
						reader.skipValue();
					}
					
				}
				reader.endObject();
			} else {
				// unknown tag
				reader.skipValue();
			}
		}
		reader.endObject();
	}
	
	/**
	 * Reads the offer array into Offer objects and replaces the stored offers through
	 * ApplicationPreferences.setOffers. A body that starts with an object is an error: it throws
	 * the specific message when the first key is "error" and the generic message otherwise, so
	 * neither case stores anything.
	 */
	public static void readOfferList(String response) throws IOException, HttpClientException {
		
		JSONReader reader = new JSONReader(response);
		
		// an object instead of an array means an error response
		if (reader.peek() == 2) {
			reader.beginObject();
			String name = reader.nextName();
			if(name.equals("error")) {
				throw new HttpClientException("error while getting offer list");
			}
			reader.endObject();
			throw new HttpClientException("unexpected error while getting offer list");
		}
		
		reader.beginArray();
		
		Vector offers = new Vector();
		
		while(reader.hasNext()) {
			// A fresh Offer per entry; keys missing from the entry leave the Offer's initial
			// values.
			Offer offer = new Offer();
					
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if(name.equals("id")) {
					offer.setId(reader.nextInt());
				} else if(name.equals("title")) {
					offer.setTitle(reader.nextString());
				} else if(name.equals("text")) {
					offer.setText(reader.nextString());
				} else if(name.equals("link")) {
					offer.setLink(reader.nextString());
				} else if(name.equals("promo_codes") && reader.peek() != 8)  {
					reader.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						
						// Defaults apply per promo-code entry: empty strings when title or code is
						// missing, and type 2 when type is missing, so an entry without a type
						// counts as a not-connected code.
						String curTitle = "";
						String curCode = "";
						int type = 2;
						
						while (reader.hasNext()) {
							String curName = reader.nextName();
							if (curName.equals("title")) {
								curTitle = reader.nextString();
							} else if (curName.equals("code")) {
								curCode = reader.nextString();
							} else if (curName.equals("type")) {
								type = reader.nextInt();
							} else {
								// skip unknown tag
								reader.skipValue();
							}
						}
						
						reader.endObject();
						
						// Types 0 and 2 fill the not-connected pair and type 1 the connected pair;
						// any other type is parsed and then dropped. When several entries target
						// the same pair the later one overwrites the earlier, so two type-1 codes
						// leave only the second.
						if (type == 0 || type == 2) {
							offer.setTitleNotConnected(curTitle);
							offer.setCodeNotConnected(curCode);
						} else if (type == 1) {
							offer.setTitleConnected(curTitle);
							offer.setCodeConnected(curCode);
						}
					}
					reader.endArray();
				} else if(name.equals("date_start")) {
					// The cast binds to the parsed double before the multiplication, so fractional
					// seconds are dropped before converting to milliseconds: "12.9" becomes 12 and
					// then 12000 ms. A value that is not numeric makes parseDouble throw
					// NumberFormatException, which this method does not catch.
					long l = (long) Double.parseDouble(reader.nextString()) * 1000L;
					Date d = new Date(l);
					offer.setStartDate(d);
				} else if(name.equals("date_end")) {
					long l = (long) Double.parseDouble(reader.nextString()) * 1000L;
					Date d = new Date(l);
					offer.setEndDate(d);
				} else if(name.equals("retailer")  && reader.peek() != 8) {
					reader.beginObject();
					while(reader.hasNext()) {
						// The retailer object may hold other keys; only slug and picture are read
						// from it.
						String _name = reader.nextName();
						if (_name.equals("slug")) {
							offer.setRetailer(reader.nextString());						
						} else if (_name.equals("picture")) {
							reader.beginObject();
							while (reader.hasNext()) {
								String nodeName = reader.nextName();
								if (nodeName.equals("media_set") && reader.peek() != 8) {
									reader.beginArray();
									
									while (reader.hasNext()) {
										reader.beginObject();
										// format is reset for each media entry and must come
										// before path within it: the path is taken only when the
										// format already read is community_small, so a path listed
										// ahead of its format is skipped. If several entries
										// match, the last one wins.
										String format = "";
										while (reader.hasNext()) {
											String pictureName = reader.nextName();
											if(pictureName.equals("format")) {
												format = reader.nextString();
											} else if (pictureName.equals("path") && format.equals("community_small")) {
												offer.setRetailerImageUrl(reader.nextString());
											} else {
												// unknown tag
												reader.skipValue();
											}
										}
										reader.endObject();
									}
									reader.endArray();
								} else {
									// unknown tag
									reader.skipValue();
								}
							}
							reader.endObject();	
						} else {
							// unknown tag
							reader.skipValue();
						}						
					}
					reader.endObject();	
				} else {
					// unknown tag
					reader.skipValue();
				}
			}
			reader.endObject();
			offers.addElement(offer);
		}
		ApplicationPreferences.setOffers(offers);
		
		reader.endArray();
	}
	
	public static void readUserAccount(String response) throws IOException, HttpClientException {
		
		// The stored Account is updated in place rather than replaced, so any field absent from
		// the response keeps its previous value; only the facebook id is cleared beforehand.
		Account account = ApplicationPreferences.getAccount(); 
		
		// reset facebook id, it is only set when the response contains one
		account.setFacebookId(-1L);
		
		JSONReader reader = new JSONReader(response);
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			// An error key throws at once, but fields read before it have already been written
			// into the shared account.
			if(name.equals("error")) {
				throw new HttpClientException("error while getting user account info");
			}
			
			if (name.equals("id")) {
				account.setId(reader.nextInt());
			} else if (name.equals("username")) {
				account.setUsername(reader.nextString());
			} else if (name.equals("email")) {
				account.setEmail(reader.nextString());
			} else if (name.equals("first_name")) {
				account.setFirst_name(reader.nextString());
			} else if (name.equals("last_name")) {
				account.setLast_name(reader.nextString());
			} else if (name.equals("birth_date")) {
				// Same seconds-to-milliseconds conversion as the offer dates, with the fraction
				// truncated before multiplying by 1000.
				long l = (long) Double.parseDouble(reader.nextString()) * 1000L;
				Date d = new Date(l);
				account.setBirth_date(d);
			} else if (name.equals("phone")) {
				account.setPhone(reader.nextString());
			} else if (name.equals("title")) {
				account.setTitle(reader.nextInt());
			} else if (name.equals("address1")) {
				account.setAddress1(reader.nextString());
			} else if (name.equals("zip_code")) {
				account.setZip_code(reader.nextString());
			} else if (name.equals("city")) {
				account.setCity(reader.nextString());
			} else if (name.equals("country")) {
				// A new Country replaces the account's country whenever this key is present, built
				// with the same fields as the site-info countries.
				Country c = new Country();
				reader.beginObject();
				while (reader.hasNext()) {
					String nodeName = reader.nextName();
					if(nodeName.equals("id"))  {
						c.setId(reader.nextInt());
					} else if (nodeName.equals("code")) {
						c.setCode(reader.nextInt());
					} else if (nodeName.equals("alpha2")) {
						c.setAlpha2(reader.nextString());
					} else if (nodeName.equals("alpha3")) {
						c.setAlpha3(reader.nextString());
					} else if (nodeName.equals("name")) {
						c.setName(reader.nextString());
					} else {
						// unknown tag
						reader.skipValue();
					}
				}
				reader.endObject();
				account.setCountry(c);
			} else if (name.equals("status")) {
				account.setStatus(reader.nextInt());
			} else if (name.equals("status_list") && reader.peek() != 8) {
				// Labels go into a Vector first because their count is known only when the array
				// ends, then into an exactly sized String array; an empty JSON array gives a
				// zero-length array.
				Vector status_listVector = new Vector();
				reader.beginArray();
				while (reader.hasNext()) {
					status_listVector.addElement(reader.nextString());
				}
				reader.endArray();
				
				String status_listArray[] = new String[status_listVector.size()];
				status_listVector.copyInto(status_listArray);
				
				account.setStatus_list(status_listArray);
			} else if (name.equals("status_limit_chars") && reader.peek() != 8) {
				Vector status_limit_charsVector = new Vector();
				
				reader.beginArray();
				while (reader.hasNext()) {
					// Each value is boxed to fit in the Vector and unboxed by the cast when the
					// int array is filled below, so [140, 280] ends as an int array of length 2
					// holding those values.
					status_limit_charsVector.addElement(new Integer(reader.nextInt()));
				}
				reader.endArray();
				
				int status_limit_charsArray[] = new int[status_limit_charsVector.size()];
				for (int i = 0; i < status_limit_charsArray.length; ++i) {
					status_limit_charsArray[i] = (Integer) status_limit_charsVector.elementAt(i);
				}
				account.setStatus_limit_chars(status_limit_charsArray);
			} else if (name.equals("rank")) { 
				account.setRank(reader.nextInt());
			} else if (name.equals("score_to_gain_place")) { 
				account.setScoreToGainPlace(reader.nextInt());
			} else if (name.equals("month_points")) {
				account.setPoints(reader.nextInt());
			} else if (name.equals("facebook_id")) {
				// Read as a long so ids beyond int range fit; when the key is missing the account
				// keeps the -1 set at the start of the method.
				account.setFacebookId(reader.nextLong());
			} else if (name.equals("score_to_win")) {
				account.setScoreToWin(reader.nextInt());
			} else if (name.equals("profile_percent")) {
				account.setProfilePercent(reader.nextInt());
			} else if (name.equals("picture") && reader.peek() != 8) {
				reader.beginObject();
				while (reader.hasNext()) {
					// The picture object may hold other keys; only media_set is scanned.
					String nodeName = reader.nextName();
					if (nodeName.equals("media_set") && reader.peek() != 8) {
						reader.beginArray();
						
						while (reader.hasNext()) {
							reader.beginObject();
							String format = "";
							while (reader.hasNext()) {
								String pictureName = reader.nextName();
								if(pictureName.equals("format")) {
									format = reader.nextString();
								} else if (pictureName.equals("path") && format.equals("users_small")) {
									account.setPictureUrl(reader.nextString());	
								} else {
									// unknown tag
									reader.skipValue();
								}
							}
							reader.endObject();
						}
						reader.endArray();
					} else {
						// unknown tag
						reader.skipValue();
					}
				}
				reader.endObject();	
			} else if (name.equals("cgv")) {
				account.setCgv(reader.nextBoolean());
			} else if (name.equals("optin_mail")) {
				account.setOptin_mail(reader.nextBoolean());
			} else if (name.equals("bv_token")) {
				account.setValdeLioToken(reader.nextString());
			} else {
				// unknown tag
				reader.skipValue();
			}
		}
		reader.endObject();
	}
	
	
	/**
	 * Entry point for streamed bodies: wraps the stream in an InputStreamReader created without an
	 * explicit charset, so bytes are decoded with the platform default charset, then delegates to
	 * the JSONReader overload. The stream is not closed here.
	 */
	public static void readCommunityList(InputStream backGroundIS, boolean userCommunityList) throws IOException, HttpClientException {
		InputStreamReader backGroundIsr = new InputStreamReader(backGroundIS);

		JSONReader reader = new JSONReader(backGroundIsr);
		readCommunityList(reader, userCommunityList);
	}
	
	/**
	 * Reads a community array and adds each Game to the user's communities or to the general list,
	 * chosen by userCommunityList. Games are added one at a time as each object closes, so an
	 * exception part way through leaves the earlier games stored; this method does not clear
	 * either list first.
	 */
	public static void readCommunityList(JSONReader reader, boolean userCommunityList) throws IOException, HttpClientException {
		
		// an object instead of an array means an error response
		if (reader.peek() == 2) {
			reader.beginObject();
			String name = reader.nextName();
			if(name.equals("error")) {
				throw new HttpClientException("error while getting communities list");
			}
			reader.endObject();
			throw new HttpClientException("unexpected error while getting communities list");
		}
		
		reader.beginArray();
		while(reader.hasNext()) {
			
			Game community = new Game();
					
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if(name.equals("id")) {
					community.setId(reader.nextInt());
				} else if(name.equals("title")) {
					community.setTitle(reader.nextString());
				} else if(name.equals("description")) {
					community.setDescription(reader.nextString());
				}  else if(name.equals("users_count")) {
					community.setUsers_count(reader.nextInt());
				}  else if(name.equals("ratings_count")) {
					community.setRatings_count(reader.nextInt());
				} else if(name.equals("slug")) {
					community.setSlug(reader.nextString());
				}  else if(name.equals("score")) {
					// The score is read as a double and narrowed to float.
					community.setScore((float) reader.nextDouble());
				}  else if(name.equals("consoles") && reader.peek() != 8) {
					// Consoles and modes keep only the title of each entry, in response order, as
					// a Vector of strings on the game.
					Vector consolesVector = new Vector();
					reader.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						// there shall be one title by entry
						while(reader.hasNext()) {
							String curName = reader.nextName();
							if(curName.equals("title")) {
								consolesVector.addElement(reader.nextString());
							} else {
								// unknown tag
								reader.skipValue();
							}
						}
						reader.endObject();
					}
					reader.endArray();
					community.setConsoles(consolesVector);					
				} else if(name.equals("modes") && reader.peek() != 8) {
					Vector modesVector = new Vector();
					reader.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						// there shall be one title by entry
						while(reader.hasNext()) {
							String curName = reader.nextName();
							if(curName.equals("title")) {
								modesVector.addElement(reader.nextString());
							} else {
								// unknown tag
								reader.skipValue();
							}
						}
						reader.endObject();
					}
					reader.endArray();
					community.setModes(modesVector);
				} else if (name.equals("picture") && reader.peek() != 8) {
					reader.beginObject();
					//  there shall be only a media set 
					while (reader.hasNext()) {
						String nodeName = reader.nextName();
						if(nodeName.equals("media_set") && reader.peek() != 8) {
							reader.beginArray();
							while (reader.hasNext()) {
								reader.beginObject();
								// Two formats are taken from the same media set, community_small
								// for the thumbnail and community_max for the full image, and each
								// needs its format key ahead of its path.
								String format = "";
								while (reader.hasNext()) {
									String pictureName = reader.nextName();
									if (pictureName.equals("format")) {
										format = reader.nextString();
									} else if (pictureName.equals("path") && format.equals("community_small")) {
										community.setUrlThumbnail(reader.nextString());
									} else if (pictureName.equals("path") && format.equals("community_max")) {
										community.setUrlImage(reader.nextString());
									} else {
										// skip unknown tag
										reader.skipValue();
									}
								}
								reader.endObject();
							}
							reader.endArray();
						} else {
							// skip other tags (only media_set tags shall be here)
							reader.skipValue();
						}
					}
					reader.endObject();
				} else if(name.equals("univers") && reader.peek() != 8) {
					// Unlike consoles and modes, univers keeps a single string: each title
					// overwrites the previous one, so with several entries the last title remains.
					reader.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						// there shall be one title by entry 
						while(reader.hasNext()) {
							String curName = reader.nextName();
							if(curName.equals("title")) {
								community.setUnivers(reader.nextString());
							} else {
								// unknown tag
								reader.skipValue();
							}
						}
						reader.endObject();
					}
					reader.endArray();
				} else if(name.equals("order_score")) {
					community.setOrder_score(reader.nextInt());
				} else if(name.equals("ReviewStatistics")) {
					reader.beginObject();
					while(reader.hasNext()) {
						final String statName = reader.nextName();
						if( statName.equals("TotalReviewCount")) {
							community.setReviewCount(reader.nextInt());
						} else if(statName.equals("RecommendedCount")) {
							community.setRecommendedCount(reader.nextInt());
						}  else if(statName.equals("AverageOverallRating")) {
							// The average rating is truncated toward zero when cast, so 4.8 is
							// stored as 4.
							community.setGeneralRating((int) reader.nextDouble());
						} else {
							// unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				} else if( name.equals("medias") && reader.peek() != 8) {
					reader.beginArray();
					while (reader.hasNext()) {
						// providerName is reset for each media entry and gates the later keys, so
						// provider_name must precede provider_reference and media_set within the
						// entry. A reference is kept only for the video provider string and
						// pictures only for the image provider string.
						String providerName="";
						reader.beginObject();
						while(reader.hasNext()) {
							final String _name = reader.nextName();
							if(_name.equals("provider_name")) {
								providerName = reader.nextString();
							} else if ( _name.equals("provider_reference") && providerName.equals("sonata.media.provider.youtube")) {
								// Each matching video overwrites the previous one, whereas gallery
								// pictures accumulate through addImage.
								community.setVideo(reader.nextString());
							} else if ( _name.equals("media_set") && reader.peek() != 8 && providerName.equals("sonata.media.provider.image")) {
								reader.beginArray();
								while (reader.hasNext()) {
									reader.beginObject();
									// Inside an image media set only the community_max path is
									// added; other formats are skipped.
									String format = "";
									while (reader.hasNext()) {
										final String pictureName = reader.nextName();
										if (pictureName .equals("format")) {
											format = reader.nextString();											
										} else if (pictureName .equals("path") && format.equals("community_max")) {
											community.addImage(reader.nextString());		
										} else {
											// unkown tag
											reader.skipValue();
										}
									}
									reader.endObject();
								}
								reader.endArray();
							} else {
								// unknown tag
								reader.skipValue();
							}	
					
						}
						reader.endObject();
					}
					reader.endArray();
				} else {
					// unknown tag
					reader.skipValue();
				}
			}
			reader.endObject();
			// The flag alone decides the destination list; the parsed Game is the same in both
			// cases.
			if(userCommunityList == true) {
				ApplicationPreferences.addUserCommunity(community);
			} else {
				ApplicationPreferences.addCommunity(community);
			}
		}		
		reader.endArray();
	}
	
	/**
	 * Reads the challenge object: the masterChallenge entry and each entry of the challenges array
	 * go through readChallenge, which stores each challenge itself, so challenges are added in the
	 * order they appear in the body. An error key throws at once, and challenges stored before it
	 * stay stored.
	 */
	public static void readChallengeList(String response) throws IOException, HttpClientException {
		
		JSONReader reader = new JSONReader(response);
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			if(name.equals("error")) {
				throw new HttpClientException("error while getting challenge list");
			}
			if(name.equals("masterChallenge")) {
				readChallenge(reader,true);
			} else if(name.equals("challenges")) {
				reader.beginArray();
				while(reader.hasNext()) {
					readChallenge(reader, false);
				}
				reader.endArray();				
			} else {
				// unknown tag
				reader.skipValue();
			}

		}
		reader.endObject();
	}
	
	/**
	 * Reads one challenge object at the reader's current position and adds it to
	 * ApplicationPreferences; the flag goes to the Challenge constructor to mark the master
	 * challenge. It consumes the object's closing brace, which leaves the reader on the next
	 * sibling for the caller's loop.
	 */
	private static void readChallenge(JSONReader reader, boolean masterChallenge) throws IOException, HttpClientException {
		
		Challenge challenge = new Challenge(masterChallenge);	
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("id")) {
				challenge.setId(reader.nextInt());
			} else if(name.equals("communities") && reader.peek() != 8) {
				// Several communities collapse to one name: each title overwrites the previous
				// one, so the last title is kept.
				reader.beginArray();
				while (reader.hasNext()) {
					reader.beginObject();
					while (reader.hasNext()) {
						String curName = reader.nextName();
						if (curName.equals("title")) {
							challenge.setCommunityName(reader.nextString());
						} else {
							// unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				}
				reader.endArray();
			} else if (name.equals("title")) {
				challenge.setTitle(reader.nextString());
			} else if (name.equals("sub_title")) {
				challenge.setDescription(reader.nextString());
			} else if (name.equals("description")) {
				challenge.setLongDescription(reader.nextString());
			} else if (name.equals("target_point")) {
				challenge.setScore(reader.nextInt());
			} else if (name.equals("rules_file")) {
				// Each path in the rules media set is written regardless of its format, so the
				// last path listed becomes the rules value.
				reader.beginObject();	
				while(reader.hasNext()) {
					String curName = reader.nextName();
					if(curName.equals("media_set")) {
						reader.beginArray();
						while (reader.hasNext()) {
							reader.beginObject();								
							while (reader.hasNext()) {
								String curPath = reader.nextName();
								if(curPath.equals("path")) {
									challenge.setRules(reader.nextString());
								} else {
									// unkown tag
									reader.skipValue();
								}
							}						
							reader.endObject();
						}
						reader.endArray();
					} else {
						// unknown tag
						reader.skipValue();
					}
				}
				reader.endObject();
			} else if (name.equals("type")) {
				// The type field is stored as the challenge's answer type.
				challenge.setAnswerType(reader.nextInt());
			} else if (name.equals("status_user") && reader.peek() != 8) {
				reader.beginObject();	
				while (reader.hasNext()) {
					final String nodeName = reader.nextName();
					if(nodeName.equals("player")) {
						challenge.setParticipated(reader.nextBoolean());
					} else if( nodeName.equals("winner")) {
						challenge.setSucceed(reader.nextBoolean());
					} else {
						// unknown tag
						reader.skipValue();
					}
				}
				reader.endObject();
			} else if(name.equals("picture") && reader.peek() != 8) {
				reader.beginObject();
				//  there shall be only a media set 
				while (reader.hasNext()) {
					String nodeName = reader.nextName();
					if(nodeName.equals("media_set") && reader.peek() != 8) {
						reader.beginArray();
						while (reader.hasNext()) {
							reader.beginObject();
							String format = "";
							while (reader.hasNext()) {
								String pictureName = reader.nextName();
								if (pictureName.equals("format")) {
									format = reader.nextString();
								} else if (pictureName.equals("path") && format.equals("challenge_thumb")) {
									challenge.setUrlThumbnail(reader.nextString());
								} else if (pictureName.equals("path") && format.equals("challenge_medium_max")) {
									challenge.setUrlImage(reader.nextString());
								} else {
									// skip unknown tag
									reader.skipValue();
								}
							}
							reader.endObject();
						}
						reader.endArray();
					} else {
						// skip other tags (only media_set tags shall be here)
						reader.skipValue();
					}
				}
				reader.endObject();	
			} else {
				// unknown tag
				reader.skipValue();
			}
		}
		reader.endObject();
		ApplicationPreferences.addChallenge(challenge);
	}
	
	
	/**
	 * Reads one page of comments for a community. The community is looked up by id, the comments
	 * are parsed on the calling thread into a local Vector, and only then is a Runnable posted to
	 * the UI thread that attaches them, after removing the existing comments when refresh is true.
	 */
	public static void readCommunityComments(String response, final int communityId, final boolean refresh) throws IOException, HttpClientException {
		
		JSONReader reader = new JSONReader(response);
		
		// an object instead of an array means an error response
		if (reader.peek() == 2) {
			reader.beginObject();
			String name = reader.nextName();
			if(name.equals("error")) {
				throw new HttpClientException("error while getting community comments");
			}
			reader.endObject();
			throw new HttpClientException("unexpected error while getting community comments");
		}
		
		Game com = null;
		// The list searched depends on the connection state: the user communities when connected,
		// the general communities otherwise.
		Vector communities = ApplicationPreferences.getCommunities();
		if( ApplicationPreferences.getConnected()) {
			communities = ApplicationPreferences.getUserCommunities();
		} 
		// Linear search; the first game whose id matches is used.
		for (int i=0 ; i<communities.size() ; i++) {
			final Game c = (Game)communities.elementAt(i);
			if (c.getId() == communityId) {
				com = c;
				break;
			}
		}
		// Copied into a final variable so the anonymous Runnable below can capture it.
		final Game community = com;
					
		final Vector comments = new Vector();
		
		// Only the first comment of the page is compared with what the community already holds.
		boolean firstComment = true;
		
		reader.beginArray();
		while(reader.hasNext()) {
			Comment comment = new Comment();
					
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if(name.equals("id")) {
					final int id = reader.nextInt();
					// If the page starts with the same id as the first comment the community
					// already holds, the page counts as already loaded and the method returns
					// without posting any UI update, even when refresh is true. Example: held
					// comments start with id 57; a page starting with 57 is dropped, while a page
					// starting with 60 is parsed in full. Later comments on the page are not
					// checked for duplicates.
					if (firstComment && community.getComments().size() > 0 && id == ((Comment)community.getComments().elementAt(0)).getId()) {
						// stop when the first comment of the page is already the first loaded one
						return;
					}
					comment.setId(id);
					firstComment = false;
				} else if(name.equals("text")) {
					comment.setText(reader.nextString());
				} else if(name.equals("date")) {
					long l = (long) Double.parseDouble(reader.nextString()) * 1000L;
					Date d = new Date(l);
					comment.setDate(d);
				} else if(name.equals("user") && reader.peek() != 8) {
					reader.beginObject();
					while(reader.hasNext()) {
						String nodeName = reader.nextName();
						if (nodeName.equals("username")) {
							comment.setUser(reader.nextString());
						} else if (nodeName.equals("picture") && reader.peek() != 8) {
							reader.beginObject();
							while (reader.hasNext()) {
								String pictureNodeName = reader.nextName();
								if(pictureNodeName.equals("media_set") && reader.peek() != 8) {
									reader.beginArray();
									while (reader.hasNext()) {
										reader.beginObject();
										String format = "";
										while (reader.hasNext()) {
											String pictureName = reader.nextName();
											if (pictureName .equals("format")) {
												format = reader.nextString();
											} else if (pictureName .equals("path") &&
													format.equals("users_small")) {  
												comment.setUserThumbUrl(reader.nextString());
											} else {
												// unknown tag
												reader.skipValue();
											}
										}
										reader.endObject();
									}
									reader.endArray();
								} else {
									// unknown tag (only media_set is supported here)
									reader.skipValue();
								}
							}
							reader.endObject();
						} else {
							// unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				} else if(name.equals("media_picture") && reader.peek() != 8) {
					reader.beginObject();
					while(reader.hasNext()) {
						final String nodeName = reader.nextName();
						if (nodeName.equals("media_set") && reader.peek() != 8) {
							reader.beginArray();
							while (reader.hasNext()) {
								reader.beginObject();
								String format = "";
								while (reader.hasNext()) {
									String pictureName = reader.nextName();
									if (pictureName .equals("format")) {
										format = reader.nextString();
									} else if (pictureName .equals("path") && format.equals("comment_thumb")) {  
										comment.setPhotoURL(reader.nextString());
									} else {
										// unknown tag
										reader.skipValue();
									}
								}
								reader.endObject();
							}
							reader.endArray();
						} else {
							// unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				} else if (name.equals("media_video") && reader.peek() != 8) {
					reader.beginObject();
					while (reader.hasNext()) {
						final String _name = reader.nextName();
						if (_name.equals("provider_name")) {
							comment.setVideoProvider(reader.nextString());
						} else if (_name.equals("provider_reference")) {
							comment.setVideoReference(reader.nextString());
						} else {
							// skip unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				} else {
					// skip unknown tag
					reader.skipValue();
				}
			}
			reader.endObject();
			// Each comment is tagged with the looked-up community's title and id, because this
			// parser reads no community fields from the comment object itself.
			comment.setGame(community.getTitle());
			comment.setGameId(community.getId());
			comments.addElement(comment);
		}
		
		reader.endArray();
		
		// task on the UI Thread
		WeArePlaystationGeneric.getRootController().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// With refresh the held comments are replaced by this page; without it the page is
				// appended after the existing ones, in response order.
				if (refresh) {
					community.removeComments();
				}
				for (int i=0 ; i<comments.size() ; i++) {
					community.addComment((Comment)comments.elementAt(i));
				}
			}
		});
	}
	
	/**
	 * Checks a generic action response and returns normally only when it reports no error: an
	 * error key throws HttpClientException, an errors array throws InvalidLinkException or
	 * HttpClientException, and a success key is skipped like any unknown value.
	 */
	public static void readServerResponse(String response) throws IOException, HttpClientException, InvalidLinkException {
		
		JSONReader reader = new JSONReader(response);
		reader.beginObject();
		while(reader.hasNext()) {
			String name = reader.nextName();
			if (name.equals("error")) {
				throw new HttpClientException("the request failed");
			} else if (name.equals("errors") && reader.peek() != 8) {
				// Messages are joined with a newline after each one, so ["a","b"] gives "a\nb\n";
				// an empty array leaves the message empty and nothing is thrown.
				String errorMessage = "";
				
				reader.beginArray();
				while(reader.hasNext()) {
					String error = reader.nextString();
					// This code throws at once, ahead of any messages already gathered and without
					// reading the rest of the array.
					if(error.equals("invalid_video_link")) {
						throw new InvalidLinkException();
					} else {
						errorMessage = errorMessage + error + "\n";	
					}
				}
				reader.endArray();
				
				if (errorMessage.length() > 0) {
					throw new HttpClientException(errorMessage);
				}
			} else if(name.equals("success")) {
				reader.skipValue();
			} else {
				// unknown tag
				reader.skipValue();
			}
		}
		reader.endObject();
	}
	
	
	/**
	 * Reads the network feed and appends its comments to the Vector returned by
	 * ApplicationPreferences.getMyNetwork, on the calling thread and without a UI-thread hand-off.
	 * Each comment takes its community title and id from its own comment_infos object instead of
	 * from a looked-up community.
	 */
	public static void readMyNetwork(String response) throws IOException, HttpClientException {
		
		JSONReader reader = new JSONReader(response);
		
		// an object instead of an array means an error response
		if (reader.peek() == 2) {
			reader.beginObject();
			String name = reader.nextName();
			if(name.equals("error")) {
				throw new HttpClientException("error while getting community comments");
			}
			reader.endObject();
			throw new HttpClientException("unexpected error while getting community comments");
		}
		
		final Vector comments = ApplicationPreferences.getMyNetwork();	
		boolean firstComment = true;
		
		reader.beginArray();
		while(reader.hasNext()) {
			Comment comment = new Comment();
					
			reader.beginObject();
			while (reader.hasNext()) {
				String name = reader.nextName();
				if(name.equals("id")) {
					final int id = reader.nextInt();
					// Unlike the community comment page, the id itself is not compared: if the
					// network list holds any element when the first id is read, the method returns
					// and the whole page is ignored. The list is therefore filled only when it
					// starts empty; later ids cannot trigger this because firstComment is cleared
					// after the first one.
					if (firstComment && ApplicationPreferences.getMyNetwork().size() > 0) {
						// stop when comments have already been loaded
						return;
					}
					comment.setId(id);
					firstComment = false;
				} else if(name.equals("text")) {
					comment.setText(reader.nextString());
				} else if(name.equals("date")) {
					long l = (long) Double.parseDouble(reader.nextString()) * 1000L;
					Date d = new Date(l);
					comment.setDate(d);
				} else if(name.equals("user") && reader.peek() != 8)  {
					reader.beginObject();
					while(reader.hasNext()) {
						String nodeName = reader.nextName();
						if (nodeName.equals("username")) {
							comment.setUser(reader.nextString());
						} else if (nodeName.equals("picture") && reader.peek() != 8) {
							reader.beginObject();
							while (reader.hasNext()) {
								String pictureNodeName = reader.nextName();
								if(pictureNodeName.equals("media_set") && reader.peek() != 8) {
									reader.beginArray();
									while (reader.hasNext()) {
										reader.beginObject();
										String format = "";
										while (reader.hasNext()) {
											String pictureName = reader.nextName();
											if (pictureName .equals("format")) {
												format = reader.nextString();
											} else if (pictureName .equals("path") &&
													format.equals("users_small")) {  
												comment.setUserThumbUrl(reader.nextString());
											} else {
												// skip unknown tag
												reader.skipValue();
											}
										}
										reader.endObject();
									}
									reader.endArray();
								} else {
									// unknown tag
									reader.skipValue();
								}
							}
							reader.endObject();
						} else {
							// unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				} else if(name.equals("comment_infos") && reader.peek() != 8)  {
					reader.beginObject();
					while (reader.hasNext()) {
						String nodeName = reader.nextName();
						if (nodeName.equals("community_title")) {
							comment.setGame(reader.nextString());
						} else if (nodeName.equals("community_id")) {
							comment.setGameId(reader.nextInt());
						} else {
							// skip unknown tag
							reader.skipValue();
						}
					}
					reader.endObject();
				} else {
					// skip unknown tag
					reader.skipValue();
				}
			}
			reader.endObject();
			// Each comment is appended as soon as its object closes, so an exception later in the
			// array leaves the earlier comments in the list.
			comments.addElement(comment);			
		}	
		reader.endArray();
	}
	
	/**
	 * Read results from bazaar voice search
	 */
	public static BazaarResult readBazaarResult(String json) throws JSONException {
		// HasErrors is required and throws JSONException when missing, while Includes,
		// TotalResults and Results are read with opt calls so their absence does not throw; a
		// missing Includes leaves the result's include unset and a missing TotalResults gives 0.
		JSONObject obj = new JSONObject(json); 
		BazaarResult result = new BazaarResult();
		result.setHasErrors(obj.getBoolean("HasErrors"));
		
		JSONObject include = obj.optJSONObject("Includes");
		if (include != null) {
			result.setInclude(include);
		}
		
		result.setTotalResults(obj.optInt("TotalResults", 0));
		result.setResults(obj.optJSONArray("Results"));
		return result;
	}
	
	public static BazaarProduct readBazaarProduct(JSONObject jsonObject) {
		BazaarProduct product = new BazaarProduct();
		// Only the Id field is read; a missing Id gives -1.
		product.setProductId(jsonObject.optInt("Id", -1));
		
		return product;
	}
	
	/**
	 * Builds one BazaarReview per result into a new Vector, in array order; a single review
	 * missing a required field aborts the whole call with JSONException and returns nothing.
	 */
	public static Vector readBazaarReviews(JSONArray results) throws JSONException {
		Vector reviews = new Vector();
		for(int i = 0; i < results.length(); i++) {
			reviews.addElement(JsonReader.readBazaarReviews(results.getJSONObject(i)));
		}
		return reviews;
	}
	
	private static BazaarReview readBazaarReviews(JSONObject jsonObject) throws JSONException {
		BazaarReview review = new BazaarReview();
		// Fields read with get calls are required and throw JSONException when absent;
		// IsRecommended defaults to false, and Age, Gender and the hours-played entry are
		// optional, falling back to "N/A", "N/A" and "0".
		review.setRecommand(jsonObject.optBoolean("IsRecommended", false));

		review.setUser(jsonObject.getString("UserNickname"));
		JSONObject contextDataValues = jsonObject.getJSONObject("ContextDataValues");
		JSONObject age = contextDataValues.optJSONObject("Age");
		review.setYear(age != null ?  age.getString("ValueLabel") : "N/A");
		JSONObject statutWeArePlaystation = contextDataValues.getJSONObject("StatutWeArePlaystation");
		review.setStatus(statutWeArePlaystation.getString("ValueLabel"));
		JSONObject combiendheuresAvezvousJou = contextDataValues.optJSONObject("CombiendheuresAvezvousJou");
		review.setTimeSpent(combiendheuresAvezvousJou != null ?  combiendheuresAvezvousJou.getString("ValueLabel") : "0");
		JSONObject gender = contextDataValues.optJSONObject("Gender");
		review.setType(gender != null ? gender.getString("ValueLabel") : "N/A");

		review.setAuthorId(jsonObject.getString("AuthorId"));
		review.setId(jsonObject.getString("Id"));
		review.setDate(jsonObject.getString("SubmissionTime"));
		review.setCity(jsonObject.getString("UserLocation"));
		review.setTitle(jsonObject.getString("Title"));
		review.setYes(jsonObject.getInt("TotalPositiveFeedbackCount"));
		review.setNo(jsonObject.getInt("TotalNegativeFeedbackCount"));
		
		review.setDescription(jsonObject.getString("ReviewText"));
		
		review.setGeneralRating(jsonObject.getInt("Rating"));
		
		// All three secondary ratings are required, each as an object holding an integer Value.
		JSONObject secondaryRatings = jsonObject.getJSONObject("SecondaryRatings");
		review.setLifeSpanRating(secondaryRatings.getJSONObject("DuredeVie").getInt("Value"));
		review.setGamePlayRating(secondaryRatings.getJSONObject("Jouabilite").getInt("Value"));
		review.setGraphicRating(secondaryRatings.getJSONObject("Graphisme").getInt("Value"));
	
		return review;
	}
	
	public static BazaarStats readBazaarStats(JSONObject include, int productId) throws JSONException {
		BazaarStats bs = new BazaarStats();
		// The product's statistics are looked up under Products by the decimal string of
		// productId, so 123 becomes the key "123"; a product missing from Includes throws
		// JSONException.
		JSONObject stats = include.getJSONObject("Products").getJSONObject(productId + "");
		bs.setReviewsNb(stats.getInt("TotalReviewCount"));
		JSONObject reviewStatistics = stats.getJSONObject("ReviewStatistics");
		bs.setGeneralRating((float)reviewStatistics.getDouble("AverageOverallRating"));
		
		JSONObject secondaryRatingsAverages = reviewStatistics.getJSONObject("SecondaryRatingsAverages");
		JSONObject jouabilite = secondaryRatingsAverages.getJSONObject("Jouabilite");
		bs.setGamePlayRating((float)jouabilite.getDouble("AverageRating"));
		JSONObject graphisme = secondaryRatingsAverages.getJSONObject("Graphisme");
		bs.setGraphismeRating((float)graphisme.getDouble("AverageRating"));
		JSONObject duredeVie = secondaryRatingsAverages.getJSONObject("DuredeVie");
		// Life span is truncated to int while the other averages stay float, so 3.9 becomes 3.
		bs.setLifeSpanRating((int) duredeVie.getDouble("AverageRating"));
		
		JSONArray ratingDistribution = reviewStatistics.getJSONArray("RatingDistribution");
		// Five buckets indexed by RatingValue - 1, so ratings 1 to 5 map to indexes 0 to 4;
		// RatingValue 5 with Count 12 sets distribution[4] to 12. Ratings absent from the response
		// stay 0, a repeated rating keeps the last count, and a rating outside 1..5 throws
		// ArrayIndexOutOfBoundsException, which the declared JSONException does not cover.
		int[] distribution = new int[5];
		for(int i = 0; i < ratingDistribution.length(); i++) {
			JSONObject ro = ratingDistribution.getJSONObject(i);
			distribution[ro.getInt("RatingValue") - 1] =  ro.getInt("Count");
		}
		bs.setRatingDistribution(distribution);
		int recommandedCount = reviewStatistics.getInt("RecommendedCount");
		JSONObject statutWeArePlaystation = reviewStatistics.getJSONObject("ContextDataDistribution").getJSONObject("StatutWeArePlaystation");
		JSONArray values = statutWeArePlaystation.getJSONArray("Values");
		// The player count is the sum of Count over all status values and serves as the
		// denominator of the recommendation percentage below.
		int nbPlayer = 0;
		for(int i = 0; i < values.length(); i++) {
			nbPlayer += values.getJSONObject(i).getInt("Count");
		}
		// Integer percentage, truncated. 3 recommended out of 12 players gives 25, and 1 out of 3
		// gives 33. An empty or all-zero Values list gives 0.
		bs.setRecommandationPercent(nbPlayer > 0 ? (recommandedCount * 100)/nbPlayer : 0);
		bs.setPlayersNb(nbPlayer);
		
		return bs;
	}

	/**
	 * Same per-result parsing as the other overload, but appends to a Vector owned by the caller
	 * so successive pages can accumulate; reviews parsed before a failing one stay in it.
	 */
	public static void readBazaarReviews(JSONArray results, Vector reviews) throws JSONException{
		for(int i = 0; i < results.length(); i++) {
			reviews.addElement(JsonReader.readBazaarReviews(results.getJSONObject(i)));
		}
	}
	
	/**
	 * Builds the top list with each Top placed at index order_score - 1, then replaces the stored
	 * list. Example: three entries with order_score 2, 1 and 3 land at indexes 1, 0 and 2.
	 */
	public static void readTopList(String jsonString) throws HttpClientException {
		try {
			JSONArray topListArray = new JSONArray(jsonString);
			Vector topList = new Vector();
			// Pre-sizing fills the Vector with nulls so setElementAt can place entries out of
			// order. A gap in the scores leaves a null, a repeated score overwrites the earlier
			// entry, and a score outside 1..length throws ArrayIndexOutOfBoundsException, which
			// the catch below does not handle.
			topList.setSize(topListArray.length());
			for(int i = 0; i < topListArray.length(); i++) {
				Top t = readTop(topListArray.getJSONObject(i));
				topList.setElementAt(t, t.getOrderScore() - 1);
			}
			// Stored only after every entry has been placed, so a failure leaves the previous top
			// list in place.
			ApplicationPreferences.setTopList(topList);
		} catch (JSONException e) {
			// JSON errors, including a missing field in readTop, are logged and rethrown as
			// HttpClientException, so callers get the same exception type as from the streaming
			// readers.
			e.printStackTrace();
			throw new HttpClientException("error while getting the top lists");
		}	
	}

	/**
	 * title, max, order_score and communities are all required; communities must be an array of
	 * integers, copied into an int array of the same length.
	 */
	private static Top readTop(JSONObject topObject) throws JSONException {
		Top top = new Top();
		top.setTitle(topObject.getString("title"));
		top.setMax(topObject.getInt("max"));
		top.setOrderScore(topObject.getInt("order_score"));
		
		JSONArray commIds = topObject.getJSONArray("communities");
		int[] communityIds = new int[commIds.length()];
		for(int i = 0; i < communityIds.length; i++) {
			communityIds[i] = commIds.getInt(i);
		}
		top.setCommunitiesId(communityIds);
		
		return top;
	}
	
}
