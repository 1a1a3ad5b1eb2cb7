/*
 * Shows two RefUserListFragment pages, built with "vip" and "reg", in a ViewPager under a
 * SlidingTabLayout. The screen opens on the page index that startAction passes in the intent.
 */
package com.zenvalio.lexiangwuxian.ui.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvalio.common.base.BaseActivity;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.ui.member.fragment.RefUserListFragment;

import java.util.ArrayList;

public class MemberActivity extends BaseActivity {
  @BindView(R.id.act_member_tablayout)
  SlidingTabLayout tabLayout;
  @BindView(R.id.act_member_viewpager)
  ViewPager viewPager;

  private ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Matched by position with the fragments list: the first title goes with the "vip" fragment and
   * the second with "reg".
   */
  private String[]            titles    = {"星级用户", "基础用户"};
  private int                 mIndex;

  public static void startAction(Activity activity, int index) {
    Intent intent = new Intent(activity, MemberActivity.class);
    intent.putExtra("index", index);
    activity.startActivity(intent);
  }


  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    // Defaults to 0, the first tab, when no index is given. Passing false to setCurrentItem
    // switches page without the scroll animation.
    mIndex = getIntent().getIntExtra("index", 0);
    fragments.add(new RefUserListFragment("vip"));
    fragments.add(new RefUserListFragment("reg"));
    // The titles array and the fragment list are paired by position, so adding a page needs an
    // entry in both.
    tabLayout.setViewPager(viewPager, titles, this, fragments);
    viewPager.setCurrentItem(mIndex, false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_member;
  }

  @OnClick(R.id.back_iv)
  public void clickBack() {
    this.finish();
  }

}
