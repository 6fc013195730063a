/*
 * Shows a web page inside a WebView, taking the address from the "urlpath" extra and an optional
 * title from the "title" extra of the launching intent.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class UseCommentsActivity extends Activity {
	
	private Button backButton;
	
	private WebView webView;
	
	String urlPath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		urlPath = getIntent().getStringExtra("urlpath");
		String title = getIntent().getStringExtra("title");
		
		setContentView(R.layout.use_advansed);
		// 声明标题对象并赋值
		TextView titleText = (TextView) findViewById(R.id.nav_use_advansed_title);
		// Without a title extra the layout keeps its own title text.
		if(title != null){
			titleText.setText(title);
		}
		
		// 获取导航按钮的引用
		backButton = (Button) findViewById(R.id.nav_use_advansed_btn);

		// 为返回按钮添加点击事件监听器
		backButton.setOnClickListener(new UseCommentsCloseListener(this));
		
		webView = (WebView) findViewById(R.id.webview);

		webView.loadUrl(urlPath);
	}
	
}
