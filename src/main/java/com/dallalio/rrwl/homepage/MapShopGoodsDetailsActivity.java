/*
 * Details screen for one goods item, taken from the first Shop in the items of the Product passed
 * under "data". That Shop supplies the name (address), price (email), original price (city),
 * description (code) and image URL (remark). The image is fetched with ImageLoadTask into
 * imageHandler. When the "flag" extra is false, the action buttons and quantity are hidden. A
 * receiver for the buy-success action, which MapShopBuyGoodsActivity.buildSuccessView broadcasts,
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.dallalio.rrwl.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.rrwl.model.Product;
import com.dallalio.rrwl.model.Shop;
import com.dallalio.rrwl.network.ImageLoadTask;

import java.util.ArrayList;

public class MapShopGoodsDetailsActivity extends FinishableActivity {

    private Button shareButton;

    private Button favoriteButton;

    private Button addCartButton;

    private Button buyNowButton;

    private Button backButton;

    Context context;

    ImageView goodsImage;

    Bitmap goodsBitmap;

    private String imageUrl;

    private String price;

    private String originalPrice;

    private String description;

    private String goodsName;

    private void initViews() {
        /* 返回按钮监听 */
        backButton = (Button) findViewById(R.id.back_button);
        // This listener is replaced later in onCreate.
        backButton.setOnClickListener(new MapShopGoodsDetailsBackListener(this));
        addCartButton = (Button) findViewById(R.id.add_cart_button);
        addCartButton.setOnClickListener(new MapShopGoodsDetailsIncreaseListener(this));

        buyNowButton = (Button) findViewById(R.id.buy_now_button);
        buyNowButton.setOnClickListener(new MapShopGoodsDetailsDecreaseListener(this));

        favoriteButton = (Button) findViewById(R.id.favorite_button);
        favoriteButton.setOnClickListener(new MapShopGoodsDetailsShareListener(this));

        shareButton = (Button) findViewById(R.id.share_button);
        shareButton.setOnClickListener(new MapShopGoodsDetailsBuyListener(this));
        quantityView = (TextView) findViewById(R.id.quantity_txt_view);
        // Shows the starting quantity, 1.
        quantityView.setText(quantity + "");
        goodsImage = (ImageView) findViewById(R.id.goods_image_view);
        TextView title = (TextView) findViewById(R.id.goods_name);
        title.setText(goodsName);
        TextView priceText = (TextView) findViewById(R.id.goods_promotion_price);
        priceText.setText("￥" + price + "元");

        // price must be non-null. The original price and view_1 appear only when the two prices
        // differ as text, so "8" against "10" shows "￥10元", while equal strings leave both as the
        // layout defines them.
        if (!price.equals(originalPrice)) {
            TextView orgPriceTxt = (TextView) findViewById(R.id.goods_original_price);

            orgPriceTxt.setText("￥" + originalPrice + "元");
            View lineView = findViewById(R.id.view_1);
            lineView.setVisibility(View.VISIBLE);
        }

        TextView descriptionTxt = (TextView) findViewById(R.id.goods_description);
        descriptionTxt.setText(description);

        /* 加载商品图片 */
        ImageLoadTask task = new ImageLoadTask(imageUrl);
        // The bitmap arrives later on imageHandler with index 0.
        task.load(0, imageHandler);

        /* 是否隐藏操作按钮 */
        if (!showActions) {
            shareButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            quantityView.setVisibility(View.GONE);
            buyNowButton.setVisibility(View.GONE);
            addCartButton.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the result of the image load started in initViews.
     */
    Handler imageHandler = new MapShopGoodsDetailsImageHandler(this);

    private boolean showActions = true;

    Product order;

    ArrayList<Shop> itemList;

    private ShopDetailsFinishReceiver buyReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only when a request with code 0 returns RESULT_OK; other results are
        // ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        setContentView(R.layout.goods_details_view);
        // Read before initViews, which decides on it whether to hide the action views.
        showActions = getIntent().getBooleanExtra("flag", true);
        /* 取得传递过来的商品信息 */
        order = (Product) getIntent().getSerializableExtra("data");
        itemList = order.getItems();
        // itemList must hold at least one entry; any further entries are ignored.
        goodsName = ((Shop) itemList.get(0)).getAddress();
        price = ((Shop) itemList.get(0)).getEmail();
        originalPrice = ((Shop) itemList.get(0)).getCity();
        description = ((Shop) itemList.get(0)).getCode();
        imageUrl = ((Shop) itemList.get(0)).getRemark();

        initViews();

        /* 返回按钮监听 */
        backButton = (Button) findViewById(R.id.back_button);
        // Replaces the listener initViews set on the same button, so clicks go to
        // MapShopGoodsDetailsFinishListener.
        backButton.setOnClickListener(new MapShopGoodsDetailsFinishListener(this));
        /* 注册购买完成消息监听 */
        buyReceiver = new ShopDetailsFinishReceiver(this);
        IntentFilter f = new IntentFilter();
        f.addAction("com.dallalio.rrwl.buygoods.success");
        // Paired with unregisterReceiver in onDestroy; the receiver lives as long as the activity.
        registerReceiver(buyReceiver, f);
    }

    TextView quantityView;

    int quantity = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the downloaded image only if it exists and has not been recycled already.
        if (goodsBitmap != null && !goodsBitmap.isRecycled()) {
            goodsBitmap.recycle();
        }
        unregisterReceiver(buyReceiver);
    }
}
