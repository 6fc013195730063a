/*
 * Parses a SAX score list into a PaymentNotice from the head fields and a list of ScoreRecord
 * objects from the dt_Score block. Inside dt_Score each scoreid start tag creates a record and
 * appends it at once, and source, score and scoredate then fill that latest record. textBuffer is
 * replaced at every start tag. The head fields, scoreid and scoredate read the joined text, while
 * source and score take a single chunk. Call toResult after the parse.
 */
package com.dallalio.parse;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.scoremgr.ScoreRecord;

public class ScoreHandler extends DefaultHandler{

	
	
	 private String currentElement = null;
	    private String section = "";
	    private PaymentNotice header;
	    private ArrayList scores;
		private ScoreRecord currentScore;
		
		/**
		 * Null until the first start tag, then replaced at each one.
		 */
		private StringBuffer textBuffer=null;
	    
	/**
	 * Before startDocument has run, both returned fields are null.
	 */
	public com.dallalio.response.ListWrapperO toResult() {
		com.dallalio.response.ListWrapperO result = new com.dallalio.response.ListWrapperO();
		result.header = header;
		result.scores = scores;
		return result;
	}

	@Override
	public void startDocument() {//开始读取xml文档
		header = new PaymentNotice();
		scores = new ArrayList();
	}

	@Override
	public void startElement(String uri, String element, String qName, Attributes attributes) {
		//当读到字符时element和currentElement可以进行对比表明读到哪一个节点
		textBuffer=new StringBuffer();
		if(element.equals("head")){//页面头标签
			section = "header";
		}
		if(element.equals("dt_Score"))//积分标签
			section = "dt_Score";
		// The record is in the list as soon as its scoreid opens, before any of its values are
		// read; scoreid must come first in each record.
		if(section.equals("dt_Score") && element.equals("scoreid"))
		{
			currentScore = new ScoreRecord();
			scores.add(currentScore);
		}
		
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
			
			if(section.equals("dt_Score"))
			{
				if(currentElement.equals("scoreid"))
				{
					
					// Each chunk is appended and the whole id is set again, so a split id ends up
					// complete.
					textBuffer.append(ch,start,length);
					String scoreID=textBuffer.toString();
					text=scoreID;
					currentScore.setUserId(text);
				}
				
				// Uses only the current chunk.
				if(currentElement.equals("source"))
				{
					String scoreName=text;
					currentScore.setName(scoreName);
				}
				if(currentElement.equals("score"))
				{
					currentScore.setScore(text);
				}
				
				if(currentElement.equals("scoredate"))
				{
					// Joined like scoreid, so a date delivered in pieces is stored whole.
					textBuffer.append(ch,start,length);
					String scoreDate=textBuffer.toString();					
					text=scoreDate;
					currentScore.setDate(text);
				}	
				
				
			}
		}		
	}
}
