/*
 * Builds the XML body for publishing a task. The task element holds type ids, description, prices,
 * time limit, the publishing and receiving parties, the publisher's id and coordinates, and the
 * serial, flow and order numbers. Sibling files and filedetails elements follow it. toXml writes
 * the task fields and then calls filesToXml and fileDetailsToXml in that order, so both lists must
 * be set beforehand. Free-text fields are escaped; ids, numbers and prices go in as set.
 */
package com.dallalio.rrwl.request;

import com.dallalio.model.KeyValue;
import com.dallalio.rrwl.model.UserInfo;

import java.util.ArrayList;

public class TaskPublish {
	private String firstTypeId;
	private String secondTypeId;
	private String description;
	private String goodsPrice;
	private String taskPrice;
	private String dateTimeLimit;
	private String needNote;
	private String remark;
	private String publishAddress;
	private String publishName;
	private String publishPhone;
	private String receiveAddress;
	private String receiveName;
	private String receivePhone;
	private String publishUserId;
	private String publishLongitude;
	private String publishLatitude;
	/**
	 * Raw list of KeyValue entries; each key is a file path, and each value is written as the file
	 * type.
	 */
	private ArrayList files;
	/**
	 * Raw list of UserInfo entries, each read through getId, getName, getAvatar and getLevel to
	 * build one filedetail element.
	 */
	private ArrayList fileDetails;
	private String serialNumber;
	private String orderNum;
	private String flowNumber;

	private static String escapeXml(String value){
		if(value == null){
			return null;
		}
		// Replacing ampersand first keeps the entities from later replacements intact; null input
		// returns null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	private String filesToXml(){
		String xml = "<files>";
		// There is no null check, so a null files list throws NullPointerException. An empty list
		// yields just an empty files element.
		for(int i=0; i<files.size(); i++){
			xml += "<file>";
			
			// file name without directory and extension
			String filePath =((KeyValue)files.get(i)).getKey();
			// Takes the text between the last slash and the last dot: /sdcard/img/pic01.jpg gives
			// pic01. A key with no dot, or with its last dot before the last slash, makes
			// substring throw.
			String fileName = filePath.substring(filePath.lastIndexOf("/")+1, filePath.lastIndexOf("."));
			xml += "<strFileName>" + fileName + "</strFileName>";
			xml += "<strFileType>" + ((KeyValue)files.get(i)).getValue() + "</strFileType>";
			// The sort value is the zero-based list position, so the first file gets 0.
			xml += "<intSort>" + i + "</intSort>";
			xml += "</file>";
		}

		xml += "</files>";
		
		return xml;
	}
	
	private String fileDetailsToXml(){
		String xml = "<filedetails>";
		// The same rule applies as for files: fileDetails must be set, and an empty list yields an
		// empty filedetails element.
		for(int i=0; i<fileDetails.size(); i++){
			xml += "<filedetail>";
			xml += "<strId>" + ((UserInfo)fileDetails.get(i)).getId() + "</strId>";
			xml += "<strFileData>" + ((UserInfo)fileDetails.get(i)).getName() + "</strFileData>";
			// getAvatar supplies the sort value and getLevel the extension; neither value is
			// escaped.
			xml += "<intSort>" + ((UserInfo)fileDetails.get(i)).getAvatar() + "</intSort>";
			xml += "<strFileExtension>" + ((UserInfo)fileDetails.get(i)).getLevel() + "</strFileExtension>";
			xml += "</filedetail>";
		}
		xml += "</filedetails>";
		
		return xml;
	}
	
	public String toXml(){
		String xml = "";
		xml += "<task>";
		xml += "<strFirstTypeId>" + firstTypeId + "</strFirstTypeId>";
		xml += "<strSecondTypeId>" + secondTypeId + "</strSecondTypeId>";
		xml += "<strDescription>" + escapeXml(description) + "</strDescription>";
		xml += "<douGoodsPrice>" + goodsPrice + "</douGoodsPrice>";
		xml += "<douTaskPrice>" + taskPrice + "</douTaskPrice>";
		xml += "<dateTimeLimit>" + dateTimeLimit + "</dateTimeLimit>";
		xml += "<strIsNeedNote>" + needNote + "</strIsNeedNote>";
		xml += "<strRemark>" + escapeXml(remark) + "</strRemark>";
		xml += "<strPublishAddress>" + escapeXml(publishAddress) + "</strPublishAddress>";
		xml += "<strPublishName>" + escapeXml(publishName) + "</strPublishName>";
		xml += "<strPublishPhone>" + escapeXml(publishPhone) + "</strPublishPhone>";
		xml += "<strReceiveAddress>" + escapeXml(receiveAddress) + "</strReceiveAddress>";
		xml += "<strReceiveName>" + escapeXml(receiveName) + "</strReceiveName>";
		xml += "<strReceivePhone>" + escapeXml(receivePhone) + "</strReceivePhone>";
		xml += "<strPublishUserId>" + publishUserId + "</strPublishUserId>";
		xml += "<strPublishLongitude>" + publishLongitude + "</strPublishLongitude>";
		xml += "<strPublishLatitude>" + publishLatitude + "</strPublishLatitude>";
		xml += "<strSerialNumber>" + serialNumber + "</strSerialNumber>";
		xml += "<strFlowNumber>" + flowNumber + "</strFlowNumber>";
		xml += "<strOrderNum>" + orderNum + "</strOrderNum>";
		xml += "</task>";
		
		// Order matters in the output: files follows the closing task tag, then filedetails, all
		// as siblings.
		xml += filesToXml();
		xml += fileDetailsToXml();
		
		return xml;
	}
	
	/**
	 * Despite the parameter name, this sets serialNumber, which is written as strSerialNumber.
	 */
	public void setSerialNumber(String serialNum){
		this.serialNumber = serialNum;
	}
	
	public void setFiles(ArrayList files){
		this.files = files;
	}
	
	public void setOrderNum(String orderNum){
		this.orderNum = orderNum;
	}
	
	public void setFileDetails(ArrayList fileDetails){
		this.fileDetails = fileDetails;
	}
	
	public void setFlowNumber(String flowNumber){
		this.flowNumber = flowNumber;
	}
	
	public void setFirstTypeId(String firstTypeId){
		this.firstTypeId = firstTypeId;
	}
	
	public void setSecondTypeId(String secondTypeId){
		this.secondTypeId = secondTypeId;
	}
	
	public void setDescription(String description){
		this.description = description;
	}
	
	public void setGoodsPrice(String goodsPrice){
		this.goodsPrice = goodsPrice;
	}
	
	public void setTaskPrice(String taskPrice){
		this.taskPrice = taskPrice;
	}
	
	public void setDateTimeLimit(String dateTimeLimit){
		this.dateTimeLimit = dateTimeLimit;
	}
	
	public void setNeedNote(String needNote){
		this.needNote = needNote;
	}
	
	public void setRemark(String remark){
		this.remark = remark;
	}
	
	public void setPublishAddress(String publishAddress){
		this.publishAddress = publishAddress;
	}
	
	public void setPublishName(String publishName){
		this.publishName = publishName;
	}
	
	public void setPublishPhone(String publishPhone){
		this.publishPhone = publishPhone;
	}
	
	public void setReceiveAddress(String receiveAddress){
		this.receiveAddress = receiveAddress;
	}
	
	public void setReceiveName(String receiveName){
		this.receiveName = receiveName;
	}
	
	public void setReceivePhone(String receivePhone){
		this.receivePhone = receivePhone;
	}
	
	public void setPublishUserId(String publishUserId){
		this.publishUserId = publishUserId;
	}

	public void setPublishLongitude(String publishLongitude){
		this.publishLongitude = publishLongitude;
	}

	public void setPublishLatitude(String publishLatitude){
		this.publishLatitude = publishLatitude;
	}	
}
