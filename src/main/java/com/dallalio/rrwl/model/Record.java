/*
 * Holds fifteen strings and two untyped lists behind plain getters and setters, with no logic of
 * its own. Times such as startTime, endTime, createTime and updateTime are kept as text, so
 * ordering or comparing them means parsing first; comparing the strings directly only works if
 * every value shares one fixed format. Both lists are stored by reference: the list given to a
 * setter is the one the getter later returns, so adding to it elsewhere changes this record too.
 */
package com.dallalio.rrwl.model;

import java.util.ArrayList;

/** An order's detail: head fields, goods (Order) and states (Notification). */
public class Record {
	private String id;
	private String name;
	private String code;
	/**
	 * Type and status are free text, and no set of allowed values is enforced here.
	 */
	private String type;
	private String startTime;
	private String status;
	private String description;
	private String createTime;
	private String updateTime;
	private String ownerName;
	private String endTime;
	private String ownerPhone;
	private String region;
	private String extra;
	private String label;
	/**
	 * Raw list, like attachments below: nothing stops mixed element types, so a reader that casts
	 * each element can hit ClassCastException at run time.
	 */
	private ArrayList items;
	/**
	 * Null on a new record, so callers that loop over it need a null check.
	 */
	private ArrayList attachments;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public ArrayList getAttachments() {
		return attachments;
	}

	public void setAttachments(ArrayList attachments) {
		this.attachments = attachments;
	}
}
