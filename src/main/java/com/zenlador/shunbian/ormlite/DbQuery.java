/*
 * Static queries over the helper's DAOs for the base-data row, districts and tags. The district
 * and tag lookups return null, not an empty list, both when no rows match and when the query
 * throws, after printing the stack trace.
 */
package com.zenlador.shunbian.ormlite;

import com.j256.ormlite.stmt.Where;
import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.ormlite.bean.ShunbianBean;
import com.zenlador.shunbian.ormlite.bean.TagBean;

import java.sql.SQLException;
import java.util.List;

public class DbQuery {
	 //获取当前版本信息
    public static ShunbianBean findShunbian(DatabaseHelper helper) throws SQLException{
	    	 Where<ShunbianBean, Integer> qb = helper.getShunbianDao().queryBuilder().where();
	    	 qb.eq("softcode", 8);
	    	 final ShunbianBean temp = qb.queryForFirst();
	    	return temp;
   }
    //获取该区域本身及其子区域
    public static List<DistrictBean> findChildDistricts(DatabaseHelper helper,String parentcode) {
		try {
			Where<DistrictBean, Integer> qb = helper.getDistrictDao().queryBuilder()
					.orderBy("DISTRICTCODE", true).where();
			Where<DistrictBean, Integer> status = qb.eq("STATUS", 1);
			Where<DistrictBean, Integer> areacode = qb.eq("PARENTCODE", parentcode);
			Where<DistrictBean, Integer> childcode = qb.eq("DISTRICTCODE", parentcode);
			// ORMLite's Where takes these clauses from a stack rather than from the arguments: or
			// joins the two latest eq clauses and and joins STATUS with that result, giving STATUS
			// = 1 AND (PARENTCODE = p OR DISTRICTCODE = p); reordering the eq calls changes the
			// grouping.
			qb.and(status, qb.or(areacode, childcode));
			List<DistrictBean> result = qb.query();
			if (result != null && result.size() > 0) {
				return result;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
    //根据父ID 获取子行政区域
  	public static List<DistrictBean> findDistrictsByParent(DatabaseHelper helper,String parentcode) {
		try {
			Where<DistrictBean, Integer> qb = helper.getDistrictDao().queryBuilder()
					.orderBy("DISTRICTCODE", true).where();
			Where<DistrictBean, Integer> status = qb.eq("STATUS", 1);
			Where<DistrictBean, Integer> childcode = qb.eq("PARENTCODE", parentcode);
			qb.and(status,childcode);
			List<DistrictBean> result = qb.query();
			if (result != null && result.size() > 0) {
				return result;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	  public static List<TagBean> findTagsByParent(DatabaseHelper helper,int parentid){
		  try {
			// Sorted by tagid ascending, so children keep that order in the tree built by
			// loadTagTree.
			Where<TagBean, Integer> qb = helper.getTagDao().queryBuilder().orderBy("tagid", true).where();
			qb.eq("parentid", parentid);
			List<TagBean> resutl = qb.query();
			if(resutl!=null&&resutl.size()>0){
				return resutl;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		  
		  return null;
	  }
	  public static List<TagBean> loadTagTree(DatabaseHelper helper){
		  // Builds two levels only: the tags with parentid 0, each given its direct children,
		  // which are null for a tag with none.
		  List<TagBean> tags = findTagsByParent(helper, 0);
		  for(TagBean tag:tags){
			  tag.setSubTag(findTagsByParent(helper, tag.getTagid()));
		  }
		  return tags;
	  }
}
