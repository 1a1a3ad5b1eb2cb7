/*
 * Shows a recommendation page made of a picture banner, a short recommended article list, a ranked
 * user list, a horizontal deep-article strip and a general article list, plus a floating menu with
 * three shortcuts. initView sends five requests through the presenter, each for page 1 with its
 * own limit. The presenter answers through the matching return method, which either fills the
 * banner's parallel lists or builds an adapter for one RecyclerView, and does nothing when the
 * result is null or empty. The floating button is created in initView and is shown or hidden as
 * the fragment's visibility hint changes, while a mask view covers the page whenever the menu is
 * open.
 */
package com.zenvalio.lexiangwuxian.ui.course.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zenvalio.common.base.BaseFragment;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.request.ReqList;
import com.zenvalio.lexiangwuxian.ui.chat.fragment.ChatListFragment;
import com.zenvalio.lexiangwuxian.ui.course.activity.ArticleDetailActivity;
import com.zenvalio.lexiangwuxian.ui.course.activity.FPTabActivity;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ArticleAdapter;
import com.zenvalio.lexiangwuxian.ui.course.adapter.ArticleAdapter1;
import com.zenvalio.lexiangwuxian.ui.course.adapter.FPAdapter;
import com.zenvalio.lexiangwuxian.ui.course.bean.Article;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPImage;
import com.zenvalio.lexiangwuxian.ui.course.bean.FPInfo;
import com.zenvalio.lexiangwuxian.ui.course.bean.request.ReqArticleList;
import com.zenvalio.lexiangwuxian.ui.course.contract.CommendContract;
import com.zenvalio.lexiangwuxian.ui.course.model.CommendModel;
import com.zenvalio.lexiangwuxian.ui.course.presenter.CommendPresenter;
import com.zenvalio.lexiangwuxian.utils.GlideImageLoader;
import com.zenvalio.lexiangwuxian.widget.MyRecyclerview;
import com.zenvalio.lexiangwuxian.widget.ObservableScrollView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommendFragment extends BaseFragment<CommendPresenter, CommendModel>
    implements CommendContract.View {
  
  private ArticleAdapter mAllArticleAdapter;
  
  /**
   * Both stay null until initFloatingActionButton runs, and actionMenu is built right after
   * fabButton. For that reason, code that only checks fabButton for null then uses actionMenu.
   */
  private FloatingActionButton fabButton;
  private FloatingActionMenu   actionMenu;
  
  @BindView(R.id.frag_commend_scrollview)
  ObservableScrollView mScrollView;
  @BindView(R.id.frag_commend_banner)
  Banner               banner;
  @BindView(R.id.frag_commned_rcv)
  RecyclerView         commendRecyclerView;
  @BindView(R.id.frag_commend_rank_rcv)
  RecyclerView         rankRecyclerView;
  @BindView(R.id.frag_commend_deepth_rcv)
  MyRecyclerview       deepArticleRecyclerView;
  @BindView(R.id.frag_commned_rcv2)
  RecyclerView         allArticleRecyclerView;
  @BindView(R.id.frag_commend_mask_tv)
  TextView             mMaskTv;
  
  private FPAdapter mFPAdapter;
  
  private ArticleAdapter  mCommendAdapter;
  private ArticleAdapter1 mSimpleArticleAdapter;
  
  /**
   * These three lists are parallel, and index i in each belongs to the same banner slide.
   */
  List<String>            mImages          = new ArrayList<>();
  List<String>            mTitles          = new ArrayList<>();
  List<String>            mImageArticleIDs = new ArrayList<>();
  
  @Override
  protected int getLayoutResource() {
    return R.layout.frag_commend;
  }
  
  @Override
  public void initPresenter() {
    // Gives the presenter this view and the model it uses for data; the requests in initView go
    // through this presenter.
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // When the page becomes hidden, the menu is closed without animation and then the button is
    // hidden, so the menu is not left open over another page. The null check covers calls that
    // arrive before initView.
    if(getUserVisibleHint()) {
      if(fabButton!=null)fabButton.setVisibility(View.VISIBLE);
    } else {
      if(fabButton!=null) {
        actionMenu.close(false);
        fabButton.setVisibility(View.GONE);
      }
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void initView() {
    // Each result callback touches only its own view, so these requests can run in any order.
    requestFPImages();
    requestCommendArticleList();
    requestUserList();
    requestDeepthArticleList();
    requestArticleList();
    
    initFloatingActionButton();
  }
  
  private void initFloatingActionButton() {
  
    Button addButton = new Button(getContext());
    addButton.setBackground(getResources().getDrawable(R.drawable.ic_add));
    // dp2px turns density-independent units into pixels for the current screen, so at density 2.0
    // the button is 116 by 116 px.
    FloatingActionButton.LayoutParams params = new FloatingActionButton.LayoutParams(SizeUtils.dp2px(58), SizeUtils.dp2px(58));
    fabButton =
        new FloatingActionButton.Builder(getActivity()).setContentView(addButton, params).setTheme(FloatingActionButton.THEME_LIGHT).build();
  
    SubActionButton.Builder builder = new SubActionButton.Builder(getActivity());
    Button consultButton = new Button(getContext());
    Button lcsButton = new Button(getContext());
    Button attendButton = new Button(getContext());
    consultButton.setBackground(getResources().getDrawable(R.drawable.ic_consult));
    lcsButton.setBackground(getResources().getDrawable(R.drawable.ic_lcs));
    attendButton.setBackground(getResources().getDrawable(R.drawable.ic_attend));
  
    // One builder is reused for all three sub-buttons, and only this first call passes explicit 42
    // dp layout params.
    SubActionButton consultSubButton = builder.setContentView(consultButton, new FrameLayout.LayoutParams(SizeUtils.dp2px(42), SizeUtils.dp2px(42))).build();
    SubActionButton lcsSubButton = builder.setContentView(lcsButton).build();
    SubActionButton attendSubButton = builder.setContentView(attendButton).build();
  
    // Each sub-button is added at 42 by 42 dp, and the menu opens and closes from a tap on
    // fabButton.
    actionMenu = new FloatingActionMenu.Builder(getActivity())
        .addSubActionView(consultSubButton, SizeUtils.dp2px(42), SizeUtils.dp2px(42))
        .addSubActionView(lcsSubButton, SizeUtils.dp2px(42), SizeUtils.dp2px(42))
        .addSubActionView(attendSubButton, SizeUtils.dp2px(42), SizeUtils.dp2px(42))
        .attachTo(fabButton)
        .build();
    actionMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
      @Override
      public void onMenuOpened(FloatingActionMenu menu) {
        // Opening shows the mask and turns the plus icon from 0 to 45 degrees. The start angle is
        // set first so the animation always begins from a known angle.
        mMaskTv.setVisibility(View.VISIBLE);
        addButton.setRotation(0);
        PropertyValuesHolder pvhRotation =
            PropertyValuesHolder.ofFloat(View.ROTATION, 45);
        ObjectAnimator.ofPropertyValuesHolder(addButton, pvhRotation).start();
      }
    
      @Override
      public void onMenuClosed(FloatingActionMenu menu) {
        // Closing reverses the opening step: it hides the mask and turns the icon from 45 degrees
        // back to 0.
        mMaskTv.setVisibility(View.GONE);
        addButton.setRotation(45);
        PropertyValuesHolder pvhRotation =
            PropertyValuesHolder.ofFloat(View.ROTATION, 0);
        ObjectAnimator.ofPropertyValuesHolder(addButton, pvhRotation).start();
      }
    });
  
    consultSubButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Each shortcut closes the menu with animation before it acts, which also hides the mask
        // through onMenuClosed.
        actionMenu.close(true);
        ChatListFragment chatListFragment = new ChatListFragment(true);
        // The chat list is added into the container act_fp_root_layout through this fragment's
        // fragment manager, so that container must exist in the hosting activity's layout.
        FragmentUtils.add(getFragmentManager(), chatListFragment, R.id.act_fp_root_layout, false, true);
      }
    });
    
    lcsSubButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        actionMenu.close(true);
        // The second argument chooses what FPTabActivity opens with: this button passes 0 and the
        // attend button passes 1.
        FPTabActivity.startAction(getActivity(), 0);
      }
    });
  
    attendSubButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        actionMenu.close(true);
        FPTabActivity.startAction(getActivity(), 1);
      }
    });
  }
  
  private void requestFPImages() {
    // No page or limit is set here, so the request carries whatever defaults ReqList holds.
    ReqList reqList = new ReqList();
    mPresenter.requestFPImages(reqList);
  }
  
  private void requestCommendArticleList() {
    ReqList reqList = new ReqList();
    // Asks for the first page with five items; the user list asks for 3, the deep list for 5 and
    // the full article list for 10.
    reqList.page = 1;
    reqList.limit = 5;
    mPresenter.requestCommendArticleList(reqList);
  }
  
  private void requestUserList() {
    ReqList reqList = new ReqList();
    reqList.page = 1;
    reqList.limit = 3;
    mPresenter.requestFPInfoList(reqList);
  }
  
  private void requestDeepthArticleList() {
    ReqList reqList = new ReqList();
    reqList.page = 1;
    reqList.limit = 5;
    mPresenter.requestDeepthArticleList(reqList);
  }
  
  private void requestArticleList() {
    ReqArticleList reqList = new ReqArticleList();
    reqList.page = 1;
    reqList.limit = 10;
    // The value all is sent for both the column filter and the account filter.
    reqList.columnId = "all";
    reqList.account = "all";
    mPresenter.requestArticleList(reqList);
  }
  
  @OnClick(R.id.frag_commend_mask_tv)
  public void mask() {
    // Tapping the mask closes the menu with animation; the mask is also hidden directly, which
    // covers the case where no menu exists.
    if(fabButton!=null) actionMenu.close(true);
    mMaskTv.setVisibility(View.GONE);
  }
  @Override
  public void showErrorTip(String msg) {
    
  }
  
  private void initImages() {
    // Slides change every 3000 ms. The position in the click handler matches mImageArticleIDs,
    // because returnFPImagesData fills the three lists together.
    banner.setImages(mImages)
        .setBannerTitles(mTitles)
        .setImageLoader(new GlideImageLoader())
        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE)
        .setIndicatorGravity(BannerConfig.CENTER)
        .setDelayTime(3000)
        .setOnBannerListener(new OnBannerListener() {
          @Override
          public void OnBannerClick(int position) {
            ArticleDetailActivity.startAction(getContext(), mImageArticleIDs.get(position));
          }
        })
        .start();
  }
  
  private void initCommendRecyclerView(List<Article> list) {
    mCommendAdapter = new ArticleAdapter(list);
    commendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    commendRecyclerView.setAdapter(mCommendAdapter);
    // The list sits inside the outer scroll view, so nested scrolling is turned off to let the
    // page scroll as one piece; the all-article and rank lists use the same setup.
    commendRecyclerView.setHasFixedSize(true);
    commendRecyclerView.setNestedScrollingEnabled(false);
  }
  
  private void initUserListRecyclerView(List<FPInfo> list) {
    mFPAdapter = new FPAdapter(list, true);
    rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    rankRecyclerView.setAdapter(mFPAdapter);
    rankRecyclerView.setHasFixedSize(true);
    rankRecyclerView.setNestedScrollingEnabled(false);
  }
  
  private void initDeepthArticleRecyclerView(List<Article> list) {
    mSimpleArticleAdapter = new ArticleAdapter1(list);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // This strip scrolls sideways and keeps nested scrolling on, unlike the vertical lists.
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    deepArticleRecyclerView.setLayoutManager(layoutManager);
    deepArticleRecyclerView.setAdapter(mSimpleArticleAdapter);
  }
  
  private void initAllArticleRecyclerView(List<Article> list) {
    mAllArticleAdapter = new ArticleAdapter(list);
    allArticleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    allArticleRecyclerView.setAdapter(mAllArticleAdapter);
    allArticleRecyclerView.setHasFixedSize(true);
    allArticleRecyclerView.setNestedScrollingEnabled(false);
  }
  
  @Override
  public void stopLoading() {
    
  }
  
  @Override
  public void showLoading(String title) {
    
  }
  
  @Override
  public void returnFPImagesData(List<FPImage> list) {
    // For a non-empty list the two reversals cancel, so slides keep the order of the response.
    // Each item adds its url with a fixed base address in front, its title, and its textId at the
    // same index.
    Collections.reverse(list);
    if(!ObjectUtils.isEmpty(list)) {
      Collections.reverse(list);
      for (int i = 0; i < list.size(); i++) {
        mImages.add("http://app.example/" + list.get(i).url);
        mTitles.add(list.get(i).title);
        mImageArticleIDs.add(list.get(i).textId);
      }
      initImages();
    }
  }
  
  @Override
  public void returnFPInfoList(List<FPInfo> list) {
    // ObjectUtils.isEmpty is true for null as well as an empty list, so in both cases the rank
    // list gets no adapter and stays blank; the other three list callbacks follow the same rule.
    if(!ObjectUtils.isEmpty(list)) {
      initUserListRecyclerView(list);
    }
  }
  
  @Override
  public void returnCommendArticleList(List<Article> list) {
    if(!ObjectUtils.isEmpty(list)) {
      initCommendRecyclerView(list);
    }
  }
  
  @Override
  public void returnDeepthArticleList(List<Article> list) {
    if(!ObjectUtils.isEmpty(list)) {
      initDeepthArticleRecyclerView(list);
    }
  }
  
  @Override
  public void returnArticleList(List<Article> list) {
    if(!ObjectUtils.isEmpty(list)) {
      initAllArticleRecyclerView(list);
    }
  }
}
