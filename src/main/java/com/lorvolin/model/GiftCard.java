package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Saved gift card. Its two index fields are ints, so Gson leaves them 0 when a key is absent and
 * throws JsonSyntaxException for a non-numeric value.
 */
public class GiftCard implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Because the default is 0, an index of 0 cannot be told apart from a missing one.
	 */
	@SerializedName(value = "CaGcIdx")
	private int caGcIdx;

	@SerializedName(value = "CardMessage")
	private String cardMessage;

	/**
	 * The amount stays a String, unlike the int indices, so parse it before arithmetic.
	 */
	@SerializedName(value = "GCAmount")
	private String gcAmount;

	@SerializedName(value = "ProductId")
	private String productId;

	@SerializedName(value = "RecepientEmail")
	private String recepientEmail;

	@SerializedName(value = "SenderName")
	private String senderName;

	/**
	 * Same key as the String field in GCPreOrder but typed int here. A quoted "12" still parses,
	 * while "" or other text fails.
	 */
	@SerializedName(value = "UniqueCartIdx")
	private int uniqueCartIdx;

	/**
	 * @return the caGcIdx
	 */
	public int getCaGcIdx() {
		return caGcIdx;
	}

	/**
	 * @return the cardMessage
	 */
	public String getCardMessage() {
		return cardMessage;
	}

	/**
	 * @return the gcAmount
	 */
	public String getGcAmount() {
		return gcAmount;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @return the recepientEmail
	 */
	public String getRecepientEmail() {
		return recepientEmail;
	}

	/**
	 * @return the senderName
	 */
	public String getSenderName() {
		return senderName;
	}

	/**
	 * @return the uniqueCartIdx
	 */
	public int getUniqueCartIdx() {
		return uniqueCartIdx;
	}

	/**
	 * @param caGcIdx
	 *            the caGcIdx to set
	 */
	public void setCaGcIdx(int caGcIdx) {
		this.caGcIdx = caGcIdx;
	}

	/**
	 * @param cardMessage
	 *            the cardMessage to set
	 */
	public void setCardMessage(String cardMessage) {
		this.cardMessage = cardMessage;
	}

	/**
	 * @param gcAmount
	 *            the gcAmount to set
	 */
	public void setGcAmount(String gcAmount) {
		this.gcAmount = gcAmount;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @param recepientEmail
	 *            the recepientEmail to set
	 */
	public void setRecepientEmail(String recepientEmail) {
		this.recepientEmail = recepientEmail;
	}

	/**
	 * @param senderName
	 *            the senderName to set
	 */
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/**
	 * @param uniqueCartIdx
	 *            the uniqueCartIdx to set
	 */
	public void setUniqueCartIdx(int uniqueCartIdx) {
		this.uniqueCartIdx = uniqueCartIdx;
	}

}
