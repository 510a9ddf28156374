/*
 * Supplies rows for a product FAQ list. Each row shows a question as plain text and its answer
 * rendered from HTML, with child views cached in a holder kept as the row's tag.
 */
package com.lorvolin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.ProductFAQActivity;
import com.lorvolin.model.FaqData;

import java.util.List;

/**
 * This Custom Adapter class used to show product FAQ list
 */
public final class FaqAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private FaqHolder holder;
	/**
	 * Supplied by the caller. It must not exceed the list size, because getView indexes the list
	 * by position.
	 */
	private int count;
	private List<FaqData> faqList;

	public FaqAdapter(ProductFAQActivity productReviewActivity, int count,
			List<FaqData> faqList) {
		this.count = count;
		this.faqList = faqList;
		inflater = (LayoutInflater) productReviewActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View viewToUse = null;

		if (view == null) {
			viewToUse = inflater.inflate(R.layout.row_faq, null);
			holder = new FaqHolder();
			holder.questionText = (TextView) viewToUse
					.findViewById(R.id.queValueTV);
			holder.answerText = (TextView) viewToUse
					.findViewById(R.id.ansValueTV);

			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (FaqHolder) viewToUse.getTag();
		}

		// A null list leaves the row unfilled.
		if (faqList != null) {
			FaqData faqData = faqList.get(position);
			holder.questionText.setText(faqData.getQuestion());
			// Answers are parsed as HTML, so markup such as bold tags appears as styled text
			// instead of raw tags.
			holder.answerText.setText(Html.fromHtml(faqData.getAnswer()));

		}
		return viewToUse;
	}

}
