/*
 * One option of a country list as Gson reads it: a selected marker, display text and a value, all
 * three strings, with a toString that prints each of them.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryName implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "Selected")
	public String selected;
	
	@SerializedName(value = "Text")
	public String text;
	
	@SerializedName(value = "Value")
	public String value;
	
	public String getSelected() {
		return selected;
	}
	
	public void setSelected(String selected) {
		this.selected = selected;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * Builds text such as CountryName{selected='…', text='…', value='…'}. A null field prints as
	 * the word null inside the quotes, for example selected='null'.
	 */
	@Override
	public String toString() {
		return "CountryName{" +
				"selected='" + selected + '\'' +
				", text='" + text + '\'' +
				", value='" + value + '\'' +
				'}';
	}
}
