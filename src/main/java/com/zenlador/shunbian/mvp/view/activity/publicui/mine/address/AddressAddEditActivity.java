/*
 * Lets the user add a new address or edit an existing one, then submits it through
 * NetworkRequestUtils. onCreate reads an optional AddressBean from the launching intent, and its
 * presence switches the screen into edit mode with the fields prefilled. The address line itself
 * is not typed here: it comes back from SelectAddressActrivity through onActivityResult. The save
 * button checks that all four fields are filled, posts them under "addressAddAndEdit", and on
 * success finishes with result code 100 so the caller can refresh.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine.address;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.view.SafeClickListener;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.ormlite.bean.AddressBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressAddEditActivity extends BaseActivity {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.et_xiangxi)
    EditText et_xiangxi;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_male)
    TextView tv_male;
    @BindView(R.id.tv_female)
    TextView tv_female;

    /**
     * Null means add mode, in which an empty seqid is sent. When editing it holds the record being
     * changed, and its seqid goes into the save request.
     */
    private AddressBean addressBean;
    // 1: 男, 2: 女
    private int gender = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        ButterKnife.bind(this);

        // MyAddressActivity's edit button stores the bean under "addressBean" inside a Bundle kept
        // as the extra "bundle". Its add button passes no bundle, which leaves addressBean null.
        if (getIntent() != null && getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            addressBean = (AddressBean) bundle.get("addressBean");
        }

        // In add mode the male option is selected by default, so the stored gender and the
        // highlighted label agree from the start.
        if (addressBean == null) {
            title.setText("新增地址");
            tv_male.setSelected(true);
            gender = 1;
        } else {
            title.setText("编辑地址");
            tv_address.setText(addressBean.getAddress());
            // Gender is held as a string; "1" selects the male option, and any other value selects
            // the female option with gender 2.
            if (addressBean.getGender().equals("1")) {
                tv_male.setSelected(true);
                tv_female.setSelected(false);
                gender = 1;
            } else {
                tv_male.setSelected(false);
                tv_female.setSelected(true);
                gender = 2;
            }
            et_xiangxi.setText(addressBean.getHnumber());
            et_name.setText(addressBean.getUsername());
            et_phone.setText(addressBean.getUtel());
        }

        // Both listeners set gender and the two labels' selected states together, so exactly one
        // label is highlighted and it always matches the value sent on save.
        tv_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                tv_male.setSelected(true);
                tv_female.setSelected(false);
            }
        });
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 2;
                tv_male.setSelected(false);
                tv_female.setSelected(true);
            }
        });

        iv_save.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The checks stop at the first empty field and show the same toast ("please fill
                // in all information"), so no request is sent while any field is blank.
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    ToastUtils.showShort((CharSequence) "请将信息填写完整");
                    return;
                }

                if (TextUtils.isEmpty(et_xiangxi.getText().toString())) {
                    ToastUtils.showShort((CharSequence) "请将信息填写完整");
                    return;
                }

                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.showShort((CharSequence) "请将信息填写完整");
                    return;
                }

                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.showShort((CharSequence) "请将信息填写完整");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("userId", SessionManager.getUserId());
                params.put("address", tv_address.getText().toString());
                // Concatenating with "" turns gender into "1" or "2", the same string form that
                // the bean's getGender returns.
                params.put("gender", gender + "");
                params.put("hnumber", et_xiangxi.getText().toString());
                // An empty seqid marks a new address. When editing, the existing record's seqid is
                // sent instead.
                if (addressBean != null) {
                    params.put("seqid", addressBean.getSeqid());
                } else {
                    params.put("seqid", "");
                }
                params.put("username", et_name.getText().toString());
                params.put("utel", et_phone.getText().toString());
                NetworkRequestUtils requestUtils = new NetworkRequestUtils();
                requestUtils.simpleNetworkRequest("addressAddAndEdit", params, new MyCallback() {
                    @Override
                    public void loadingDataSuccess(Object obj) {
                        // The response body is cast but never read: reaching this callback is what
                        // counts as a successful save.
                        onSaveResponse((BaseRes<Map<String, Object>>) obj);
                    }
                    public void onSaveResponse(BaseRes<Map<String, Object>> addressRes) {
                        ToastUtils.showShort((CharSequence) "保存成功");
                        // An empty but non-null Intent is returned, and that is what makes
                        // MyAddressActivity's onActivityResult reload its list.
                        AddressAddEditActivity.this.setResult(100, new Intent());
                        AddressAddEditActivity.this.finish();
                    }
                });
            }
        });

        // The marker icon on the left of the address label shows only while the label is empty. It
        // disappears once an address is picked and comes back if the text is cleared.
        tv_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_address_mark);
                if (s.toString().length() == 0) {
                    tv_address.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null); // 设置左图标
                } else {
                    tv_address.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        });
    }

    /**
     * Takes a View so it can act as a layout click handler. It opens the picker with "isAddOrEdit"
     * set to true and request code 100, which onActivityResult below matches.
     */
    public void toAddAddress(View view) {
        Intent intent = new Intent();
        intent.putExtra("isAddOrEdit", true);
        intent.setClass(this, SelectAddressActrivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned intent's "address" extra replaces the label text, which fires the TextWatcher
        // above and hides the marker icon. With no intent, the label keeps its current text.
        if (requestCode == 100) {
            if (data != null) {
                tv_address.setText(data.getStringExtra("address"));
            }
        }
    }
}
