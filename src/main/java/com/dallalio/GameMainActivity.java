/*
 * Shows the list of games. onCreate wires the search button, the text watcher, item clicks and the
 * side bar. It adds a floating label overlay through the WindowManager, then starts loadTask on a
 * background thread behind a progress dialog. sortAndShowGames later sorts games by name, installs
 * a fresh GameListAdapter, and hands the list to the side bar. onDestroy removes the overlay
 * again.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.response.ListWrapperF;
import com.dallalio.util.AppUtil;

import com.dallalio.bill.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Game listing screen.
 */
public class GameMainActivity extends Activity {

    ArrayList<OrderInfo> games;
    ProgressDialog progressDialog;
    ListWrapperF gameListResult;
    GameListAdapter adapter;
    private ListView listView;
    private GameClassSideBar sideBar;
    EditText searchInput;
    private Button searchButton;
    private TextView floatingLabel;
    private WindowManager windowManager;

    Handler uiHandler = new GameMainQueryHandler(this);
    Runnable loadTask = new MainLoadTask(this);

    /**
     * A null or empty list leaves the current adapter in place. Otherwise games is sorted in
     * place, and the list is handed to the side bar only after its new adapter is set.
     */
    final void sortAndShowGames() {
        if (games != null && games.size() != 0) {
            Collections.sort(games, new GameNameComparator());
            adapter = new GameListAdapter(this, games);
            listView.setAdapter(adapter);
            sideBar.setListView(listView);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_main);

        AppUtil.init();
        // Keeps the soft keyboard hidden when the screen opens, even though the search field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchButton = (Button) findViewById(R.id.main_search_button);
        searchButton.setOnClickListener(new MainSearchClickListener(this));

        listView = (ListView) findViewById(R.id.main_list_view);
        sideBar = (GameClassSideBar) findViewById(R.id.side_bar);
        floatingLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.game_class_index_float, null);
        searchInput = (EditText) findViewById(R.id.main_et_search);
        searchInput.addTextChangedListener(new MainSearchWatcher(this));

        listView.setOnItemClickListener(new MainItemClickListener(this));

        floatingLabel.setVisibility(4);
        windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The label floats over the app at wrap-content size. NOT_FOCUSABLE and NOT_TOUCHABLE let
        // input pass through to the list below, and TRANSLUCENT allows alpha.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(floatingLabel, windowParams);
        sideBar.setTextView(floatingLabel);

        progressDialog = ProgressDialog.show(this,
                "\u6b63\u5728\u83b7\u53d6\u6e38\u620f\u5217\u8868...",
                "\u8bf7\u7a0d\u5019 ...", true, false);

        new Thread(loadTask).start();
    }

    @Override
    protected void onDestroy() {
        // A view added through the WindowManager stays attached until it is removed, so it is
        // removed before the activity is torn down.
        windowManager.removeView(floatingLabel);
        super.onDestroy();
    }
}
