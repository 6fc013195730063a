/*
 * Lists the user's shop orders and lets a finished order be rated. load asks for the list, and
 * OrderBuyGoodsHandler fills the adapter. A row's rate button posts defaultType with the row in
 * arg1; the handler stores that in offset and opens showRatingDialog, whose submit listener sends
 * the appraisal, answered under mode. A RESULT_OK from a started activity reloads the list.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dallalio.R;
import com.dallalio.rrwl.model.Person;
import com.dallalio.rrwl.network.UserRequest;

import java.util.ArrayList;

/**
 * The user's shop orders: a row opens the order's detail, a finished order's button appraises it.
 * Messages: defaultType = a row's button (arg1 = row), mode = the appraisal reply, loadType = the list.
 */
public class OrderBuyGoodsFragment extends Fragment {
	/**
	 * Public and not final because the adapter and handler compare against it; it must stay
	 * different from loadType and mode.
	 */
	public static int defaultType = 0;
	static final int loadType = 2;
	/**
	 * Code of the appraisal reply; an instance field, so the handler reads it through the
	 * fragment.
	 */
	int mode = 1;
	Context context;
	ArrayList<Person> items = new ArrayList<Person>();
	/**
	 * Row index of the order being rated, set by the handler just before showRatingDialog.
	 */
	int offset;
	OrderListAdapter adapter;
	Dialog dialog;
	/**
	 * Created with the fragment so that replies reach this instance's fields.
	 */
	Handler handler = new OrderBuyGoodsHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		ListView list = (ListView) inflater.inflate(R.layout.rrwl_order_list, container, false);
		adapter = new OrderListAdapter(context, handler);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OrderItemClickListener(this));
		// Runs on every onCreateView, so recreating the view fetches the list again.
		load();
		return list;
	}

	void load() {
		// The command word keeps its trailing space, and the reply arrives under loadType.
		new UserRequest(context, "GETORDERINFOBYUSERID ").execute(loadType, handler);
	}

	/** Asks for the three ratings of the order at offset. */
	void showRatingDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.rrwl_assess_dialog_layout, null);
		view.findViewById(R.id.dialog_submit).setOnClickListener(new OrderAppraisalListener(this,
				(RatingBar) view.findViewById(R.id.rating1), (RatingBar) view.findViewById(R.id.rating2),
				(RatingBar) view.findViewById(R.id.rating3)));
		view.findViewById(R.id.dialog_close).setOnClickListener(new FragmentDismissDialogListener(this));
		// Kept in a field so that the submit and close listeners can reach it.
		dialog = new Dialog(context, R.style.NoBackGroundActionAlert);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new NoOpFragmentDismissListener(this));
		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads only on RESULT_OK; OrderShowDetailsActivity sets that after a successful change.
		if (resultCode == Activity.RESULT_OK) {
			load();
		}
	}
}
