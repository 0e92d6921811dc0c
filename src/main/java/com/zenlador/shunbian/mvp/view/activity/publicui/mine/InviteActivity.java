/*
 * Shows the current user's id and either an input for a referrer code or, when one is already
 * known, that code. Submitting sends userid and referrerid through the group presenter, stores the
 * id in UserUtils and closes the screen. On load, a getInviteTel request may replace the displayed
 * code with the inviter's mobile number. The copy button puts the user id on the clipboard.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.modle.StrRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.presenter.group.GroupPresenter;
import com.zenlador.shunbian.mvp.presenter.group.impl.GroupPresenterImpl;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.InputFilterUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivity {
	@BindView(R.id.tv_inivte_code)
	TextView tvInivtecode;
	@BindView(R.id.et_invitecode)
	EditText etInvitecode;
	@BindView(R.id.ll_edit)
	LinearLayout llEdit;
	@BindView(R.id.ll_mycode)
	LinearLayout llcode;
	@BindView(R.id.tv_inivte_my)
	TextView tvMycode;
	@BindView(R.id.tv_copy)
	TextView tvCopy;
	/**
	 * Created in onCreate before loadInviteInfo runs, and later used by aff to submit the
	 * referrer.
	 */
	private GroupPresenter presenter;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_invite);
		ButterKnife.bind(this);
		
		this.presenter = new GroupPresenterImpl(this.context);
		this.loadInviteInfo();
	}

	private void loadInviteInfo() {
		this.title.setText("商务代表编号");
		
		if(UserUtils.getUserId() != null){
			tvInivtecode.setText(userId);
		}
		
		// A non-zero invite code means one is already recorded: the input row is hidden and the
		// code is shown. Zero is treated as having none.
		if (UserUtils.getInviteCode() != 0) {
			llEdit.setVisibility(View.GONE);
			llcode.setVisibility(View.VISIBLE);
			tvMycode.setText(UserUtils.getInviteCode() + "");
		}
		// This request runs whatever the local invite code is. When the server returns a non-empty
		// mobile, it replaces whatever tvMycode shows.
		Map<String, Object> map = new HashMap<>();
		map.put("userid", userId);
		NetworkRequestUtils nru = new NetworkRequestUtils();
		nru.simpleNetworkRequest("getInviteTel", map, new RequestCallback() {
			@Override
			public void loadingDataSuccess(Object response) {
				this.handleInviteInfo((BaseRes<StrRes>) response);
			}
			/**处理邀请人的手机号*/
			public void handleInviteInfo(BaseRes<StrRes> res) {
				// Expects getResult() to be non-null. An empty or null mobile leaves the layout as
				// it is.
				if (!TextUtils.isEmpty(res.getResult().getMobile())) {
					llEdit.setVisibility(View.GONE);
					llcode.setVisibility(View.VISIBLE);
					tvMycode.setText(res.getResult().getMobile());
				}
			}
		});
	}

	@OnClick({ R.id.bt_aff, R.id.invitation_code })
	public void aff(View v) {
		switch (v.getId()) {
		case R.id.bt_aff:
			// The code is trimmed first. Blank input shows a toast and leaves the switch before
			// any request is made.
			final String inviteCode = etInvitecode.getText().toString().trim();
			if (TextUtils.isEmpty(inviteCode)) {
				ToastUtils.show("请输入商务代表编号");
				break;
			}
			Map<String, Object> map = new HashMap<>();
			map.put("userid", UserUtils.getUserId());
			map.put("referrerid", inviteCode);
			presenter.submitReferrer(map, new RequestCallback() {

				@Override
				public void loadingDataSuccess(Object response) {
					ToastUtils.show("提交成功");
					// The typed code is parsed as an int only after the server accepts it, so
					// "00123" is stored as 123.
					UserUtils.setReferrerId(Integer.parseInt(inviteCode));
					finish();
				}

			});
			break;

		case R.id.invitation_code:
			// Passes 10 to InputFilterUtils.openPage; this branch does nothing else.
			InputFilterUtils.openPage(10);
			break;

		default:
			break;
		}
	}

	@OnClick({ R.id.tv_copy })
	public void copys(View view) {
		// Copies the id from UserUtils, which may differ from the userId field used for the
		// display in loadInviteInfo.
		String uid = UserUtils.getUserId();
		copyToClipboard(uid, context);
		ToastUtils.show("已复制到剪切板");
	}

	// 复制文本到剪贴板
	public static void copyToClipboard(String s, Context context) {
		// Uses the text-only android.content.ClipboardManager. The string is trimmed before it is
		// stored.
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
		clipboardManager.setText(s.trim());
	}
}
