/*
 * Runs a course search screen that lists stored search history from the local greenDAO database,
 * newest Id first, and sends course queries through the presenter, which returns results via
 * returnCourseList. Typing switches the action label between "取消" and "搜索", and that text is the
 * state startOrCancelSearch reads to either finish or save a history record and search. The
 * history shows only its first two rows until the "全部搜索记录" label is tapped, after which the label
 * offers clearing. EventBus messages with id 1007 delete a matching history row while the activity
 * is started.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.bean.db.SearchRecord;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.SearchRecordDao;
import com.zenvalio.lexiangwuxian.ui.course.adapter.CourseAdapter;
import com.zenvalio.lexiangwuxian.ui.course.adapter.SearchRecordAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.CourseSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqCourseByType;
import com.zenvalio.lexiangwuxian.ui.course.contract.CourseListContract;
import com.zenvalio.lexiangwuxian.ui.course.model.CourseListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.CourseListPresenter;
import com.zenvalio.lexiangwuxian.widget.MyScrollview;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCourseActivity extends BaseActivity<CourseListPresenter, CourseListModel> implements CourseListContract.View{


    /**
     * Its displayed text doubles as mode state: "取消" makes a tap finish the activity, "搜索" makes
     * it save and run a search.
     */
    @BindView(R.id.act_search_start_or_cancel_tv)
    TextView mStartOrCancelTv;
    @BindView(R.id.act_search_et)
    EditText mEditText;
    /**
     * Not bound from the layout; initRecyclerView creates it in code and adds it into
     * mSearchRecordRl.
     */
    RecyclerView mRecyclerView;
    @BindView(R.id.act_search_record_scv)
    MyScrollview myScrollview;
    /**
     * Whether the history list shows every record (true) or only the newest two; set by
     * searchAllOrClear and reset when history is cleared.
     */
    boolean isOpen = false;
    @BindView(R.id.act_search_record_rl)
    RelativeLayout mSearchRecordRl;
    private SearchRecordAdapter mAdapter;
    private DaoSession mDaoSession;
    /**
     * Latest history query result, ordered by descending Id; refreshSearchRecordData replaces it
     * on every call.
     */
    List<SearchRecord> mData = new ArrayList<>();
    /**
     * searchAllOrClear compares the label text against these two strings to decide between
     * clearing and expanding, so the label must hold exactly one of them.
     */
    public static String CLEAR_ALL_RECORD = "清空搜索记录";
    public static String SEARCH_ALL_RECORD = "全部搜索记录";
    @BindView(R.id.act_search_all_or_clear_tv)
    TextView mSearchAllRecordOrClearTv;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.act_search_course_rcv)
    RecyclerView mCourseRecyclerView;
    private CourseAdapter mCourseAdapter;
    /**
     * Updated only when the field holds text, so emptying the field leaves the last typed value
     * here.
     */
    private String mSearchText;
    /**
     * initView overwrites this default with the intent extra, which is null when the activity was
     * opened through startAction(Activity).
     */
    private String mBelColumn = "";
    public static void startAction(Activity act) {
        act.startActivity(new Intent(act, SearchCourseActivity.class));
    }

    /**
     * The column passed here is read back in initView and sent with every course request.
     */
    public static void startAction(Activity act, String belColumn) {
        Intent intent = new Intent(act, SearchCourseActivity.class);
        intent.putExtra(AppConstant.COURSE_BELCOLUMN, belColumn);
        act.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The loading and error callbacks are deliberately empty, so failures and progress show
     * nothing on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Registering here and unregistering in onStop keeps the pair balanced and limits event
     * delivery to while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches the adapter; for id 1007 the message text is
     * matched against stored history content, the first match is deleted, and the list is reloaded
     * whether or not a row matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent message) {
        if (message.event_id == 1007) {
            List<SearchRecord> records = mDaoSession.getSearchRecordDao().queryBuilder().where(SearchRecordDao.Properties.Content.eq(message.getMessage())).build().list();
            if (!ObjectUtils.isEmpty(records) && records.size() > 0) {
                mDaoSession.getSearchRecordDao().delete(records.get(0));
            }
            refreshSearchRecordData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    /**
     * The API 23 requirement comes from View.setOnScrollChangeListener. initRecyclerView must run
     * before refreshSearchRecordData, which writes into mAdapter, and mDaoSession must be set
     * before either query.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mBelColumn = getIntent().getStringExtra(AppConstant.COURSE_BELCOLUMN);
        mDaoSession = AppApplication.getDaoSession();
        initRecyclerView();
        addEditTextListener();
        initCourseRecyclerView();
        refreshSearchRecordData();
        // Any scroll of the history area hides the soft keyboard.
        myScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                KeyboardUtils.hideSoftInput(SearchCourseActivity.this);
            }
        });
    }

    /**
     * Starts empty; returnCourseList fills it with each search result.
     */
    private void initCourseRecyclerView() {
        mCourseAdapter = new CourseAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCourseRecyclerView.setLayoutManager(manager);
        mCourseRecyclerView.setAdapter(mCourseAdapter);
    }

    private void initRecyclerView() {
        mRecyclerView = new RecyclerView(this);
        mAdapter = new SearchRecordAdapter(null);
        // setText below fires the text watcher, which sets mSearchText and the label to "搜索"; the
        // following setText("取消") must come after it to override that. A history tap searches
        // directly without saving a new record.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = mAdapter.getData().get(position).getContent();
                mEditText.setText(content);
                mEditText.setSelection(content.length());
                mStartOrCancelTv.setText("取消");
                myScrollview.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(SearchCourseActivity.this);
                requestCourseList(content);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mSearchRecordRl.addView(mRecyclerView);
    }

    private void addEditTextListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field only flips the label back to cancel; non-empty text arms the
                // search and reopens the history if it was hidden.
                if (s.length() <= 0) {
                    mStartOrCancelTv.setText("取消");
                } else {
                    mSearchText = s.toString();
                    mStartOrCancelTv.setText("搜索");
                    if (myScrollview.getVisibility() == View.GONE) {
                        refreshSearchRecordData();
                    }
                }
            }
        });
    }

    /**
     * Clears the adapter, then rereads all records newest first. Example: five records with isOpen
     * false show rows 0–1 and a visible "全部搜索记录" label; with isOpen true all five show with
     * "清空搜索记录". Two or fewer show in full with the label hidden, and no records hide the whole
     * history area.
     */
    private void refreshSearchRecordData() {
        mAdapter.getData().clear();
        mData = mDaoSession.getSearchRecordDao().queryBuilder().orderDesc(SearchRecordDao.Properties.Id).build().list();
        if (!ObjectUtils.isEmpty(mData)) {
            Log.d("lgp", "refreshSearchRecordData:---" + mData.size());
            if (mData.size() > 2) {
                if (isOpen) {
                    mAdapter.setNewData(mData);
                    mSearchAllRecordOrClearTv.setText(CLEAR_ALL_RECORD);
                } else {
                    // subList is a view backed by mData, which the next refresh replaces rather
                    // than mutates.
                    mAdapter.setNewData(mData.subList(0, 2));
                    mSearchAllRecordOrClearTv.setText(SEARCH_ALL_RECORD);
                }
                mSearchAllRecordOrClearTv.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setNewData(mData);
                mSearchAllRecordOrClearTv.setText(SEARCH_ALL_RECORD);
                mSearchAllRecordOrClearTv.setVisibility(View.GONE);
            }
            myScrollview.setVisibility(View.VISIBLE);
        } else {
            myScrollview.setVisibility(View.GONE);
        }
    }

    /**
     * 根据搜索条件查询列表
     */
    private void requestCourseList(String text) {
        // Sends the search text and the column filter together; the answer arrives asynchronously
        // in returnCourseList.
        ReqCourseByType req = new ReqCourseByType();
        req.text = text;
        req.belColumn = mBelColumn;
        mPresenter.requestFreeVedioCourses(req);
    }


    /**
     * Tapping the field brings the history back after a search has hidden it.
     */
    @OnClick(R.id.act_search_et)
    public void clickEditText() {
        if (myScrollview.getVisibility() == View.GONE) {
            refreshSearchRecordData();
        }
    }

    @OnClick(R.id.act_search_clean_tv)
    public void cleanSearch() {
        // Clearing the text already triggers the watcher's empty branch; the explicit label reset
        // repeats that outcome.
        mEditText.setText("");
        mStartOrCancelTv.setText("取消");
    }

    @OnClick(R.id.act_search_start_or_cancel_tv)
    public void startOrCancelSearch() {
        if ("取消".equals(mStartOrCancelTv.getText().toString())) {
            finish();
        } else if ("搜索".equals(mStartOrCancelTv.getText().toString())) {
            // Hides history and keyboard, then stores the search text as a new history record
            // before requesting, so the next refresh lists it.
            mStartOrCancelTv.setText("取消");
            myScrollview.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(SearchCourseActivity.this);
            SearchRecord record = new SearchRecord();
            record.setContent(mSearchText);
            mDaoSession.getSearchRecordDao().insertOrReplace(record);
            // With no search text no request is sent and only the empty tip appears.
            if (StringUtils.isEmpty(mSearchText)) {
                mEmptyTv.setVisibility(View.VISIBLE);
            } else {
                requestCourseList(mSearchText);
            }
        }
    }

    @OnClick(R.id.act_search_all_or_clear_tv)
    public void searchAllOrClear() {
        // Expanding sets isOpen so the refresh shows every record and swaps the label to the clear
        // option.
        if (SEARCH_ALL_RECORD.equals(mSearchAllRecordOrClearTv.getText().toString())) {
            isOpen = true;
            refreshSearchRecordData();
        } else if (CLEAR_ALL_RECORD.equals(mSearchAllRecordOrClearTv.getText().toString())) {
            // Clearing asks for confirmation; confirming deletes every stored record, collapses
            // the list and hides the history area, while the negative button just dismisses.
            new CircleDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("温馨提示")
                    .setText("清空本地搜索记录?")
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isOpen = false;
                            mDaoSession.getSearchRecordDao().deleteAll();
                            myScrollview.setVisibility(View.GONE);
                        }
                    })
                    .setNegative("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Old results are cleared before the new ones arrive, so an empty or null response leaves a
     * blank list with the empty tip visible.
     */
    @Override
    public void returnCourseList(List<CourseSummary> courseSummaries) {
        mCourseAdapter.getData().clear();
        mCourseAdapter.notifyDataSetChanged();
        if (ObjectUtils.isEmpty(courseSummaries)) {
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mCourseAdapter.setNewData(courseSummaries);
            mEmptyTv.setVisibility(View.GONE);
        }
    }


}
