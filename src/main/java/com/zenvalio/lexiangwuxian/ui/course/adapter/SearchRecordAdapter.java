/*
 * Lists saved SearchRecord entries, each showing its content text beside a delete button. The
 * adapter does not remove anything itself: the button posts a MainEvent with code 1007 and the
 * record's content on the default EventBus, and a subscriber elsewhere must perform the deletion
 * and refresh the list.
 */
package com.zenvalio.lexiangwuxian.ui.course.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvalio.lexiangwuxian.R;
import com.zenvalio.lexiangwuxian.bean.db.SearchRecord;
import com.zenvalio.lexiangwuxian.eventbus.MainEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchRecordAdapter extends BaseQuickAdapter<SearchRecord, BaseViewHolder> {

  public SearchRecordAdapter(@Nullable List data) {
    super(R.layout.item_search, data);
  }

  @Override
  protected void convert(final BaseViewHolder helper, final SearchRecord item) {

    helper.setText(R.id.item_search_text_tv, item.getContent());

    // Only the content text is sent, so the receiver has to find the record to delete by that text
    // alone.
    helper.getView(R.id.item_search_delete_tv).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //删除该条搜索记录
        EventBus.getDefault().post(new MainEvent(
            1007, item.getContent()
        ));
      }
    });
  }
}
