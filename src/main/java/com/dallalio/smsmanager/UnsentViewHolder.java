/*
 * Caches the three text views and two buttons of one pending row, so a recycled row rebinds
 * without view lookups.
 */
package com.dallalio.smsmanager;

import android.widget.ImageButton;
import android.widget.TextView;

class UnsentViewHolder { 
    TextView nameView;
    TextView numberView;
    TextView dateView;
    ImageButton editButton;
    ImageButton deleteButton;
    final UnsentListAdapter adapter;

    UnsentViewHolder(UnsentListAdapter unsentlistadapter) {
        adapter = unsentlistadapter;
    }
}
