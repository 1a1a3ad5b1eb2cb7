/*
 * Feeds a sticky-header grid with bookkeeping entries grouped by day: each element of the backing
 * list is one section, whose header shows that day's date and income and expense totals, and whose
 * items show individual records. Section and item counts come straight from that list, and headers
 * and items inflate their own layouts. Binding reads every amount as a string in hundredths. The
 * list is shared by reference with whoever supplied it, and the delete handler removes entries
 * from it directly before notifying the grid, so later counts and binds see the shortened list.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.bookmarker.activity.BookmarkerNoteActivity;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordDetailBean;
import com.zenvalio.lexiangwuxian.utils.NumberUtil;
import com.zenvalio.lexiangwuxian.widget.SwipeMenuView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TallyDetailAdapter extends StickyHeaderGridAdapter {

    private List<RecordDetailBean.DaylistBean> mDatas;
    private Context mContext;
    /**
     * Prefix joined to each record's relative icon path before Glide loads it; the path is
     * appended as is, with no separator added.
     */
    private String baseUrl = "http://app.example/";

    public TallyDetailAdapter(Context context, List<RecordDetailBean.DaylistBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Swaps the backing list by reference without sending any change notification, so the caller
     * has to trigger a refresh for the grid to show the new data.
     */
    public void setmDatas(List<RecordDetailBean.DaylistBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getSectionCount() {
        // A null list yields zero sections, so the grid shows nothing instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A null list and a section whose item list is null both count as zero items; when the
        // list exists, section must still be a valid index into it.
        return mDatas != null && mDatas.get(section).getList() != null ? mDatas.get(section).getList().size() : 0;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recycler_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recycler_item, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int headerPosition) {
        MyHeaderViewHolder holder = (MyHeaderViewHolder) viewHolder;
        // Day totals arrive as strings in hundredths, so a dayIn of "1250" becomes 12.5; a null or
        // non-numeric string throws here before anything is displayed.
        double in = Double.parseDouble(mDatas.get(headerPosition).getDayIn()) / 100;
        double out = Double.parseDouble(mDatas.get(headerPosition).getDayOut()) / 100;
        // The section date is expected as eight digits: year, month, day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = format.parse(mDatas.get(headerPosition).getDate());
            // The weekday from TimeUtils uses the short prefix 周, which is swapped for the longer
            // 星期 form.
            String week = TimeUtils.getChineseWeek(date).replace("周", "星期");
            // A header for today reads 今天 (today) instead of the month and day.
            if (TimeUtils.isToday(date)) {
                holder.header_date.setText("今天" + "\t\t" + week);
            } else {
                holder.header_date.setText(TimeUtils.date2String(date, new SimpleDateFormat("MM月dd日")) + "\t\t" + week);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.header_money.setText("收入：" + " " + NumberUtil.double2String(in) + "\t\t" + " 支出：" + " " + NumberUtil.double2String(out));
    }

    @Override
    public void onBindItemViewHolder(final ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex) {
        final MyItemViewHolder holder = (MyItemViewHolder) viewHolder;
        // Final because the delete handler's toast uses it, with the value read at bind time.
        final String itemName = mDatas.get(sectionIndex).getList().get(itemIndex).typeName;
        String remark = mDatas.get(sectionIndex).getList().get(itemIndex).remark;
        String type = mDatas.get(sectionIndex).getList().get(itemIndex).inOrOut;
        // Same hundredths scaling as the header: a value of "350" shows as 3.5.
        double value = Double.parseDouble(mDatas.get(sectionIndex).getList().get(itemIndex).value) / 100;
        holder.item_title.setText(itemName);

        // Without a remark, the title is centred vertically and the remark line is removed from
        // the layout; with one, the title sits at the bottom above the remark.
        if (StringUtils.isEmpty(remark)) {
            holder.item_title.setGravity(Gravity.CENTER_VERTICAL);
            holder.item_remark.setVisibility(View.GONE);
        } else {
            holder.item_title.setGravity(Gravity.BOTTOM);
            holder.item_title.setPadding(0, 0, 0, 2);
            holder.item_remark.setVisibility(View.VISIBLE);
            holder.item_remark.setText(remark);
        }

        Glide.with(mContext)
                .load(baseUrl + mDatas.get(sectionIndex).getList().get(itemIndex).iconUrl)
                .into(holder.item_img);

        // Only the exact string "in" counts as income; any other value, null included, is shown as
        // an expense with a leading minus and the second color.
        if ("in".equals(type)) {
            holder.item_money.setText("¥" + NumberUtil.double2String(value));
            holder.item_money.setTextColor(Color.parseColor("#33CC9A"));
        } else {
            holder.item_money.setText("-" + "¥" + NumberUtil.double2String(value));
            holder.item_money.setTextColor(Color.parseColor("#FB8484"));
        }

        holder.mSwipeMenuView.setSwipeEnable(false);  //讲ViewDragHelper右移取消
        holder.item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section and offset are recomputed from the holder's current adapter position
                // rather than from the indexes captured at bind time, so the entry removed matches
                // the row's present place in the list.
                int delSectionIndex = TallyDetailAdapter.this.getAdapterPositionSection(holder.getAdapterPosition());
                int itemIndex = TallyDetailAdapter.this.getItemSectionOffset(delSectionIndex, holder.getAdapterPosition());
                // The entry is removed from the shared list before the grid is notified, so the
                // notification agrees with the new item count.
                mDatas.get(delSectionIndex).getList().remove(itemIndex);
                TallyDetailAdapter.this.notifySectionItemRemoved(delSectionIndex, itemIndex);
                Toast.makeText(holder.item_delete.getContext(), "删除" + "--" + itemName, Toast.LENGTH_SHORT).show();
            }
        });

        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for delete, the indexes come from the holder's position at click time: a
                // deletion above shifts this row without rebinding it.
                int section = TallyDetailAdapter.this.getAdapterPositionSection(holder.getAdapterPosition());
                int item = TallyDetailAdapter.this.getItemSectionOffset(section, holder.getAdapterPosition());
                BookmarkerNoteActivity.startAction(mContext, true, mDatas.get(section).getList().get(item));
            }
        });

    }

    /**
     * Looks up the header's two text views once, when the holder is created.
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView header_date, header_money;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            header_date = (TextView) itemView.findViewById(R.id.header_date);
            header_money = (TextView) itemView.findViewById(R.id.header_money);
        }
    }

    /**
     * Caches the row's widgets at creation, so binding does no view lookups.
     */
    public static class MyItemViewHolder extends ItemViewHolder {
        TextView item_title, item_remark, item_money;
        Button item_delete;
        SwipeMenuView mSwipeMenuView;
        ImageView item_img;
        RelativeLayout item_layout;

        MyItemViewHolder(View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.item_title);
            item_remark = (TextView) itemView.findViewById(R.id.item_remark);
            item_money = (TextView) itemView.findViewById(R.id.item_money);
            item_delete = (Button) itemView.findViewById(R.id.item_delete);
            item_img = (ImageView) itemView.findViewById(R.id.item_img);
            item_layout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            mSwipeMenuView = (SwipeMenuView) itemView.findViewById(R.id.swipe_menu);
        }
    }
}
