/*
 * Lets the user add, edit or delete one income or expense record. A two-tab header picks the type,
 * a paged grid picks the category, a keypad allowing one pending plus or minus builds the amount,
 * and a date picker sets the day. Categories are read from the local greenDAO store; when none are
 * stored, the presenter is asked and its reply is saved locally before being shown. The keypad
 * keeps two digit buffers, one for the running value and one for the operand typed after + or -,
 * and settlement merges them. Saving sends the amount in cents through the presenter, and a "0"
 * reply closes the screen.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.SortBeanDao;
import com.zenvalio.lexiangwuxian.ui.bookmarker.adapter.BookNoteAdapter;
import com.zenvalio.lexiangwuxian.ui.bookmarker.adapter.BookPagerAdapter;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.RecordBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteRecord;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.BookMarkerNoteContract;
import com.zenvalio.lexiangwuxian.ui.bookmarker.model.BookMarkerNoteModel;
import com.zenvalio.lexiangwuxian.ui.bookmarker.presenter.BookMarkerNotePresenter;
import com.zenvalio.lexiangwuxian.utils.NumberUtil;
import com.zenvalio.lexiangwuxian.widget.MySegmentTabLayout;
import com.mylhyl.circledialog.CircleDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the View of the bookmarker-note MVP contract; the presenter answers the requests sent
 * from here through returnTypeList, returnAddOrEditRecord and returnDeleteRecord.
 */
public class BookmarkerNoteActivity extends BaseActivity<BookMarkerNotePresenter, BookMarkerNoteModel> implements BookMarkerNoteContract.View {

    @BindView(R.id.act_bmn_tab_layout)
    MySegmentTabLayout tabLayout;
    @BindView(R.id.act_bmn_num_date)
    TextView mDateTv;
    @BindView(R.id.act_bmn_remark_et)
    EditText mRemarkEt;
    @BindView(R.id.act_bmn_select_iv)
    ImageView mSelectIv;
    @BindView(R.id.act_bmn_select_tv)
    TextView mSelectTv;
    @BindView(R.id.act_bmn_num_done)
    TextView mDoneTv;
    @BindView(R.id.act_bmn_delete_btn)
    Button mDeleteBtn;
    @BindView(R.id.act_bmn_money_tv)
    TextView moneyTv;
    @BindView(R.id.layout_icon)
    LinearLayout layoutIcon;
    @BindView(R.id.act_bmn_viewpager)
    ViewPager viewpagerItem;
    @BindView(R.id.layout)
    RelativeLayout mHeadRl;

    /**
     * Local database session, fetched in initView; refreshData reads categories from it and
     * returnTypeList writes categories into it.
     */
    private DaoSession mDaoSession;

    /**
     * One page-indicator dot per grid page, rebuilt by initIcon each time the pager is rebuilt.
     */
    private ImageView[] icons;
    private List<View> viewList;

    private String mAccount;
    /**
     * Record time in milliseconds; it stays 0 for a new record until a date is picked, and it is
     * sent as inTime unchanged.
     */
    private long mSelectDate;

    //true为修改，false为添加记录
    private boolean isEditing;
    /**
     * Replaced from the intent in edit mode; its _id is what the edit and delete requests carry.
     */
    private RecordBean mEditRecordBean = new RecordBean();
    private String[] mTitles = {"收入", "支出"};
    /**
     * Either "in" or "out"; it chooses which categories are loaded, which dot image marks the
     * current page, and the type sent on save.
     */
    private String mType;
    /**
     * Id of the chosen category; a tab switch sets it to null until initViewPager picks the first
     * category.
     */
    private String mTypeID;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, BookmarkerNoteActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode; the two extra keys must match the ones initView reads, and
     * the record travels as a Parcelable.
     */
    public static void startAction(Context context, boolean isEdit, RecordBean recordBean) {
        Intent intent = new Intent(context, BookmarkerNoteActivity.class);
        intent.putExtra("EDIT_RECOR", isEdit);
        intent.putExtra("RECORD_BEAN", recordBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bookmarker_note;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads categories on every resume, so changes made in EditTypeActivity show up when the
        // user comes back.
        refreshData();
    }

    @Override
    public void initView() {
        tabLayout.setTabData(mTitles);
        mDaoSession = AppApplication.getDaoSession();
        mAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);
        // Only the three-argument startAction sets this extra; the one-argument form leaves edit
        // mode false.
        isEditing = getIntent().getBooleanExtra("EDIT_RECOR", false);
        if (isEditing) {
            mDeleteBtn.setVisibility(View.VISIBLE);
            mEditRecordBean = getIntent().getParcelableExtra("RECORD_BEAN");
            mSelectTv.setText(mEditRecordBean.typeName);
            ImageLoaderUtils.displayRound(mContext, mSelectIv, "http://app.bookkeeping.example/" + mEditRecordBean.iconUrl);
            mTypeID = mEditRecordBean.typeId;
            mRemarkEt.setText(mEditRecordBean.remark);
            // The stored value is in cents, so "1234" becomes 12.34. splitData then loads num "12"
            // and dotNum ".34" so keypad input continues from the saved amount, and result holds
            // the same value for any later + or -.
            double amount = Double.parseDouble(mEditRecordBean.value) / 100;
            splitData(amount + "");
            result = amount;
            moneyTv.setText(NumberUtil.double2String(amount) + "");
            mSelectDate = mEditRecordBean.insertTime;
            if (TimeUtils.isToday(mSelectDate)) {
                mDateTv.setText("今天");
            } else {
                mDateTv.setText(TimeUtils.millis2String(mSelectDate, new SimpleDateFormat("yyyy-MM-dd")));
            }
            mType = mEditRecordBean.inOrOut;
            // The income tab is recolored green here; the expense branch makes no recolor call.
            if ("in".equals(mType)) {
                tabLayout.setCurrentTab(0);
                refreshTopLayoutUI(0);
            } else {
                tabLayout.setCurrentTab(1);
            }
        } else {
            // New records start on the expense tab.
            tabLayout.setCurrentTab(1);
            mType = "out";
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is income ("in", green) and tab 1 is expense ("out", red). Switching tabs
                // clears the amount and the category, and reloads that type's categories.
                mTypeID = null;
                if (position == 0) {
                    mType = "in";
                    resetCounter();
                    refreshData();
                    refreshTopLayoutUI(0);
                } else {
                    mType = "out";
                    resetCounter();
                    refreshData();
                    refreshTopLayoutUI(1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Tints the tab text, the tab bar and the header green for position 0 and red for any other
     * position.
     */
    private void refreshTopLayoutUI(int position) {
        int color = position == 0 ? R.color.color_green : R.color.color_red;
        tabLayout.setTextSelectColor(getResources().getColor(color));
        tabLayout.setBarColor(getResources().getColor(color));
        mHeadRl.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * Categories of the current type, followed by one sentinel entry named "编辑" that the last grid
     * cell turns into the edit button.
     */
    private List<SortBean> mDatas = new ArrayList<>();
    /**
     * Items of the page being built; initViewPager replaces it before each addRecyclerView call,
     * so every page adapter keeps its own list.
     */
    private List<SortBean> tempList = new ArrayList<>();

    private void refreshData() {
        // Categories owned by the current account or by "system", of the current type, and with
        // IsSelect equal to 1.
        mDatas = mDaoSession.getSortBeanDao().queryBuilder().whereOr(SortBeanDao.Properties.Account.eq(mAccount), SortBeanDao.Properties.Account.eq("system")).where(SortBeanDao.Properties.InOrOut.eq(mType)).where(SortBeanDao.Properties.IsSelect.eq(1)).build().list();
        if (ObjectUtils.isEmpty(mDatas)) {
            // Nothing is stored yet, so the presenter is asked; its reply arrives in
            // returnTypeList, which builds the pager.
            requestTypeList();
        } else {
            // The sentinel goes last, so the last cell of the last page becomes the edit button.
            SortBean sortBean = new SortBean();
            sortBean.setName("编辑");
            mDatas.add(sortBean);
            initViewPager();
        }
    }

    private void requestTypeList() {
        ReqTypeList reqTypeList = new ReqTypeList();
        reqTypeList.inOrOut = mType;
        mPresenter.requestTypeList(reqTypeList);
    }

    private void requestAddOrEditRecord() {
        String remarkString = mRemarkEt.getText().toString().trim();
        // The amount is read from the display, so the value saved is whatever is shown when the
        // done key reads "完成".
        String moneyString = moneyTv.getText().toString().trim();
        ReqAddOrEditRecord addOrEditRecord = new ReqAddOrEditRecord();
        addOrEditRecord.typeId = mTypeID;
        addOrEditRecord.inOrOut = mType;
        if (isEditing) {
            // Only edits carry an id; a new record is sent without one.
            addOrEditRecord.id = mEditRecordBean._id;
        }
        if (!StringUtils.isEmpty(remarkString)) {
            addOrEditRecord.remark = remarkString;
        }
        //金额以分为单位提交
        addOrEditRecord.value = Math.round(Double.parseDouble(moneyString) * 100) + "";
        addOrEditRecord.inTime = mSelectDate;
        mPresenter.requestAddOrEditRecord(addOrEditRecord);
    }

    private void requestDeleteRecord() {
        ReqDeleteRecord reqDeleteRecord = new ReqDeleteRecord();
        reqDeleteRecord.id = mEditRecordBean._id;
        mPresenter.requestDeleteRecord(reqDeleteRecord);
    }

    /**
     * Number of grid pages, each holding up to 18 items.
     */
    private int page;
    /**
     * True when the item count is a multiple of 18, meaning the last page is full.
     */
    private boolean isTotalPage;
    /**
     * Page to jump to after a rebuild; -1 leaves the pager where it is.
     */
    private int sortPage = -1;

    private void initViewPager() {
        // A new record preselects the first category. When editing, the record's own type is kept
        // until a tab switch clears it.
        if (!isEditing || mTypeID == null) {
            // This preselects the first category.
            mSelectTv.setText(mDatas.get(0).getName());
            ImageLoaderUtils.displayRound(mContext, mSelectIv, "http://app.bookkeeping.example/" + mDatas.get(0).getIconUrl());
            mTypeID = mDatas.get(0).get_id();
        }
        viewList = new ArrayList<>();
        //判断数据集合的长度是否为每页item数目的整数倍，是整数倍时末页也是满页
        if (mDatas.size() % 18 == 0) {
            isTotalPage = true;
        } else {
            isTotalPage = false;
        }
        //页数等于总数除以每页item数的向上取整
        page = (int) Math.ceil((mDatas.size() * 1.0) / 18);
        // Example: 20 categories plus the sentinel make 21 items, so page is 2 and isTotalPage is
        // false. Page 0 gets items 0-17 and page 1 gets 21 % 18 = 3 items; with 36 items both
        // pages hold 18.
        for (int i = 0; i < page; i++) {
            tempList = new ArrayList<>();
            addRecyclerView(i);
        }
        viewpagerItem.setAdapter(new BookPagerAdapter(viewList));
        viewpagerItem.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps one page on each side of the current page alive.
        viewpagerItem.setOffscreenPageLimit(1);
        viewpagerItem.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Resets every dot to the unselected image, then marks the selected page's dot
                    // with the image for income or for expense.
                    for (int i = 0; i < viewList.size(); i++) {
                        icons[i].setImageResource(R.drawable.icon_banner_point2);
                    }
                    if (mType.equals("in")) {
                        icons[position].setImageResource(R.drawable.icon_banner_point3);
                    } else {
                        icons[position].setImageResource(R.drawable.icon_banner_point1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        initIcon();
    }

    /**
     * Inflates one grid page for pageIndex, fills tempList with that page's slice of mDatas, and
     * adds the page to viewList. It relies on initViewPager having already set page and
     * isTotalPage and given it a fresh tempList.
     */
    private void addRecyclerView(final int pageIndex) {
        View view = getLayoutInflater().inflate(R.layout.pager_item_type, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pager_type_recycle);

        //每页数据集合
        if (pageIndex != page - 1 || (pageIndex == page - 1 && isTotalPage)) {
            for (int j = 0; j < 18; j++) {
                //每页item数目固定
                if (pageIndex != 0) {
                    tempList.add(mDatas.get(pageIndex * 18 + j));
                } else {
                    tempList.add(mDatas.get(pageIndex + j));
                }
            }
        } else {
            for (int j = 0; j < mDatas.size() % 18; j++) {
                tempList.add(mDatas.get(pageIndex * 18 + j));
            }
        }

        final BookNoteAdapter adapter;
        // Only the last page, which holds the sentinel, gets the constructor that also takes true
        // and the current type.
        if (pageIndex == page - 1) {
            adapter = new BookNoteAdapter(tempList, true, mType);
        } else {
            adapter = new BookNoteAdapter(tempList);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //末页的最后一个item是编辑按钮
                if (position == adapter.getData().size() - 1 && pageIndex == page - 1) {
                    // Opens category editing for the current type; onResume rebuilds the grid on
                    // return.
                    EditTypeActivity.startAction(mContext, mType);
                } else {
                    // Any other cell becomes the chosen category, updating the id, the label and
                    // the icon.
                    mTypeID = adapter.getData().get(position).get_id();
                    mSelectTv.setText(adapter.getData().get(position).getName());
                    ImageLoaderUtils.display(mContext, mSelectIv, "http://app.bookkeeping.example/" + adapter.getData().get(position).getIconUrl());
                }
            }
        });
        //item 6列
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
        //添加到viewList里
        viewList.add(view);
    }

    /**
     * Rebuilds the dot row with one dot per page and gives the pager's current item the income or
     * expense dot image.
     */
    private void initIcon() {
        icons = new ImageView[viewList.size()];
        layoutIcon.removeAllViews();
        //把点添加一个线性布局中
        for (int i = 0; i < icons.length; i++) {
            icons[i] = new ImageView(this);
            icons[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            icons[i].setImageResource(R.drawable.icon_banner_point2);
            if (viewpagerItem.getCurrentItem() == (i)) {
                if (mType.equals("in")) {
                    icons[i].setImageResource(R.drawable.icon_banner_point3);
                } else {
                    icons[i].setImageResource(R.drawable.icon_banner_point1);
                }
            }
            icons[i].setPadding(5, 0, 5, 0);
            icons[i].setAdjustViewBounds(true);
            layoutIcon.addView(icons[i]);
        }
        if (sortPage != -1) {
            viewpagerItem.setCurrentItem(sortPage);
        }
    }

    /**
     * Value of the first operand, re-read from the display after each digit or delete while no
     * operation is pending.
     */
    private double result;
    /**
     * First buffer: num holds the integer digits, and dotNum is either the ".00" placeholder (no
     * dot typed) or "." plus up to two typed decimals. count is the number of typed decimals, and
     * isDot sends digits to the decimals.
     */
    private boolean isDot;
    /**
     * At most one of isAdd and isReduce is set; while either is set, the digit, dot and delete
     * keys work on the operate_ buffer instead.
     */
    private boolean isAdd;
    private boolean isReduce;
    private String num = "0";
    private String dotNum = ".00";
    private int count = 0;

    /**
     * Second buffer, for the operand typed after + or -, laid out like the first; settlement
     * clears it.
     */
    private double operate_result;
    private boolean operate_isDot;
    private String operate_num = "0";
    private String operate_dotNum = ".00";
    private int operate_count = 0;

    /**
     * A digit is appended only while the integer part is below this limit, so 9999998 can still
     * grow to 99999989, but 9999999 or more takes no more digits.
     */
    private final int MAX_NUM = 9999999;
    /**
     * Maximum number of typed decimals.
     */
    private final int DOT_NUM = 2;

    /**
     * Clears both buffers, any pending operation and the display; each tab switch calls it.
     */
    private void resetCounter() {
        isDot = false;
        isAdd = false;
        isReduce = false;
        num = "0";
        dotNum = ".00";
        count = 0;
        result = 0;
        operate_isDot = false;
        operate_num = "0";
        operate_dotNum = ".00";
        operate_count = 0;
        operate_result = 0;
        moneyTv.setText("0.00");
    }

    @OnClick({R.id.act_bmn_back_btn, R.id.act_bmn_select_iv, R.id.act_bmn_num_0, R.id.act_bmn_num_1, R.id.act_bmn_num_2, R.id.act_bmn_num_3, R.id.act_bmn_num_4, R.id.act_bmn_num_5, R.id.act_bmn_num_6, R.id.act_bmn_num_7, R.id.act_bmn_num_8, R.id.act_bmn_num_9, R.id.act_bmn_num_dot, R.id.act_bmn_num_add, R.id.act_bmn_num_reduce, R.id.act_bmn_num_done, R.id.act_bmn_num_date})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bmn_back_btn:
                finish();
                break;
            case R.id.act_bmn_num_0:
                calcMoney(0);
                break;
            case R.id.act_bmn_num_1:
                calcMoney(1);
                break;
            case R.id.act_bmn_num_2:
                calcMoney(2);
                break;
            case R.id.act_bmn_num_3:
                calcMoney(3);
                break;
            case R.id.act_bmn_num_4:
                calcMoney(4);
                break;
            case R.id.act_bmn_num_5:
                calcMoney(5);
                break;
            case R.id.act_bmn_num_6:
                calcMoney(6);
                break;
            case R.id.act_bmn_num_7:
                calcMoney(7);
                break;
            case R.id.act_bmn_num_8:
                calcMoney(8);
                break;
            case R.id.act_bmn_num_9:
                calcMoney(9);
                break;
            case R.id.act_bmn_num_dot:
                // Pressing the dot swaps the ".00" placeholder for ".", so the following digits
                // append after it; a press with decimals already typed only redraws. Example: "12"
                // then the dot shows "12.".
                if (isAdd || isReduce) {
                    if (operate_dotNum.equals(".00")) {
                        operate_isDot = true;
                        operate_dotNum = ".";
                    }
                    moneyTv.setText(operate_num + operate_dotNum);
                } else {
                    if (dotNum.equals(".00")) {
                        isDot = true;
                        dotNum = ".";
                    }
                    moneyTv.setText(num + dotNum);
                }
                break;
            case R.id.act_bmn_num_add:
                // Any pending operation is settled into result first, so 5 + 3 + shows 8 before
                // the next operand is typed; the done key then reads "=" until the operation is
                // settled.
                isDot = false;
                settlement();
                isAdd = true;
                isReduce = false;
                mDoneTv.setText("=");
                break;
            case R.id.act_bmn_num_reduce:
                isDot = false;
                settlement();
                isAdd = false;
                isReduce = true;
                mDoneTv.setText("=");
                break;
            case R.id.act_bmn_num_done:
                // While an operation is pending the key reads "=", and pressing it settles and
                // restores "完成"; only a press while it shows "完成" saves the record.
                if ("完成".equals(mDoneTv.getText().toString())) {
                    requestAddOrEditRecord();
                } else {
                    isDot = false;
                    mDoneTv.setText("完成");
                    settlement();
                }
                break;
            case R.id.act_bmn_num_date:
                showDateDialog();
                break;
        }
    }

    //删除输入的最后一位
    @OnClick(R.id.act_bmn_num_delete)
    public void delete() {
        // Removes the last typed character of the active buffer. In the decimals, "12.5" becomes
        // "12." with count back at 0, so the ".00" placeholder returns and the display reads
        // "12.00"; in the integer part, "1" becomes "", which is reset to "0".
        if (isAdd || isReduce) {
            if (operate_isDot) {
                if (operate_count > 0) {
                    operate_dotNum = operate_dotNum.substring(0, operate_dotNum.length() - 1);
                    operate_count--;
                }
                if (operate_count == 0) {
                    operate_isDot = false;
                    operate_dotNum = ".00";
                }
                moneyTv.setText(operate_num + operate_dotNum);
            } else {
                if (operate_num.length() > 0) {
                    operate_num = operate_num.substring(0, operate_num.length() - 1);
                }
                if (operate_num.length() == 0) {
                    operate_num = "0";
                }
                moneyTv.setText(operate_num + operate_dotNum);
            }
            // The operand value is re-read from the display so that it matches what is shown.
            operate_result = Double.parseDouble(moneyTv.getText().toString().trim());
        } else {
            if (isDot) {
                if (count > 0) {
                    dotNum = dotNum.substring(0, dotNum.length() - 1);
                    count--;
                }
                if (count == 0) {
                    isDot = false;
                    dotNum = ".00";
                }
                moneyTv.setText(num + dotNum);
            } else {
                if (num.length() > 0) {
                    num = num.substring(0, num.length() - 1);
                }
                if (num.length() == 0) {
                    num = "0";
                }
                moneyTv.setText(num + dotNum);
            }
            result = Double.parseDouble(moneyTv.getText().toString().trim());
        }
    }

    @OnClick(R.id.act_bmn_delete_btn)
    public void deleteRecord() {
        // Asks for confirmation first. Only the positive button sends the delete request, and
        // touching outside does not dismiss the dialog.
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setTitle("悦账提示您")
                .setText("是否删除该账单记录?")
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestDeleteRecord();
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }

    /**
     * Preselects the record's date, or today when mSelectDate is 0, and limits the choice to the
     * range from the fixed start date up to today.
     */
    private void showDateDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (mSelectDate > 0) {
            selectedDate.setTime(TimeUtils.millis2Date(mSelectDate));
        } else {
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        }
        //起始时间
        startDate.set(2008, 0, 1);
        //设置截止时间
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Labels the chosen date the same way initView does: today shows as "今天", and any
                // other day as yyyy-MM-dd.
                mSelectDate = TimeUtils.date2Millis(date);
                if (TimeUtils.isToday(mSelectDate)) {
                    mDateTv.setText("今天");
                } else {
                    mDateTv.setText(TimeUtils.millis2String(mSelectDate, new SimpleDateFormat("yyyy-MM-dd")));
                }
            }
        })
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Applies a pending + or - to result and the second buffer's value, shows the outcome, and
     * loads it into the first buffer through splitData. It then clears the second buffer and the
     * operation flag, and with nothing pending it does nothing. Example: 12 + 5 gives 17.0, so num
     * becomes "17" with the ".00" placeholder, and further digits extend 17.
     */
    private void settlement() {
        Log.d("NoteCalc", result + "----result----" + operate_result);
        if (isAdd) {
            result = add(result, operate_result);
            moneyTv.setText(NumberUtil.double2String(result) + "");
            splitData(String.valueOf(result));
            operate_num = "0";
            operate_dotNum = ".00";
            operate_count = 0;
            operate_result = 0;
            operate_isDot = false;
            isAdd = false;
        } else if (isReduce) {
            result = sub(result, operate_result);
            moneyTv.setText(NumberUtil.double2String(result) + "");
            splitData(String.valueOf(result));
            operate_num = "0";
            operate_dotNum = ".00";
            operate_count = 0;
            operate_result = 0;
            operate_isDot = false;
            isReduce = false;
        }
    }

    /**
     * Splits a number's string form at its dot into the integer buffer and the decimal buffer, so
     * typing can continue from a computed value. An exponent form such as "1.0E7" is written out
     * in full first. Example: "12.5" gives num "12", dotNum ".5", count 1 and isDot true, while
     * "12.0" or "1.0E7" gives num "12" or "10000000" and the ".00" placeholder with no decimals.
     */
    private void splitData(String number) {
        String[] splitNum = new BigDecimal(number).toPlainString().split("\\.");
        num = splitNum[0];
        // A fraction of "0", which String.valueOf prints for whole doubles, or "00" counts as no
        // decimals; a negative such as "-3.5" keeps its sign in num as "-3".
        if (splitNum.length == 1 || splitNum[1].equals("0") || splitNum[1].equals("00")) {
            dotNum = ".00";
            count = 0;
            isDot = false;
        } else {
            dotNum = "." + splitNum[1];
            count = splitNum[1].length();
            isDot = true;
        }
    }

    /**
     * Appends one digit to the active buffer and re-reads its value from the display. With "0" in
     * the integer part and no decimals, a 0 key is ignored and any other digit replaces the 0.
     * Decimals stop at DOT_NUM, so "1.25" ignores a third decimal.
     */
    private void calcMoney(int value) {
        if (isAdd || isReduce) {
            if (operate_num.equals("0") && value == 0 && !operate_isDot) {
                return;
            }
            if (operate_isDot) {
                if (operate_count < DOT_NUM) {
                    operate_count++;
                    operate_dotNum = operate_dotNum + value;
                    moneyTv.setText(operate_num + operate_dotNum);
                }
            } else {
                if (Integer.parseInt(operate_num) < MAX_NUM) {
                    if (operate_num.equals("0")) {
                        operate_num = "";
                    }
                    operate_num = operate_num + value;
                    moneyTv.setText(operate_num + operate_dotNum);
                }
            }
            operate_result = Double.parseDouble(moneyTv.getText().toString().trim());
        } else {
            if (num.equals("0") && value == 0 && !isDot) {
                return;
            }
            if (isDot) {
                if (count < DOT_NUM) {
                    count++;
                    dotNum = dotNum + value;
                    moneyTv.setText(num + dotNum);
                }
            } else {
                if (Integer.parseInt(num) < MAX_NUM) {
                    if (num.equals("0")) {
                        num = "";
                    }
                    num = num + value;
                    moneyTv.setText(num + dotNum);
                }
            }
            result = Double.parseDouble(moneyTv.getText().toString().trim());
        }
    }

    /**
     * BigDecimal.valueOf takes each double's shortest decimal form, so 0.1 + 0.2 sums to exactly
     * 0.3 before the result is rounded back to a double once.
     */
    private double add(double n1, double n2) {
        BigDecimal b1 = BigDecimal.valueOf(n1);
        BigDecimal b2 = BigDecimal.valueOf(n2);
        return b1.add(b2).doubleValue();
    }

    /**
     * Uses the same exact-decimal step as add, so 0.3 - 0.1 gives 0.2 rather than
     * 0.19999999999999998.
     */
    private double sub(double n1, double n2) {
        BigDecimal b1 = BigDecimal.valueOf(n1);
        BigDecimal b2 = BigDecimal.valueOf(n2);
        return b1.subtract(b2).doubleValue();
    }

    @Override
    public void returnTypeList(List<SortBean> sortBeans) {
        mDatas.clear();
        SortBean bean = null;
        Iterator<SortBean> iterator = sortBeans.iterator();
        while (iterator.hasNext()){
            SortBean sortBean = iterator.next();
            if ("一般".equals(sortBean.getName())){
                bean = sortBean;
                iterator.remove();
            }
        }
        if (bean != null){
            sortBeans.add(0, bean);
        }
        for (int i = 0; i < sortBeans.size(); i++) {
            SortBean sortBean = sortBeans.get(i);
            sortBean.setIsSelect(1);
            if (!"system".equals(sortBean.getAccount())) {
                sortBean.setAccount(mAccount);
            }
            mDaoSession.getSortBeanDao().insertOrReplace(sortBean);
            mDatas.add(sortBean);
        }
        SortBean sortBean = new SortBean();
        sortBean.setName("编辑");
        mDatas.add(sortBean);
        initViewPager();
    }

    @Override
    public void returnAddOrEditRecord(String result) {
        // A result of "0" means success, so the screen closes and BookMarkerActivity is started;
        // any other result shows a save-failed toast.
        if (result.equals("0")) {
            finish();
            BookMarkerActivity.startAction(mContext);
        } else {
            ToastUitl.showShort("保存失败");
        }
    }

    @Override
    public void returnDeleteRecord(String result) {
        // Uses the same "0" success code as saving, but a successful delete only closes the
        // screen.
        if (result.equals("0")) {
            finish();
        } else {
            ToastUitl.showShort("删除失败");
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

}
