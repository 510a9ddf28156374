/*
 * Shows one button per social network, each wired to its own click listener. The listeners are
 * created as fields when the activity object is built. onCreate attaches them after finding the
 * buttons in the inflated layout. The screen makes no service request of its own, so onSuccess
 * only forwards to the base class.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

/**
 * Represents FollowUs screen with a button for each social network.
 */
public class FollowUsActivity extends BaseActivity {
    /** activity identifier for logger */
    public static final String logTag = "com.lorvolin.Lorvolin:"
            + FollowUsActivity.class.getSimpleName();

    // UI References
    private Button facebookButton;
    private Button pinterestButton;
    private Button youtubeButton;
    private Button twitterButton;
    private Button instagramButton;
    
    /**
     * Each listener is constructed with this activity, and all five exist before onCreate attaches
     * them to the buttons.
     */
    View.OnClickListener facebookListener = new FollowUsShareOneClickListener(this);
    View.OnClickListener pinterestListener = new FollowUsShareTwoClickListener(this);
    View.OnClickListener youtubeListener = new FollowUsShareThreeClickListener(this);
    View.OnClickListener twitterListener = new FollowUsShareFourClickListener(this);
    View.OnClickListener instagramListener = new FollowUsShareFiveClickListener(this);
    
    
    
    /**
     * No request is started here, so there is nothing to handle beyond the base class.
     */
    @Override public final void onSuccess(final OperationalResult result) {
        super.onSuccess(result);
    }
    
    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawerContent(R.layout.activity_follow_us,getLayoutInflater().inflate(R.layout.activity_follow_us, null));
        Logger.logDebug(logTag, "onCreate");

        // UI references.
        facebookButton = (Button) findViewById(R.id.facebookBtn);
        pinterestButton = (Button) findViewById(R.id.pinterestBtn);
        youtubeButton = (Button) findViewById(R.id.youtubeBtn);
        twitterButton = (Button) findViewById(R.id.twitterBtn);
        instagramButton = (Button) findViewById(R.id.instagramBtn);
        
        facebookButton.setOnClickListener(facebookListener);
        pinterestButton.setOnClickListener(pinterestListener);
        youtubeButton.setOnClickListener(youtubeListener);
        twitterButton.setOnClickListener(twitterListener);
        instagramButton.setOnClickListener(instagramListener);
    }

    /**
     * Pairs with activityStop in onStop to track the screen's visible period in EasyTracker.
     */
    @Override protected void onStart() {
        super.onStart();
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
      }

    @Override protected void onStop() {
       super.onStop();
       com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }

  }
