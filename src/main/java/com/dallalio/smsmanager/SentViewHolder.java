/*
 * Caches the four text views of one sent-message row so recycled rows skip view lookups.
 */
package com.dallalio.smsmanager;

import android.widget.TextView;

class SentViewHolder { 
    TextView destNameView;
    TextView destNumView;
    TextView sendDateView;
    TextView statusView;
    final SentListAdapter adapter;

    SentViewHolder(SentListAdapter sentlistadapter) {
        adapter = sentlistadapter;
    }
}
