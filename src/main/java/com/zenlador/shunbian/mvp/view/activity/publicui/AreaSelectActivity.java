/*
 * Three-column picker for province, city and area rows read from the local district database. On
 * start it preselects the signed-in user's stored province and city, and fills each column from
 * the row chosen in the column to its left. Tapping a province or a city refills the columns to
 * its right. Tapping an area puts code, name and a space-joined description into the result
 * intent, returns it with result code 188 and closes the page. The selectedProvince, selectedCity
 * and selectedArea fields carry the chain between the three listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.AreaListAdapter;
import com.zenlador.shunbian.ormlite.CategoryQueries;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.utils.UserUtils;

import java.util.List;

/**
 * 地区选择页面
 * 展示省、市、区三级行政地区
 *
 */
public class AreaSelectActivity extends BaseActivity {

    @BindView(R.id.province)
    RecyclerView provinceRecyclerView;

    @BindView(R.id.city)
    RecyclerView cityRecyclerView;

    @BindView(R.id.area)
    RecyclerView areaRecyclerView;

    /**
     * Read from the "districtcode" extra; 0 when the extra is absent.
     */
    public int districtCode;
    private AreaListAdapter provinceAdapter;
    private AreaListAdapter cityAdapter;
    private AreaListAdapter areaAdapter;
    /**
     * Slots for province, city and area. The first two are filled from the stored user location
     * before the columns are built; the third starts as a fresh bean.
     */
    private DistrictBean[] selectedDistricts = new DistrictBean[]{new DistrictBean(), new DistrictBean(), new DistrictBean()};
    private DistrictBean selectedProvince;
    private DistrictBean selectedCity;
    private DistrictBean selectedArea;
    /**
     * Built up across the listeners and handed back through setResult only when an area is tapped.
     */
    private Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select_layout);
        districtCode = getIntent().getIntExtra("districtcode", 0);
        setupResult();
    }

    private void setupResult() {
        title.setText("");
        selectedDistricts[0].setDistrictcode(UserUtils.getProvinceCode());
        selectedDistricts[0].setName(UserUtils.getProvinceName());
        selectedDistricts[1].setDistrictcode(UserUtils.getCityCode());
        selectedDistricts[1].setName(UserUtils.getCityName());
        setupAdapters();
        // Defaults come from the stored city, and an area tap overwrites all three extras.
        // Integer.valueOf parses the string code, so a non-numeric code throws here.
        resultIntent.putExtra("code", Integer.valueOf(selectedCity.getDistrictcode()));
        resultIntent.putExtra("name", selectedCity.getName());
        resultIntent.putExtra("desc", selectedProvince.getName() + " " + selectedCity.getName() + " " + selectedCity.getName());

    }

    private void setupAdapters() {
        selectedProvince = selectedDistricts[0];
        selectedCity = selectedDistricts[1];
        selectedArea = selectedDistricts[2];

        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter = new AreaListAdapter(context, AreaListAdapter.AreaGrade.PROVINCE);
        provinceRecyclerView.setAdapter(provinceAdapter);
        // -1 means no row is highlighted until the stored code is matched further down.
        provinceAdapter.selectedPosition = -1;

        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new AreaListAdapter(context, AreaListAdapter.AreaGrade.CITY);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.selectedPosition = -1;

        areaRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        areaAdapter = new AreaListAdapter(context, AreaListAdapter.AreaGrade.AREA);
        areaRecyclerView.setAdapter(areaAdapter);


        provinceAdapter.setOnItemSelectedListener(new AreaListAdapter.OnItemSelectedListener<DistrictBean>() {
            @Override
            public void onItemSelected(DistrictBean item) {
                provinceAdapter.refresh();
                // Picking a province clears the city highlight and refills the area column from
                // the stored city code. selectedProvince is updated after the lists, so the next
                // area tap reads the new province.
                List<DistrictBean> cities = CategoryQueries.queryCities(DatabaseHelper.getInstance(context), item.getDistrictcode());
                cityAdapter.setData(cities, false);
                cityAdapter.selectedPosition = -1;
                cityAdapter.refresh();
                cityRecyclerView.a(cityAdapter.selectedPosition);
                List<DistrictBean> areas = CategoryQueries.queryByParentCode(DatabaseHelper.getInstance(context), UserUtils.getCityCode());
                areaAdapter.setData(areas, false);
                areaAdapter.selectedPosition = -1;
                areaAdapter.refresh();
                areaRecyclerView.a(0);
                selectedProvince = item;
            }
        });

        cityAdapter.setOnItemSelectedListener(new AreaListAdapter.OnItemSelectedListener<DistrictBean>() {
            @Override
            public void onItemSelected(DistrictBean item) {
                cityAdapter.refresh();
                // The tapped city's areas replace the old list with nothing highlighted; the
                // province column is untouched.
                List<DistrictBean> areas = CategoryQueries.queryByParentCode(DatabaseHelper.getInstance(context), item.getDistrictcode());
                areaAdapter.setData(areas, false);
                areaAdapter.selectedPosition = -1;
                areaAdapter.refresh();
                selectedCity = item;
            }
        });

        areaAdapter.setOnItemSelectedListener(new AreaListAdapter.OnItemSelectedListener<DistrictBean>() {
            @Override
            public void onItemSelected(DistrictBean item) {
                areaAdapter.refresh();
                selectedArea = item;
                // A row whose id is -1 makes the result carry the city's code and name instead of
                // the area's own. Either way, the description joins the province, city and area
                // names with single spaces, e.g. "A B C".
                if (selectedArea.getId() == -1) {
                    resultIntent.putExtra("code", Integer.valueOf(selectedCity.getDistrictcode()));
                    resultIntent.putExtra("name", selectedCity.getName());
                } else {
                    resultIntent.putExtra("code", Integer.valueOf(selectedArea.getDistrictcode()));
                    resultIntent.putExtra("name", selectedArea.getName());
                }
                selectedDistricts = new DistrictBean[]{selectedProvince, selectedCity, selectedArea};
                resultIntent.putExtra("desc", selectedProvince.getName() + " " + selectedCity.getName() + " " + selectedArea.getName());
                // Callers must check for result code 188 to read the extras; the page closes right
                // after.
                setResult(188, resultIntent);
                finish();
            }
        });

        // Top-level rows are fetched and the first row returned is dropped, so every index below
        // refers to the trimmed list.
        List<DistrictBean> provinces = CategoryQueries.queryByParentCode(DatabaseHelper.getInstance(context), "");
        provinces.remove(0);
        provinceAdapter.setData(provinces, false);
        provinceAdapter.selectedPosition = -1;
        if (selectedDistricts.length > 0) {
            // If several rows share the code, the last match wins; if none does, the index stays
            // -1.
            for (int index = 0; index < provinces.size(); index++) {
                if (provinces.get(index).getDistrictcode().equals(selectedDistricts[0].getDistrictcode())) {
                    provinceAdapter.selectedPosition = index;
                }
            }
        }
        provinceAdapter.refresh();
        provinceRecyclerView.a(provinceAdapter.selectedPosition);
        // The stored province must be in the list: with no match the index is -1 and get throws
        // IndexOutOfBoundsException. The same holds for the city lookup further down.
        List<DistrictBean> cities = CategoryQueries.queryCities(DatabaseHelper.getInstance(context), provinces.get(provinceAdapter.selectedPosition).getDistrictcode());
        cityAdapter.setData(cities, false);
        cityAdapter.selectedPosition = -1;
        if (selectedDistricts.length > 1) {
            for (int index = 0; index < cities.size(); index++) {
                if (cities.get(index).getDistrictcode().equals(selectedDistricts[1].getDistrictcode())) {
                    cityAdapter.selectedPosition = index;
                }
            }
        }
        cityAdapter.refresh();
        cityRecyclerView.a(cityAdapter.selectedPosition);
        List<DistrictBean> areas = CategoryQueries.queryByParentCode(DatabaseHelper.getInstance(context), cities.get(cityAdapter.selectedPosition).getDistrictcode());
        areaAdapter.setData(areas, false);
        areaAdapter.selectedPosition = -1;
        // The area slot has no stored default, so no area row is highlighted unless its code
        // matches one.
        if (selectedDistricts.length > 2) {
            for (int index = 0; index < areas.size(); index++) {
                if (areas.get(index).getDistrictcode().equals(selectedDistricts[2].getDistrictcode())) {
                    areaAdapter.selectedPosition = index;
                }
            }
        }
        areaAdapter.refresh();
        areaRecyclerView.a(areaAdapter.selectedPosition);
    }

}
