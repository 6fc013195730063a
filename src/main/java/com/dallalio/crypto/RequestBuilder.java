/*
 * Builds the text messages sent for each client operation: a command word, one space, then an XML
 * document. Every public method is static and follows one path: it writes a fresh random UUID into
 * the caller's header as the trade id, serializes the header and the payload objects with their
 * own toXml methods, and joins them between the fixed declaration, root and body tags. The header
 * object passed in is changed by each call, so afterwards it holds the id of the message just
 * built. Apart from that header, the only state the methods share is the constant tag fragments.
 * Some command words are produced by more than one method, each with a different payload type.
 */
package com.dallalio.crypto;

import com.dallalio.request.BusiRequest;
import com.dallalio.request.UserIdRequest;
import com.dallalio.request.NoticeTypeRequest;
import com.dallalio.request.NoticeIdRequest;
import com.dallalio.request.OrderQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.UserIdQueryRequest;
import com.dallalio.request.UserCardRequest;
import com.dallalio.request.LoginRequest;
import com.dallalio.request.GameOrderInfoRequest;
import com.dallalio.request.OrderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.BossOrderInfo;
import com.dallalio.request.TradeRequest;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.OrderIdRequest;
import com.dallalio.request.DealerRegistration;
import com.dallalio.request.PasswordInfo;
import com.dallalio.request.PhoneInfo;
import com.dallalio.request.SmsRequest;
import com.dallalio.request.MsgIdRequest;
import com.dallalio.request.FlightInfo;
import com.dallalio.request.PassengerInfo;
import com.dallalio.request.OrderInfo;
import com.dallalio.request.TransAmountRequest;
import com.dallalio.request.OrderQueryRequest2;
import com.dallalio.request.InfoRequest;
import com.dallalio.request.ClassInfoRequest;
import com.dallalio.request.CommonHeader;
import com.dallalio.request.GameIdRequest;
import com.dallalio.request.ChangePwdRequest;
import com.dallalio.request.PhonePwdRequest;
import com.dallalio.request.AndroidClientInfo;
import com.dallalio.request.InfoIdRequest;
import com.dallalio.request.MenuQueryRequest;
import com.dallalio.request.OrderQueryRequest3;
import com.dallalio.request.PurchaseRequest;
import com.dallalio.request.TravelTradeRequest;
import com.dallalio.request.TimeRangeRequest;
import com.dallalio.request.UserIdRequest2;
import com.dallalio.request.BillQueryRequest;
import com.dallalio.request.UserNameRequest;
import com.dallalio.request.UserRef;
import com.dallalio.request.GameIdQuery;
import com.dallalio.request.GameClassRequest;
import com.dallalio.request.GameNameRequest;
import com.dallalio.request.LotteryRequest;
import com.dallalio.request.UserIdQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every method is static and returns a new String. Nothing is cached between calls, so the result
 * depends only on the arguments and a new random UUID.
 */
public class RequestBuilder {

	/**
	 * These fragments are joined with no whitespace between them, in this order: declaration, root
	 * open, header XML, body open, payload XML, body close, root close. Each builder keeps that
	 * order so the header sits outside body and the payload inside it.
	 */
	private static String xmlHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	private static String rootOpen = "<root>";
	private static String rootClose = "</root>";
	private static String bodyOpen = "<body>";
	private static String bodyClose = "</body>";

	/**
	 * 新建交易信息
	 */
	public static String buildAddDualUserBill(HeaderRequest header,
			BusiRequest busiRequest) {
		// Replaces any trade id the caller set with a new random UUID in its 36-character
		// hyphenated form, so reusing one header object still gives every message its own id. A
		// null header throws NullPointerException here, before any text is built.
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		// Worked example with header XML H and payload XML P: the result is "ADDDUALUSERBILL <?xml
		// version="1.0" encoding="utf-8"?><root>H<body>P</body></root>". The null assigned just
		// above is overwritten at once and never read.
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + busiRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// The command word has no spaces in it, so the first space in the returned string always
		// marks where the XML starts.
		body = "ADDDUALUSERBILL " + body;
		return body;
	}

	/**
	 * 查询用户消息
	 */
	public static String buildUserMessageQuery(HeaderRequest header,
			UserIdRequest userIdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// A null busiRequest or userIdRequest throws NullPointerException when its toXml is
		// called, after the header's trade id has already been changed.
		body = body + userIdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETUSERMESSAGE " + body;
		return body;
	}

	/**
	 * 消息列表
	 */
	public static String buildNoticeQuery(HeaderRequest header,
			NoticeTypeRequest noticeTypeRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		// The header is serialized only after its trade id was set at the top of the method. If
		// this line came before setTradeId, the message would carry whatever id the header held
		// before.
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + noticeTypeRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETNOTICE " + body;
		return body;
	}

	/**
	 * 阅读消息
	 */
	public static String buildNoticeContentQuery(HeaderRequest header,
			NoticeIdRequest noticeIdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + noticeIdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETNOTICECONTENT " + body;
		return body;
	}

	/**
	 * 缴费欠费查询
	 */
	public static String buildArrearsQuery(HeaderRequest header,
			OrderQueryRequest orderQueryRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + orderQueryRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// Uses the same command word as buildArrearsPayFeeQuery. The two differ only in payload
		// type: OrderQueryRequest here, BusiQueryRequest there.
		body = "QUERYARREARSPAYFEE " + body;
		return body;
	}

	/**
	 * 查询交易历史记录
	 */
	public static String buildDualUserBillHistoryQuery(HeaderRequest header,
			UserIdQueryRequest userIdQueryRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + userIdQueryRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// Pairs with buildAddDualUserBillHistory, whose command word ends in the same HIS suffix.
		// This one reads the history and takes a UserIdQueryRequest payload.
		body = "GETDUALUSERBILLHIS " + body;
		return body;
	}

	/**
	 * 录入用户绑定卡
	 */
	public static String buildUserCardInput(HeaderRequest header,
			UserCardRequest userCardRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + userCardRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "INUSERCARD " + body;
		return body;
	}

	/**
	 * 手机登录（IOS）
	 */
	public static String buildIosPhoneLogin(HeaderRequest header,
			LoginRequest loginRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// The login payload is placed inside body in the same way as every other payload. The
		// command word is the only thing that sets this message apart.
		body = body + loginRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "LOGINIOSPHONE " + body;
		return body;
	}

	/**
	 * 保存机票订单
	 */
	public static String buildSaveOrder(HeaderRequest header,
			OrderRequest order, OrderInfo orderInfo,
			ArrayList flightInfos, ArrayList passengerInfos) {
		// Unlike most builders here, this one takes several payload parts. After the order XML
		// come the order info, then the flight group, then the passenger group, all inside one
		// body element.
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + order.toXml();

		// One counter is reused for both the flight loop and the passenger loop. Each loop resets
		// it to zero before it starts.
		int i = 0;
		// 订单信息
		body = body + orderInfo.toXml();

		// 机票订单TB_PAY_FLIGHTORDER(1*n)
		if (flightInfos.size() == 1) {
			// Exactly one flight: its XML goes straight inside TB_PAY_FLIGHTORDER with no wrapper,
			// giving "<TB_PAY_FLIGHTORDER>F1</TB_PAY_FLIGHTORDER>".
			body = body + "<TB_PAY_FLIGHTORDER>";
			for (i = 0; i < flightInfos.size(); i++) {
				// The list is a raw ArrayList, so each element is cast here. An element that is
				// not a FlightInfo throws ClassCastException, and a null list fails earlier at
				// size().
				body = body + ((FlightInfo) flightInfos.get(i)).toXml();
			}
			body = body + "</TB_PAY_FLIGHTORDER>";
		} else {
			// Zero flights or two or more flights take this branch. With two, the output is
			// "<TB_PAY_FLIGHTORDER><TB_PAY_FLIGHTORDERs>F1</TB_PAY_FLIGHTORDERs><TB_PAY_FLIGHTORDERs>F2</TB_PAY_FLIGHTORDERs></TB_PAY_FLIGHTORDER>".
			// With zero, only the empty outer pair is written.
			body = body + "<TB_PAY_FLIGHTORDER>";
			for (i = 0; i < flightInfos.size(); i++) {
				body = body + "<TB_PAY_FLIGHTORDERs>";
				body = body + ((FlightInfo) flightInfos.get(i)).toXml();
				body = body + "</TB_PAY_FLIGHTORDERs>";
			}
			body = body + "</TB_PAY_FLIGHTORDER>";
		}

		// 乘机人订单TB_PAY_FLIGHTPERSON(1*n)
		if (passengerInfos.size() == 1) {
			// Passengers follow the same rule as flights: a single PassengerInfo sits directly
			// inside TB_PAY_FLIGHTPERSON.
			body = body + "<TB_PAY_FLIGHTPERSON>";
			for (i = 0; i < passengerInfos.size(); i++) {
				body = body + ((PassengerInfo) passengerInfos.get(i)).toXml();
			}
			body = body + "</TB_PAY_FLIGHTPERSON>";
		} else {
			// With zero passengers or two or more, each one is wrapped in its own
			// TB_PAY_FLIGHTPERSONs element. An empty list leaves only the outer pair, and any
			// element that is not a PassengerInfo throws ClassCastException.
			body = body + "<TB_PAY_FLIGHTPERSON>";
			for (i = 0; i < passengerInfos.size(); i++) {
				body = body + "<TB_PAY_FLIGHTPERSONs>";
				body = body + ((PassengerInfo) passengerInfos.get(i)).toXml();
				body = body + "</TB_PAY_FLIGHTPERSONs>";
			}
			body = body + "</TB_PAY_FLIGHTPERSON>";
		}

		// The body and root are closed only after both groups, so flights always come before
		// passengers in the output.
		body = body + bodyClose;
		body = body + rootClose;

		body = "SAVEORDER " + body;
		return body;
	}

	/**
	 * 缴费下单
	 */
	public static String buildPayFee(HeaderRequest header,
			OrderRequest orderRequest, List orderInfoRequests) {
		// The UUID is kept in a local variable and written to the header. It is not copied into
		// orderRequest or the list items.
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + orderRequest.toXml();

		int i = 0;

		// Items are appended in list order with no wrapper element around each one or around the
		// group. An empty list leaves only the order XML in the body, and an item that is not an
		// OrderInfoBase throws ClassCastException.
		for (i = 0; i < orderInfoRequests.size(); i++) {
			OrderInfoBase oInfo = (OrderInfoBase) orderInfoRequests.get(i);
			body = body + oInfo.toXml();
		}
		body = body + bodyClose;
		body = body + rootClose;

		body = "PAYFEE " + body;
		return body;
	}

	public static String buildGameQuery(HeaderRequest header,
			TradeRequest tradeRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		// The same UUID is written into the payload before its toXml runs at the serialization
		// step below, so the header and the payload carry the same trade id. Setting it after
		// serialization would leave the payload's old id in the message.
		tradeRequest.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + tradeRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// GETGAME is also produced by buildGameInfoQuery and buildGameDetailQuery. Of the three,
		// only this one copies the trade id into its payload.
		body = "GETGAME " + body;
		return body;
	}

	public static String buildArrearsPayFeeQuery(HeaderRequest header,
			BusiQueryRequest busiQueryRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + busiQueryRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "QUERYARREARSPAYFEE " + body;
		return body;
	}

	public static String buildRunPhonePay(HeaderRequest header,
			OrderIdRequest orderIdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// 获取订单号
		String orderId = orderIdRequest.toXml();
		body = body + orderId;
		body = body + bodyClose;
		body = body + rootClose;

		body = "RUNPHONEPAY " + body;
		return body;
	}

	/**
	 * 用户注册
	 */
	public static String buildPhoneRegistration(HeaderRequest header,
			DealerRegistration dealerRegistration) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// The registration payload is the only content placed inside body for this message.
		body = body + dealerRegistration.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "PHONEREGISTRATION " + body;
		return body;
	}

	/**
	 * 登录密码修改
	 */
	public static String buildChangePwd(HeaderRequest header,
			PasswordInfo passwordInfo) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + passwordInfo.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// This command word is CHANGEPWD. The phone-based password change in buildChangePwdByPhone
		// uses a different command word and a different payload type.
		body = "CHANGEPWD " + body;
		return body;
	}

	/**
	 * 发送短信验证码
	 */
	public static String buildSendPhoneMessage(HeaderRequest header,
			PhoneInfo phoneInfo) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + phoneInfo.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "SENDPHONEMSG " + body;
		return body;
	}

	/**
	 * 定时发送短信
	 */
	public static String buildSendMsgTimer(HeaderRequest header,
			SmsRequest smsRequest) {
		// The same UUID is generated once and assigned to the header. The SmsRequest payload gets
		// no trade id from this method.
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + smsRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "SENDMSGTIMER " + body;
		return body;
	}

	/**
	 * 标记用户消息已读
	 */
	public static String buildUserMessageRead(HeaderRequest header,
			MsgIdRequest msgIdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + msgIdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "USERMESSAGEREAD " + body;
		return body;
	}

	/**
	 * 新建UMS支付订单
	 */
	public static String buildNewUmsPayOrder(HeaderRequest header,
			TransAmountRequest transAmountRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;

		// The amount payload is the whole body; nothing else is added next to it.
		body = body + transAmountRequest.toXml();

		body = body + bodyClose;
		body = body + rootClose;

		body = "NEWUMSPAYORDER " + body;
		return body;
	}

	/**
	 * 查询UMS支付订单
	 */
	public static String buildQueryUmsPayOrder(HeaderRequest header,
			OrderQueryRequest2 orderQueryRequest2) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// 获取订单号
		String orderId = orderQueryRequest2.toXml();
		body = body + orderId;
		body = body + bodyClose;
		body = body + rootClose;

		body = "QUERYUMSPAYORDER " + body;
		return body;
	}

	/**
	 * 新增交易历史记录
	 */
	public static String buildAddDualUserBillHistory(HeaderRequest header,
			InfoRequest infoRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + infoRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// This command word adds a history record, while buildDualUserBillHistoryQuery reads those
		// records. This one takes an InfoRequest payload.
		body = "ADDDUALUSERBILLHIS " + body;
		return body;
	}

	/**
	 * 意见反馈
	 */
	public static String buildAddOpinion(HeaderRequest header,
			ClassInfoRequest classInfoRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + classInfoRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "ADDOPINION " + body;
		return body;
	}

	/**
	 * 业务取消
	 */
	public static String buildBusiCancel(HeaderRequest header,
			CommonHeader commonHeader) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// The CommonHeader payload is serialized inside body, apart from the HeaderRequest that
		// sits before body at root level.
		body = body + commonHeader.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "BUSICANCEL " + body;
		return body;
	}

	/**
	 * 游戏信息查询
	 */
	public static String buildGameInfoQuery(HeaderRequest header,
			GameIdRequest gameIdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// Shares GETGAME with buildGameQuery but does not copy the trade id into gameIdRequest.
		// Here only the header carries the new id.
		body = body + gameIdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETGAME " + body;
		return body;
	}

	/**
	 * 手机密码修改
	 */
	public static String buildChangePwdByPhone(HeaderRequest header,
			ChangePwdRequest changePwdRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + changePwdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// The command word is written in mixed case, unlike the others in this class, and is sent
		// exactly as written. Any change to its letters or case changes the command the message
		// names.
		body = "ChangePwdPhone " + body;
		return body;
	}

	/**
	 * 校验手机验证码
	 */
	public static String buildCheckPhoneVerify(HeaderRequest header,
			PhonePwdRequest phonePwdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + phonePwdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "CHECKPHONEVERIFY " + body;
		return body;
	}

	/**
	 * 查询版本
	 */
	public static String buildVersionQuery(HeaderRequest header,
			AndroidClientInfo androidClientInfo) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// The client-info payload is appended as-is. This method adds no version data of its own.
		body = body + androidClientInfo.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETVERSION " + body;
		return body;
	}

	/**
	 * 删除交易信息
	 */
	public static String buildDeleteDualUserBill(HeaderRequest header,
			InfoIdRequest infoIdRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + infoIdRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// The command word is spelled DELEDUALUSERBILL, and that exact spelling is what goes into
		// the message.
		body = "DELEDUALUSERBILL " + body;
		return body;
	}

	/**
	 * 按条件查询数据
	 */
	public static String buildDataQueryWhere(HeaderRequest header,
			MenuQueryRequest menuQueryRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + menuQueryRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// GETDATAQUERYWHERE is also produced by buildDataQueryWhereByBill, which sends a UserRef
		// payload in place of a MenuQueryRequest.
		body = "GETDATAQUERYWHERE " + body;
		return body;
	}

	/**
	 * 订单支付
	 */
	public static String buildOrderPay(HeaderRequest header,
			OrderQueryRequest3 orderQueryRequest3) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// OrderQueryRequest3 is a different payload type from the OrderQueryRequest and
		// OrderQueryRequest2 used by other builders.
		body = body + orderQueryRequest3.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "ORDERPAY " + body;
		return body;
	}

	/**
	 * 购卡
	 */
	public static String buildBuyCard(HeaderRequest header,
			PurchaseRequest purchaseRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + purchaseRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "BUYCARD " + body;
		return body;
	}

	/**
	 * 查询AV数据
	 */
	public static String buildAvDataQuery(HeaderRequest header,
			TravelTradeRequest travelTradeRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		// As in buildGameQuery, the payload gets the same UUID as the header before it is
		// serialized, so both ids in the message match.
		travelTradeRequest.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + travelTradeRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETAVDATA " + body;
		return body;
	}

	/**
	 * 获取服务器日期
	 */
	public static String buildServerDate(HeaderRequest header) {
		header.setTradeId(UUID.randomUUID().toString());
		// There is no payload here, so body is empty, giving "GETSERVERDATE <?xml version="1.0"
		// encoding="utf-8"?><root>H<body></body></root>". The empty body pair is still written, so
		// the layout matches every other message.
		String body = xmlHeader + rootOpen + header.toXml() + bodyOpen + bodyClose + rootClose;
		return "GETSERVERDATE " + body;
	}

	/**
	 * 查询充值记录
	 */
	public static String buildRechargeRecordQuery(HeaderRequest header,
			TimeRangeRequest timeRangeRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// The time range is serialized by TimeRangeRequest itself. This method does not check the
		// range or format it in any way.
		body = body + timeRangeRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETRECHARGERECORD " + body;
		return body;
	}

	/**
	 * 查询彩票余额
	 */
	public static String buildLotteryBalanceQuery(HeaderRequest header,
			UserIdRequest2 userRequest2) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + userRequest2.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// The payload type is UserIdRequest2, not the UserIdRequest used by buildUserMessageQuery.
		body = "GETBALANCELOTTERY " + body;
		return body;
	}

	/**
	 * 数据查询
	 */
	public static String buildDataQuery(HeaderRequest header,
			BillQueryRequest billQueryRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + billQueryRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// Compared with buildDataQueryWhere, this command word lacks the WHERE suffix and takes a
		// BillQueryRequest payload.
		body = "GETDATAQUERY " + body;
		return body;
	}

	/**
	 * 查询代理商余额
	 */
	public static String buildDealerBalanceQuery(HeaderRequest header,
			UserNameRequest userNameRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + userNameRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETDEALERBALANCE " + body;
		return body;
	}

	/**
	 * 查询交易信息
	 */
	public static String buildDualUserBillQuery(HeaderRequest header,
			UserRef userRef) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		// A UserRef payload is also used by buildDataQueryWhereByBill. The same object type
		// therefore yields different messages depending on the command word chosen.
		body = body + userRef.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETDUALUSERBILL " + body;
		return body;
	}

	/**
	 * 查询游戏详情
	 */
	public static String buildGameDetailQuery(HeaderRequest header,
			GameIdQuery gameIdQuery) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + gameIdQuery.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// This is the third GETGAME builder. Its payload type, GameIdQuery, is all that sets its
		// message apart from the other two.
		body = "GETGAME " + body;
		return body;
	}

	/**
	 * 查询游戏列表
	 */
	public static String buildGameListQuery(HeaderRequest header,
			GameClassRequest gameClassRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		// The payload gets the header's UUID before serialization. buildGameListAllQuery sends the
		// same command word but leaves its payload's id untouched.
		gameClassRequest.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + gameClassRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "GETGAMELIST " + body;
		return body;
	}

	/**
	 * 查询游戏列表
	 */
	public static String buildGameListAllQuery(HeaderRequest header,
			GameNameRequest gameNameRequest) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + gameNameRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// This uses the same command word as buildGameListQuery, with a GameNameRequest payload
		// and the trade id set on the header only.
		body = "GETGAMELIST " + body;
		return body;
	}

	/**
	 * 彩票收取
	 */
	public static String buildCollectLottery(HeaderRequest header,
			LotteryRequest lotteryRequest) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + lotteryRequest.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// The lottery payload is the whole body. The UUID goes to the header alone.
		body = "COLLECTLOTTERY " + body;
		return body;
	}

	/**
	 * 获取消息统计
	 */
	public static String buildUserMessageCount(HeaderRequest header,
			UserIdQuery userIdQuery) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + userIdQuery.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		body = "USERMESSAGECOUNT " + body;
		// Counts messages under the USERMESSAGECOUNT command. It is built the same way as
		// buildUserMessageQuery, but with a UserIdQuery payload.
		return body;
	}

	/**
	 * 卡密录入
	 */
	public static String buildCardPwdInput(HeaderRequest header,
			OrderRequest orderRequest, List gameOrderInfoRequests) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + orderRequest.toXml();

		// Each list item is cast to GameOrderInfoRequest and appended after the order XML with no
		// wrapper. An empty list sends the order alone, and a mismatched element throws
		// ClassCastException.
		for (int i = 0; i < gameOrderInfoRequests.size(); i++) {
			GameOrderInfoRequest orderInfoRequest = (GameOrderInfoRequest) gameOrderInfoRequests
					.get(i);
			body = body + orderInfoRequest.toXml();
		}

		body = body + bodyClose;
		body = body + rootClose;

		body = "CARDPWDINPUT " + body;
		return body;

	}

	/**
	 * 按条件查询数据
	 */
	public static String buildDataQueryWhereByBill(HeaderRequest header,
			UserRef userRef) {
		header.setTradeId(UUID.randomUUID().toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + userRef.toXml();
		body = body + bodyClose;
		body = body + rootClose;

		// Same command word as buildDataQueryWhere, but the body holds a UserRef's XML in place of
		// a MenuQueryRequest's.
		body = "GETDATAQUERYWHERE " + body;
		return body;

	}

	/**
	 * 点卡录入
	 */
	public static String buildPointCardInput(HeaderRequest header,
			OrderRequest orderRequest, List bossOrderInfoRequests) {
		UUID uuid = UUID.randomUUID();
		header.setTradeId(uuid.toString());
		header.setTradeId(uuid.toString());
		// body头部
		String body = null;
		body = xmlHeader;
		body = body + rootOpen;
		body = body + header.toXml();
		body = body + bodyOpen;
		body = body + orderRequest.toXml();

		// Works like buildCardPwdInput, but each item must be a BossOrderInfo. Items follow the
		// order XML in list order, with no grouping element around them.
		for (int i = 0; i < bossOrderInfoRequests.size(); i++) {
			BossOrderInfo bossOrderInfo = (BossOrderInfo) bossOrderInfoRequests
					.get(i);
			body = body + bossOrderInfo.toXml();
		}
		body = body + bodyClose;

		body = body + rootClose;

		body = "POINTCARDINPUT " + body;
		return body;

	}

}
