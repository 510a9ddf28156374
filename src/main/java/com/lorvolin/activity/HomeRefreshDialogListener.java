package com.lorvolin.activity;

import android.content.DialogInterface;

import com.lorvolin.net.FavoriteService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Listener for the dialog displayed from the retry alert
 */
final class HomeRefreshDialogListener implements DialogInterface.OnClickListener 
{
    /**
     * Parent creating this listener
     */
    final RetryAlertRunnable parent;
    
    /** 
     * Constructor
     * 
     * @param parent
     *            The RetryAlertRunnable that created this object
     */
    HomeRefreshDialogListener(RetryAlertRunnable parent)
    {
        this.parent = parent;
    }

    /**
     * Handler for the dialog onClick event
     */
    public final void onClick(
        DialogInterface dialog,
        int which
    ) 
    {
        // The dialog is dismissed first so it is gone before the home request starts.
        dialog.dismiss();
        parent.activity.refreshLayout.setRefreshing(false);

        // No parameters are sent. The request reuses the home URL already stored on the activity,
        // and passes false as the last flag where the pull-to-refresh path passes true.
        List<NameValuePair> params = new LinkedList<NameValuePair>();       
        FavoriteService service = new FavoriteService(parent.activity);
        service.getHomeData(parent.activity.homeUrl, params, false);    
    }
}
