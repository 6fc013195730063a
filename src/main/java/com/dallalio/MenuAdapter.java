/*
 * Backs a list of payment services. loadServices builds a fixed set of ServiceItem entries, each
 * with an icon resource, a name and a value read from stored preferences, and keeps only the
 * entries whose flag is "true" in services. The count, the items and the row views all read from
 * that filtered list. After the preferences change, reloadServices has to run before the rows can
 * show the change.
 */
package com.dallalio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.request.ServiceItem;
import com.dallalio.util.PrefsUtil;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter
{
    /**
     * Holds the filtered entries in display order; each load replaces the whole list instead of
     * editing it in place.
     */
    private ArrayList services;

    private Context context;

    public MenuAdapter(Context c)
    {
        context = c;
        loadServices();
    }

    public void loadServices()
    {
        // Each entry reads its stored value under the same key as its second argument, for example
        // "air" for the entry held in coal.
        ServiceItem mobile = new ServiceItem(2130837574, "mobile", "", PrefsUtil.getString("mobile"));
        ServiceItem china = new ServiceItem(2130837558, "country", "", PrefsUtil.getString("country"));
        ServiceItem unicom = new ServiceItem(2130837593, "unicom", "", PrefsUtil.getString("unicom"));
        ServiceItem telecom = new ServiceItem(2130837591, "telecom", "",
                PrefsUtil.getString("telecom"));
        ServiceItem electricity = new ServiceItem(2130837565, "electricity", "",
                PrefsUtil.getString("electricity"));
        ServiceItem water = new ServiceItem(2130837594, "water", "", PrefsUtil.getString("water"));
        ServiceItem gas = new ServiceItem(2130837570, "gas", "", PrefsUtil.getString("gas"));
        ServiceItem coal = new ServiceItem(2130837544, "air", "", PrefsUtil.getString("air"));
        ServiceItem television = new ServiceItem(2130837592, "television", "",
                PrefsUtil.getString("television"));
        ServiceItem game = new ServiceItem(2130837569, "game", "", PrefsUtil.getString("game"));
        ServiceItem unipower = new ServiceItem(2130837559, "ctt", "", PrefsUtil.getString("ctt"));
        ServiceItem bill = new ServiceItem(2130837551, "bill", "", PrefsUtil.getString("bill"));
        ServiceItem print = new ServiceItem(2130837579, "print", "", PrefsUtil.getString("print"));
        ServiceItem extra = new ServiceItem(2130837586, "rrwl", "", PrefsUtil.getString("rrwl"));
        ServiceItem sporttery = new ServiceItem(2130837773, "lottery", "",
                PrefsUtil.getString("lottery"));
        ServiceItem qrscan = new ServiceItem(2130837580, "qrscan", "", PrefsUtil.getString("qrscan"));
        // The add entry is given the literal "true" where the others take a stored value.
        ServiceItem add = new ServiceItem(2130837543, "add", "", "true");

        // Insertion order here, not declaration order, sets the display order: country comes
        // before mobile, bill comes before game, and add is placed last.
        ArrayList srvs = new ArrayList();
        srvs.add(china);
        srvs.add(mobile);
        srvs.add(unicom);
        srvs.add(telecom);
        srvs.add(electricity);
        srvs.add(water);
        srvs.add(gas);
        srvs.add(coal);
        srvs.add(television);
        srvs.add(bill);
        srvs.add(game);
        srvs.add(unipower);
        srvs.add(print);
        srvs.add(extra);
        srvs.add(sporttery);
        srvs.add(qrscan);

        srvs.add(add);

        // A fresh list replaces the old one, so a reload drops any entry whose flag is no longer
        // "true".
        services = new ArrayList();

        // only services whose flag is "true" are shown
        for (int i = 0; i < srvs.size(); i++)
            if (((ServiceItem) srvs.get(i)).getShown().equals("true"))
                services.add((ServiceItem) srvs.get(i));
    }

    /**
     * Rebuilds services from the current preferences without calling notifyDataSetChanged, so an
     * attached view keeps its old rows until it is notified.
     */
    public void reloadServices()
    {

        loadServices();
    }

    public int getCount()
    {

        return services.size();
    }

    public Object getItem(int position)
    {

        return services.get(position);
    }

    /**
     * Every row reports id 0, so items are identified by position, not by id.
     */
    public long getItemId(int position)
    {

        return 0;
    }

    /**
     * Inflates a new row on each call without reusing convertView, then fills the icon, title and
     * body from the entry at position.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View view = View.inflate(context, 2130903120, null);
        ImageView icon = (ImageView) view.findViewById(R.id.c_icon);
        TextView title = (TextView) view.findViewById(R.id.c_title);
        TextView body = (TextView) view.findViewById(R.id.c_body);

        icon.setImageResource(((ServiceItem) services.get(position)).getIcon());

        title.setText(((ServiceItem) services.get(position)).getTitle());

        body.setText(((ServiceItem) services.get(position)).getBody());

        return view;
    }
}
