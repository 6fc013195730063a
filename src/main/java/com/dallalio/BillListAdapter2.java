/*
 * Renders each BillQuery in items as a row of the bill list. The bill's pageSize picks which
 * widgets show, and its pageIndex sets the checkbox. getView inflates or recycles a row and caches
 * its children in a ViewHolder2; bindView then fills it, and bindSpinner adds a dropdown when the
 * bill offers choices. The row listeners, ItemCheckListener and SpinnerSelectionListener, change
 * the shared BillQuery objects in place and then post a message to handler so the owner can react.
 * No rows appear until setItems is called, because count starts at 0 and only setItems changes it.
 */
package com.dallalio;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.BillQuery;

import java.util.List;

public class BillListAdapter2 extends BaseAdapter {
    /**
     * Used to inflate rows and to look up the red and green status colours.
     */
    private Context context;
    /**
     * Row count reported to the list. It is kept apart from items and only setItems refreshes it,
     * so it stays 0 after construction.
     */
    private int count = 0;
    /**
     * Raw list whose elements are cast to BillQuery. It is package-visible so the row listeners
     * can read and change the bill at their captured position.
     */
    List items;
    /**
     * Receives messages from ItemCheckListener and SpinnerSelectionListener after they change a
     * bill.
     */
    Handler handler;
    private int mode = 0;

    public BillListAdapter2(Context context, List items, Handler handler, int mode) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        this.mode = mode;
    }

    /**
     * Fills a fresh or recycled row from the bill at position. It runs on every getView, so state
     * must be set here again rather than left over from the bill that last used the row.
     */
    private void bindView(int position, View rowView, ViewHolder2 holder) {
        holder.nameText.setText(((BillQuery) items.get(position)).resolveDisplayName());
        holder.numberText.setText(((BillQuery) items.get(position)).getChannelId());
        String phoneNumber = ((BillQuery) items.get(position)).getChannelId();

        // The box is checked only when the bill is both selected (pageIndex 1) and enabled. For
        // example, pageIndex 1 with isEnabled false shows unchecked.
        if (((BillQuery) items.get(position)).getPageIndex() == 1 && ((BillQuery) items.get(position)).isEnabled()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // A new listener is attached on each bind so that its captured position matches the bill
        // now shown in this recycled row.
        holder.checkBox.setOnClickListener(new ItemCheckListener(this, position));

        holder.checkBox.setEnabled(((BillQuery) items.get(position)).isEnabled());

        // pageSize acts as the row state: 0 shows only the hint; 1 shows label, value, an optional
        // status line and choices; -1 shows a red notice; 2, -2 and 3 show a status line for the
        // payment result or progress.
        if (((BillQuery) items.get(position)).getPageSize() == 0) {
            holder.inputField.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.GONE);
            holder.valueText.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.VISIBLE);
        } else if (((BillQuery) items.get(position)).getPageSize() == 1) {
            holder.inputField.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.VISIBLE);

            holder.labelText.setText(((BillQuery) items.get(position)).getAddress());
            holder.valueText.setText(((BillQuery) items.get(position)).getMobileNo());

            // getMessage() must not be null here because length() is called on it. An empty
            // message hides the status line.
            if (((BillQuery) items.get(position)).getMessage().length() > 0) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(((BillQuery) items.get(position)).getMessage());
            } else {
                holder.statusText.setVisibility(View.GONE);
            }

            // A bill with choices gets a dropdown. Otherwise a product code containing W01 or G01
            // gets a red notice that the bill has not been issued yet and cannot be paid.
            if (((BillQuery) items.get(position)).getItems() != null && ((BillQuery) items.get(position)).getItems().size() > 0) {
                bindSpinner(position, holder);
            } else if (((BillQuery) items.get(position)).getProductCode().contains("W01")
                    || ((BillQuery) items.get(position)).getProductCode().contains("G01")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("机构未出账，暂不能缴费");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
            }
        } else if (((BillQuery) items.get(position)).getPageSize() == -1) {
            holder.inputField.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.VISIBLE);
            holder.labelText.setText(((BillQuery) items.get(position)).getAddress());
            holder.valueText.setText(((BillQuery) items.get(position)).getMobileNo());
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            // A null remark falls back to the carrier notice as the red status text.
            if (((BillQuery) items.get(position)).getRemark() == null) {
                holder.statusText.setText(((BillQuery) items.get(position)).getCarrierNotice());
            } else {
                holder.statusText.setText(((BillQuery) items.get(position)).getRemark());
            }
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        } else if (((BillQuery) items.get(position)).getPageSize() == 2) { // 缴费成功
            holder.inputField.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("缴费成功");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.green));
        } else if (((BillQuery) items.get(position)).getPageSize() == -2) { // 缴费失败
            holder.inputField.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            // Shows the failure text that DialogHandler stores in queryTime when a payment reply
            // has a non-zero code.
            holder.statusText.setText(((BillQuery) items.get(position)).getQueryTime());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        } else if (((BillQuery) items.get(position)).getPageSize() == 3) { // 正在提交处理
            holder.inputField.setVisibility(View.GONE);
            holder.spinner.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("正在缴费中。。。");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    /**
     * Rechecks the choices and does nothing when the list is null or empty. Otherwise it builds a
     * fresh ArrayAdapter over the bill's strings and restores the earlier pick from retryCount;
     * for example, retryCount 2 selects the third choice.
     */
    private void bindSpinner(int position, ViewHolder2 holder) {
        if (((BillQuery) items.get(position)).getItems() != null && ((BillQuery) items.get(position)).getItems().size() > 0) {
            ArrayAdapter<String> busiSpinneradapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, ((BillQuery) items.get(position)).getItems());
            busiSpinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.spinner.setAdapter(busiSpinneradapter);
            holder.spinner.setVisibility(View.VISIBLE);
            holder.spinner.setSelection(((BillQuery) items.get(position)).getRetryCount());
            // The listener is set after setSelection. It writes the chosen index back to
            // retryCount and the chosen string to selectedItem.
            holder.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, position));
        }
    }

    /**
     * Replaces the list and refreshes count, so the list must be non-null. Redrawing still needs
     * notifyDataSetChanged.
     */
    public void setItems(List items) {
        this.items = items;
        count = items.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Returns null for every position; the listeners reach bills through items instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * View-holder pattern: a row's children are looked up once when it is inflated and reused
     * afterwards through the row's tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder2 viewHolder;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.bc_list, null);
            viewHolder = new ViewHolder2(this);
            viewHolder.checkBox = (CheckBox) rowView.findViewById(R.id.bc_checkbox);
            viewHolder.nameText = (TextView) rowView.findViewById(R.id.bc_name_txt);
            viewHolder.numberText = (TextView) rowView.findViewById(R.id.bc_number_txt);
            viewHolder.inputField = (EditText) rowView.findViewById(R.id.bc_retry_edittext);
            // The position tag on the input field is set on both paths, so a recycled row carries
            // its current position rather than the one it was created for.
            viewHolder.inputField.setTag(Integer.valueOf(position));
            viewHolder.spinner = (Spinner) rowView.findViewById(R.id.bc_itemSpinner);
            viewHolder.hintText = (TextView) rowView.findViewById(R.id.bc_hint_txt);
            viewHolder.statusText = (TextView) rowView.findViewById(R.id.bc_status_txt);
            viewHolder.valueText = (TextView) rowView.findViewById(R.id.bc_value_txt);
            viewHolder.labelText = (TextView) rowView.findViewById(R.id.bc_label_txt);
            viewHolder.rowView = rowView.findViewById(R.id.bc_number_layout);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) rowView.getTag();
            viewHolder.inputField.setTag(Integer.valueOf(position));
        }
        bindView(position, rowView, viewHolder);
        return rowView;
    }
}
