package com.lorvolin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Checks and clean-ups of user input, URLs, prices and network state.
 */
public final class InputValidator
{
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The whole stream as UTF-8 text; null for a null stream, "" when it can't be read. */
	public static String readStream(InputStream stream)
	{
		if (stream == null)
		{
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		try
		{
			for (int count; (count = stream.read(buffer)) != -1;)
			{
				out.write(buffer, 0, count);
			}
		}
		catch (IOException e)
		{
			Logger.logError("InputValidator", String.valueOf(e));
			return "";
		}
		finally
		{
			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				Logger.logError("InputValidator", String.valueOf(e));
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The device's first non-loopback IPv4 address, or "" when it has none. */
	public static String getIpAddress()
	{
		try
		{
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
			{
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
				{
					if (!address.isLoopbackAddress() && address.getAddress().length == 4)
					{
						return address.getHostAddress();
					}
				}
			}
		}
		catch (Exception e)
		{
			Logger.logError("InputValidator", String.valueOf(e));
		}
		return "";
	}

	/** Percent-encodes what a URI may not hold (spaces, quotes, braces, non-ASCII as UTF-8). */
	public static String encodeUrl(String url)
	{
		if (url == null)
		{
			return null;
		}
		StringBuilder encoded = new StringBuilder();
		for (byte b : url.trim().getBytes(StandardCharsets.UTF_8))
		{
			int c = b & 0xff;
			if (c > ' ' && c < 127 && "\"<>\\^`{|}[]".indexOf(c) < 0)
			{
				encoded.append((char) c);
			}
			else
			{
				encoded.append(String.format("%%%02X", c));
			}
		}
		return encoded.toString();
	}

	/** Two decimals, rounded half up; what isn't a number is returned as it is. */
	public static String formatPrice(String price)
	{
		try
		{
			return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		}
		catch (RuntimeException e)
		{
			return price;
		}
	}

	public static boolean isValidEmail(String email)
	{
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/** Letters, spaces, apostrophes, hyphens and dots. */
	public static boolean isValidName(String name)
	{
		return name != null && name.matches("[\\p{L} '.-]+");
	}

	/** US zip codes (12345 or 12345-6789) and Canadian postal codes (A1A 1A1); others pass. */
	public static boolean isValidZipCode(String zipCode, String country)
	{
		if (zipCode == null || country == null)
		{
			return false;
		}
		if (country.equalsIgnoreCase("UNITED STATES") || country.equalsIgnoreCase("US"))
		{
			return zipCode.matches("\\d{5}(-\\d{4})?");
		}
		if (country.equalsIgnoreCase("CANADA") || country.equalsIgnoreCase("CA"))
		{
			return zipCode.matches("[A-Za-z]\\d[A-Za-z][ -]?\\d[A-Za-z]\\d");
		}
		return true;
	}
}
