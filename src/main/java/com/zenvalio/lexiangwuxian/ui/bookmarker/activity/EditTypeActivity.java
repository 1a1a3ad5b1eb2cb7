package com.zenvalio.lexiangwuxian.ui.bookmarker.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.common.commonutils.ToastUitl;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.SortBeanDao;
import com.zenvalio.lexiangwuxian.ui.bookmarker.adapter.EditTypeAdapter;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqTypeList;
import com.zenvalio.lexiangwuxian.ui.bookmarker.contract.EditTypeContract;
import com.zenvalio.lexiangwuxian.ui.bookmarker.model.EditTypeModel;
import com.zenvalio.lexiangwuxian.ui.bookmarker.presenter.EditTypePresenter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 编辑类型: lists every type of one kind ("in" or "out"). Ticked types are the ones the note screen
 * offers; the selection is written to SortBeanDao whenever this screen is left. The first type is
 * locked, and the user's own types can be swiped away.
 */
public class EditTypeActivity extends BaseActivity<EditTypePresenter, EditTypeModel> implements EditTypeContract.View {

    private RecyclerView mRecyclerView;
    private EditTypeAdapter mAdapter;
    private DaoSession mDaoSession;
    private String mAccount;
    private String mType;

    public static void startAction(Context context, String inOrOut) {
        Intent intent = new Intent(context, EditTypeActivity.class);
        intent.putExtra(AppConstant.TYPE, inOrOut);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_type;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra(AppConstant.TYPE);
        mDaoSession = AppApplication.getDaoSession();
        mAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);
        mRecyclerView = (RecyclerView) findViewById(R.id.act_edit_type_rcv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.act_edit_type_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewTypeActivity.startAction(mContext, mType);
            }
        });
    }

    /**
     * Reloaded on every return, so a type added in AddNewTypeActivity shows up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ReqTypeList req = new ReqTypeList();
        req.inOrOut = mType;
        mPresenter.requestTypeList(req);
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSelection();
    }

    /**
     * Stored rows of this kind are kept only while ticked (one row per type); ticked types not yet
     * stored are added with isSelect 1, as the note screen stores them.
     */
    private void saveSelection() {
        if (mAdapter == null) {
            return;
        }
        SortBeanDao dao = mDaoSession.getSortBeanDao();
        HashMap<String, Integer> map = mAdapter.getMap();
        List<SortBean> stored = dao.queryBuilder()
                .whereOr(SortBeanDao.Properties.Account.eq(mAccount), SortBeanDao.Properties.Account.eq("system"))
                .where(SortBeanDao.Properties.InOrOut.eq(mType)).build().list();
        Set<String> kept = new HashSet<>();
        for (SortBean bean : stored) {
            Integer selected = map.get(bean.get_id());
            if (selected != null && selected == 1 && kept.add(bean.get_id())) {
                continue;
            }
            dao.delete(bean);
        }
        for (SortBean bean : mAdapter.getData()) {
            Integer selected = map.get(bean.get_id());
            if (selected != null && selected == 1 && !kept.contains(bean.get_id())) {
                bean.setId(null);
                bean.setIsSelect(1);
                if (!"system".equals(bean.getAccount())) {
                    bean.setAccount(mAccount);
                }
                dao.insert(bean);
            }
        }
    }

    /**
     * "一般" is moved to the top, as on the note screen, so it is the locked first row. The adapter
     * reads the stored selection when it is built, so a new one is made for each list.
     */
    @Override
    public void returnTypeList(List<SortBean> typeList) {
        for (int i = 0; i < typeList.size(); i++) {
            if ("一般".equals(typeList.get(i).getName())) {
                typeList.add(0, typeList.remove(i));
                break;
            }
        }
        mAdapter = new EditTypeAdapter(typeList, mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void returnDeleteType(String msg) {
        if (!"0".equals(msg)) {
            ToastUitl.showShort("删除失败");
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
