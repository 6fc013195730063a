/*
 * Turns a map into a list of name-value pairs, each key converted to text and each value cast to
 * String, and shows each pair's value in a single-text row. RuleItemClickListener later reads a
 * pair's name back as a lottery id.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class PairListAdapter extends BaseAdapter {
    Context context;
    ArrayList pairs;

    public PairListAdapter(Context context, Map items) {
        this.context = context;

        pairs = new ArrayList();
        if (items != null) {
            // Row order follows the map's key iteration order; a value that is not a String fails
            // the cast.
            for (Object key : items.keySet()) {
                BasicNameValuePair nameValuePair = new BasicNameValuePair
                        (String.format("%s", key), (String)items.get(key));
                pairs.add(nameValuePair);
            }
        }
    }

    public BasicNameValuePair getPairAt(int position) {
        // Position must be within getCount.
        return (BasicNameValuePair)pairs.get(position);
    }

    @Override
    public int getCount() {
        return pairs.size();
    }

    @Override
    public Object getItem(int position) {
        return getPairAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate
                    (R.layout.portal_row_pair, null);
        }

        TextView textView = (TextView)convertView.findViewById(R.id.portal_info_text);
        BasicNameValuePair nameValuePair = getPairAt(position);

        // The pair rides on the text view's tag so it can be read back from the row.
        textView.setTag(nameValuePair);
        if (nameValuePair != null) {
            textView.setText(nameValuePair.getValue());
        }

        return convertView;
    }
}
