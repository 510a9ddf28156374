/*
 * Sends each failed Picasso image load to Logger under the tag PICASSO, with the exception's
 * string form, or the text null when there is no exception.
 */
package com.lorvolin.util;

import android.net.Uri;

import com.squareup.picasso.Picasso;

final class RequestErrorListener implements Picasso.Listener
{
	final HttpClientProvider provider;

	RequestErrorListener(HttpClientProvider httpClientProvider) {provider = httpClientProvider;}

	@Override
	public final void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception)
	{
		Logger.logError("PICASSO", String.valueOf(exception));
	}
}
