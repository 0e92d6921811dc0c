package com.zenlador.shunbian.entity;

import com.zenlador.shunbian.entity.extendsentity.FacetofaceRes;

import java.util.List;

/**
 * A user's card: the user, whether the viewer follows (isCollected 1) or partners with them,
 * their latest feed and honours.
 */
public class DetailsDataRes {
	private UserBeanRes userInfo;
	private int isCollected;
	private int isPartner;
	private boolean needOrderid;
	private DynamicRes feed;
	private int feedCount;
	private int fromnum;
	private List<Honor> honorList;
	private List<FacetofaceRes> userInfoList;

	public UserBeanRes getUserInfo() {
		return userInfo;
	}

	public int getIsCollected() {
		return isCollected;
	}

	public int getIsPartner() {
		return isPartner;
	}

	public void setIsPartner(int isPartner) {
		this.isPartner = isPartner;
	}

	public boolean isNeedOrderid() {
		return needOrderid;
	}

	public DynamicRes getFeed() {
		return feed;
	}

	public int getFeedCount() {
		return feedCount;
	}

	public int getFromnum() {
		return fromnum;
	}

	public List<Honor> getHonorList() {
		return honorList;
	}

	public List<FacetofaceRes> getUserInfoList() {
		return userInfoList;
	}

	/** One group of a card's honours, with the energy it adds. */
	public static class Honor {
		private int energy;
		private String key;
		private List<String> valueList;

		public int getEnergy() {
			return energy;
		}

		public String getKey() {
			return key;
		}

		public List<String> getValueList() {
			return valueList;
		}
	}
}
