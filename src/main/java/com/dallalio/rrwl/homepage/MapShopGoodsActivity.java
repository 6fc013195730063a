/*
 * Shop goods browser: it takes a Product under "data" whose remark is the shop id and whose image
 * field is the shop name, then loads that shop's goods with GoodsLoadTask while a progress dialog
 * blocks the screen. initPages makes one ViewPager page with a grid per category. selectPage binds
 * the chosen page's grid to a GoodsGridAdapter, starts image loads for that category, and frees
 * the previous page's bitmaps. The static isEditMode flag and the selection state of each goods
 * item drive batch buying: goBuy copies the selected items into the order and starts
 * MapShopBuyGoodsActivity, and restoreSelection resets them when the screen resumes in edit mode.
 * shopData must be set before any method that walks its lists runs.
 */
package com.dallalio.rrwl.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.util.Logger;
import com.dallalio.util.PrefsUtil;
import com.dallalio.rrwl.adapters.GoodsGridAdapter;
import com.dallalio.rrwl.adapters.MyPageAdapter;
import com.dallalio.rrwl.adapters.TabAdapter;
import com.dallalio.rrwl.customviews.HorizontalListView;
import com.dallalio.rrwl.model.Notice;
import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.model.Product;
import com.dallalio.rrwl.model.Shop;
import com.dallalio.rrwl.network.GoodsLoadTask;
import com.dallalio.rrwl.network.ImageLoadTask;
import com.dallalio.rrwl.result.GoodsResult;

import java.util.ArrayList;
import java.util.List;

public class MapShopGoodsActivity extends FinishableActivity {

    Context context;

    private Button cancelButton;

    private Button batchBuyButton;

    private String shopName;

    private String shopId;

    GoodsResult shopData;

    /**
     * One inflated page per category, handed to pagerAdapter.
     */
    private List pageViews = new ArrayList();

    /**
     * Grid of each page, stored at the same index as its page; selectPage and releaseGridBitmaps
     * look grids up by that index.
     */
    private List gridViews = new ArrayList();

    /* 当前页，默认位置为0 */
    private int currentPage = 0;

    /**
     * Static, so edit mode is shared by every instance; onCreate resets it.
     */
    public static boolean isEditMode = false;

    public static int columnCount = 2;

    /**
     * Grid of the page selected last; restoreSelection reads its adapter.
     */
    GridView currentGrid;

    Product order;

    ViewGroup bottomBar;

    TabAdapter categoryAdapter;

    private MyPageAdapter pagerAdapter;

    ViewPager viewPager;

    private HorizontalListView categoryListView;

    /**
     * Initial tab index given to TabAdapter.
     */
    int selectedIndex = 0;

    ProgressDialog loadingDialog;

    /**
     * Mode value passed to each new GoodsGridAdapter.
     */
    int mode = 1;

    /**
     * Gets the GoodsLoadTask result started in loadGoods.
     */
    private Handler loadHandler = new MapShopGoodsMessageHandler(this);

    /**
     * Shared by TabAdapter and every GoodsGridAdapter.
     */
    private Handler adapterHandler = new MapShopGoodsUpdateHandler(this);

    /**
     * Only goods whose getPrice equals the category name are handled, and only when their bitmap
     * is missing or already recycled, so images still held are not fetched again.
     */
    private void loadGoodsBitmaps(String category) {
        /* 加载指定分类的商品图片 */
        for (int index = 0; index < shopData.goodsList.getHistory().size(); index++) {
            Order item = (Order) shopData.goodsList.getHistory().get(index);
            if (item.getPrice().equals(category)) {
                Bitmap bmp = item.getImage();
                if (bmp == null || bmp.isRecycled()) {
                    Logger.info("create bmp");
                    // The index is the item's position in the whole history list, not within the
                    // category, and that position is what bitmapHandler receives.
                    new ImageLoadTask(item.getExpireTime())
                            .load(index, bitmapHandler);
                }
            }
        }
    }

    /**
     * Called once from onCreate, before loadGoods, so the pager and tab adapters exist when the
     * goods data arrives.
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.shop_info_title);
        title.setText(shopName);
        Button backBtn = (Button) findViewById(R.id.back_button);
        backBtn.setOnClickListener(new MapShopGoodsFinishListener(this));
        categoryListView = (HorizontalListView) findViewById(R.id.list);
        categoryAdapter = new TabAdapter(context, selectedIndex, adapterHandler);
        categoryListView.setAdapter(categoryAdapter);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new MyPageAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        bottomBar = (ViewGroup) findViewById(R.id.bottom_bar);
        batchBuyButton = (Button) findViewById(R.id.submit_order_cancel_button);
        batchBuyButton.setOnClickListener(new MapShopGoodsRefreshListener(this));
        cancelButton = (Button) findViewById(R.id.right_button);
        cancelButton.setOnClickListener(new MapShopGoodsLoadListener(this));
    }

    /** 图片列表，在onDestroy时一次性回收图片资源 */
    ArrayList bitmaps = new ArrayList();

    /**
     * Target of the ImageLoadTask loads started in loadGoodsBitmaps.
     */
    Handler bitmapHandler = new MapShopGoodsBitmapHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail_activity);
        context = this;
        // The field is static, so a value left by an earlier instance must be cleared before this
        // screen is used.
        isEditMode = false;
        Intent intent = getIntent();

        order = (Product) intent.getSerializableExtra("data");
        // Shop id comes from the remark and the shop name from the image field.
        shopId = order.getRemark();
        shopName = order.getImage();

        /* 初始化视图 */
        initViews();

        /* 加载商品数据 */
        loadGoods();
    }

    /**
     * The dialog cannot be cancelled by the user (last argument false); the load result goes to
     * loadHandler with index 0.
     */
    private void loadGoods() {
        /* 获取商品 */
        loadingDialog = ProgressDialog.show(context, "正在获取商品...", "请稍后...",
                true, false);

        GoodsLoadTask task = new GoodsLoadTask(context, shopId);
        task.load(0, loadHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 释放图片资源 */
        for (int index = 0; index < bitmaps.size(); index++) {
            if (bitmaps.get(index) != null
                    && !((Bitmap) bitmaps.get(index)).isRecycled()) {
                ((Bitmap) bitmaps.get(index)).recycle();
            }
        }
        bitmaps.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        restoreSelection();
    }

    /**
     * Does nothing unless isEditMode is set; because onCreate clears it, the first onResume skips
     * the block and needs neither shopData nor currentGrid. Otherwise every item goes back to
     * count 1 and unselected, and the bottom bar is hidden.
     */
    final void restoreSelection() {
        /* 恢复所有商品到未选中状态 */
        if (isEditMode) {
            /* 刷新列表 */
            for (int index = 0; index < shopData.goodsList.getHistory().size(); index++) {
                Order item = (Order) shopData.goodsList.getHistory().get(index);
                item.setCount(1);
                item.setSelected(false);
            }
            isEditMode = false;
            GoodsGridAdapter adapter = (GoodsGridAdapter) currentGrid
                    .getAdapter();
            adapter.setItems(shopData.goodsList.getHistory());
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each selected item becomes a Shop whose name is the order number, email the item's getPhone
     * and phone the count as text. These are the fields computeTotal in MapShopBuyGoodsActivity
     * reads as price and count, so an item with getPhone "2.5" and count 3 adds 7.5 there.
     */
    final void goBuy() {
        /* 添加已经选中的商品 */
        ArrayList items = new ArrayList();
        // Attaching the new list before filling it replaces any items from an earlier call.
        order.setItems(items);
        for (int index = 0; index < shopData.goodsList.getHistory().size(); index++) {
            Order item = (Order) shopData.goodsList.getHistory().get(index);
            if (item.isSelected()) {
                Shop info = new Shop();
                info.setName(item.getOrderNo());
                info.setEmail(item.getPhone());
                info.setPhone(item.getCount() + "");
                items.add(info);
            }
        }

        Intent intent = new Intent();
        intent.setClass(context, MapShopBuyGoodsActivity.class);
        // The whole order travels as a Serializable extra, so the next screen works on its own
        // copy.
        intent.putExtra("data", order);
        context.startActivity(intent);

    }

    /**
     * Rebuilds the page list from scratch, one page per category, then hands it to the pager and
     * installs the page-change listener.
     */
    public void initPages() {
        pageViews.clear();
        for (int index = 0; index < shopData.goodsList.getItems().size(); index++) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.viewpager_layout, null);
            GridView page = (GridView) view.findViewById(R.id.goods_grid_view);
            gridViews.add(page);
            pageViews.add(view);
            // Tag is the page index as text, e.g. "0", "1".
            view.setTag("" + index);

        }
        pagerAdapter.updatePages(pageViews);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Positions at or past the category count are ignored. Leaving a page frees its bitmaps, so
     * moving from page 0 to 1 releases page 0, while selecting the same page again releases
     * nothing.
     */
    public void selectPage(int position) {
        if (position < shopData.goodsList.getItems().size()) {
            if (currentPage != position) {
                releaseGridBitmaps(currentPage);
            }

            currentPage = position;
            refreshCategories();
            /* 获取大类名称 */
            String category = ((Notice) shopData.goodsList.getItems().get(position))
                    .getTitle();

            loadGoodsBitmaps(category);
            /* 刷新商品图片Gridview */
            currentGrid = (GridView) gridViews.get(position);
            currentGrid.setOnLongClickListener(new MapShopGoodsLongClickListener(this));
            GoodsGridAdapter adapter = (GoodsGridAdapter) currentGrid
                    .getAdapter();
            // The page's adapter is reused when it already exists, so the category it was built
            // with stays fixed for that grid.
            if (adapter != null) {
                adapter.setItems(shopData.goodsList.getHistory());
            }
            else {
                adapter = new GoodsGridAdapter(context, shopData.goodsList.getHistory(),
                        category, mode, adapterHandler);
                currentGrid.setAdapter(adapter);
            }
        }
    }

    public void refreshCategories() {
        categoryAdapter.updateItems(shopData.goodsList.getItems(), currentPage);
    }

    /**
     * An index outside gridViews is ignored; otherwise the grid's adapter recycles its bitmaps and
     * the grid drops its child views.
     */
    public void releaseGridBitmaps(int index) {
        if (index < gridViews.size()) {
            Logger.info("deleteGoodsBmp --> index = " + index);
            GridView gridView = (GridView) gridViews.get(index);
            GoodsGridAdapter adapter = (GoodsGridAdapter) gridView.getAdapter();
            if (adapter != null) {
                Logger.info("deleteGoodsBmp --> 清除gridview里面的bmp资源");
                adapter.recycleBitmaps();
            }

            gridView.removeAllViewsInLayout();

            // Recycles every bitmap in the shared list, not only those of the given page, then
            // clears the list.
            for (int index2 = 0; index2 < bitmaps.size(); index2++) {
                if ((bitmaps.get(index2) != null)
                        && (!((Bitmap) bitmaps.get(index2)).isRecycled())) {
                    Logger.info("deleteGoodsBmp --> mBmpList 清除bmp资源");
                    ((Bitmap) bitmaps.get(index2)).recycle();
                }
            }

            bitmaps.clear();
        }
    }

    /**
     * Returns at once when the "nohint" preference is true; otherwise its two buttons go to the
     * two dialog listeners.
     */
    final void showHintDialog() {
        if (PrefsUtil.getBoolean("nohint", false)) {
            return;
        }
        /* 显示提示框 */
        new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("长按商品可以批量购买商品")
                .setPositiveButton("不再提示", new MapShopGoodsNoHintDialogListener(this))
                .setNegativeButton("确定", new MapShopGoodsEmptyDialogListener(this)).show();
    }
}
