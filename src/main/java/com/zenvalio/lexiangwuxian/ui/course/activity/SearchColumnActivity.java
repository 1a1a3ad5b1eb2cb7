/*
 * Runs a free-text column search and keeps a local search history in the database through
 * SearchRecordDao. Typing turns the right-hand button into a search action. Pressing it saves the
 * text as a SearchRecord, hides the history panel and asks the presenter for columns, which come
 * back through returnColumns into the column list. The history panel shows the first two records
 * until the user expands it, and refreshSearchRecordData rebuilds it from the database after each
 * change. The visible label of each button also serves as its state, so the click handlers branch
 * on the text currently shown.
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
import com.zenvalio.lexiangwuxian.bean.db.SearchRecord;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.SearchRecordDao;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ColumnAdapter2;
import com.zenvalio.lexiangwuxian.ui.course.adapter.SearchRecordAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnListContract;
import com.zenvalio.lexiangwuxian.ui.course.model.ColumnListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.ColumnListPresenter;
import com.zenvalio.lexiangwuxian.widget.MyScrollview;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchColumnActivity extends BaseActivity<ColumnListPresenter, ColumnListModel> implements ColumnListContract.View {

    /**
     * Both strings are shown on the history toggle and are also compared in searchAllOrClear to
     * choose the action, so editing either one changes behaviour as well as display.
     */
    public static String CLEAR_ALL_RECORD = "清空搜索记录";
    public static String SEARCH_ALL_RECORD = "全部搜索记录";
    @BindView(R.id.act_search_start_or_cancel_tv)
    TextView mStartOrCancelTv;

    private DaoSession mDaoSession;
    /**
     * True when the full history is shown rather than the first two records; set by the expand
     * click and reset when the history is wiped.
     */
    boolean isOpen;

    @BindView(R.id.act_search_et)
    EditText mEditText;

    @BindView(R.id.act_search_record_scv)
    MyScrollview myScrollview;

    private SearchRecordAdapter mAdapter;
    /**
     * Not bound from the layout: initRecyclerView creates it in code and adds it into
     * mSearchRecordRl.
     */
    RecyclerView mRecyclerView;
    @BindView(R.id.act_search_record_rl)
    RelativeLayout mSearchRecordRl;
    @BindView(R.id.act_search_all_or_clear_tv)
    TextView mSearchAllRecordOrClearTv;

    @BindView(R.id.empty_tv)
    TextView mEmptyTv;

    @BindView(R.id.act_search_course_rcv)
    RecyclerView mColumnRecyclerView;
    private ColumnAdapter2 mColumnAdapter;

    /**
     * Result of the latest history query, ordered by descending id; replaced on every refresh.
     */
    List<SearchRecord> mData = new ArrayList<>();

    /**
     * Holds the last non-empty text typed; emptying the field does not clear it.
     */
    private String mSearchText;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, SearchColumnActivity.class));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a MainEvent posted while the screen is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For events with id 1007, deletes the first stored record whose content equals the event
     * message, then redraws the panel; other ids are ignored. If several records share that
     * content, only one is removed per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        if (event.event_id == 1007) {
            List<SearchRecord> records = mDaoSession.getSearchRecordDao().queryBuilder().where(SearchRecordDao.Properties.Content.eq(event.getMessage())).build().list();
            if (!ObjectUtils.isEmpty(records)&&records.size()>0){
                mDaoSession.getSearchRecordDao().delete(records.get(0));
            }

            refreshSearchRecordData();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The session must be set before refreshSearchRecordData queries it. initRecyclerView must
        // also run before that refresh, because the refresh fills mAdapter.
        mDaoSession = AppApplication.getDaoSession();
        initRecyclerView();
        addEditTextListener();
        initColumnRecyclerView();
        refreshSearchRecordData();
        // Any scroll of the history panel hides the keyboard; setOnScrollChangeListener needs API
        // 23, which is why initView carries RequiresApi.
        myScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                KeyboardUtils.hideSoftInput(SearchColumnActivity.this);
            }
        });
    }

    private void initColumnRecyclerView() {
        // Starts with no data; returnColumns fills it.
        mColumnAdapter = new ColumnAdapter2(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mColumnRecyclerView.setLayoutManager(layoutManager);
        mColumnRecyclerView.setAdapter(mColumnAdapter);
    }

    private void initRecyclerView() {
        mRecyclerView = new RecyclerView(this);
        mAdapter = new SearchRecordAdapter(null);

        // Tapping a history entry puts its text in the field with the cursor at the end, hides the
        // panel and keyboard, and searches at once without saving a new record.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String searchText = mAdapter.getData().get(position).getContent();
                mEditText.setText(searchText);
                mEditText.setSelection(searchText.length());
                // The setText above already ran the text watcher, which set the label to the
                // search text; this overrides it, so the button now closes the screen.
                mStartOrCancelTv.setText("取消");
                myScrollview.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(SearchColumnActivity.this);

                requestColumnList(searchText);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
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
                // Non-empty text arms the button as search and reopens the history panel if it was
                // hidden; an empty field turns the button back into close.
                if (s.length() > 0) {
                    mSearchText = s.toString();
                    mStartOrCancelTv.setText("搜索");
                    if (myScrollview.getVisibility() == View.GONE)
                        refreshSearchRecordData();
                } else {
                    mStartOrCancelTv.setText("取消");
                }
            }
        });
    }

    private void refreshSearchRecordData() {
        mAdapter.getData().clear();

        mData = mDaoSession.getSearchRecordDao().queryBuilder().orderDesc(SearchRecordDao.Properties.Id).build().list();
        if (!ObjectUtils.isEmpty(mData)) {
            Log.d("lgp", "refreshSearchRecordData:---" + mData.size());
            // With more than two records, the collapsed view shows the first two with the expand
            // label and the expanded view shows all with the clear label. For example, five
            // records collapsed show two. With two or fewer records all are shown and the toggle
            // is hidden.
            if (mData.size() > 2) {
                if (isOpen) {
                    mAdapter.setNewData(mData);
                    mSearchAllRecordOrClearTv.setText(CLEAR_ALL_RECORD);
                } else {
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
            // No records at all: the whole history panel is hidden.
            myScrollview.setVisibility(View.GONE);
        }

    }

    private void requestColumnList(String searchText) {
        ReqColumn reqColumn = new ReqColumn();
        reqColumn.text = searchText;
        mPresenter.requestColumns(reqColumn);
    }

    @OnClick(R.id.act_search_et)
    public void clickEditText() {
        // Tapping the field brings the history back if a search had hidden it.
        if (myScrollview.getVisibility() == View.GONE)
            refreshSearchRecordData();
    }

    @OnClick(R.id.act_search_clean_tv)
    public void cleanSearch() {
        // setText fires the watcher's empty branch, which already sets the close label; the next
        // line repeats it.
        mEditText.setText("");
        mStartOrCancelTv.setText("取消");
    }

    @OnClick(R.id.act_search_start_or_cancel_tv)
    public void startOrCancelSearch() {
        // The label decides the action: the close text finishes the activity, and the search text
        // runs a search. Any other text does nothing.
        if ("取消".equals(mStartOrCancelTv.getText().toString())) {
            finish();
        } else if ("搜索".equals(mStartOrCancelTv.getText().toString())) {
            mStartOrCancelTv.setText("取消");
            myScrollview.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(this);
            // The text is stored in history before the emptiness check, which only decides between
            // showing the empty message and querying the presenter.
            SearchRecord searchRecord = new SearchRecord();
            searchRecord.setContent(mSearchText);
            mDaoSession.getSearchRecordDao().insertOrReplace(searchRecord);
            if (StringUtils.isEmpty(mSearchText)) {
                mEmptyTv.setVisibility(View.VISIBLE);
                return;
            }
            requestColumnList(mSearchText);
        }
    }

    @OnClick(R.id.act_search_all_or_clear_tv)
    public void searchAllOrClear() {
        // The expand label only sets isOpen and redraws with all records; the clear label asks for
        // confirmation first.
        if (SEARCH_ALL_RECORD.equals(mSearchAllRecordOrClearTv.getText().toString())) {
            isOpen = true;
            refreshSearchRecordData();
        } else if (CLEAR_ALL_RECORD.equals(mSearchAllRecordOrClearTv.getText().toString())) {
            new CircleDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("温馨提示")
                    .setText("清空本地搜索记录?")
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resetting isOpen makes the next refresh collapse to two records
                            // again. The panel is hidden directly rather than through a refresh.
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

    @Override
    public void returnColumns(List<ColumnSummary> columns) {
        // Old results are cleared first, so an empty answer leaves the list blank under the empty
        // message instead of showing the previous search.
        mColumnAdapter.getData().clear();
        mColumnAdapter.notifyDataSetChanged();
        if (ObjectUtils.isEmpty(columns)) {
            mEmptyTv.setVisibility(View.VISIBLE);
            return;
        }
        mColumnAdapter.setNewData(columns);
        mEmptyTv.setVisibility(View.GONE);
    }

    /**
     * Errors and loading states from the presenter are accepted but not shown.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

}
