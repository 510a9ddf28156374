/*
 * Holds two security questions and their answers as plain strings that Gson reads and writes under
 * the JSON keys in the annotations. The getters and setters only pass values through, with no
 * checks.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CurrentSecurityQuestions implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName(value="Answer1")
	private String answerOne;
	@SerializedName(value="Answer2")
	private String answerTwo;
	@SerializedName(value="Question1Text")
	private String questionOne;
	/**
	 * The JSON key "Question1" carries the identifier and "Question1Text" carries the wording.
	 * Swapping these two annotations would put the id where the text is expected.
	 */
	@SerializedName(value="Question1")
	private String questionOneId;
	@SerializedName(value="Question2Text")
	private String questionTwo;
	/**
	 * Gson uses the key "Question2" for this field, so its capitalised Java name never reaches the
	 * JSON.
	 */
	@SerializedName(value="Question2")
	private String QuestionTwoId;
	
	public String getAnswerOne() {
		return answerOne;
	}
	public String getAnswerTwo() {
		return answerTwo;
	}
	public String getQuestionOne() {
		return questionOne;
	}
	public String getQuestionOneId() {
		return questionOneId;
	}
	public String getQuestionTwo() {
		return questionTwo;
	}
	public String getQuestionTwoId() {
		return QuestionTwoId;
	}
	public void setAnswerOne(String answerOne) {
		this.answerOne = answerOne;
	}
	public void setAnswerTwo(String answerTwo) {
		this.answerTwo = answerTwo;
	}
	public void setQuestionOne(String questionOne) {
		this.questionOne = questionOne;
	}
	public void setQuestionOneId(String questionOneId) {
		this.questionOneId = questionOneId;
	}
	public void setQuestionTwo(String questionTwo) {
		this.questionTwo = questionTwo;
	}
	public void setQuestionTwoId(String questionTwoId) {
		// No this. qualifier is needed here because the field name differs from the parameter in
		// case.
		QuestionTwoId = questionTwoId;
	}
}
