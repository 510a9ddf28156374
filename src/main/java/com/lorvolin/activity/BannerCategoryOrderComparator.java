/*
 * Orders banner categories ascending by the value each returns from getCategoryOrder, for sorting
 * a category list; the stored activity reference is never read by compare.
 */
package com.lorvolin.activity;

import com.lorvolin.model.BannerCategory;

import java.util.Comparator;

final class BannerCategoryOrderComparator implements Comparator<BannerCategory> {
    final PromotionBannerActivity activity;

    BannerCategoryOrderComparator(PromotionBannerActivity promotionBannerActivity) {
        activity = promotionBannerActivity;
    }

    @Override
    public final int compare(BannerCategory object1, BannerCategory object2) {
        BannerCategory objectBanner1 = (BannerCategory) object1;
        BannerCategory objectBaner2  = (BannerCategory) object2;
        return objectBanner1.getCategoryOrder().compareTo(objectBaner2.getCategoryOrder());

    }
}
