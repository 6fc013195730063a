/*
 * Builds the score list page and fetches its data. The constructor inflates the layout and
 * attaches an adapter to the ListView. loadScores shows a progress dialog and sends a request
 * whose reply goes to a ScoreResponseHandler. That handler fills scores and response and sets the
 * visibility of the empty, list and result views, which is why these fields are package-visible.
 */
package com.dallalio.scoremgr;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.crypto.ApiClient;
import com.dallalio.response.ListWrapperO;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Class ScoreList show a list of score record handled by the user.
 */
public class ScoreListController 
{
    Context context;
    ScoreListAdapter adapter;
    ListView listView;
    ArrayList scores;
    
    View resultView;
    View emptyView;
    private View rootView;
    ProgressDialog progressDialog;
    
    public View getRootView()
    {
        return rootView;
    }
    
    public ScoreListController(Context context)
    {
        super();
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.scoremgr_list, null);
        
        emptyView = rootView.findViewById(R.id.emptyView);
        
        resultView = rootView.findViewById(R.id.resultView);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        
        // scores is still null here, so the adapter starts with zero rows until the handler calls
        // setItems.
        adapter = new ScoreListAdapter(this.context, scores);
        listView.setAdapter(adapter); 
    }

    public void loadScores()
    {
        // The dialog is indeterminate and not cancelable. ScoreResponseHandler dismisses it when
        // the reply arrives.
        progressDialog = ProgressDialog.show(context, "正在获取数据...", "", true, false);
        ApiClient.setHeaders(null, null, null, DallaLioApp.getInstance().getUserInfo().getToken());
        ApiClient.setParamNames("strUserId");
        ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo().getUserId());
        ApiClient.request(context, "GETUSERSCORELIST", 0, handler);
    }
    /**
     * Field initializers run before the constructor body, so handler is ready by the time
     * loadScores can be called.
     */
    private Handler handler = new ScoreResponseHandler(this);
    ListWrapperO response;
    
    public void sortScores()
    {
        // Lists with fewer than two entries are already ordered. Longer lists are sorted in place,
        // newest date first.
        if(scores.size()<2) return;
        Collections.sort(scores, new ScoreDateComparator(this));
    }
}
