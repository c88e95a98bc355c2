/*
 * Mutable holder for one purchase: a type from the nested enum, a price, a currency, a description
 * and a JSON string. The price starts at -1 until it is set, and every other field starts at null.
 */
package com.dorvarix.model;

import com.dorvarix.utils.Utils;

public class S4MPurchaseDataObject {
	
	/**
	 * The four kinds a purchase can be; the type field has no default and stays null until it is
	 * set.
	 */
	public static enum PurchaseType {
		app,
		charge,
		subscription,
		basket
	}
	
	// the list of purchase products
	private String jsonData;

	// the purchase type
	private PurchaseType purchaseType;
	
	// the product's price 
	private float purchasePrice=-1;
	
	// purchase currency
	private String purchaseCurrency;
	
	// the product's description
	private String purchaseDescription;
	
	
	public PurchaseType getPurchaseType() {
		return purchaseType;
	}
	public void setPurchaseType(PurchaseType purchaseType) {
		this.purchaseType = purchaseType;
	}
	
	public float getPurchasePrice() {
		return purchasePrice;
	}
	
	public void setPurchasePrice(float purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
	
	/**
	 * Parses the text through Utils.convertFloat and stores whatever float it returns, so the
	 * result for bad or null text is decided there.
	 */
	public void setPurchasePrice(String purchasePrice) {
		float price = Utils.convertFloat(purchasePrice);
		this.purchasePrice = price;
	}
	public String getPurchaseCurrency() {
		return purchaseCurrency;
	}
	public void setPurchaseCurrency(String purchaseCurrency) {
		this.purchaseCurrency = purchaseCurrency;
	}
	
	public String getPurchaseDescription() {
		return purchaseDescription;
	}
	public void setPurchaseDescription(String purchaseDescription) {
		this.purchaseDescription = purchaseDescription;
	}
	
	public String getJsonData() {
		return jsonData;
	}
	
	
	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

}
