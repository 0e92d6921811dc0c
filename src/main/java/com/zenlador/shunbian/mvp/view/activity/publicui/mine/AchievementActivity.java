/*
 * Shows the user's achievements from the "getChengjiu" request, reloaded on every resume. Each
 * entry's cardType picks one of eight TextViews. That view gets the entry's title as text and its
 * num as tag, and its parent is made visible. Tapping one of six layouts opens
 * AchievementListActivity with that title, the num read back from the tag and a fixed cardType.
 * The two other layouts first ask "getProfession" for a status. They then open either a status
 * page or a certification form.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.BaseRes;
import com.zenlador.shunbian.entity.CertDetailRes;
import com.zenlador.shunbian.entity.PromoteEnergyRes;
import com.zenlador.shunbian.mvp.RequestCallback;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.activity.auth.CertProfessionActivity;
import com.zenlador.shunbian.network.NetworkRequestUtils;
import com.zenlador.shunbian.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementActivity extends BaseActivity {

    @BindView(R.id.name_1_txt)
    TextView name1Txt;
    @BindView(R.id.name_2_txt)
    TextView name2Txt;
    @BindView(R.id.name_3_txt)
    TextView name3Txt;
    @BindView(R.id.name_4_txt)
    TextView name4Txt;
    @BindView(R.id.name_5_txt)
    TextView name5Txt;
    @BindView(R.id.name_6_txt)
    TextView name6Txt;
    @BindView(R.id.name_8_txt)
    TextView name8Txt;
    @BindView(R.id.name_7_txt)
    TextView name7Txt;

    PromoteEnergyRes achievementData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_layout);
        ButterKnife.bind(this);
        title.setText("个人成就");
        achievementData = (PromoteEnergyRes) getIntent().getSerializableExtra("p");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a list or certification screen refreshes the
        // entries; views are only ever made visible here and never hidden again.
        loadAchievements();
    }

    private void loadAchievements() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", UserUtils.getUserId());
        new NetworkRequestUtils().simpleNetworkRequest("getChengjiu", params, new RequestCallback() {

            @Override
            public void loadingDataSuccess(Object result) {
                handleAchievements((BaseRes<List<Map<String, String>>>) result);
            }

            public void handleAchievements(BaseRes<List<Map<String, String>>> result) {
                // A null or empty list leaves every view as it was.
                List<Map<String, String>> achivevements = result.getResult();
                if (achivevements != null && achivevements.size() > 0) {
                    for (Map<String, String> achievement : achivevements) {
                        // cardType arrives as a string and is parsed; values without a case are
                        // skipped, while a missing or non-numeric cardType throws
                        // NumberFormatException.
                        switch (Integer.valueOf(achievement.get("cardType"))) {
                            case 10:
                                // Example: an entry with cardType "11", title "A" and num "4"
                                // gives name3Txt the text "A" and tag "4", and makes its parent
                                // visible.
                                name1Txt.setText(achievement.get("title").toString());
                                name1Txt.setTag(achievement.get("num").toString());
                                ((View) name1Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                name2Txt.setText(achievement.get("title").toString());
                                name2Txt.setTag(achievement.get("num").toString());
                                ((View) name2Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            case 11:
                                name3Txt.setText(achievement.get("title").toString());
                                name3Txt.setTag(achievement.get("num").toString());
                                ((View) name3Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            case 12:
                                name4Txt.setText(achievement.get("title").toString());
                                name4Txt.setTag(achievement.get("num").toString());
                                ((View) name4Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            case 13:
                                name5Txt.setText(achievement.get("title").toString());
                                name5Txt.setTag(achievement.get("num").toString());
                                ((View) name5Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            case 14:
                                name6Txt.setText(achievement.get("title").toString());
                                name6Txt.setTag(achievement.get("num").toString());
                                ((View) name6Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            // cardType 3 fills name8Txt and cardType 5 fills name7Txt, which
                            // matches layout_8 and layout_7 passing 3 and 5 in onClick.
                            case 3:
                                name8Txt.setText(achievement.get("title").toString());
                                name8Txt.setTag(achievement.get("num").toString());
                                ((View) name8Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                name7Txt.setText(achievement.get("title").toString());
                                name7Txt.setTag(achievement.get("num").toString());
                                ((View) name7Txt.getParent()).setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6, R.id.layout_8, R.id.layout_7})
    public void onClick(View view) {
        // Built up front but used only by the six list cases; the last two branches go through
        // checkProfession instead.
        Intent intent = new Intent(this, AchievementListActivity.class);
        switch (view.getId()) {
            case R.id.layout_1:
                intent.putExtra("title", name1Txt.getText());
                // The tag holds the num string stored by handleAchievements, parsed back to an int
                // here; a tag of "4" becomes extra num 4.
                intent.putExtra("num", Integer.valueOf(name1Txt.getTag().toString()));
                intent.putExtra("cardType", 10);
                startActivity(intent);
                break;
            case R.id.layout_2:
                intent.putExtra("title", name2Txt.getText());
                intent.putExtra("num", Integer.valueOf(name2Txt.getTag().toString()));
                intent.putExtra("cardType", 1);
                startActivity(intent);
                break;
            case R.id.layout_3:
                intent.putExtra("title", name3Txt.getText());
                intent.putExtra("num", Integer.valueOf(name3Txt.getTag().toString()));
                intent.putExtra("cardType", 11);
                startActivity(intent);
                break;
            case R.id.layout_4:
                intent.putExtra("title", name4Txt.getText());
                intent.putExtra("num", Integer.valueOf(name4Txt.getTag().toString()));
                intent.putExtra("cardType", 12);
                startActivity(intent);
                break;
            case R.id.layout_5:
                intent.putExtra("title", name5Txt.getText());
                intent.putExtra("num", Integer.valueOf(name5Txt.getTag().toString()));
                intent.putExtra("cardType", 13);
                startActivity(intent);
                break;
            case R.id.layout_6:
                intent.putExtra("title", name6Txt.getText());
                intent.putExtra("num", Integer.valueOf(name6Txt.getTag().toString()));
                intent.putExtra("cardType", 14);
                startActivity(intent);
                break;
            case R.id.layout_8:
                // These two layouts pass a fixed title and the same cardType used in
                // handleAchievements to checkProfession.
                checkProfession("驾驶证", 3);
                break;
            case R.id.layout_7:
                checkProfession("学历学籍", 5);
                break;
        }
    }

    /**
     * Asks "getProfession" for the user's record of the given cardType, then chooses a screen from
     * the reply. The parameters are final so the anonymous callback can read them when the reply
     * arrives.
     */
    private void checkProfession(final String title, final int cardType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userId);
        params.put("cardType", cardType);
        new NetworkRequestUtils().simpleNetworkRequest("getProfession", params, new RequestCallback() {
            @Override
            public void loadingDataSuccess(Object result) {
                handleProfessionResult((BaseRes<CertDetailRes>) result);
            }

            public void handleProfessionResult(BaseRes<CertDetailRes> result) {
                CertDetailRes data = result.getResult();
                Intent intent = new Intent();
                // A status above 0 opens CertStatusActivity; a null result or a status of 0 or
                // less opens CertProfessionActivity. The title goes under key "title" for the
                // first screen and "name" for the second.
                if (data != null && data.getStatus() > 0) {
                    intent.setClass(context, CertStatusActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("cardType", cardType);
                } else {
                    intent.setClass(context, CertProfessionActivity.class);
                    intent.putExtra("name", title);
                    intent.putExtra("cardType", cardType);
                }
                startActivity(intent);
            }
        });
    }
}
