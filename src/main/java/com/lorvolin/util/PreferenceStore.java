/*
 * Static helpers over SharedPreferences: typed getters with fixed defaults, writers that commit
 * synchronously, and accessors for four named private preference files. The accessors use a static
 * context that only the first getInstance call sets. getInstance must therefore run before
 * getCartPreferences, getConfigPreferences, getLoginPreferences or getRefinePreferences, or those
 * calls throw NullPointerException.
 */
package com.lorvolin.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{
	public static final String TAG="com.lorvolin.Lorvolin:"+PreferenceStore.class.getSimpleName();

	private  static PreferenceStore instance= null;
	private static  Context context=null;

	public static PreferenceStore getInstance(Context context)
	{
		// Creation is double-checked under a class lock. A context passed on any later call is
		// ignored, so the first caller's context is kept.
		if(instance == null)
		{ 
			synchronized (PreferenceStore.class)
			{
				if(instance == null)
				{
					instance =new PreferenceStore();
					PreferenceStore.context=context;
				}
			}
		}
		return instance;
	}
	public static long getLong( SharedPreferences preferences,String szKey)
	{
		// A missing key gives 0, false or null from these getters, so a stored zero or false
		// cannot be told apart from an absent key.
		return preferences.getLong(szKey,0);
	}
	public static int getInt(SharedPreferences preferences,String szKey)
	{
		return preferences.getInt(szKey, 0);
	} 
	public static boolean getBoolean(SharedPreferences preferences, String szKey)
	{
		return preferences.getBoolean(szKey, false);
	}
	public static String getString(SharedPreferences preferences,String szKey)
	{
		// The null default lets callers tell that a value such as the login token was never saved.
		return preferences.getString(szKey,null);
	}
	public static void  clearPreferences(SharedPreferences preferences)
	{
		// commit writes to disk synchronously on the calling thread. Its boolean result is not
		// returned by any of these writers.
		preferences.edit().clear().commit();
	}
	public static void removePreference(SharedPreferences preferences, String szKey)
	{
		preferences.edit().remove(szKey).commit();
	}
	public static void saveLong(SharedPreferences preferences, String szKey,long nValue)
	{
		preferences.edit().putLong(szKey,nValue).commit();
	}
	public static void saveInt(SharedPreferences preferences, String szKey,int nValue)
	{
		preferences.edit().putInt(szKey,nValue).commit();
	}
	public static void saveString(SharedPreferences preferences, String szKey, String nValue)
	{
		preferences.edit().putString(szKey, nValue).commit();
	}
	public static void saveBoolean(SharedPreferences preferences, String szKey, boolean nValue)
	{
		preferences.edit().putBoolean(szKey, nValue).commit();
	}
	public static SharedPreferences getCartPreferences() {
		return context.getSharedPreferences("appCartPreferences", Context.MODE_PRIVATE);
	}
	public static SharedPreferences getConfigPreferences() {
		return context.getSharedPreferences("appConfigPreferences", Context.MODE_PRIVATE);
	}
	public static SharedPreferences getLoginPreferences() {
		return context.getSharedPreferences("appLoginPreferences", Context.MODE_PRIVATE);
	}
	public static SharedPreferences getRefinePreferences() {
		return context.getSharedPreferences("appRefinePreferences", Context.MODE_PRIVATE);
	}

}
