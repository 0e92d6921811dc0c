/*
 * Shows the interview ("面谈记录") records screen by placing a FaceToFaceFragment, built with argument
 * 1, into the R.id.content container, then setting the title and the back button.
 */
package com.zenlador.shunbian.mvp.view.activity.quebaoemploy;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.fragment.FaceToFaceFragment;

public class FacetofaceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        FaceToFaceFragment fragment = new FaceToFaceFragment(1);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but this
        // replace may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content,fragment).commitAllowingStateLoss();
        title.setText("面谈记录");
        initLeftBack();
    }
}
