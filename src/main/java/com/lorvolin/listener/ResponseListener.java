/*
 * Callback contract for a network operation, covering success, error, the start of progress and
 * the finish.
 */
package com.lorvolin.listener;

import com.lorvolin.util.OperationalResult;

public interface ResponseListener {
	public void onSuccess(OperationalResult result);

	public void onError(OperationalResult result);

	public void onStartProgress();

	public void onFinish();
}
