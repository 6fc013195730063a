/*
 * Lists the tickets of an order. Each row shows the bet numbers, formatted as HTML from the
 * ticket's lottery id, sale id and invest code, plus a status text chosen from the status and
 * award status codes. Rows reuse one inflated layout but look their views up on every bind.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallalio.LotteryBets;
import com.dallalio.ViewUtils;
import com.dallalio.order.OrderDetail;

public class TicketResultAdapter extends BaseAdapter {
    Context context;
    OrderDetail[] tickets;

    public TicketResultAdapter(Context context, OrderDetail[] tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    public OrderDetail getTicketAt(int position) {
        // Position must be within getCount.
        return tickets == null ? null : tickets[position];
    }

    @Override
    public int getCount() {
        return tickets == null ? 0 : tickets.length;
    }

    @Override
    public Object getItem(int position) {
        return getTicketAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate
                    (R.layout.ticket_result_row, null);
        }

        OrderDetail ticket = getTicketAt(position);
        if (ticket != null && ticket.investCode != null) {
            ViewUtils.setViewHtmlText(convertView, R.id.ticket_row_numbers,
                    LotteryBets.formatBetHtml(context, Integer.parseInt(ticket.lotteryId),
                            Integer.parseInt(ticket.lotterySaleId), ticket.investCode));
        } else {
            // Without an invest code the numbers field is blanked, so a reused row shows no old
            // numbers.
            ViewUtils.setViewHtmlText(convertView, R.id.ticket_row_numbers, "");
        }

        // Status "1" picks one of three texts by awardStatus ("2", "1", or anything else).
        // Statuses "2" to "5" each have their own text, and any other value, null included, gets
        // the last text; for example status "1" with awardStatus "1" gives the second text.
        String statusText = "1".equals(ticket.status) ?
                ("2".equals(ticket.awardStatus) ? "出票未中奖" :
                        ("1".equals(ticket.awardStatus) ? "出票已中奖" : "出票未开奖")) :
                ("2".equals(ticket.status) ? "出票失败" :
                        ("3".equals(ticket.status) ? "票不存在" :
                                ("4".equals(ticket.status) ? "等待追号" :
                                        ("5".equals(ticket.status) ? "取消追号" : "未出票"))));
        ViewUtils.setViewHtmlText(convertView, R.id.ticket_row_status,
                String.format("%s", statusText));

        return convertView;
    }
}
