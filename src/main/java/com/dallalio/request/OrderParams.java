/*
 * Holds the values of an order as strings in fifteen private fields. Every field has a setter, and
 * four of them also have a getter. The class has no XML form. Its string form is the product name
 * alone, so the object shows as that name wherever it is printed or turned into text.
 */
package com.dallalio.request;

public class OrderParams {

	private String orderId;// 订单ID
	private String userId;// 用户ID
	private String productId;// 产品ID
	private String productName;//产品名称
	/**
	 * amount, price and quantity are kept as text, and nothing here checks that amount equals
	 * price times quantity.
	 */
	private String amount;// 金额
	private String price;// 商品单价
	private String quantity;// 数量
	private String region;// 用户大区
	private String serverName;// 用户区服
	private String roleName;// 用户角色名
	private String channel;// 渠道
	private String remark;// 备注
	private String status;// 状态
	private String timestamp;// 时间戳
	private String sign;// 签名

	public String getUserId() {
		return userId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductName() {
		return productName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	@Override
	public String toString() {
		return this.productName;
	}
}
