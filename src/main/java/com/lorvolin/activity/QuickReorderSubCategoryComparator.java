/*
 * Sorts quick reorder products by the natural ordering of their sub-category names. A null name on
 * the first product throws NullPointerException, since compareTo is called on it. The stored
 * activity reference is never read.
 */
package com.lorvolin.activity;

import com.lorvolin.model.QuickReorderProducts;

import java.util.Comparator;

final class QuickReorderSubCategoryComparator implements Comparator<QuickReorderProducts> {
    final QuickReorderResultsActivity activity;

    QuickReorderSubCategoryComparator(QuickReorderResultsActivity quickReorderResultsActivity) {
        activity = quickReorderResultsActivity;
    }

    @Override
    public final int compare(QuickReorderProducts object1, QuickReorderProducts object2) {
        QuickReorderProducts objectReorderProduct1 = (QuickReorderProducts) object1;
        QuickReorderProducts objectReorderProduct2 = (QuickReorderProducts) object2;
        return objectReorderProduct1.getSubCategoryName().compareTo(objectReorderProduct2.getSubCategoryName());

    }
}
