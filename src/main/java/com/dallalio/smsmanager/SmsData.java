/*
 * Serializable value object for one stored message, mirroring the smsdb columns plus a mode field
 * with no column. Every field except mode is a string, including id and sendDate: UnsentPage
 * writes the integer id as text, and UnsentListAdapter parses sendDate as a long. Being
 * Serializable lets UnsentHandler pass an instance to the editor as an intent extra.
 */
package com.dallalio.smsmanager;

import java.io.Serializable;

/** 
 * 功能描述： 短信数据，包含短信操作的相关属性
 */
public class SmsData implements Serializable {
	/** id */
	private String id;
	/** 指定时间 */
	private String sendDate;
	/** 目标号码 */
	private String destNum;
	/** 联系人名字 */
	private String name;
	/** 短信内容 */
	private String content;
	/** 目标联系人姓名 */
	private String destName;
	/** 用户id */
	private String userId;
	/** 添加到数据库的时间 */
	private String inDate;
	/** 待发或已发状态 */
	private String state;
	/** 发送模式 */
	private int mode = 0;

	public String getId() {
		return id;
	}

	/**
	 * mode is never written to the database, so any SmsData rebuilt from it has mode 0.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDestNum() {
		return destNum;
	}

	public void setDestNum(String destNum) {
		this.destNum = destNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDestName() {
		return destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public int getMode() {
		return mode;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * UnsentPage selects rows by state "0" but does not copy state into the objects it builds, so
	 * those return null here.
	 */
	public String getState() {
		return state;
	}
}
