package com.lorvolin.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lorvolin.net.FavoriteService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Listener for the home activity refresh event
 */
final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Pointer to the home activity
     */
    final HomeActivity activity;
    
    /**
     * Constructor
     * 
     * @param activity
     *            Pointer to the home activity
     */
    HomeRefreshListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handler for the refresh activity
     */
    @Override
    public final void onRefresh()
    {
        activity.refreshLayout.setRefreshing(true);
        
        // With a user id, the request targets that user's home page, and trim() drops stray spaces
        // around the stored id. Without one, the plain home URL is used.
        if (activity.userId != null)
        {
            activity.homeUrl = "https://www.shop.example/mobile/api/homeapi/SecuHomePage" + "?userId=" + activity.userId.trim();
        }
        else
        {
            activity.homeUrl = "https://www.shop.example/mobile/api/homeapi/SecuHomePage";
        }   

        // The URL is kept on the activity rather than in a local, so a later reload can reuse the
        // same address.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        FavoriteService service = new FavoriteService(activity);
        service.getHomeData(activity.homeUrl, params, true);    
    }
}
