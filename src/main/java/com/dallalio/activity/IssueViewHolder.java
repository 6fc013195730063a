/*
 * Keeps one issue row's text views, progress circle and the issue it shows; IssueListAdapter
 * stores it as the row's tag so reused rows skip view lookups.
 */
package com.dallalio.activity;

import android.widget.TextView;

import com.dallalio.CircleProgressBar;
import com.dallalio.order.SyndicateInfoResponse;

class IssueViewHolder {
    SyndicateInfoResponse issue;
    TextView prizeView;
    TextView showTitleView;
    TextView amountView;
    TextView ticketCountView;
    CircleProgressBar progressBar;

    final IssueListAdapter adapter;

    IssueViewHolder(IssueListAdapter adapter) {
        this.adapter = adapter;
    }
}
