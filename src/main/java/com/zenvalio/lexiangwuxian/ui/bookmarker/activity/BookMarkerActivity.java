/*
 * Runs the monthly ledger screen: records for one year-month are grouped by day under sticky
 * headers, with monthly income and outcome totals. mDate, a "year-month" string, is the shared
 * key, set to the current month in initView and changed by the date picker. onResume,
 * pull-to-refresh and a picked date all request records for mDate. The reply is turned into maps
 * and grouped by BookService.packIoData into month totals and a day list. That list is rebuilt
 * into mDayList, the same list the adapter holds, and refreshUI scales the totals and repaints.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.bookmarker.BookService;
import com.zenvalio.lexiangwuxian.ui.bookmarker.adapter.StickyHeaderGridLayoutManager;
import com.zenvalio.lexiangwuxian.ui.bookmarker.adapter.TallyDetailAdapter;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordDetailBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqIORecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.BookMarkerContract;
import com.zenvalio.lexiangwuxian.ui.bookmarker.model.BookMarkerModel;
import com.zenvalio.lexiangwuxian.ui.bookmarker.presenter.BookMarkerPresenter;
import com.zenvalio.lexiangwuxian.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BookMarkerActivity extends BaseActivity<BookMarkerPresenter, BookMarkerModel> implements BookMarkerContract.View {

    /**
     * One column, so every record row spans the full width under its day header.
     */
    private static final int SPAN_SIZE = 1;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.float_btn)
    FloatingActionButton floatBtn;
    @BindView(R.id.cash_outcome)
    TextView mOutcomeTv;
    @BindView(R.id.cash_income)
    TextView mIncomeTv;
    @BindView(R.id.act_bm_year_tv)
    TextView mYearTv;
    @BindView(R.id.act_bm_month_tv)
    TextView mMonthTv;

    @BindView(R.id.act_bm_empty_tv)
    TextView mEmptyTv;

    /**
     * These calendars are reused and reset on each opening of the date picker.
     */
    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    private int mYearData, mMonthData;
    /**
     * Stays 0 until the first pick; showDateDialog uses it to reopen the picker at the last picked
     * date.
     */
    private long mSelectDate;
    /**
     * The month is not zero-padded here, so month 3 yields a key ending in "-3", while the label
     * shows "03".
     */
    private String mDate;
    private TallyDetailAdapter mAdapter;
    /**
     * Totals from packIoData, divided by 100 in refreshUI before display; each reply overwrites
     * them, so the division is applied once per reply.
     */
    private double mMonthOut, mMonthIn;
    /**
     * The adapter is built with this same list instance; replies clear and refill it in place.
     */
    List<RecordDetailBean.DaylistBean> mDayList = new ArrayList<>();

    private StickyHeaderGridLayoutManager mLayoutManager;


    public static void startAction(Context context) {
        Intent intent = new Intent(context, BookMarkerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bookmarker;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requesting here refreshes the list when the user returns from the note screen opened
        // by the add button.
        requestIORecord(mDate);
    }


    @Override
    public void initView() {
        mYearData = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives the 1–12 value used in the key and labels.
        mMonthData = Calendar.getInstance().get(Calendar.MONTH) + 1;
        refreshDateUI();

        swipe.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));
        swipe.setDistanceToTriggerSync(200);
        swipe.setProgressViewEndTarget(false, 200);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestIORecord(mDate);
            }
        });

        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(5);
        // Removals finish at once and report no pending animation, so rows vanish without a remove
        // animation when sections are redrawn.
        rvList.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new TallyDetailAdapter(this.mContext, mDayList);
        rvList.setAdapter(mAdapter);
    }

    private void refreshDateUI() {
        mDate = mYearData + "-" + mMonthData;
        mYearTv.setText(mYearData + "");
        // Only the label is padded to two digits; mDate keeps the bare month number.
        if (mMonthData >= 10) {
            mMonthTv.setText(mMonthData + "");
        } else {
            mMonthTv.setText("0" + mMonthData);
        }
    }

    private void refreshUI() {
        // amounts arrive in cents
        if (mMonthOut > 0 || mMonthOut < 0) {
            mMonthOut = mMonthOut / 100;
        }

        if (mMonthIn > 0 || mMonthIn < 0) {
            mMonthIn = mMonthIn / 100;
        }
        mOutcomeTv.setText("¥" + NumberUtil.double2String(mMonthOut));
        mIncomeTv.setText("¥" + NumberUtil.double2String(mMonthIn));

        // The empty hint depends only on whether any day group came back, not on the totals.
        if (ObjectUtils.isEmpty(mDayList)) {
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mEmptyTv.setVisibility(View.GONE);
        }
        mAdapter.setmDatas(mDayList);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    private void showDateDialog() {
        // Reopens at the last picked date if there is one, otherwise at today.
        if (mSelectDate > 0) {
            selectedDate.setTime(TimeUtils.millis2Date(mSelectDate));
        } else {
            selectedDate.set(
                    Calendar.getInstance().get(Calendar.YEAR)
                    , Calendar.getInstance().get(Calendar.MONTH)
                    , Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            );
        }
        startDate.set(2008, 0, 1);
        // The latest selectable date is today, so future months cannot be chosen.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR)
                , Calendar.getInstance().get(Calendar.MONTH)
                , Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        );

        // Only the year and month wheels are shown; the chosen day is ignored, since only year and
        // month are parsed from the result.
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mSelectDate = TimeUtils.date2Millis(date);
                // Formatting as yyyy-MM-dd and splitting gives padded parts; parseInt turns "03"
                // into 3, which refreshDateUI needs for its unpadded key.
                String dateTime = TimeUtils.millis2String(mSelectDate, new SimpleDateFormat("yyyy-MM-dd"));
                String[] split = dateTime.split("-");
                mYearData = Integer.parseInt(split[0]);
                mMonthData = Integer.parseInt(split[1]);
                refreshDateUI();
                // The key is rebuilt by refreshDateUI first, so the request uses the newly picked
                // month.
                requestIORecord(mDate);
            }
        })
                .setOutSideCancelable(true)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .isDialog(true);
        pvTime.build().show();
    }

    @OnClick(R.id.back_iv)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.float_btn)
    public void addRecord() {
        BookmarkerNoteActivity.startAction(mContext);
    }

    @OnClick(R.id.layout_data)
    public void selectDate() {
        showDateDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Stops the pull-to-refresh spinner on error, since a successful reply would normally stop
        // it.
        swipe.setRefreshing(false);
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    private void requestIORecord(String date) {
        ReqIORecord bean = new ReqIORecord();
        bean.date = date;
        mPresenter.requestIORecordList(bean);
    }

    @Override
    public void returnIORecordList(List<RecordBean> beans) {
        // Cleared first because the adapter shares this list; each reply fully replaces the shown
        // days.
        mDayList.clear();
        swipe.setRefreshing(false);

        // Each record is turned into a map keyed by its field names, the input shape that
        // packIoData groups by day.
        List<Map<String, Object>> list = new LinkedList<>();
        for (RecordBean bean : beans) {
            Map<String, Object> map = new HashMap<>();
            map.put("iconId", bean.iconId);
            map.put("insertTime", bean.insertTime);
            map.put("date", bean.date);
            map.put("inOrOut", bean.inOrOut);
            map.put("typeName", bean.typeName);
            map.put("typeId", bean.typeId);
            map.put("remark", bean.remark);
            map.put("iconUrl", bean.iconUrl);
            map.put("_id", bean._id);
            map.put("value", bean.value);
            list.add(map);
        }


        BookService bookService = new BookService();
        Map<String, Object> dataMap = bookService.packIoData(list);

        // The totals come back as Double values, while dayList holds one map per day with date,
        // dayIn, dayOut and an item list.
        mMonthIn = (double) dataMap.get("monthIn");
        mMonthOut = (double) dataMap.get("monthOut");
        ArrayList<Map<String, Object>> dayMaps = (ArrayList<Map<String, Object>>) dataMap.get("dayList");

        for (int i = 0; i < dayMaps.size(); i++) {
            RecordDetailBean.DaylistBean daylistBean = new RecordDetailBean.DaylistBean();
            Map<String, Object> dayMap = dayMaps.get(i);
            daylistBean.setDate((String) dayMap.get("date"));
            // Day totals are stored as strings built from whatever object packIoData put there.
            daylistBean.setDayIn(dayMap.get("dayIn") + "");
            daylistBean.setDayOut(dayMap.get("dayOut") + "");

            List<RecordBean> recordBeans = new ArrayList<>();
            // The maps in each day's item list are rebuilt into RecordBean objects with the same
            // keys used when packing.
            ArrayList<Map<String, Object>> recordMaps = (ArrayList<Map<String, Object>>) dayMap.get("item");
            for (int j = 0; j < recordMaps.size(); j++) {
                RecordBean recordBean = new RecordBean();
                Map<String, Object> recordMap = recordMaps.get(j);
                recordBean.iconId = (String) recordMap.get("iconId");
                recordBean.insertTime = (Long) recordMap.get("insertTime");
                recordBean.date = (String) recordMap.get("date");
                recordBean.inOrOut = (String) recordMap.get("inOrOut");
                recordBean.typeName = (String) recordMap.get("typeName");
                recordBean.typeId = (String) recordMap.get("typeId");
                recordBean.remark = (String) recordMap.get("remark");
                recordBean.iconUrl = (String) recordMap.get("iconUrl");
                recordBean._id = (String) recordMap.get("_id");
                recordBean.value = (String) recordMap.get("value");
                recordBeans.add(recordBean);
            }
            daylistBean.setList(recordBeans);
            mDayList.add(daylistBean);
        }
        // Called once per reply, after mDayList and both totals are refilled.
        refreshUI();
    }
}
