/*
 * Lists columns in a vertical RecyclerView. initView sets up an empty ColumnAdapter2 and asks the
 * presenter for the first page. The presenter answers through returnColumns, which replaces the
 * adapter's data. The back button closes the screen and the search bar opens SearchColumnActivity.
 * The contract's loading and error callbacks do nothing here, so a failed request leaves the list
 * empty.
 */
package com.zenvalio.lexiangwuxian.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ColumnAdapter2;
import com.zenvalio.lexiangwuxian.ui.course.bean.ColumnSummary;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqColumn;
import com.zenvalio.lexiangwuxian.ui.course.contract.ColumnListContract;
import com.zenvalio.lexiangwuxian.ui.course.model.ColumnListModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.ColumnListPresenter;

import java.util.List;

/**
 * Description:专栏列表
 */

public class ColumnListActivity extends BaseActivity<ColumnListPresenter,ColumnListModel> implements ColumnListContract.View{

    @BindView(R.id.act_course_column_list_rcv)
    RecyclerView mRecyclerView;

    private ColumnAdapter2 mColumnAdapter;

    @OnClick(R.id.back_iv)
    public void clickBack(){
        finish();
    }

    @OnClick(R.id.act_column_search_ll)
    public void search(){
        SearchColumnActivity.startAction(this);
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ColumnListActivity.class);

        activity.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, along with the model it will use.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // Starts with no data; rows appear only once returnColumns supplies the list.
        mColumnAdapter = new ColumnAdapter2(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mColumnAdapter);

        // Asks once for page 1 with up to 100 columns and empty search text; this screen never
        // requests any further pages.
        requestColumnList(1,100,"");
    }

    private void requestColumnList(int page, int limit, String text) {
        ReqColumn req = new ReqColumn();
        req.page = page;
        req.limit = limit;
        req.text = text;
        mPresenter.requestColumns(req);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnColumns(List<ColumnSummary> columnSummaryList) {
        // setNewData replaces any previous rows rather than appending to them.
        mColumnAdapter.setNewData(columnSummaryList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_colume_list;
    }

}
