/*
 * Carries a network request's URL, its request and method parameters, and the name-value pairs for
 * the URL. Only the URL parameter list can be read or replaced from outside, and toString prints
 * all of the fields.
 */
package com.lorvolin.util;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class NetworkOperationParameter extends BaseOperation 
{
	public static final String TAG34="com.lorvolin.Lorvolin:"+NetworkOperationParameter.class.getSimpleName();
	private String url=null;
	private Hashtable<String, String> requestParameters= new Hashtable<String, String>();
	private LinkedHashMap<String, String> methodParameters =new LinkedHashMap<String, String>();
	/**
	 * Starts as an empty LinkedList, so the getter returns an empty list, not null, until
	 * setUrlParameters is called. The setter keeps the list it is given, so a later null argument
	 * makes the getter return null.
	 */
	private List<NameValuePair> urlParameters = new LinkedList<NameValuePair>();
	
	
	
	
	
	public final List<NameValuePair> getUrlParameters() {
		return urlParameters;
	}
	public final void setUrlParameters(List<NameValuePair> urlParameters) {
		this.urlParameters = urlParameters;
	}
	@Override
	public String toString() {
		return "NTOperationalParameter [mszURL="
				+ url + ", mhtRequestParameters="
				+ requestParameters + ", mhtUrlParameters="
				+ urlParameters + ", mhtMethodParameters=" + methodParameters
				+ "]";
	}
	
	

}
