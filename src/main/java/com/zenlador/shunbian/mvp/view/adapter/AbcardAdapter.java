/*
 * Lists users in a RecyclerView, each row showing an avatar, personal and company auth markers,
 * the name with an optional category, an energy score and an unread dot. bindItem fills a row and
 * attaches two listeners. A tap marks an unread user as read on the server and locally. A long
 * press, unless editMode is set, asks for confirmation, then cancels the card on the server and
 * removes the row. The listeners read and change the same list and user objects handed in through
 * setList.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.UserBeanRes;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.ImageUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.AlertDialogBuilder;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbcardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set by setList and used as given; null counts as empty. The delete callback removes entries
     * from this same list.
     */
    private List<UserBeanRes> userList;

    /**
     * When true, a long press shows no delete dialog but is still consumed.
     */
    private boolean editMode;

    public AbcardAdapter(Context context, boolean editMode) {
        this.context = context;
        this.editMode = editMode;
    }

    /**
     * Returns this so a caller can chain notifyDataSetChanged; it does not refresh the view by
     * itself.
     */
    public AbcardAdapter setList(List<UserBeanRes> userList) {
        this.userList = userList;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_abcard_layout, parent, false);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder = (MyHolder) holder;
        bindItem(userList.get(position), myHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the adapter can be attached before setList is called.
        return userList == null ? 0 : userList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a MyHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    private void bindItem(UserBeanRes user, MyHolder holder, int position) {

        String alias = user.getUsername();

        String categoryName = user.getCategoryName();
        String imgUrl = user.getAvatar();
        int companyauth = user.getCompanyauth();
        int authenticated = user.getAuthorized();
        BigDecimal energy = user.getEnergy();
        ImageUtils.loadAvatar(imgUrl, holder.ivHeadimg);
        // Each marker is shown only for the value 1; any other value hides it.
        holder.ivAuthPersonal.setVisibility(authenticated == 1 ? View.VISIBLE : View.GONE);
        holder.ivAuthCompany.setVisibility(companyauth == 1 ? View.VISIBLE : View.GONE);

        // With a category, the name, an empty middle argument and the category are formatted into
        // an HTML string resource; without one, the plain name is shown.
        if (!TextUtils.isEmpty(categoryName)) {
            holder.tvUserinfo.setText(Html.fromHtml(context.getString(R.string.tv_videochat_category,
                    alias, "", categoryName)));
        } else {
            holder.tvUserinfo.setText(alias);
        }
        // Shows BigDecimal's string form with the 分 suffix, so 12.50 becomes 12.50分.
        holder.tvEnergy.setText(energy + "分");
        holder.ivHasread.setVisibility(user.getHasread() == 0 ? View.VISIBLE : View.GONE);
        //  设置点击事件
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Listeners are set again on every bind, so a recycled row acts on its current
                // user. The read flag changes only when the network check returns true and the
                // user is still unread, so a second tap sends nothing.
                if (SessionManager.checkNetworkAndToast(context.getString(R.string.hint_for_network_error))) {
                    if (user.getHasread() == 0) {
                        updatePartner(user.getUserid());                        //  通知服务端已读
                        // Set locally without waiting for a reply, so the dot stays hidden when
                        // the row is bound again.
                        user.setHasread(1);
                        holder.ivHasread.setVisibility(View.GONE);
                    }
                }
            }
        });
        //  设置长按删除事件
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (!editMode) {
                    // The positive button has no listener and only closes the dialog. The negative
                    // button carries the confirm label and sends the delete request.
                    new AlertDialogBuilder(context).createDialog().setMessage(R.string
                            .hint_for_dialog_collect_delete).setPositiveButton(R.string
                            .hint_for_dialog_think_about, null).setNegativeButton(R.string
                            .hint_for_dialog_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Map<String, Object> requestParams = new HashMap<>();
                            requestParams.put("partnerid", user.getUserid());
                            requestParams.put("userid", SessionManager.getUserId());

                            new NetworkRequestUtils().simpleNetworkRequest("cooperateCancelCard", requestParams,
                                    new MyCallback() {


                                        @Override
                                        public void loadingDataSuccess(Object object) {
                                            onDeleteResult((BaseRes) object);
                                        }

                                        public void onDeleteResult(BaseRes res) {

                                            // Removes the user by object, not by the bound
                                            // position, which may be stale after earlier removals;
                                            // then redraws the whole list.
                                            userList.remove(user);
                                            notifyDataSetChanged();
                                        }
                                    });
                        }
                    }).show();
                }
                // Returning true consumes the long press in both modes.
                return true;
            }
        });
    }


    /**
     * An inner class, so each holder is tied to an adapter instance; ButterKnife fills the
     * annotated views from the item view.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        //  用户头像
        @BindView(R.id.iv_headimg)
        ImageView ivHeadimg;
        //  用户阅读通知标记
        @BindView(R.id.iv_hasread)
        ImageView ivHasread;
        //  用户基本信息
        @BindView(R.id.tv_userinfo)
        TextView tvUserinfo;
        //  用户能量值
        @BindView(R.id.tv_energy)
        TextView tvEnergy;
        //  个人认证标记
        @BindView(R.id.iv_auth_personal)
        TextView ivAuthPersonal;
        //  企业认证标记
        @BindView(R.id.iv_auth_company)
        TextView ivAuthCompany;


        /**
         * The whole item view, which receives the tap and long-press listeners.
         */
        View rootView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * The null callback means the reply is ignored, and the local read flag is not rolled back if
     * the request fails.
     */
    private void updatePartner(int userid) {

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("partnerid", userid);
        requestParams.put("userid", SessionManager.getUserId());

        new NetworkRequestUtils().simpleNetworkRequest("updatePartnerNew", requestParams, null);
    }
}
