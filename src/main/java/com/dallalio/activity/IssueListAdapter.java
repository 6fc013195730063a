/*
 * Shows a list of syndicate issues. Each row has a title made of lottery name and issue number,
 * the total prize and remaining portions as coloured HTML, the unit amount, and a circular
 * progress value. The adapter shares the list passed in rather than copying it, so clear and
 * sortItems change the caller's list as well. Sorting goes through IssueComparator, and rows reuse
 * views through an IssueViewHolder kept in the view tag.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.AppManager;
import com.dallalio.CircleProgressBar;
import com.dallalio.order.SyndicateInfoResponse;

import java.util.Collections;
import java.util.List;

public class IssueListAdapter extends BaseAdapter {
    Context context;
    List items;
    int selected;

    public IssueListAdapter(Context context, List issueList) {
        this.context = context;
        this.items = issueList;
        this.selected = 0;
    }

    public SyndicateInfoResponse getItemAt(int position) {
        // Position must be below getCount when items is not null.
        return items == null ? null : (SyndicateInfoResponse)items.get(position);
    }

    public void clear() {
        if (items != null) {
            // Empties the shared list itself; the adapter is not notified here, so callers redraw
            // it themselves.
            items.clear();
        }
    }

    /**
     * Example: BY_AMOUNT with ascending false puts the largest total first; notify false lets
     * callers redraw later.
     */
    public void sortItems(int by, boolean ascending, boolean notify) {
        if (items != null) {
            Collections.sort(items, new IssueComparator(by, ascending));
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IssueViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate
                    (R.layout.syndicate_issues_row, null);
            holder = new IssueViewHolder(this);
            holder.showTitleView = (TextView)convertView.findViewById(R.id.syndicate_issue_title);
            holder.prizeView = (TextView)convertView.findViewById(R.id.syndicate_issue_prize);
            holder.amountView = (TextView)convertView.findViewById(R.id.syndicate_issue_amount);
            holder.ticketCountView = (TextView)convertView.findViewById(R.id.syndicate_issue_remain_count);
            holder.progressBar = (CircleProgressBar)convertView.findViewById(R.id.syndicate_progress_circle);
            convertView.setTag(holder);
        } else {
            holder = (IssueViewHolder) convertView.getTag();
        }

        if (holder != null) {
            holder.issue = getItemAt(position);
            if (holder.issue != null) {
                String titleText = String.format("%s第%s期",
                        AppManager.getInstance().getConfig().getName(holder.issue.lotteryId), holder.issue.issue);
                // Html.fromHtml turns the font tags into coloured spans, with the number in red
                // and the unit character in black.
                String prizeText = String.format("<font color=#ff0000>￥%d</font><font color=#000>元</font>",
                        holder.issue.totalAmount);
                String amountText = "￥" + holder.issue.unitAmount + "元";
                String ticketText = String.format("<font color=#ff0000>%d</font><font color=#000>份</font>",
                        holder.issue.remainPortionNum);

                holder.showTitleView.setText(titleText);
                holder.prizeView.setText(Html.fromHtml(prizeText));
                holder.amountView.setText(amountText);
                holder.ticketCountView.setText(Html.fromHtml(ticketText));

                // Same filled percentage as BY_PROGRESS in IssueComparator: 6 of 30 portions left
                // gives 100 - 20 = 80.
                int progress = 100 - (holder.issue.divPortionNum == 0 ? 0 :
                        (holder.issue.remainPortionNum * 100 / holder.issue.divPortionNum));

                // Capped at 100; only a negative remaining count can push the value past it.
                if (progress > 100) progress = 100;
                holder.progressBar.setProgress(progress);
            }
        }

        return convertView;
    }
}
