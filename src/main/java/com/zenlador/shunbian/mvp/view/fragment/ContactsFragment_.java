package com.zenlador.shunbian.mvp.view.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.ContactsRes;
import com.zenlador.shunbian.network.MyCallback;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录: uploads the phone's contacts, lists those the server answers (the ones not using the
 * app yet) with check boxes and invites the checked ones by SMS. A platform Fragment, since
 * ContactsActivity_ adds it through getFragmentManager(). The contacts permission is granted
 * before the activity starts.
 */
public class ContactsFragment_ extends Fragment {

    LinearLayout ll_no;
    FrameLayout layoutContainer;
    FrameLayout rl_list;
    TextView count;
    CheckBox countChecked;

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private List<String> rows = new ArrayList<>();
    private List<String> numbers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_layout, container, false);
        ButterKnife.bind(this, view);

        listView = new ListView(getActivity());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                showCheckedCount();
            }
        });
        rl_list.addView(listView);

        // 全选 / 全不选
        countChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < rows.size(); i++) {
                    listView.setItemChecked(i, countChecked.isChecked());
                }
                showCheckedCount();
            }
        });

        showContacts();
        uploadContacts();
        return view;
    }

    private void showContacts() {
        adapter.notifyDataSetChanged();
        ll_no.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        layoutContainer.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        showCheckedCount();
    }

    private void uploadContacts() {
        List<Map<String, Object>> contacts = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        while (cursor != null && cursor.moveToNext()) {
            Map<String, Object> contact = new HashMap<>();
            contact.put("contactname", cursor.getString(0));
            contact.put("mobile", cursor.getString(1).replaceAll(" ", ""));
            contacts.add(contact);
        }
        if (cursor != null) {
            cursor.close();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SessionManager.getUserId());
        params.put("contacts", contacts);
        new NetworkRequestUtils().simpleNetworkRequest("getContacts", params, new MyCallback<ContactsRes>() {
            @Override
            public void loadingDataSuccess(ContactsRes res) {
                for (ContactsRes contact : res.getResult()) {
                    rows.add(contact.getContactname() + "  " + contact.getMobile());
                    numbers.add(contact.getMobile());
                }
                showContacts();
            }
        });
    }

    private List<String> checkedNumbers() {
        List<String> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < numbers.size(); i++) {
            if (positions.get(i)) {
                checked.add(numbers.get(i));
            }
        }
        return checked;
    }

    private void showCheckedCount() {
        count.setText("已选择 " + checkedNumbers().size() + "/" + numbers.size() + " 人");
    }

    // 邀请选中的联系人
    public void onClick() {
        List<String> checked = checkedNumbers();
        if (checked.isEmpty()) {
            ToastUtils.showShort("请选择要邀请的联系人");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + TextUtils.join(";", checked)));
        intent.putExtra("sms_body", "我正在参加邀请得佣金活动，请下载注册帮我助战！");
        startActivity(intent);
    }
}
