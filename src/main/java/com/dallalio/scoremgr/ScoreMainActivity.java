/*
 * Hosts the score screen: a ViewPager with tab titles and icons, a rule button and a close button.
 * onCreate sets the layout, stores the context and wires the views in initViews. It then calls
 * refreshPages, which creates the ScoreListController page on first use, shows page 0 and starts
 * loading scores. ScorePageChangeListener writes currentPage and ScorePageBackListener reads it.
 */
package com.dallalio.scoremgr;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.rrwl.adapters.MyPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreMainActivity extends FinishableActivity
{
  public static int defaultPage = 0;
  
  ViewPager viewPager;
  ImageView firstTabIcon;
  ImageView secondTabIcon;
  
  private MyPageAdapter pageAdapter;
  /**
   * Backing list of page views handed to the page adapter. refreshPages clears and refills it.
   */
  private List pages = new ArrayList();
  Context context;
  
  ScoreListController listController;
  ScoreRefresher refresher;
  
  /**
   * Index of the selected pager page, kept up to date by ScorePageChangeListener.
   */
  int currentPage = 0;
  
  private void initViews()
  {
    firstTabIcon = (ImageView) findViewById(R.id.firstTabIcon);
    firstTabIcon.setVisibility(View.VISIBLE);
    secondTabIcon = (ImageView)findViewById(R.id.secondTabIcon);
    secondTabIcon.setVisibility(View.GONE);
    
    TextView firstTab = (TextView) findViewById(R.id.tabTitle1);
    firstTab.setOnClickListener(new ScorePageBackListener(this));
    TextView secondTab = (TextView) findViewById(R.id.tabTitle2);
    secondTab.setOnClickListener(new EmptyClickListener(this));
    
    viewPager = (ViewPager) findViewById(R.id.pager);
    pageAdapter = new MyPageAdapter(pages);
    viewPager.setAdapter(pageAdapter);
    
    Button rule = ((Button) findViewById(R.id.rule));
    rule.setOnClickListener(new ScoreRuleClickListener(this));
    
    Button close = ((Button) findViewById(R.id.btnClose));
    close.setOnClickListener(new FinishClickListener(this));
  }

  public void refreshPages()
  {
      pages.clear();
      // The controller and its page view are created only on the first call. Later calls reuse the
      // existing controller and add no view.
      if(listController == null)
      {
          listController = new ScoreListController(context);
          pages.add(listController.getRootView());
      }
      pageAdapter.updatePages(pages);
      viewPager.setOnPageChangeListener(new ScorePageChangeListener(this));
      viewPager.setCurrentItem(0);
      
      listController.loadScores();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.scoremgr_main);
      // context must be set before refreshPages, which passes it to the new ScoreListController.
      context = this;
      // initViews has to run first because refreshPages uses pageAdapter and viewPager.
      initViews();
      
      refreshPages();
  }
}
