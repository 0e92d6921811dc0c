/*
 * Shows a dark-themed screen that lists service categories from the "providertype" request, each
 * as a titled row holding a grid of sub-category buttons; tapping a button, or the general call
 * control, starts a video chat. onCreate connects the RecyclerView to FenleiAdapter over
 * fenleiItems before the request runs, and the response then refills that same list in place.
 * FenleiAdapter draws one row per category and gives each row's children to a FenleiItemAdapter
 * grid, whose buttons start the chat with that child's typeid.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.BaseListAdapter;
import com.zenlador.shunbian.mvp.view.adapter.CommonViewHolder;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.FenleiBean;
import com.zenlador.shunbian.utils.ViewUtils;
import com.zenlador.shunbian.view.WrapGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendVideoChatActivity2 extends BaseActivity {

  @BindView(R.id.lv_fl)
  RecyclerView lv_fl;

  private FenleiAdapter fenleiAdapter;
  /**
   * The adapter holds this exact list, so updates must change it in place rather than assign a new
   * list.
   */
  private ArrayList<FenleiBean> fenleiItems = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_send_video_chat_layout2);
    // Binding has to come before any use of lv_fl below; without it the field stays null.
    ButterKnife.bind(this);
    title.setText("");
    bar.setBackgroundColor(0xff1d1e37);
    ViewUtils.setStatusBarColor(this, 0xff1d1e37);
    leftImg.setImageResource(R.drawable.icon_white_back);

    lv_fl.setLayoutManager(new LinearLayoutManager(this));
    fenleiAdapter = new FenleiAdapter(fenleiItems);
    lv_fl.setAdapter(fenleiAdapter);
    // The request sends no parameters; the first result entry holds the categories in its child
    // list, and each category's own child list becomes its grid buttons.
    new NetworkRequestUtils().simpleNetworkRequest("providertype",
        new HashMap(), new MyCallback() {
          @Override
          public void loadingDataSuccess(Object object) {
            onProviderTypesLoaded((BaseRes<List<FenleiBean>>) object);
          }

          public void onProviderTypesLoaded(BaseRes<List<FenleiBean>> response) {
            // Rows are replaced only when the first result is non-null and has at least one child;
            // otherwise the list keeps its current rows.
            if (response.getResult().get(0) != null
                && response.getResult().get(0).getChildList().size() != 0) {
              fenleiItems.clear();
              fenleiItems.addAll(response.getResult().get(0).getChildList());
              fenleiAdapter.notifyDataSetChanged();
            }
          }
        });
  }

  /**
   * Pauses 0 to 49 ms, because Math.random() * 50 cast to int falls in that range, then starts a
   * video chat with an empty string as the type id instead of a category's typeid; the finally
   * block starts the chat even when the sleep is interrupted.
   */
  public void callNow(View v) {

    long sleep = (int) (Math.random() * 50);
    try {
      Thread.sleep(sleep);
    } catch (InterruptedException e) {
      e.printStackTrace();
    } finally {
      ViewUtils.startVideoChat(SendVideoChatActivity2.this, "");
    }
  }

  /**
   * Opens QYActivity with no extras.
   */
  public void gotoQY(View v) {
    startActivity(new Intent(SendVideoChatActivity2.this, QYActivity.class));
  }

  class FenleiAdapter extends RecyclerView.Adapter {

    List<FenleiBean> items;

    public FenleiAdapter(List<FenleiBean> items) {
      this.items = items;
    }

    @NonNull
    public FenleiViewHolder createFenleiHolder(@NonNull ViewGroup parent, int viewType) {
      View holderView = View.inflate(SendVideoChatActivity2.this, R.layout.item_t_fenlei, null);
      final FenleiViewHolder holder = new FenleiViewHolder(holderView);
      return holder;
    }

    /**
     * Fills a new or recycled row; the title wraps the category name in dashes, so a name X shows
     * as "— X —".
     */
    public void bindFenleiHolder(@NonNull FenleiViewHolder holder, final int position) {
      final FenleiBean item = items.get(position);
      holder.titleView.setText("— " + item.getTypeName() + " —");
      // Rows without children get only their title; any grid adapter left from a recycled row is
      // cleared.
      if (item.getChildList() == null || item.getChildList().size() == 0) {
        holder.gridView.setAdapter(null);
        return;
      }
      // A fresh grid adapter on each bind keeps the grid matched to this row's children rather
      // than to whatever row the holder showed before.
      holder.gridView.setAdapter(
          new FenleiItemAdapter(SendVideoChatActivity2.this, item.getChildList(),
              R.layout.item_fenlei));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return createFenleiHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      bindFenleiHolder((FenleiViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    class FenleiViewHolder extends RecyclerView.ViewHolder {
      WrapGridView gridView;
      TextView titleView;

      public FenleiViewHolder(View itemView) {
        super(itemView);
        gridView = (WrapGridView) itemView.findViewById(R.id.gv_item_list);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
      }
    }
  }

  class FenleiItemAdapter extends BaseListAdapter<FenleiBean> {
    public FenleiItemAdapter(Context context, List<FenleiBean> items, int itemLayoutRes) {
      super(context, items, itemLayoutRes);
    }

    @Override
    public void convert(CommonViewHolder holder, final FenleiBean item, int position) {
      TextView textView = (TextView) holder.findView(R.id.tv_name);
      textView.setText(item.getTypeName());
      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        @TargetApi(23)
        public void onClick(View v) {
          // Same 0 to 49 ms pause as callNow, but the chat starts with this button's own typeid.
          long sleep = (int) (Math.random() * 50);
          try {
            Thread.sleep(sleep);
          } catch (InterruptedException e) {
            e.printStackTrace();
          } finally {
            ViewUtils.startVideoChat(SendVideoChatActivity2.this, item.getTypeid());
          }
        }
      });
    }
  }
}
