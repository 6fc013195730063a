/*
 * Parses a task list. Each ordernum inside dt_TaskInfo starts a new ItemDetail appended to the
 * list, and the child elements that follow fill it through setters whose names differ from the
 * tags. Header tags go into a PaymentNotice as in the other reply parsers. getResult returns the
 * header and the list as built.
 */
package com.dallalio.rrwl.parser;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.ItemDetail;
import com.dallalio.rrwl.result.TaskResult;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class TaskParser extends DefaultHandler {
	private String currentTag = null;
	private String section = "";
	private PaymentNotice header;
	private ArrayList tasks;
	private ItemDetail currentTask;
	private StringBuffer buffer;

	public TaskResult getResult() {
		TaskResult result = new TaskResult();
		
		result.header = header;
		result.tasks = tasks;
		
		return result;
	}

	public void characters(char ch[], int start, int length) {
		if (currentTag == null) {
			return;
		}
		String content = new String(ch, start, length);

		if (section.equals("header")) {
			buffer.append(ch, start, length);
			content = buffer.toString();
			if (currentTag.equals("trade_id")) {
				header.setOrderNo(content);
			}
			if (currentTag.equals("errcode")) {
				header.setPayStatus(content);
			}
			if (currentTag.equals("errtext")) {
				header.setPayAmount(content);
			}
			if (currentTag.equals("other_trade_id")) {
				header.setPayTime(content);
			}
		}
		
		// Every chunk in the section is appended before the tag test, so split text is whole on
		// the last call, and unlisted tags are buffered and dropped. A listed tag before the first
		// ordernum throws NullPointerException because no task exists yet.
		if (section.equals("dt_TaskInfo")) {
			buffer.append(ch, start, length);
			content = buffer.toString();
			
			if(currentTag.equals("ordernum")) {
				currentTask.setTitle(content);
			}
			if(currentTag.equals("description")) {
				currentTask.setSubtitle(content);
			}
			if(currentTag.equals("goodsprice")) {
				currentTask.setContent(content);
			}
			if(currentTag.equals("taskprice")) {
				currentTask.setTime(content);
			}
			if(currentTag.equals("timelimit")) {
				currentTask.setLocation(content);
			}
			if(currentTag.equals("validcode")) {
				currentTask.setStatus(content);
			}	
			if(currentTag.equals("status")) {
				currentTask.setPrice(content);
			}
			if(currentTag.equals("publishdate")) {
				currentTask.setOwner(content);
			}
			
			if(currentTag.equals("publishassess")) {
				currentTask.setPhone(content);
			}
			if(currentTag.equals("acceptassess")) {
				currentTask.setRemark(content);
			}
			if(currentTag.equals("isexistapply")) {
				currentTask.setCode(content);
			}
		}

	}

	public void endElement(String uri, String localName, String name) {
		currentTag = null; 
	}

	/**
	 * Fresh objects for each document; getResult before any parse returns null fields.
	 */
	public void startDocument() {
		header = new PaymentNotice();
		tasks = new ArrayList();
	}

	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equals("head")) {
			section = "header";
		}

		buffer = new StringBuffer();

		if (localName.equals("dt_TaskInfo")) {
			section = "dt_TaskInfo";
		}

		// Each ordernum opens a new task, so a task's fields belong to the ordernum just before
		// them.
		if (section.equals("dt_TaskInfo")
				&& localName.equals("ordernum")) {
			currentTask = new ItemDetail();
			tasks.add(currentTask);
		}

		currentTag = localName; // 用于characters标识
	} 
}
