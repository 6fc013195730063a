/*
 * Parses a SAX user-info response into a PaymentNotice from the head fields and one FullBillRecord
 * from the tb_User block. startElement recreates the header at each head tag and the record at
 * each tb_User tag, so when either block repeats, only the last copy reaches the result. Text
 * under tb_User is matched by element name to a fixed setter, while a tb_UserInfo tag switches the
 * section away and its text is not stored. textBuffer restarts at every start tag, so each stored
 * value is the element's full joined text. toResult returns both in a ReceiptWrapper.
 */
package com.dallalio.parse;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.FullBillRecord;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ReceiptWrapper;

public class UserInfoHandler extends DefaultHandler{

	
	//当前节点名称
    private String currentElement = null;
    private String section = "";
    private PaymentNotice header;
    private FullBillRecord userInfo;
    
    /**
     * Null until the first start tag, then replaced at each one.
     */
    private StringBuffer textBuffer=null;
	
	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		userInfo = new FullBillRecord();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		textBuffer=new StringBuffer();
		if(element.equals("head")){//页面头标签
			// Drops any header values read from an earlier head block.
			header = new PaymentNotice();
			section = "header";
		}
		if(element.equals("tb_User"))
		{
			// Discards fields set from a previous tb_User block.
			userInfo = new FullBillRecord();
			section = "tb_User";
		}
		// characters has no branch for this section, so text from here on is skipped until head or
		// tb_User opens again.
		if(element.equals("tb_UserInfo"))
			section = "tb_UserInfo";
		
		//currentElement作为中间变量记录当前读到的节点
		currentElement = element;
	}

	@Override
	public void endElement(String uri, String element, String qName) {
		currentElement = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		//设置所获取的信息到PaymentNotice
		if(currentElement!=null){
			String text = new String(ch, start, length);
			if(section.equals("header")){
				textBuffer.append(ch,start,length);
				text=textBuffer.toString();
				if(currentElement.equals("trade_id"))
					header.setOrderNo(text);
				if(currentElement.equals("errcode"))
					header.setPayStatus(text);
				if(currentElement.equals("errtext"))
					header.setPayAmount(text);
				if(currentElement.equals("other_trade_id"))
					header.setPayTime(text);
			}
			
			if(section.equals("tb_User"))
			{
				// Appended and re-read on each chunk, so every setter below ends with the
				// element's whole text.
				textBuffer.append(ch,start,length);
			    text=textBuffer.toString();
				
				// Each name is tested separately; elements not in this table are ignored.
				if(currentElement.equals("userid"))
					userInfo.setAccountNo(text);
				if(currentElement.equals("username"))
					userInfo.setBalanceAmount(text);
				if(currentElement.equals("sessionid"))
					userInfo.setCustomerId(text);
				if(currentElement.equals("usercode"))
					userInfo.setDebtAmount(text);
				if(currentElement.equals("areaid"))
					userInfo.setPlanName(text);
				if(currentElement.equals("userareacode"))
					userInfo.setFeeAmount(text);
				if(currentElement.equals("userpwd"))
					userInfo.setGoodsName(text);
				if(currentElement.equals("userrealname"))
					userInfo.setHostName(text);
				if(currentElement.equals("userloginnum"))
					userInfo.setItemId(text);
				if(currentElement.equals("usertime"))
					userInfo.setJobCode(text);
				if(currentElement.equals("usertype"))
					userInfo.setRuleCode(text);
				if(currentElement.equals("userparentid"))
					userInfo.setLastPayTime(text);
				if(currentElement.equals("userstate"))
					userInfo.setMemberLevel(text);
				if(currentElement.equals("usergl"))
					userInfo.setNickname(text);
				if(currentElement.equals("userlosttime"))
					userInfo.setOrderNo(text);
								
				if(currentElement.equals("usermac"))
					userInfo.setPhoneNo(text);
				if(currentElement.equals("balance"))
					userInfo.setQueueNo(text);
				if(currentElement.equals("state"))
					userInfo.setRegionCode(text);
				
				if(currentElement.equals("bossname"))
					userInfo.setSequenceNo(text);
				
				if(currentElement.equals("certifyno"))
					userInfo.setTradeNo(text);
				if(currentElement.equals("dealername"))
					userInfo.setUnitPrice(text);
				if(currentElement.equals("dealeraddress"))
					userInfo.setValidDate(text);
				if(currentElement.equals("postcode"))
					userInfo.setWeightValue(text);
				if(currentElement.equals("phone"))
					userInfo.setExtraInfo(text);
				if(currentElement.equals("userface"))
					userInfo.setZoneCode(text);
				if(currentElement.equals("userlevel"))
					userInfo.setAlias(text);
				if(currentElement.equals("levelname"))
					userInfo.setBankName(text);
				if(currentElement.equals("score"))
					userInfo.setBankCode(text);
				
			}
		}	

	}

	/**
	 * Returns the objects made by the last head and tb_User tags, or the ones from startDocument
	 * if those tags never appear.
	 */
	public ReceiptWrapper toResult() {
		ReceiptWrapper result = new ReceiptWrapper();
		result.header = header;
		result.fullBill = userInfo;
		return result;
	}
	
	
	
	
	

}
