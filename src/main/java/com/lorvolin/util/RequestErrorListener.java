package com.lorvolin.util;

import com.b.b.ao;

final class RequestErrorListener implements ao
{
	final HttpClientProvider provider;

	RequestErrorListener(HttpClientProvider httpClientProvider) {provider = httpClientProvider;}

	@Override
	public final void a(Exception exception)
	{
		// Every reported exception goes to the error log under the fixed tag PICASSO.
		Logger.logError("PICASSO", String.valueOf(exception));
	}
}
