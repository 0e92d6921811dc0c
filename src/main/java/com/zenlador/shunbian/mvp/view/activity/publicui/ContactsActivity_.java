/*
 * Shows the phone contact list by placing a contacts fragment into a full-size vertical
 * LinearLayout built in code, under a title bar with a quit icon. The layout gets its id before
 * the fragment transaction runs, because the transaction finds its container by that id.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.fragment.ContactsFragment_;

public class ContactsActivity_ extends BaseActivity {
    
    /**
     * A fixed id for the code-built layout; it must match the container id used in
     * showContactsFragment.
     */
    private int layoutId = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(activityContext);
        layout.setId(layoutId);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        setContentView(layout);

        title.setText("手机通讯录");
        setLeftTextAndIcon("", R.mipmap.btn_quit);

        showContactsFragment();
    }

    private void showContactsFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ContactsFragment_ dialogFragment = new ContactsFragment_();
        // replace rather than add, so any fragment already in the container is swapped out.
        ft.replace(layoutId, dialogFragment);
        ft.commit();
    }
}
