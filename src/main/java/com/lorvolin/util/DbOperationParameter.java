/*
 * Holds a database operation's code, query id, query arguments, requested columns and named
 * parameters. None of these fields has a getter or setter, so only toString reads them.
 */
package com.lorvolin.util;

import java.util.Arrays;
import java.util.Hashtable;

public class DbOperationParameter extends BaseOperation
{
	  public static final String TAG33="com.lorvolin.Lorvolin:"+DbOperationParameter.class.getSimpleName();
	 private int operation =0;	
	 private int query=0;
	 private String[] queryParams= null;
	 private String[] requestedColumns =null;
	 private Hashtable<String, String> queryParameters= new Hashtable<String, String>();
	
	
	

	@Override
	public String toString() {
		// Arrays.toString prints null for an array that was never set, so this works with the
		// default field values.
		return "DBOperationlParameter [operation=" + operation
				+ ", szQuery=" + query
				+ ", mQueryParam=" + Arrays.toString(queryParams)
				+ ", mRequestedColumn="
				+ Arrays.toString(requestedColumns)
				+ ", htQueryParameters=" + queryParameters + "]";
	}
	

}
