/*
 * Caches the three TextViews of one score row so ScoreListAdapter looks them up only when the row
 * is inflated.
 */
package com.dallalio.scoremgr;

import android.widget.TextView;

class ScoreViewHolder
{
    final ScoreListAdapter adapter;
    TextView nameText;
    TextView scoreText;
    TextView dateText;
    ScoreViewHolder(ScoreListAdapter scoreListAdapter)
    {
        adapter = scoreListAdapter;
    }
    
}
