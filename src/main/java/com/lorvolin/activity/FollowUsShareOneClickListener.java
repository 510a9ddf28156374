/*
 * Opens SocialShareActivity with socialShareId 1. The five Follow Us button handlers differ only
 * in this number.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class FollowUsShareOneClickListener implements View.OnClickListener {
    final FollowUsActivity activity;

    FollowUsShareOneClickListener(final FollowUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final Intent socialShare = new Intent(activity,
                SocialShareActivity.class);
        // Put as an int extra, so the receiving screen has to read it with getIntExtra.
        socialShare.putExtra("socialShareId", 1);
        activity.startActivity(socialShare);
    }
}
