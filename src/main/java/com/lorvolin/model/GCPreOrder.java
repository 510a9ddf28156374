package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gift card line held before an order exists. Unlike GiftCard, UniqueCartIdx is a String here and
 * there is no CaGcIdx, so the two classes are not interchangeable through Gson.
 */
public class GCPreOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value = "CardMessage")
	private String cardMessage;

	/**
	 * Amount and quantity are text and must be converted before arithmetic, for example "25.00"
	 * with Qty "2" parses to a total of 50.00.
	 */
	@SerializedName(value = "GCAmount")
	private String gcAmount;

	@SerializedName(value = "ProductId")
	private String productId;

	@SerializedName(value = "Qty")
	private String qty;

	/**
	 * Gson matches this key exactly, so its spelling must stay identical to the one the payload
	 * uses.
	 */
	@SerializedName(value = "RecepientEmail")
	private String recepientEmail;

	@SerializedName(value = "SenderName")
	private String senderName;

	/**
	 * Held as a String, so an empty or null value passes through unchanged.
	 */
	@SerializedName(value = "UniqueCartIdx")
	private String uniqueCartIdx;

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
	 * @return the qty
	 */
	public String getQty() {
		return qty;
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
	public String getUniqueCartIdx() {
		return uniqueCartIdx;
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
	 * @param qty
	 *            the qty to set
	 */
	public void setQty(String qty) {
		this.qty = qty;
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
	public void setUniqueCartIdx(String uniqueCartIdx) {
		this.uniqueCartIdx = uniqueCartIdx;
	}

}
