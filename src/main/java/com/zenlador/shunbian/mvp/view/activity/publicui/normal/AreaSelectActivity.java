/*
 * Shows three linked lists of provinces, cities and areas read from the local district database
 * and returns the picked district to the caller. onCreate stores the incoming code.
 * putDefaultResult then seeds the first two selections from the session's saved province and city,
 * builds the lists through setupLists and fills resultIntent with defaults. Tapping a province
 * reloads the city list, and tapping a city reloads the area list. Tapping an area writes the
 * final code, name and description into resultIntent, sets it as the result with code 188 and
 * closes the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.AreaListAdapter;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.DbQuery;
import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.utils.SessionManager;

import java.util.List;

public class AreaSelectActivity extends BaseActivity {

    @BindView(R.id.province)
    RecyclerView provinceRecyclerView;

    @BindView(R.id.city)
    RecyclerView cityRecyclerView;

    @BindView(R.id.area)
    RecyclerView areaRecyclerView;

    private AreaListAdapter provinceAdapter;
    private AreaListAdapter cityAdapter;
    private AreaListAdapter areaAdapter;


    /**
     * Taken from the "districtcode" extra, 0 when absent; in this class it is only stored and
     * returned by getDistrictCode and plays no part in building the lists.
     */
    private int districtCode;

    /**
     * The current pick at each level; setupLists points them at the selections entries, and each
     * list's listener later replaces one of them.
     */
    private DistrictBean selectedProvince;
    private DistrictBean selectedCity;
    private DistrictBean selectedArea;

    /**
     * putDefaultResult fills code, name and desc first; the area listener overwrites all three
     * before the intent is passed to setResult.
     */
    private Intent resultIntent = new Intent();
    /**
     * Slots for province, city and area; putDefaultResult seeds only the first two from the
     * session, and the third stays a fresh bean with nothing set in this class.
     */
    private DistrictBean[] selections = new DistrictBean[]{new DistrictBean(), new DistrictBean(), new DistrictBean()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select_layout);

        districtCode = getIntent().getIntExtra("districtcode", 0);
        putDefaultResult();
    }

    public int getDistrictCode() {
        return districtCode;
    }

    /**
     * Must fill selections before setupLists runs, because setupLists reads selections to choose
     * the initially highlighted rows.
     */
    private void putDefaultResult() {
        title.setText("");
        selections[0].setDistrictcode(SessionManager.getProvinceCode() );
        selections[0].setName(SessionManager.getProvince());
        selections[1].setDistrictcode(SessionManager.getCityCode() );
        selections[1].setName(SessionManager.getCity());
        // setupLists has to run before the extras below, since it is what assigns selectedProvince
        // and selectedCity.
        setupLists();
        resultIntent.putExtra("code", Integer.valueOf(selectedCity.getDistrictcode()));
        resultIntent.putExtra("name", selectedCity.getName());
        resultIntent.putExtra("desc", selectedProvince.getName() + " " + selectedCity.getName() + " " + selectedCity.getName());
    }

    /**
     * Wires the three adapters and their listeners, then fills the lists top-down: provinces as
     * children of "1", cities under the highlighted province, and areas under the highlighted
     * city. Each level's highlight is found by scanning for the district code held in selections;
     * with no match the position stays -1.
     */
    private void setupLists() {
        this.selectedProvince = selections[0];
        this.selectedCity = selections[1];
        this.selectedArea = selections[2];

        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        provinceAdapter = new AreaListAdapter(activityContext, AreaListAdapter.AreaGrade.PROVINCE);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setSelectedPosition(-1);

        cityRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        cityAdapter = new AreaListAdapter(activityContext, AreaListAdapter.AreaGrade.CITY);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setSelectedPosition(-1);

        areaRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        areaAdapter = new AreaListAdapter(activityContext, AreaListAdapter.AreaGrade.AREA);
        areaRecyclerView.setAdapter(areaAdapter);

        //点击省份的监听
        provinceAdapter.setListener(new AreaListAdapter.DistrictSelectListener<DistrictBean>() {
            @Override
            public void onSelected(DistrictBean districtBean) {
                // Redraws the province list, then reloads the city list for the tapped province
                // with its highlight cleared to -1.
                provinceAdapter.notifyDataSetChanged();
                List<DistrictBean> citys = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(activityContext), districtBean.getDistrictcode());
                cityAdapter.setDistrictsWithAll(citys, false);
                cityAdapter.setSelectedPosition(-1);
                cityAdapter.notifyDataSetChanged();
                cityRecyclerView.scrollToPosition(cityAdapter.getSelectedPosition());

                //以当前保存的城市加载区域列表
                List<DistrictBean> children = DbQuery.findChildDistricts(DatabaseHelper.getInstance(activityContext), SessionManager.getCityCode());
                areaAdapter.setDistrictsWithAll(children, false);
                areaAdapter.setSelectedPosition(-1);
                areaAdapter.notifyDataSetChanged();
                areaRecyclerView.scrollToPosition(0);

                // selectedCity is not changed here; it only changes when a city row is tapped, so
                // the area result still uses the earlier city until then.
                selectedProvince = districtBean;
            }
        });
        //点击城市的监听
        cityAdapter.setListener(new AreaListAdapter.DistrictSelectListener<DistrictBean>() {
            @Override
            public void onSelected(DistrictBean districtBean) {
                cityAdapter.notifyDataSetChanged();
                // Loads the tapped city's children into the area list and clears its highlight;
                // selectedArea stays as it was until an area is tapped.
                List<DistrictBean> children = DbQuery.findChildDistricts(DatabaseHelper.getInstance(activityContext), districtBean.getDistrictcode());
                areaAdapter.setDistrictsWithAll(children, false);
                areaAdapter.setSelectedPosition(-1);
                areaAdapter.notifyDataSetChanged();

                selectedCity = districtBean;
            }
        });

        //点击区域的监听
        areaAdapter.setListener(new AreaListAdapter.DistrictSelectListener<DistrictBean>() {
            @Override
            public void onSelected(DistrictBean districtBean) {
                areaAdapter.notifyDataSetChanged();
                selectedArea = districtBean;
                // A -1 id returns the city's code and name instead; any other id returns the
                // tapped area itself.
                if (selectedArea.getId() == -1) {
                    //点了 “全部”
                    resultIntent.putExtra("code", Integer.valueOf(selectedCity.getDistrictcode()));
                    resultIntent.putExtra("name", selectedCity.getName());
                } else {
                    resultIntent.putExtra("code", Integer.valueOf(selectedArea.getDistrictcode()));
                    resultIntent.putExtra("name", selectedArea.getName());
                }
                selections = new DistrictBean[]{selectedProvince, selectedCity, selectedArea};
                // The three names are joined with single spaces, e.g. province A, city B and area
                // C give "A B C".
                resultIntent.putExtra("desc", selectedProvince.getName() + " " + selectedCity.getName() + " " + selectedArea.getName());
                // This is the only setResult call in the class, and the activity finishes right
                // after it.
                setResult(188, resultIntent);
                AreaSelectActivity.this.finish();
            }
        });

        //页面创建后默认设置
        List<DistrictBean> pros = DbQuery.findChildDistricts(DatabaseHelper.getInstance(activityContext), "1");
        // The first returned row is dropped before display; when the query returns null, the
        // province list gets no data and its highlight stays -1.
        if (pros != null) {
            pros.remove(0);
            provinceAdapter.setDistrictsWithAll(pros, false);
            provinceAdapter.setSelectedPosition(-1);
            // The loop does not stop at the first hit, so if two provinces share a code the last
            // one is highlighted.
            if (selections.length > 0) {
                int proSize = pros.size();
                for (int i = 0; i < proSize; i++) {
                    if (pros.get(i).getDistrictcode().equals(selections[0].getDistrictcode())) {
                        provinceAdapter.setSelectedPosition(i);
                    }
                }
            }
        }

        provinceAdapter.notifyDataSetChanged();
        provinceRecyclerView.scrollToPosition(provinceAdapter.getSelectedPosition());


        // Cities are loaded for the highlighted province, so this relies on the saved province
        // code having matched a row above.
        List<DistrictBean> citys = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(activityContext), pros.get(provinceAdapter.getSelectedPosition()).getDistrictcode());
        cityAdapter.setDistrictsWithAll(citys, false);
        cityAdapter.setSelectedPosition(-1);
        if (selections.length > 1) {
            for (int i = 0; i < citys.size(); i++) {
                if (citys.get(i).getDistrictcode().equals(selections[1].getDistrictcode())) {
                    cityAdapter.setSelectedPosition(i);
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
        cityRecyclerView.scrollToPosition(cityAdapter.getSelectedPosition());


        // Areas are loaded for the highlighted city through findChildDistricts, the same query the
        // city listener uses, whereas cities come from findDistrictsByParent.
        List<DistrictBean> areas = DbQuery.findChildDistricts(DatabaseHelper.getInstance(activityContext), citys.get(cityAdapter.getSelectedPosition()).getDistrictcode());
        areaAdapter.setDistrictsWithAll(areas, false);
        areaAdapter.setSelectedPosition(-1);
        // Unlike the city scan, this scan also checks for a null result; selections[2] is never
        // seeded from the session, so any match depends on what a fresh DistrictBean reports.
        if (selections.length > 2 && areas != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).getDistrictcode().equals(selections[2].getDistrictcode())) {
                    areaAdapter.setSelectedPosition(i);
                }
            }
        }

        areaAdapter.notifyDataSetChanged();
        areaRecyclerView.scrollToPosition(areaAdapter.getSelectedPosition());
    }

}
