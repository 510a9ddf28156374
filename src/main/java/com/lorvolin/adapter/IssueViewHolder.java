/*
 * Caches the single text view of an issue spinner row.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class IssueViewHolder {

	TextView textView;
}
