/*
 * Shows one notice whose title, content and type come from intent extras. Type "txt" puts the
 * content into a black TextView, while "img" treats the content as an image URL and loads it
 * through ImageLoadTask into imageHandler. Views are bound in onStart, and onDestroy recycles
 * menuBitmap if one is held.
 */
package com.dallalio.rrwl.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.rrwl.network.ImageLoadTask;

public class MapShowMenuDetailsActivity extends FinishableActivity {

    Context context;

    private Button backButton;

    private TextView titleView;

    private String title;

    private String content;

    private String type;

    ViewGroup contentContainer;

    Bitmap menuBitmap;

    private Handler imageHandler = new MenuImageHandler(this);

    /**
     * A null type or any value other than "txt" or "img" adds nothing to the screen.
     */
    private void showContent() {
        if (type != null) {
            if (type.equals("txt")) {
                TextView txt = new TextView(context);
                txt.setText(content);
                // "#ff000000" is opaque black.
                txt.setTextColor(Color.parseColor("#ff000000"));
                contentContainer.addView(txt);
            }

            if (type.equals("img")) {
                ImageLoadTask task = new ImageLoadTask(content);
                task.load(0, imageHandler);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_details_view);
        Intent intent = getIntent();
        title = intent.getStringExtra("name");
        content = intent.getStringExtra("content");
        type = intent.getStringExtra("type");
        // Only the extras are stored here; every view lookup waits for onStart.
        context = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the bitmap when none was loaded or it is already recycled.
        if (menuBitmap != null && !menuBitmap.isRecycled()) {
            menuBitmap.recycle();
        }
    }

    /**
     * Views are looked up on every start; the content is shown on the first start only.
     */
    @Override
    protected void onStart() {
        super.onStart();
        boolean firstStart = contentContainer == null;
        contentContainer = (ViewGroup) findViewById(R.id.notice_content);
        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new ActivityCloseListener(this));
        titleView = (TextView) findViewById(R.id.text_view_1);
        titleView.setText(title);
        if (firstStart) {
            showContent();
        }
    }
}
