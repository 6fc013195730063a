/*
 * Shows a searchable, sorted list of games. onCreate builds the list with a search header and a
 * side bar, adds a floating label as its own overlay window, then shows a progress dialog and runs
 * loaderTask on a new thread, with handler as the paired helper object. updateListView sorts games
 * with GameNameComparator and rebinds a new adapter, and onDestroy removes the overlay again.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.response.ListWrapperF;

import com.dallalio.bill.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;

public class GameSecondListActivity
  extends Activity
{
  GameListAdapter listAdapter;
  ListWrapperF gameRepository;
  EditText searchBox;
  ArrayList<OrderInfo> games;
  private View headerView;
  private Button refreshButton;
  private ListView gameListView;
  private GameListSideBar sideBar;
  private TextView floatingLabel;
  private WindowManager windowManager;
  ProgressDialog loadingDialog;
  Handler handler = new GameListHandler(this);
  Runnable loaderTask = new GameListTask(this);

  /**
   * An empty list leaves the current adapter in place; games must be non-null when this is called.
   */
  final void updateListView() {
    if (this.games.size() != 0) {
      Collections.sort(this.games, new GameNameComparator());
      this.listAdapter = new GameListAdapter(this, this.games);
      this.gameListView.setAdapter(this.listAdapter);
      this.sideBar.setListView(this.gameListView);
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    // Mode 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the search box does not pop up the keyboard
    // when the screen opens.
    getWindow().setSoftInputMode(3);
    super.onCreate(paramBundle);
    setContentView(R.layout.buygame_chooseactivity);

    this.refreshButton = ((Button)findViewById(R.id.gamelistrefresh));
    this.refreshButton.setOnClickListener(new BackClickListener2(this));

    this.gameListView = ((ListView)findViewById(R.id.gamelistitemslsit));

    this.sideBar = ((GameListSideBar)findViewById(R.id.game_slidebar));

    // Inflated without a parent, so it is not part of the layout; it is shown later through the
    // window manager.
    this.floatingLabel = ((TextView)LayoutInflater.from(this).inflate(R.layout.slidebar_text, null));

    this.headerView = LayoutInflater.from(this).inflate(R.layout.game_search, null);
    this.searchBox = ((EditText)this.headerView.findViewById(R.id.game_search_text));
    this.searchBox.addTextChangedListener(new GameListSearchWatcher(this));
    // Added here, before any adapter is set, because older Android versions reject addHeaderView
    // after setAdapter.
    this.gameListView.addHeaderView(this.headerView);

    // Visibility 4 is INVISIBLE: the overlay exists from the start but shows nothing until the
    // side bar uses it.
    this.floatingLabel.setVisibility(4);

    this.windowManager = ((WindowManager)getSystemService("window"));
    // Not focusable and not touchable, so the overlay never takes input from the list below it;
    // TRANSLUCENT allows a see-through background.
    WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
    this.windowManager.addView(this.floatingLabel, localLayoutParams);
    this.sideBar.setTextView(this.floatingLabel);

    this.gameListView.setOnItemClickListener(new GameListItemClickListener(this));

    this.loadingDialog= ProgressDialog.show(this, "加载...", "加载游戏列表...", true, false);
    new Thread(this.loaderTask).start();
  }

  @Override
  protected void onDestroy()
  {
    // Must match the addView in onCreate; leaving the overlay attached after the activity ends
    // leaks its window.
    this.windowManager.removeView(this.floatingLabel);
    super.onDestroy();
  }
}
