/*
 * Shows one exhibition post, chosen by the "feedid" extra, and lets its owner edit or delete it.
 * loadDetails fetches the post from "getDynamicDetails" on every onResume. showDetails then fills
 * the views and, when the post's user id matches userId, adds a "更多" button with an edit/delete
 * menu. Both actions are blocked while the post has shop names; instead a dialog offers a call to
 * customer service. Editing opens EditExhibitionActivity with the post, and the refetch on resume
 * shows any changes. Deleting asks for confirmation, calls "deleteDynamic", and closes the screen
 * on success.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.DynamicRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.ActionMenuPopup;
import com.zenlador.shunbian.view.ConfirmDialog;
import com.zenlador.shunbian.view.multigridview.MultiImageView;

import java.util.HashMap;
import java.util.Map;

public class ExhibitionDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dt_content)
    TextView dtContent;
    @BindView(R.id.dt_img_grid)
    MultiImageView dtImgGrid;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.divider)
    View divider;

    /**
     * Defaults to 0 when the extra is missing. showDetails ignores a result whose feedid is 0 or
     * less.
     */
    private int feedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the list-item layout for the detail view. The divider it contains is hidden
        // because this screen shows a single item.
        setContentView(R.layout.adapter_exhibition_layout);
        title.setText("展示详情");
        divider.setVisibility(View.GONE);
        feedId = getIntent().getIntExtra("feedid", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refetches the post each time the screen returns, for
        // example after an edit.
        loadDetails();
    }

    /**
     * Fills the views from a fetched post. A null post, or one with a non-positive feedid, leaves
     * the screen unchanged.
     */
    private void showDetails(final DynamicRes dynamicRes) {
        if (dynamicRes == null) {
            return;
        }
        if (dynamicRes.getFeedid() <= 0) {
            return;
        }
        // Prefers the post title and falls back to the type name. If both are empty, the title
        // view keeps its existing text.
        if (!TextUtils.isEmpty(dynamicRes.getTitle())) {
            tvTitle.setText(dynamicRes.getTitle());
        } else if (!TextUtils.isEmpty(dynamicRes.getFtypeName())) {
            tvTitle.setText(dynamicRes.getFtypeName());
        }
        // Raises the line limit so that the full content shows here.
        dtContent.setMaxLines(999);
        dtContent.setText(dynamicRes.getContent());
        if (!TextUtils.isEmpty(dynamicRes.getImg())) {
            // img is a comma-separated list; "a.jpg,b.jpg" becomes two grid images. With no images
            // the grid is hidden.
            String[] imgArr = dynamicRes.getImg().split(",");
            dtImgGrid.setList(imgArr);
            dtImgGrid.setVisibility(View.VISIBLE);
        } else {
            dtImgGrid.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dynamicRes.getCreatetime())) {
            // Only the text before the first space is shown, so "D T" displays as "D".
            tvCreateTime.setText(dynamicRes.getCreatetime().split(" ")[0]);
        }
        // A non-empty shop-name value shows the "from" label, and it also locks the edit and
        // delete actions below.
        if (!TextUtils.isEmpty(dynamicRes.getShopNames())) {
            tvFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(dynamicRes.getShopNames());
        } else {
            tvFrom.setVisibility(View.GONE);
            tvFrom.setText("");
        }
        // Only the owner of the exhibition gets the edit/delete menu
        if (userId.equals("" + dynamicRes.getUserid())) {
            setRightButton("更多", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Menu rows are pairs of id and label. The click handler's switch cases match
                    // these ids, 1 for edit and 2 for delete.
                    Object[][] data = {
                            {1, "编辑"},
                            {2, "删除"},
                    };
                    ActionMenuPopup popup = new ActionMenuPopup(context, data);
                    popup.setOffsetX(-8);
                    popup.setOffsetY(-15);
                    popup.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case 1:
                                    // While shop names are present, editing is refused and the
                                    // dialog offers to call the customer service number.
                                    if (!TextUtils.isEmpty(dynamicRes.getShopNames())) {
                                        new ConfirmDialog(context).builder()
                                                .setMessage("该展示入驻星河超级门店期间，\n不可编辑或删除，\n如有疑问请咨询官方客服。")
                                                .setPositiveButton("联系客服", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        callPhone(getString(R.string.customer_service_tel));
                                                    }
                                                })
                                                .setNegativeButton("取消", null)
                                                .show();
                                        return;
                                    }
                                    Intent intent = new Intent(context, EditExhibitionActivity.class);
                                    // The whole post is passed to the edit screen, so it does not
                                    // need to fetch it again.
                                    intent.putExtra("dynamicRes", dynamicRes);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    //删除
                                    if (!TextUtils.isEmpty(dynamicRes.getShopNames())) {
                                        new ConfirmDialog(context).builder()
                                                .setMessage("该展示入驻星河超级门店期间，\n不可编辑或删除，\n如有疑问请咨询官方客服。")
                                                .setPositiveButton("联系客服", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        callPhone(getString(R.string.customer_service_tel));
                                                    }
                                                })
                                                .setNegativeButton("取消", null)
                                                .show();
                                        return;
                                    }
                                    // Deletion needs a second confirmation. Only "确认" sends the
                                    // request.
                                    new ConfirmDialog(context).builder()
                                            .setMessage("确认删除该展示吗")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    //确认删除
                                                    Map<String, Object> deleteParams = new HashMap<>();
                                                    // The delete request names the post and the current
                                                    // user.
                                                    deleteParams.put("feedid", dynamicRes.getFeedid());
                                                    deleteParams.put("userid", userId);
                                                    NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                                                    requestUtils.simpleNetworkRequest("deleteDynamic", deleteParams, new RequestCallback() {
                                                        @Override
                                                        public void loadingDataSuccess(Object o) {
                                                            onDeleteResult((BaseRes<DynamicRes>) o);
                                                        }

                                                        // After a successful delete the screen closes, since
                                                        // the post no longer exists.
                                                        public void onDeleteResult(BaseRes<DynamicRes> response) {
                                                            ToastUtils.show("删除成功！");
                                                            ExhibitionDetailsActivity.this.finish();
                                                        }
                                                    });
                                                }
                                            })
                                            .setNegativeButton("考虑一下", null)
                                            .show();
                                    break;
                            }
                        }
                    });
                    popup.show(v);
                }
            });
        }
    }

    /**
     * Requests the post for feedId on behalf of userId and passes the response's result to
     * showDetails.
     */
    private void loadDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedId);
        params.put("userid", userId);
        NetworkRequestUtils requestUtils = new NetworkRequestUtils();
        requestUtils.simpleNetworkRequest("getDynamicDetails", params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object o) {
                onDetailsResult((BaseRes<DynamicRes>) o);
            }

            public void onDetailsResult(BaseRes<DynamicRes> response) {
                showDetails(response.getResult());
            }
        });
    }
}
