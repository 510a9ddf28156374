package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared paging block, read from "_MetaData" in CustomerFavorite and MainCategory.
 */
public class MetaData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Paging counts are Strings, so parse them before comparing, since as text "10" sorts before
	 * "9".
	 */
	@SerializedName(value="CurrentPage")
	private String currentPage;
	@SerializedName(value="TotalPages")
	private String totalPages;
	@SerializedName(value="TotalCount")
	private String totalCount;
	/**
	 * Null when the response carries no corrected keyword.
	 */
	@SerializedName(value="CorrectedKeyword")
	private String correctedKeyword;
	
	/**
	 * Static accessor that returns the serial id 1 and involves no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * 
	 * @return currentpage number
	 */
	public String getCurrentPage() {
		return currentPage;
	}
	/**
	 * 
	 * @return total number of pages
	 * 
	 */
	public String getTotalPages() {
		return totalPages;
	}
	/**
	 * 
	 * @return total number of results fetched
	 */
	public String getTotalCount() {
		return totalCount;
	}
	/**
	 * 
	 * @return corrected keyword
	 */
	public String getCorrectedKeyword() {
		return correctedKeyword;
	}
	/**
	 * 
	 * @param correctedKeyword to set
	 */
	public void setCorrectedKeyword(String correctedKeyword) {
		this.correctedKeyword = correctedKeyword;
	}
	
	/**
	 * 
	 * @param currentPage to set
	 */
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
	
	
	/**
	 * 
	 * @param totalCount to set
	 */
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
	/**
	 * 
	 * @param totalPages to set
	 */
	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}
}
