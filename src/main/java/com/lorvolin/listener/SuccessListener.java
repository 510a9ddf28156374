/*
 * Callback contract for receiving the result of a successful operation.
 */
package com.lorvolin.listener;

import com.lorvolin.util.OperationalResult;

public interface SuccessListener {
	public void onSuccess(OperationalResult result);
}
