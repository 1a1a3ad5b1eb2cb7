/*
 * Lists users referred by the member, filtered by a type string that is sent to the server as
 * userType. The one-argument constructor stores the type in the fragment arguments, and initView
 * reads it back from there. initView then builds the adapter with that type and requests the list.
 * returnRefUserList fills the list or, when the result is empty, shows an empty-state view whose
 * background depends on whether the type is "vip".
 */
package com.zenvalio.lexiangwuxian.ui.member.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.adapter.RefUserAdapter;
import com.zenvalio.lexiangwuxian.ui.member.bean.RefUserInfo;
import com.zenvalio.lexiangwuxian.ui.member.bean.req.ReqRefUsers;
import com.zenvalio.lexiangwuxian.ui.member.contract.RefUserListContract;
import com.zenvalio.lexiangwuxian.ui.member.model.RefUserModel;
import com.zenvalio.lexiangwuxian.ui.member.presenter.RefUserPresenter;

import java.util.List;

public class RefUserListFragment extends BaseFragment<RefUserPresenter, RefUserModel> implements RefUserListContract.View {
    /**
     * The three values the type constructor is given. Each is passed unchanged as userType.
     */
    public static final String USERTYPE_ALL = "all";//查询所有推荐用户
    public static final String USERTYPE_COMMON = "reg";//查询普通会员
    public static final String USERTYPE_VIP = "vip";//查询VIP会员

    @BindView(R.id.frag_member_list_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    private RefUserAdapter refUserAdapter;
    /**
     * Overwritten from the arguments in initView, so the constructor's value reaches the rest of
     * the class only through the arguments bundle.
     */
    private String mType;

    public RefUserListFragment() {
    }

    /**
     * Besides setting mType, writes the type into the arguments bundle, which survives recreation
     * through the no-argument constructor. initView reads the "type" argument, so the fragment
     * must carry one.
     */
    @SuppressLint("ValidFragment")
    public RefUserListFragment(String type) {
        mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_member_list;
    }

    @Override
    protected void initView() {
        // The type comes back from the arguments when the system recreates the fragment.
        mType = getArguments().getString("type");
        // The same type is passed both to the adapter and to the request below.
        refUserAdapter = new RefUserAdapter(null, mType);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(refUserAdapter);
        requestRefUserList(mType);
    }

    /**
     * 请求推荐用户列表
     */
    private void requestRefUserList(String type) {
        ReqRefUsers info = new ReqRefUsers();
        // For example, USERTYPE_VIP sends "vip".
        info.userType = type;
        mPresenter.requestRefUsers(info);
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
    public void returnRefUserList(List<RefUserInfo> data) {
        // Only a non-empty list replaces the adapter data and hides the empty view.
        if (data.size() > 0) {
            refUserAdapter.setNewData(data);
            mEmptyTv.setVisibility(View.GONE);
        } else {
            mEmptyTv.setVisibility(View.VISIBLE);
            // "vip" is the USERTYPE_VIP value. The all and reg types share the other empty-state
            // background.
            if ("vip".equals(mType)) {
                mEmptyTv.setBackgroundResource(R.drawable.bg_vip_user_empty);
            } else {
                mEmptyTv.setBackgroundResource(R.drawable.bg_base_user_empty);
            }
        }
    }
}
