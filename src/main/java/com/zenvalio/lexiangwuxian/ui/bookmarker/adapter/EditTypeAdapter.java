/*
 * Shows editable bookkeeping categories as swipeable rows and keeps a selected flag per category
 * id in mMap. The constructor reads the signed-in account and the greenDAO session. It then seeds
 * mMap from the local SortBean table. convert binds each row's icon, name, lock or select marker,
 * custom label and swipe state, and sets the child-click handler that deletes a row through the
 * presenter or toggles its flag. sortBeanList is the same list object the caller passed in, so
 * removals here change the caller's list too.
 */
package com.zenvalio.lexiangwuxian.ui.bookmarker.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.common.commonutils.ImageLoaderUtils;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.app.AppApplication;
import com.zenvalio.lexiangwuxian.app.AppConstant;
import com.zenvalio.lexiangwuxian.greendao.DaoSession;
import com.zenvalio.lexiangwuxian.greendao.SortBeanDao;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.SortBean;
import com.zenvalio.lexiangwuxian.ui.bookmarker.bean.req.ReqDeleteType;
import com.zenvalio.lexiangwuxian.ui.bookmarker.presenter.EditTypePresenter;
import com.zenvalio.lexiangwuxian.widget.SwipeMenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑类型Adapter
 */

public class EditTypeAdapter extends BaseQuickAdapter<SortBean,BaseViewHolder> {

    private EditTypePresenter mPresenter;
    private List<SortBean> sortBeanList = new ArrayList<>();

    /**
     * Maps category id to 1, which shows the select marker, or 0, which shows the unselect marker;
     * getMap exposes it to callers.
     */
    protected HashMap<String, Integer> mMap;
    private DaoSession mDaoSession;
    private String mAccount;

    private int curPosition;

    public HashMap<String, Integer> getMap() {
        return mMap;
    }

    public EditTypeAdapter(@Nullable List<SortBean> data, EditTypePresenter presenter) {
        super(R.layout.item_edit_type, data);
        sortBeanList = data;
        mPresenter = presenter;

        mAccount = SPUtils.getInstance().getString(AppConstant.ACCOUNT);

        mDaoSession = AppApplication.getDaoSession();

        mMap = new HashMap<>();

        // With a null or empty list, mMap stays empty, and convert then shows every row after the
        // first as unselected.
        if(!ObjectUtils.isEmpty(sortBeanList)) {
            initMap();
        }
    }

    /**
     * Rebuilds mMap from scratch. The first category is always 1. Each later one is 1 only if a
     * stored SortBean with the same id belongs to the current account or to "system", and 0
     * otherwise. This makes one database query per row after the first.
     */
    private void initMap(){
        mMap.clear();
        for (int i = 0; i < sortBeanList.size(); i++) {
            if (i == 0){
                mMap.put(sortBeanList.get(i).get_id(),1);
            }else{
                // The built query means (account = mAccount OR account = "system") AND _id = this
                // row's id.
                List<SortBean> sortBeans = mDaoSession.getSortBeanDao()
                        .queryBuilder()
                        .whereOr(SortBeanDao.Properties.Account.eq(mAccount),
                                SortBeanDao.Properties.Account.eq("system"))
                        .where(SortBeanDao.Properties._id.eq(sortBeanList.get(i).get_id()))
                        .build()
                        .list();
                if(!ObjectUtils.isEmpty(sortBeans) ) {
                    mMap.put(sortBeanList.get(i).get_id(),1);
                } else {
                    mMap.put(sortBeanList.get(i).get_id(),0);
                }

            }


        }
    }


    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        helper.setText(R.id.item_edit_type_tv,item.getName())
                .addOnClickListener(R.id.item_edit_type_rl)
                .addOnClickListener(R.id.item_edit_type_delete);


        //图片加载
        curPosition = helper.getLayoutPosition();
        ImageView img = helper.getView(R.id.item_edit_type_iv);

        ImageLoaderUtils.displayRound(mContext, img, "http://app.example/" + item.getIconUrl());

        //设置 选中或不选中状态
        String id = item.get_id();

        // The first row is fixed: it always shows the lock icon, and its click is ignored below.
        if(curPosition == 0) {
            helper.setImageResource(R.id.item_et_select_iv, R.drawable.ic_lock);
        } else {
            if(mMap.size() == 0 || mMap.get(id) != 1) {
                helper.setImageResource(R.id.item_et_select_iv, R.drawable.ic_unselect);
            } else {
                helper.setImageResource(R.id.item_et_select_iv, R.drawable.ic_select);
            }
        }


        TextView customLabelTv = helper.getView(R.id.item_edit_type_denify_tv);
        //判断编辑状态
        String account = item.getAccount();
        // The custom label is shown for every account other than "system", including a null
        // account.
        if("system".equals(account)) {
            customLabelTv.setVisibility(View.GONE);
        } else {
            customLabelTv.setVisibility(View.VISIBLE);
        }



        SwipeMenuView swipeMenuView = helper.getView(R.id.item_edit_type_swipe_menu);

        //只有非系统类型，可以删除
        if(!"system".equals(account)) {
            swipeMenuView.setSwipeEnable(true);
        } else {
            swipeMenuView.setSwipeEnable(false);
        }


        // The handler looks rows up in sortBeanList by adapter position, so the list and the
        // displayed rows must stay in the same order.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.item_edit_type_delete:

                        // The delete is sent to the server through the presenter and applied
                        // locally straight away: the id leaves mMap, the row leaves the shared
                        // list, and only that row is animated out.
                        ReqDeleteType reqDeleteType = new ReqDeleteType();

                        reqDeleteType.id = sortBeanList.get(position).get_id();

                        mPresenter.requestDeleteType(reqDeleteType);

                        mMap.remove(sortBeanList.get(position).get_id());

                        sortBeanList.remove(position);

                        notifyItemRemoved(position);



                        break;

                    case R.id.item_edit_type_rl:

                        if(position == 0) {
                            return;
                        }

                        updateToSelect(position);
                        break;

                        default:
                            break;
                }
            }
        });


    }

    /**
     * Flips the flag of the row at this position between 0 and 1 and redraws only that row. An id
     * missing from mMap keeps no flag, but its row is still redrawn.
     */
    public void updateToSelect(int position) {
        String id = sortBeanList.get(position).get_id();

        if (mMap.get(id) != null && mMap.get(id).equals(0)) {

            mMap.put(id, 1);
        } else if (mMap.get(id) != null && mMap.get(id).equals(1)) {

            mMap.put(id, 0);
        }
        notifyItemChanged(position);
    }




}
