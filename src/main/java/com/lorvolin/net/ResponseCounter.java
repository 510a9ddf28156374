package com.lorvolin.net;

import com.lorvolin.listener.SuccessListener;
import com.lorvolin.util.OperationalResult;

final class ResponseCounter implements SuccessListener
{
	final BaseService owner;

	ResponseCounter(final BaseService base)
	{
		owner = base;
	}

	@Override
	public final void onSuccess(OperationalResult reason)
	{
		synchronized (this)
		{
			// Only the last outstanding request passes the result on to the listener.
			owner.retryCount--;

			if (owner.retryCount == 0)
			{
				// The forwarded result always carries owner.noResponseCode; with retryCount at 3,
				// the third call forwards.
				reason.setResultCode(owner.noResponseCode);
				owner.listener.onSuccess(reason);
			}
		}
	}
}
