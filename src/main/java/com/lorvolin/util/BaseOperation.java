/*
 * Base class for the operation parameter classes. It holds only a log tag built from the app
 * prefix and the class name.
 */
package com.lorvolin.util;

public class BaseOperation 
{
	public static final String TAG="com.lorvolin.Lorvolin:"+BaseOperation.class.getSimpleName();

}
