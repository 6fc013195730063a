package com.dallalio.rrwl.ordermgr;

import android.app.Activity;

import com.dallalio.rrwl.model.ShopDetail;

/**
 * A published task's detail (issue 12, J8). The task shown is kept in the static order, which the
 * publish screens read when the task is edited. Its content is not in the code yet.
 */
public class OrderShowTaskDetailsActivity extends Activity {
	public static ShopDetail order;
}
