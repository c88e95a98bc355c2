/*
 * Serializable, bounded stack of S4MRequest objects: addRequest pushes until fifty are held, and
 * toString logs each held request at debug level from bottom to top.
 */
package com.dorvarix.model;

import com.dorvarix.utils.Logr;

import java.io.Serializable;
import java.util.Stack;

public class S4MStackData implements Serializable{


	private static final long serialVersionUID = 1L;

	private static final int MAX_REQUESTS = 50;

	private Stack<S4MRequest> listOfRequest ;	



	public S4MStackData() {
		super();
		this.listOfRequest = new Stack<S4MRequest>();
	}

	public Stack<S4MRequest> getListOfRequest() {
		return listOfRequest;
	}

	public void setListOfRequest(Stack<S4MRequest> listOfRequest) {
		this.listOfRequest = listOfRequest;
	}

	/**
	 * Returns true for any non-null request, even when it was not pushed because the list is null
	 * or already holds MAX_REQUESTS; only a null request returns false.
	 */
	public boolean addRequest(S4MRequest p_request){


		if(p_request!=null){
			if(listOfRequest!=null){
				if(listOfRequest.size()<MAX_REQUESTS){

					listOfRequest.push(p_request);

				} 
			}

			return true;	

		}else{

			return false;
		}	
	}

    @Override
    public String toString() {
    	for(int i=0; i<listOfRequest.size(); i++){

    		Logr.d(((S4MRequest)listOfRequest.get(i)).toString());
    	}

    	return super.toString();
    }



}
