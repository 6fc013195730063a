/*
 * Shows the user's sign-in history with the score each sign-in added. onCreate sets the layout,
 * wires the close button, sizes the award image and then calls loadHistory, which shows a progress
 * dialog and requests the list. SignUpResponseHandler receives the reply, sorts the rows with
 * sortByDate and sets an adapter on listView.
 */
package com.dallalio.signupmgr;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dallalio.DallaLioApp;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.crypto.ApiClient;
import com.dallalio.util.Logger;

import java.util.Collections;
import java.util.List;

/**
 * This is a activity which used to show the sign in history and score
 * added.
 */
public class SignUpMainActivity extends FinishableActivity
{

    private Button closeButton;

    Context context;

    ListView listView;

    ProgressDialog progressDialog;

    private void loadHistory()
    {
        Logger.info("获取历史签到记录");
        // The dialog is indeterminate and not cancelable. SignUpResponseHandler dismisses it when
        // the reply arrives.
        progressDialog = ProgressDialog.show(context, "正在获取数据...", "", true, false);
        ApiClient.setHeaders(null, null, null, DallaLioApp.getInstance().getUserInfo().getToken());
        ApiClient.setParamNames("strUserId");
        ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo().getUserId());
        ApiClient.request(context, "GETUSERSIGNLIST", 0, handler);
       
    }
    /**
     * This field is initialized before onCreate runs, so loadHistory can pass it to the request.
     */
    private Handler handler = new SignUpResponseHandler(this);

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void sortByDate(List list)
    {
        // Fewer than two rows need no ordering. Longer lists are sorted in place, newest first.
        if (list.size() < 2)
            return;
        Collections.sort(list, new SignUpDateComparator(this));
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.sign_main);
        context = this;
        
        closeButton = (Button) findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new SignUpCloseClickListener(this));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ImageView signAward = (ImageView)findViewById(R.id.signAward);
        // The image spans the screen width at half that height, so a 1080-pixel-wide screen gives
        // 1080 by 540.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(metrics.widthPixels, 
                                            metrics.widthPixels/2);
        signAward.setLayoutParams(lp);
        
       // listView must be found before loadHistory, because the response handler sets its adapter.
       listView = (ListView)findViewById(R.id.list_view);
       loadHistory();
    }

}
