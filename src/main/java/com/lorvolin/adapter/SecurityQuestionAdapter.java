/*
 * Spinner adapter for security questions. Both the closed spinner view and each drop-down row show
 * the question text of the item at that position. The two methods inflate different layouts and
 * look up different TextView ids. Each keeps its lookup in a SecurityQuestionViewHolder stored in
 * the view's tag, so a recycled view skips findViewById.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.SecurityQuestions;

import java.util.List;

public final class SecurityQuestionAdapter extends ArrayAdapter<SecurityQuestions> {

	/** The questions. */
	private List<SecurityQuestions> questions;

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The holder. */
	private SecurityQuestionViewHolder holder;

	/**
	 * Instantiates a new security question adapter.
	 *
	 * @param activity the activity
	 * @param textViewResourceId the text view resource id
	 * @param questions the questions
	 */
	public SecurityQuestionAdapter(Activity activity, int textViewResourceId, List<SecurityQuestions> questions) {
		// The list is also passed to ArrayAdapter, which supplies the count and items; the
		// overridden views read it through the questions field.
		super(activity, textViewResourceId, questions);
		this.questions = questions;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getDropDownView(final int position, View convertView, ViewGroup parent) {
		// Drop-down rows reuse the row_country layout and its countryTV label.
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.row_country, null);
			holder = new SecurityQuestionViewHolder();
			holder.label = (TextView) rowView.findViewById(R.id.countryTV);
			rowView.setTag(holder);
		} else {
			holder = (SecurityQuestionViewHolder) rowView.getTag();
		}

		// When questions is null nothing is set and the view keeps its earlier text.
		if (questions != null) {
			SecurityQuestions question = questions.get(position);
			holder.label.setText(question.getQuestion());
		}

		return rowView;
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// The closed spinner uses row_security_question's questionTV.
			rowView = inflater.inflate(R.layout.row_security_question, null);
			holder = new SecurityQuestionViewHolder();
			holder.label = (TextView) rowView.findViewById(R.id.questionTV);
			rowView.setTag(holder);
		} else {
			holder = (SecurityQuestionViewHolder) rowView.getTag();
		}

		if (questions != null) {
			SecurityQuestions question = questions.get(position);
			holder.label.setText(question.getQuestion());
		}

		return rowView;
	}

}
