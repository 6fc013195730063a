package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dallalio.R;

/** My shop orders (from the map's tab, extra flag "order"): hosts the order list fragment. */
public class OrderManagerMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_order_manager_main_layout);
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// After recreation the FragmentManager restores the fragment itself; adding it again would
		// stack a second list.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.order_fragment, new OrderBuyGoodsFragment()).commit();
		}
	}
}
