/*
 * Parses a SAX fee report into a PaymentNotice from the head fields, a list of Contract records
 * from the PayFee block and a Charge summary from the PayFeeCount block. Records are bounded by
 * element names: serialnumber starts a new Contract and the end of areacode appends it to the
 * list. characters writes each payfee field into the current Contract through a fixed
 * name-to-setter table and the four count elements into the summary. After parsing, toResult
 * returns all three in a ContractListHolder.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.Charge;
import com.dallalio.bill.Contract;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.response.ContractListHolder;

public class PayFeeReportHandler extends DefaultHandler{
	
	/**
	 * Null between an end tag and the next start tag, which makes characters skip that text.
	 */
	private String currentElement = null;
    /**
     * Switched by head, PayFee and PayFeeCount start tags and never cleared, so the last one
     * opened governs all following elements.
     */
    private String section = "";
    private StringBuilder textBuffer = new StringBuilder();
    private PaymentNotice header;
    /**
     * Raw list of Contract records, in the order their areacode elements close.
     */
    private ArrayList payfeeRecords;
    private Contract payfeeRecord;
    /**
     * Created once per document in startDocument, so it is non-null in the result even when no
     * count block appears.
     */
    private Charge summary;

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		payfeeRecords = new ArrayList();
		summary = new Charge();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		if(element.equals("PayFee"))//缴费记录标签
			section = "payfee";
		if(element.equals("PayFeeCount"))//本次缴费总数标签
			section = "count";
		// Any serialnumber start creates a record, whatever the section. It has to be the first
		// field of each record, because the fields after it go into the Contract created here;
		// before the first serialnumber, payfeeRecord is null.
		if(element.equals("serialnumber"))
		{
			payfeeRecord = new Contract();
		}
		textBuffer.setLength(0);
		//currentElement作为中间变量记录当前读到的节点
		currentElement = element;
	}

	@Override
	public void endElement(String uri, String element, String qName) {
		// areacode closes a payment record
		if(element.equals("areacode"))
		{
			// A record without areacode is never added and is replaced at the next serialnumber;
			// two areacode end tags add the same object twice.
			payfeeRecords.add(payfeeRecord);
		}
		currentElement = null;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		//设置所获取的信息到PaymentNotice
		if(currentElement!=null){
			// Each chunk replaces a payfee or count field, so split text there keeps only its last
			// part; header fields read the joined textBuffer.
			String text = new String(ch, start, length);
			// Header values use the joined buffer, which each start tag empties.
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
			
			if(section.equals("payfee"))
			{
				
				// Each name is tested separately, so an element in this section that is not listed
				// here is ignored.
				if(currentElement.equals("serialnumber"))
					payfeeRecord.setContractId(text);
				if(currentElement.equals("ordernum"))
					payfeeRecord.setContractName(text);
				if(currentElement.equals("flownumber"))
					payfeeRecord.setContractNo(text);
				if(currentElement.equals("bossflownumber")){

					payfeeRecord.setStartDate(text);

				}
				if(currentElement.equals("busitypecode"))
					payfeeRecord.setEndDate(text);
				if(currentElement.equals("busimonth"))
					payfeeRecord.setPartyA(text);
				if(currentElement.equals("paynumber"))
					payfeeRecord.setRent(text);
				if(currentElement.equals("payfee"))
					payfeeRecord.setSigner(text);
				if(currentElement.equals("paytime"))
					payfeeRecord.setSignDate(text);
				if(currentElement.equals("userid"))
					payfeeRecord.setTerm(text);
				if(currentElement.equals("comments"))
					payfeeRecord.setDeposit(text);
				if(currentElement.equals("numberarea"))
					payfeeRecord.setAddress(text);
				if(currentElement.equals("tranuserid"))
					payfeeRecord.setClause(text);
				if(currentElement.equals("tranflag"))
				    payfeeRecord.setRemarkText(text);
				if(currentElement.equals("trantime"))
					payfeeRecord.setAttachment(text);
						
						if(currentElement.equals("trancomments"))
							payfeeRecord.setVersion(text);
						if(currentElement.equals("arrearsflownum"))
							payfeeRecord.setStatus(text);
						if(currentElement.equals("arrearsinfo"))
							payfeeRecord.setOwner(text);
						if(currentElement.equals("paydocking"))
							payfeeRecord.setAgent(text);
						if(currentElement.equals("username"))
							payfeeRecord.setWitness(text);
						if(currentElement.equals("usercode"))
							payfeeRecord.setNote(text);
						if(currentElement.equals("userareacode"))
							payfeeRecord.setCreatedBy(text);
						if(currentElement.equals("bossname"))
							payfeeRecord.setCreatedAt(text);
						if(currentElement.equals("dealername"))
							payfeeRecord.setUpdatedAt(text);
						
				if(currentElement.equals("areaname"))
					payfeeRecord.setExtra(text);
				if(currentElement.equals("areacode"))
					payfeeRecord.setPartyB(text);
			}
			
			// Example: inside PayFeeCount, <payfeecount>3</payfeecount> calls setChargeId with
			// "3".
			if(section.equals("count"))
			{
				if(currentElement.equals("payfeecount"))
					summary.setChargeId(text);
				if(currentElement.equals("succeedcount"))
					summary.setChargeName(text);
				if(currentElement.equals("cancelpayfeecount"))
					summary.setChargeAmount(text);
				if(currentElement.equals("succeedpayfee"))
					summary.setChargeDate(text);
			}
		}		
	}
	
	/**
	 * The returned header, list and summary are the handler's own objects, not copies.
	 */
	public ContractListHolder toResult() {
		ContractListHolder result = new ContractListHolder();
		result.header = header;
		result.list = payfeeRecords;
		result.charge = summary;
		return result;
	}

}
