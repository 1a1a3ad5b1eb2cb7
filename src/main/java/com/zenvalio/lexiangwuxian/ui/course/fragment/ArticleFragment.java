/*
 * Shows one column's articles in a RecyclerView. The column id arrives through the constructor and
 * is also stored in the fragment arguments; initView reads it back and asks the presenter for the
 * first page. The presenter's answer comes back through returnArticleList, which builds the
 * adapter only for a non-empty list. The list is requested only from initView, and the loading and
 * error callbacks do nothing.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ArticleAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.ArticleContract;
import com.zenvalio.lexiangwuxian.ui.course.model.ArticleModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.ArticlePresenter;

import java.util.List;

public class ArticleFragment extends BaseFragment<ArticlePresenter, ArticleModel> implements ArticleContract.View {

    @BindView(R.id.frag_article_rcv)
    RecyclerView recyclerView;

    /**
     * Column id, set by the id constructor and again from the arguments in initView; it becomes
     * the columnId of the request.
     */
    private String mColumnId;
    private ArticleAdapter mAdapter;

    public ArticleFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so the id is kept in the
     * arguments too, which a recreated instance gets back.
     */
    @SuppressLint("ValidFragment")
    public ArticleFragment(String id) {
        mColumnId = id;
        Bundle args = new Bundle();
        args.putString("columnId", id);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Reading the arguments here gives a recreated instance its id back, because the
        // no-argument constructor leaves mColumnId null.
        mColumnId = getArguments().getString("columnId");
        requestArticleList();
    }

    private void initAllArticleRecyclerView(List<Article> list) {
        mAdapter = new ArticleAdapter(list);
        mAdapter.setHideArticleType(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void requestArticleList() {
        ReqArticleList req = new ReqArticleList();
        // Asks only for page 1 with limit 15; this fragment never requests a later page.
        req.page = 1;
        req.limit = 15;
        req.columnId = mColumnId;
        req.account = "all";
        mPresenter.requestArticleList(req);
    }

    @Override
    public void returnArticleList(List<Article> articleList) {
        // A null or empty list returns early, so no adapter or layout manager is installed and the
        // RecyclerView stays blank.
        if (ObjectUtils.isEmpty(articleList)) return;
        initAllArticleRecyclerView(articleList);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_article;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
