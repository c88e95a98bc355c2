/*
 * Builds a JSON object string from an Account's profile fields, including a nested country object
 * when a country is set.
 */
package com.ralverio.weareplaystation.communication;

import com.evradex.json.JSONWriter;
import com.ralverio.weareplaystation.data.Account;

import java.io.IOException;

public class JsonWriter {

	
	public static String writeUser(Account account){

		JSONWriter writer = new JSONWriter();
		try{

			writer.beginObject();
			writer.name("id").value(account.getId());
			writer.name("username").value(account.getUsername());
			writer.name("email").value(account.getEmail());
			writer.name("password").value(account.getPassword());
			writer.name("title").value(account.getTitle());
			writer.name("first_name").value(account.getFirst_name());
			writer.name("last_name").value(account.getLast_name());
			// The birth date is written as getTime() divided by 1000, e.g. 86400000 becomes 86400;
			// the key is left out when there is no birth date.
			if(account.getBirth_date() != null){
			writer.name("birth_date").value(account.getBirth_date().getTime()/1000);
			}
			writer.name("address1").value(account.getAddress1());
			writer.name("zip_code").value(account.getZip_code());
			writer.name("city").value(account.getCity());
			
			// The country key is left out entirely when there is no country.
			if(account.getCountry() != null){
				writer.name("country");
				writer.beginObject();
				writer.name("id").value(account.getCountry().getId());
				writer.name("code").value(account.getCountry().getCode());
				writer.name("alpha2").value(account.getCountry().getAlpha2());
				writer.name("alpha3").value(account.getCountry().getAlpha3());
				writer.name("name").value(account.getCountry().getName());
				writer.endObject();
			}
			
			writer.name("phone").value(account.getPhone());
			writer.name("cgv").value(account.isCgv());
			writer.name("optin_mail").value(account.isOptin_mail());
		
			
			writer.endObject();
			
		}catch (IOException e) {
			// After an IOException the stack trace is printed, and whatever the writer holds so
			// far is still returned.
			e.printStackTrace();
		}
		
		return writer.toString();
	}
	
}
