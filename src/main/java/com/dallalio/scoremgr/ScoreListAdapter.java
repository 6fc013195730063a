/*
 * Feeds ScoreRecord rows to the score ListView. getCount reports the size of the current list.
 * getView inflates a row once and caches its three TextViews in a ScoreViewHolder stored as the
 * row's tag, and bindView copies name, score and date into them. setItems swaps in a new list and
 * asks the ListView to redraw.
 */
package com.dallalio.scoremgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallalio.R;

import java.util.ArrayList;

/**
 * Adapter for the score list.
 */
public class ScoreListAdapter extends BaseAdapter
{

    private Context context;
    /**
     * Raw list of ScoreRecord objects. It may be null until setItems is called, and getCount
     * treats null as empty.
     */
    private ArrayList items;


    public ScoreListAdapter(Context context, ArrayList items)
    {
        super();
        this.context = context;
        this.items = items;
    }

    private void bindView(ScoreViewHolder viewHolder, int pos)
    {
        viewHolder.nameText.setText(((ScoreRecord) items.get(pos)).getName());
        // The score string is shown with a leading plus sign, so a score of "5" displays as "+5".
        viewHolder.scoreText.setText("+" + ((ScoreRecord) items.get(pos)).getScore());
        viewHolder.dateText.setText(((ScoreRecord) items.get(pos)).getDate());
        
    }

    public void setItems(ArrayList items)
    {
        this.items = items;
        // Without this notification the ListView keeps showing the old row count and contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // A null list yields zero rows, the same as an empty one.
        if(items == null)
            return 0;
        return (items.size() == 0) ? 0 : items.size();
    }

    @Override
    public Object getItem(int paramInt)
    {
        return null;
    }

    @Override
    public long getItemId(int paramInt)
    {
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        ScoreViewHolder viewHolder;
        // Recycled rows already carry a holder in their tag, so inflation and the findViewById
        // lookups happen only for new rows.
        if (convertView == null)
        {
            viewHolder = new ScoreViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.scoremgr_list_item, null);
            viewHolder.nameText = (TextView)convertView.findViewById(R.id.scorelistCaption);
            viewHolder.scoreText = (TextView)convertView.findViewById(R.id.scorelistScore);
            viewHolder.dateText = (TextView)convertView.findViewById(R.id.scorelistDate);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ScoreViewHolder) convertView.getTag();
        }
        
        bindView(viewHolder, pos);
        return convertView;
    }
}
