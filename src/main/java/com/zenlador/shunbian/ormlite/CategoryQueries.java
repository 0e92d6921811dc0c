package com.zenlador.shunbian.ormlite;

import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.ormlite.bean.PositionBean;
import com.zenlador.shunbian.ormlite.bean.TagBean;

import java.sql.SQLException;
import java.util.List;

/**
 * The older pickers' names for the local database queries; districts and tags go through DbQuery.
 */
public class CategoryQueries {

	//根据行业获取职位
	public static List<PositionBean> queryByParentId(DatabaseHelper helper, int parentId) throws SQLException {
		return helper.getDao(PositionBean.class).queryBuilder()
				.orderBy("positionid", true).where().eq("parentid", parentId).query();
	}

	//行业标签（两级）
	public static List<TagBean> queryAllTags(DatabaseHelper helper) {
		return DbQuery.loadTagTree(helper);
	}

	//省份下的城市
	public static List<DistrictBean> queryCities(DatabaseHelper helper, String parentcode) {
		return DbQuery.findDistrictsByParent(helper, parentcode);
	}

	//该区域本身及其子区域
	public static List<DistrictBean> queryByParentCode(DatabaseHelper helper, String parentcode) {
		return DbQuery.findChildDistricts(helper, parentcode);
	}

	/**
	 * Returns null when the tag is not found or the query fails.
	 */
	public static TagBean getTagById(DatabaseHelper helper, int tagid) {
		try {
			return helper.getTagDao().queryForId(tagid);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
