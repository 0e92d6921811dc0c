/*
 * Groups a list of IntentRes entries with a separate int queue number. The getters return the
 * stored values, and nothing checks that the number matches any entry's queueNum.
 */
package com.zenlador.shunbian.entity;

import java.util.List;

/**
 * @Title IntentQueue.java
 * @Package com.zenlador.shunbian.entity
 * @Description 意向排队信息模型
 */
public class IntentQueue {

	/**
	 * 用户对该消息排队的队列号
	 */
	private int newIntentQueueNum;
	/**
	 * 潜在意向用户列表
	 */
	private List<IntentRes> intentList;

	public List<IntentRes> getIntentList() {
		return intentList;
	}

	public void setIntentList(List<IntentRes> intentList) {
		this.intentList = intentList;
	}

	public int getNewIntentQueueNum() {
		return newIntentQueueNum;
	}

	public void setNewIntentQueueNum(int newIntentQueueNum) {
		this.newIntentQueueNum = newIntentQueueNum;
	}
}
