/*
 * Callback contract for reporting a failed operation with its result object.
 */
package com.lorvolin.listener;

import com.lorvolin.util.OperationalResult;

public interface ErrorListener {
    public void onError(OperationalResult result);
}
