/*
 * Carries the outcome of an operation back to its caller: the result code that handlers switch on,
 * a Bundle holding the payload, the network parameters used, and response codes. Fields start at
 * zero, null or empty, and getBundle returns an empty Bundle until setBundle replaces it.
 */
package com.lorvolin.util;

import android.os.Bundle;

import java.io.Serializable;

public class OperationalResult implements Serializable
{

	public static final String TAG="com.lorvolin.Lorvolin:"+OperationalResult.class.getSimpleName();
	private DbOperationParameter dbParameter = null;
	private NetworkOperationParameter networkParameter=null;
	private Bundle bundle= new Bundle();
	private StringBuffer message=new StringBuffer();
	/**
	 * The fragments' onSuccess methods switch on this value and handle only 1061.
	 */
	private int resultCode=0;
	private int operationalCode=0;
	private int responseErrorCode=0;
	private int requestResponseCode=0;
	private boolean active=true;
	
	
	public final int getRequestResponseCode() {
		return requestResponseCode;
	}

	public final void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public final void setNetworkParameter(NetworkOperationParameter networkParameter) {
		this.networkParameter = networkParameter;
	}

	public final void setRequestResponseCode(int requestResponseCode) {
		this.requestResponseCode = requestResponseCode;
	}

	public final int getResponseErrorCode() {
		return responseErrorCode;
	}
	
	public final void setOperationalCode(int operationalCode) {
		this.operationalCode = operationalCode;
	}
	
	public final void setServiceUnavailable()
	{
		// The only way to set responseErrorCode; it records HTTP status 503.
		this.responseErrorCode=503;
	}

	public final void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public final int getOperationalCode() {
		return operationalCode;
	}

	public final Bundle getBundle() {
		return bundle;
	}

	public final int getResultCode() {
		return resultCode;
	}

	public final NetworkOperationParameter getNetworkParameter() {
		return networkParameter;
	}

	@Override
	public String toString() {
		return "OperationalResult [mDBDbOperationlParameter="
				+ dbParameter
				+ ", mNTOperationalParameter="
				+ networkParameter + ", mBundle=" + bundle
				+ ", message=" + message + ", mResultCode=" + resultCode
				+ ", operationalCode=" + operationalCode
				+ ", mResponseErrorCode=" + responseErrorCode
				+ ", mRequestResponseCode=" + requestResponseCode + "]";
	}
	
}
