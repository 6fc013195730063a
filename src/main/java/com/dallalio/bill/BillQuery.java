/*
 * Holds the state of one bill query: the number and address, product, city and channel codes,
 * paging, a list of selectable items, a selection and a status message. setItems selects the first
 * entry, and resetState returns the paging and target fields to their starting values.
 * resolveDisplayName looks the product code up in the business list that DallaLioApp holds for the
 * whole app. getCarrierNotice picks a fixed notice string from the product code.
 */
package com.dallalio.bill;

import com.dallalio.DallaLioApp;

import java.util.ArrayList;

/**
 * items is a raw ArrayList, so its entries come back as Object and are cast to String where they
 * are read.
 */
@SuppressWarnings("rawtypes")
public class BillQuery {

	private Object payload;
	private String mobileNo;
	private String remark;
	private String address;
	private String cityCode;
	private String productCode;
	private String channelId;
	private String userId;
	/**
	 * Starts as "" so getMessage gives an empty string rather than null until a message is set.
	 */
	private String message = "";
	private String queryTime;
	private String selectedItem;
	/**
	 * Only resolveDisplayName writes this, and it keeps its last found value when a later lookup
	 * finds no match.
	 */
	private String displayName;
	private int pageIndex;
	private int pageSize;
	private int retryCount;
	private boolean enabled;
	private ArrayList items;

	public String getMessage() {
		return message;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Entries must be Strings, because the first one is cast and becomes selectedItem, and
	 * retryCount goes back to 0. A null or empty list changes neither, so the previous selection
	 * and retry count stay.
	 */
	public void setItems(ArrayList items) {
		// a non-empty list selects its first item by default
		if (items != null && items.size() > 0) {
			retryCount = 0;
			selectedItem = (String) items.get(0);
		}
		this.items = items;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getAddress() {
		return address;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	

	public String getQueryTime() {
		return queryTime;
	}

	public void setQueryTime(String queryTime) {
		this.queryTime = queryTime;
	}

	public Object getPayload() {
		return payload;
	}

	public void setSelectedItem(String selectedItem) {
		this.selectedItem = selectedItem;
	}

	public String getSelectedItem() {
		return selectedItem;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	


	/**
	 * Scans businessList in order and takes the product name of the first entry whose getUserId
	 * equals productCode, so productCode must be non-null or equals throws. With no match the
	 * previous displayName is returned, which stays null if no lookup has ever matched.
	 */
	public String resolveDisplayName() {
		for (int i = 0; i < DallaLioApp.getInstance().businessList.size(); i++) {

			if (productCode
					.equals(DallaLioApp.getInstance().businessList.get(i)
							.getUserId())) {
				this.displayName = (DallaLioApp.getInstance().businessList.get(i)
						.getProductName());
				break;
			}
		}
		return displayName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getUserId() {
		return userId;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * 按产品代码获取缴费系统升级提示
	 */
	public String getCarrierNotice() {
		String strTip = "";
		// The checks are substring matches tried in this order, so a code holding several markers
		// gets the first one's text. A code holding none of them gives "", and a null productCode
		// throws.
		if (this.productCode.contains("T01"))
			strTip = "移动缴费系统升级中，付款24小时内可到账，如有疑问，请拨打咨询电话 400-000-0000";
		else if (this.productCode.contains("T02"))
			strTip = "联通缴费系统升级中，付款24小时内可到账，如有疑问，请拨打咨询电话 400-000-0000";
		else if (this.productCode.contains("T03"))
			strTip = "电信缴费系统升级中，付款24小时内可到账，如有疑问，请拨打咨询电话 400-000-0000";
		else if (this.productCode.contains("W01"))
			strTip = "水费缴费系统升级中，请稍后再试...";
		else if (this.productCode.contains("E01"))
			strTip = "电费缴费系统升级中，请稍后再试...";
		else if (this.productCode.contains("G01"))
			strTip = "煤气缴费系统升级中，请稍后再试...";
		else if (this.productCode.contains("K01"))
			strTip = "数字电视缴费系统升级中，付款24小时内可到账，如有疑问，请拨打咨询电话  400-000-0000";
		else if (this.productCode.contains("T04"))
			strTip = "铁通缴费系统升级中，付款24小时内可到账，如有疑问，请拨打咨询电话 400-000-0000";
		return strTip;
	}

	/**
	 * Sets page 1, enabled, page size 0 and no address, number, items or selection. setItems(null)
	 * leaves selectedItem as it was, which is why setSelectedItem(null) follows it. productCode,
	 * userId, message, payload and retryCount keep their values.
	 */
	public void resetState() {
		setPageIndex(1);
		setEnabled(true);
		setPageSize(0);
		setAddress(null);
		setMobileNo(null);
		setItems((ArrayList)null);
		setSelectedItem(null);
		
	}
}
