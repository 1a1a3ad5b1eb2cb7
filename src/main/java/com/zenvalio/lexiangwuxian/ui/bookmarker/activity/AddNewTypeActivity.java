/*
 * Runs the screen for creating a new income or expense category with a name and an icon, and saves
 * the result locally. Work starts with a chain of two requests: the user's existing types are
 * fetched first, and their reply triggers the icon request. Icons already used by an existing type
 * are dropped, and the rest fill a six-column grid with the first one preselected. The finish
 * button sends the trimmed name, the chosen icon id and the direction from the launching intent. A
 * non-empty reply is written to the local database and closes the screen.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.ui.bookmarker.adapter.AddNewTypeAdapter;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.TypeIconBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqAddOrEditType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.AddNewTypeContract;
import com.zenvalio.lexiangwuxian.ui.bookmarker.model.AddNewTypeModel;
import com.zenvalio.lexiangwuxian.ui.bookmarker.presenter.AddNewTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class AddNewTypeActivity extends BaseActivity<AddNewTypePresenter, AddNewTypeModel> implements AddNewTypeContract.View {


    @BindView(R.id.act_ant_toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_ant_select_iv)
    ImageView mSelectIv;
    @BindView(R.id.act_add_new_type_et)
    EditText mEditText;
    @BindView(R.id.act_add_new_type_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.act_add_new_type_finish_tv)
    TextView mFinishTv;
    /**
     * Not view-bound; created in initRecyclerView with no data and filled only by setNewData once
     * the filtered icon list arrives.
     */
    AddNewTypeAdapter mAdapter;

    @BindView(R.id.act_add_new_type_content_layout)
    LinearLayout mContentLl;
    @BindView(R.id.act_add_new_type_empty_tv)
    TextView mEmptyTv;

    /**
     * Both the database session and the stored account are read once in initView; the account is
     * stamped onto each saved category.
     */
    private DaoSession mDaoSession;
    private String mAccount;
    /**
     * Replaced wholesale by returnTypeList and read by the icon filter, so the type list must
     * arrive before the icon list for filtering to see it.
     */
    private List<SortBean> mMyTypeList = new ArrayList<>();
    private List<TypeIconBean> mIconDatas = new ArrayList<>();

    /**
     * mType is the direction sent with all three requests; mIconID is set to the first remaining
     * icon on load and changed by grid taps, and stays null if no icon list has arrived.
     */
    private String mType, mIconID;


    /**
     * The direction is stored under AppConstant.TYPE, the same key initView reads back.
     */
    public static void startAction(Context context, String type) {
        Intent intent = new Intent(context, AddNewTypeActivity.class);
        intent.putExtra(AppConstant.TYPE, type);
        context.startActivity(intent);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_new_type;
    }

    @Override
    public void initView() {
        // Must be read before requestTypeList, which copies mType into the request.
        mType = getIntent().getStringExtra(AppConstant.TYPE);
        mDaoSession = AppApplication.getDaoSession();
        mAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The grid adapter has to exist before any reply can reach returnTypeIconList, so setup
        // precedes the first request.
        initRecyclerView();
        requestTypeList();
    }

    private void initRecyclerView() {
        mAdapter = new AddNewTypeAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(manager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the filtered icon
                // list, so the id matches the tapped cell.
                mIconID = mAdapter.getData().get(position).get_id();
                ImageLoaderUtils.displayRound(mContext, mSelectIv, mAdapter.getData().get(position).getUrl());
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * First step of the load chain; its reply lands in returnTypeList, which starts the icon
     * request.
     */
    private void requestTypeList() {
        ReqTypeList bean = new ReqTypeList();
        bean.inOrOut = mType;
        mPresenter.requestTypeList(bean);
    }

    private void requestTypeIconList() {
        ReqTypeList bean = new ReqTypeList();
        bean.inOrOut = mType;
        mPresenter.requestTypeIconList(bean);
    }

    /**
     * iconId is whatever mIconID holds at tap time: the preselected first icon unless the user
     * tapped another.
     */
    private void requestAddOrEditType(String name) {
        ReqAddOrEditType bean = new ReqAddOrEditType();
        bean.name = name;
        bean.iconId = mIconID;
        bean.inOrOut = mType;
        mPresenter.requestAddOrEditType(bean);
    }

    @OnClick(R.id.act_add_new_type_finish_tv)
    public void addNewType() {
        // Trimming makes a name of only spaces count as empty, so it gets the prompt instead of a
        // request.
        String typeName = mEditText.getText().toString().trim();
        if (StringUtils.isEmpty(typeName)) {
            ToastUitl.showShort("请输入分类名称");
            return;
        }
        requestAddOrEditType(typeName);
    }


    @Override
    public void returnTypeList(List<SortBean> beans) {
        mMyTypeList = beans;
        // Issued only after the type list is stored, so the filter in returnTypeIconList compares
        // against current data.
        requestTypeIconList();
    }

    @Override
    public void returnTypeIconList(List<TypeIconBean> beans) {
        mIconDatas = beans;
        // drop icons already used by one of the user's types
        for (int i = mIconDatas.size() - 1; i >= 0; i--) {
            for (int j = 0; j < mMyTypeList.size(); j++) {
                if (mIconDatas.get(i).get_id().equals(mMyTypeList.get(j).getIconId())) {
                    mIconDatas.remove(i);
                    break;
                }
            }
        }

        mAdapter.setNewData(mIconDatas);

        // With no free icon left, the finish button and input area are hidden, so no save can be
        // sent without an icon.
        if (ObjectUtils.isEmpty(mIconDatas)) {
            mFinishTv.setVisibility(View.GONE);
            mContentLl.setVisibility(View.GONE);
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mFinishTv.setVisibility(View.VISIBLE);
            mContentLl.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            // Preselecting the first icon lets the user save without tapping the grid.
            mIconID = mIconDatas.get(0).get_id();
            ImageLoaderUtils.displayRound(mContext, mSelectIv, mIconDatas.get(0).getUrl());
        }
    }

    @Override
    public void returnAddOrEditTypeData(List<SortBean> beans) {
        // A null or empty result is a failed save: nothing is stored and the screen stays open.
        if (!ObjectUtils.isEmpty(beans) && beans.size() > 0) {
            //将创建的对象插入到数据库中
            SortBean bean = beans.get(0);
            // The flag and account are set before insertOrReplace, so the stored row carries both;
            // a row with the same key is overwritten rather than duplicated.
            bean.setIsSelect(1);
            bean.setAccount(mAccount);
            mDaoSession.getSortBeanDao().insertOrReplace(bean);
        } else {
            ToastUitl.showShort("保存失败");
            return;
        }
        // Reached only after a successful insert; the failure branch returns early and leaves the
        // screen open.
        finish();
    }
}
