/*
 * Handles a tap on a refine-list row by showing products for that filter, unless it is already the
 * stored one. Each row is a RefineType. Price, category and attribute rows compare their value
 * with the matching key in the refine store. Label rows and rows of any other type do nothing.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.AttributeType;
import com.lorvolin.model.CategoryFilter;
import com.lorvolin.model.PriceFilter;
import com.lorvolin.model.RefineType;
import com.lorvolin.util.PreferenceStore;

import java.util.List;

final class RefineItemClickListener implements AdapterView.OnItemClickListener {
    final RefineActivity activity;
    final List items;

    RefineItemClickListener(RefineActivity activity, List filterList) {
        this.activity = activity;
        items = filterList;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // The tapped position indexes the list given to the constructor, so that list has to be in
        // the same order as the adapter's rows.
        RefineType refineType = (RefineType) items.get(index);
        // Type names compare case-insensitively, so "price" and "PRICE" both match.
        if(!refineType.isFilterLabel() && refineType.getType().equalsIgnoreCase("Price")) {
            String priceFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilter");
            if(priceFilter != null) {
                // Example: a stored "10-20" and a tapped range "10-20" make no call, while a
                // tapped "20-50" calls showRefinedProducts.
                if(!priceFilter.equalsIgnoreCase(((PriceFilter) refineType.getObject()).getRange())) {
                    activity.showRefinedProducts(refineType);
                }
            } else {
                activity.showRefinedProducts(refineType);
            }
        } else if(!refineType.isFilterLabel() && refineType.getType().equalsIgnoreCase("category")) {
            String categoryFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "categoryFilter");
            if(categoryFilter != null) {
                if(!categoryFilter.equalsIgnoreCase(((CategoryFilter) refineType.getObject()).getId())) {
                    activity.showRefinedProducts(refineType);
                }
            } else {
                activity.showRefinedProducts(refineType);
            }
        } else if(!refineType.isFilterLabel() && refineType.getType().equalsIgnoreCase("attribute")) {
            String attributeFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "attributeFilter");
            String subAttributeFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "subAttributeFilter");
            // If either attribute key is missing, the tap always applies. With both stored, it is
            // skipped only when the name and the attribute name both match.
            if(attributeFilter != null && subAttributeFilter != null) {
                AttributeType attributeType = (AttributeType) refineType.getObject();
                if(!attributeFilter.equalsIgnoreCase(attributeType.getName()) || !subAttributeFilter.equalsIgnoreCase(attributeType.getAttributeName())) {
                    activity.showRefinedProducts(refineType);
                }
            } else {
                activity.showRefinedProducts(refineType);
            }
        }

    }
}
