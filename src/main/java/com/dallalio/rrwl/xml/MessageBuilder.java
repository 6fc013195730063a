/*
 * Builds outgoing request messages as single strings: a command word, then an XML declaration,
 * then a root element holding the header's XML and a body element wrapping one request object's
 * XML. Every builder first replaces the header's trade id with a fresh random UUID, so the
 * caller's header object is changed and keeps that id after the call. The methods share no mutable
 * state besides the static tag strings and need no call order. Most builders hard-code the command
 * word; the WithPrefix variants take it from the caller.
 */
package com.dallalio.rrwl.xml;

import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.NearbyTaskQuery;
import com.dallalio.rrwl.request.OrderEvaluation;
import com.dallalio.rrwl.request.OrderGoods;
import com.dallalio.rrwl.request.OrderNumber;
import com.dallalio.rrwl.request.OrderNumberRequest;
import com.dallalio.rrwl.request.OrderRecord;
import com.dallalio.rrwl.request.OrderRefusal;
import com.dallalio.rrwl.request.ShopOrder;
import com.dallalio.rrwl.request.TaskPublish;
import com.dallalio.rrwl.request.UserIdBody;
import com.dallalio.rrwl.request.UserIdInfo;
import com.dallalio.rrwl.request.UserIdParam;
import com.dallalio.rrwl.request.UserIdRequest;
import com.dallalio.rrwl.request.DealerInfo;
import com.dallalio.rrwl.request.UserProfile;

import java.util.UUID;

public class MessageBuilder {

	/**
	 * Static and non-final, shared by every builder, so reassigning one changes every message
	 * built afterwards.
	 */
	private static String xmlHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	private static String rootStart = "<root>";
	private static String rootEnd = "</root>";
	private static String bodyStart = "<body>";
	private static String bodyEnd = "</body>";

	/**
	 * The body holds a fixed userid literal, so the header is the only caller input that reaches
	 * the message.
	 */
	public static String getTaskType(HeaderRequest header) {
		// Setting the id before header.toXml() below puts the new UUID into this message's header
		// XML; a null header fails here with a NullPointerException.
		header.setTradeId(UUID.randomUUID().toString());
		// The trailing space separates the command from the declaration, e.g. the result begins
		// "GETTASKTYPE <?xml version=...".
		String message = "GETTASKTYPE ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += "<userid>a</userid>";
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * The record's XML is inserted unchanged between the body tags; a null record fails at
	 * record.toXml().
	 */
	public static String assignTask(HeaderRequest header, OrderRecord record) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "ASSIGNTASK ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += record.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String buyOrder(HeaderRequest header, ShopOrder shopOrder) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "BUYORDER ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += shopOrder.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String cancelOrder(HeaderRequest header,
			OrderNumber orderNumber) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "CANCELORDER ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += orderNumber.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Same body as cancelOrder, but the caller supplies the command text and the separator.
	 */
	public static String cancelOrderWithPrefix(HeaderRequest header,
			OrderNumber orderNumber, String prefix) {
		header.setTradeId(UUID.randomUUID().toString());
		// The prefix is used verbatim with no space added, so a caller passing "CANCELORDER" gets
		// "CANCELORDER<?xml..." directly joined; a null prefix becomes the text "null" through
		// string concatenation.
		String message = prefix;
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += orderNumber.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String cancelOrderGoods(HeaderRequest header,
			OrderGoods orderGoods) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "CANCELORDERGOODS ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += orderGoods.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Wraps an OrderEvaluation under a caller-chosen command; no space is added after the prefix.
	 */
	public static String taskQueryWithPrefix(HeaderRequest header,
			OrderEvaluation evaluation, String prefix) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = prefix;
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += evaluation.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * The NearbyTaskQuery's XML becomes the whole body content.
	 */
	public static String getMapInfo(HeaderRequest header,
			NearbyTaskQuery mapInfo) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "GETMAPINFO ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += mapInfo.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String getHistoryReceive(HeaderRequest header,
			UserIdParam userId) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "GETHISTORYRECEIVE ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += userId.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Wraps an OrderNumberRequest under a caller-chosen command; the prefix must carry its own
	 * trailing separator.
	 */
	public static String taskStatusWithPrefix(HeaderRequest header,
			OrderNumberRequest orderNumber, String prefix) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = prefix;
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += orderNumber.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Both this and the next builder take a user identifier type, but each uses a different
	 * request class and command word.
	 */
	public static String getGoodsInfoByUserId(HeaderRequest header,
			UserIdRequest userid) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "GETGOODSINFOBYUSERID ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += userid.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String getUserInfoByUserId(HeaderRequest header,
			UserIdInfo userId) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "GETUSERINFOBYUSERID ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += userId.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String updateMyInfo(HeaderRequest header, DealerInfo dealer) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "UPDATEMYINFO ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += dealer.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Wraps a UserIdBody under a caller-chosen command, joined the same way as the other
	 * WithPrefix builders.
	 */
	public static String signRequestWithPrefix(HeaderRequest header,
			UserIdBody userId, String prefix) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = prefix;
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += userId.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * The command word is REFUSEDSIGNORDER, which differs from the method name.
	 */
	public static String refuseSignOrder(HeaderRequest header,
			OrderRefusal orderRefusal) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "REFUSEDSIGNORDER ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += orderRefusal.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Same body as refuseSignOrder, with the command taken from the caller instead of fixed.
	 */
	public static String refuseSignOrderWithPrefix(HeaderRequest header,
			OrderRefusal orderRefusal, String prefix) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = prefix;
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += orderRefusal.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	public static String publishTask(HeaderRequest header, TaskPublish taskInfo) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "PUBLISHTASK ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += taskInfo.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Unlike the other WithPrefix builders, this one adds the separating space itself.
	 */
	public static String signedPayloadWithPrefix(HeaderRequest header,
			UserProfile requestBody, String prefix) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = prefix;
		// Because a space is always appended, a prefix that already ends in a space gives two,
		// e.g. "SIGN " becomes "SIGN  <?xml...".
		message += " ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += requestBody.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}

	/**
	 * Uses the same TaskPublish body as publishTask; only the command word differs, so the
	 * receiver tells the two operations apart by that word alone.
	 */
	public static String updateTask(HeaderRequest header, TaskPublish taskInfo) {
		header.setTradeId(UUID.randomUUID().toString());
		String message = "UPDATETASK ";
		message += xmlHeader;
		message += rootStart;
		message += header.toXml();
		message += bodyStart;
		message += taskInfo.toXml();
		message += bodyEnd;
		message += rootEnd;
		return message;
	}
}
