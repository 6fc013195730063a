/*
 * Holds app-wide state as the Application object. onCreate stores the instance and context in
 * statics, then initAppServices loads the business-type and product lists and sets push on or off
 * from the saved preference. Screens reach the object through getInstance to read the shared
 * lists, login flag, token and user info, and to map business ids and status codes to text. It
 * also builds the share panel and formats the version string. Statics such as pageSize and
 * timeoutMillis act as global settings.
 */
package com.dallalio;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.b.f;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dallalio.bill.FullBillRecord;
import com.dallalio.bluetooth.BluetoothService;
import com.dallalio.crypto.ProductLoader;
import com.dallalio.parse.XmlParsers;
import com.dallalio.request.OrderContext;
import com.dallalio.request.OrderParams;
import com.dallalio.response.BillHolder;
import com.dallalio.rrwl.model.Event;
import com.dallalio.util.Logger;
import com.dallalio.util.PrefsUtil;

import java.util.ArrayList;

/** 应用全局参数 */
public class DallaLioApp extends Application {
	/**
	 * Set only in onCreate, so getInstance returns null before the Application has been created.
	 */
	private static DallaLioApp mInstance = null;
	/** 每页记录条数 */
	public static int pageSize = 10;
	public static Context appContext;
	public static Event rrwlHelper;
	public static BluetoothService bluetoothService;
	public static String identityNumKey = "identity_num";
	public static String TOKEN_KEY = "token";
	/** 推送开关键值 */
	public static String pushMsgKey = "push_msg";
	public static boolean pushEnabled = false;
	private boolean loggedIn;
	private String token;

	/** 业务列表 */
	public ArrayList<OrderParams> businessList;
	public ArrayList businessCache = null;
	public ArrayList productList = null;
	public ArrayList menuList = null;
	public ArrayList notifyList = null;
	public OrderContext settings;
	private FullBillRecord userInfo;
	/** 标识是否已启动推送 */
	private boolean shareSdkStarted = false;
	/**
	 * Thirty seconds, in milliseconds.
	 */
	public static int timeoutMillis = 30000;
	public static String sessionId = "";

	public BillHolder queryResult;
	public BillHolder secondaryResult;

	public static ArrayList pendingList = null;
	public static ArrayList historyList = null;

	public static boolean offlineMode = false;

	public static ArrayList dataList;

	public static void recordEvent(String eventName, Long value,
			boolean isLabel) {
	}

	public static DallaLioApp getInstance() {
		return mInstance;
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Replaces & with / and then removes single quotes, double quotes and angle brackets:
	 * "a&b<'c'>" becomes "a/bc". A null source throws.
	 */
	public static String stripSpecialChars(String source) {
		return source.replace("&", "/").replace("'", "").replace("\"", "")
				.replace(">", "").replace("<", "");
	}

	private void initAppServices() {// 初始化服务
		
		loggedIn = false;				//没登录
		// getBusiness and getBusinessName iterate this list directly, so it has to be loaded here
		// before any screen calls them.
		businessList = XmlParsers.loadBusiTypes(); 		//业务类型加载
		productList = ProductLoader.loadProducts();
//		推送
		f.a(this);
		// The preference defaults to true, so push starts unless the preference was saved as
		// false.
		if (!PrefsUtil.getBoolean(DallaLioApp.pushMsgKey, true)) {
			stopPush();
		} else {
			startPush();	
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.info("应用程序创建---> onCreate");
		appContext = this;
		mInstance = this;
		initAppServices();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * 配置并显示分享界面
	 * 
	 * @param title
	 *            分享标题
	 * @param text
	 *            分享文本
	 * @param titleUrl
	 *            标题链接
	 * @param imageUrl
	 *            网络图片路径
	 * @param url
	 *            分享链接
	 * @param comment
	 *            未使用
	 * @param siteUrl
	 *            网站路径
	 */
	public OnekeyShare showShare(Context context, String title, String text,
			String titleUrl, String imageUrl, String url, String comment,
			String siteUrl, PlatformActionListener callback) {
		OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, "汇费通");
		// 分享内容 设置分享事件回调
		oks.setTitle(title);
		oks.setTitleUrl(titleUrl);
		oks.setText(text);
		oks.setImageUrl(imageUrl);
		oks.setUrl(url);
		oks.setComment("一款不错的软件");
		oks.setSite("网点");
		oks.setSiteUrl(siteUrl);
		if (callback != null) {
			oks.setCallback(callback); // 设置操作回调
		}
		oks.show(context);
		return oks;
	}

	/**
	 * 配置并显示分享界面
	 * 
	 * @param title
	 *            分享标题
	 * @param text
	 *            分享文本
	 * @param titleUrl
	 *            标题链接
	 * @param imageUrl
	 *            网络图片路径
	 * @param url
	 *            分享链接
	 * @param comment
	 *            未使用
	 * @param siteUrl
	 *            网站路径
	 */
	public OnekeyShare showShareWithOption(Context context, String title,
			String text, String titleUrl, String imageUrl, String url,
			String comment, String siteUrl, boolean silent,
			PlatformActionListener callback) {
		OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, "汇费通");
		// 分享内容 设置分享事件回调
		oks.setTitle(title);
		oks.setTitleUrl(titleUrl);
		oks.setText(text);
		oks.setImageUrl(imageUrl);
		oks.setUrl(url);
		oks.setComment("一款不错的软件");
		oks.setSite("网点");
		oks.setSiteUrl(siteUrl);
		if (callback != null) {
			oks.setCallback(callback); // 设置操作回调
		}
		// Differs from showShare only in passing silent to show; both methods return the panel
		// after showing it.
		oks.show(context, silent);
		return oks;
	}

	/** 启动推送 */
	public void startPush() {
		// The flag makes repeat calls do nothing, so f.b and f.c are called alternately and never
		// twice in a row.
		if (!shareSdkStarted) {
			f.b(appContext);
			shareSdkStarted = true;
		}
	}

	/** 停止推送 */
	public void stopPush() {
		if (shareSdkStarted) {
			f.c(appContext);
			shareSdkStarted = false;
		}
	}

	public void setUserInfo(FullBillRecord userInfo) {
		this.userInfo = userInfo;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setLoggedIn(boolean value) {
		this.loggedIn = value;
	}

	/** 获取指定业务类型编号的名称. */
	public String getBusinessName(String typeCode) {
		// Linear search on getUserId: the first match wins, and "" comes back when no entry
		// matches.
		for (int i = 0; i < this.businessList.size(); i++) {
			if (((OrderParams) this.businessList.get(i)).getUserId().equals(
					typeCode)) {
				return ((OrderParams) this.businessList.get(i))
						.getProductName();
			}
		}
		return "";
	}

	/** 获取指定业务类型编号的条目 */
	public OrderParams getBusiness(String typeCode) {
		// Same search as getBusinessName, but it returns the entry itself, or null when no id
		// matches; CTTActivity's lookup of "T04001" can therefore be null.
		for (int i = 0; i < this.businessList.size(); i++) {
			if (((OrderParams) this.businessList.get(i)).getUserId().equals(
					typeCode)) {
				return (OrderParams) this.businessList.get(i);
			}
		}
		return null;
	}

	/** 获取状态描述 */
	public String getStatusText(String statusFlag) {
		// Unknown codes give "". Null input throws.
		if (statusFlag.equals("000")) {
			return "正在处理";
		} else if (statusFlag.equals("001")) {
			return "处理成功";
		} else if (statusFlag.equals("002")) {
			return "已返销";
		} else if (statusFlag.equals("003")) {
			return "未处理";
		} else if (statusFlag.equals("005")) {
			return "处理失败";
		}
		return "";
	}

	/** 帐户注销处理 */
	public void onLogout() {
		this.loggedIn = false;
		// stopPush checks the flag too, so this guard only skips a call; logging out leaves the
		// token and user info as they were.
		if (shareSdkStarted) {
			stopPush();
		}
	}

	/** 初始化分享平台 */
	public void initShareSdk() {
		ShareSDK.initSDK(this);
	}

	/** 停止分享平台 */
	public void stopShareSdk() {
		ShareSDK.stopSDK(this);
	}

	/** 获取用户信息 */
	public FullBillRecord getUserInfo() {
		// Lazily creates an empty record, so callers never get null, even before setUserInfo.
		if (this.userInfo == null) {
			this.userInfo = new FullBillRecord();
		}
		return this.userInfo;
	}

	public String getToken() {
		return this.token;
	}

	/** 返回帐号登录状态 */
	public boolean isLoggedIn() {
		return this.loggedIn;
	}

	/** 获取版本号名称 */
	public String getVersionName() throws PackageManager.NameNotFoundException {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = packageManager.getPackageInfo(
				getPackageName(), 0);
		return packageInfo.versionName;
	}

	/** 获取软件版本号, 各段补足两位, 如 V01.02.03 */
	public String getFormattedVersion() {
		String version = "";
		String versionName = null;
		try {
			versionName = getVersionName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (versionName != null) {
			while (versionName.contains(".")) {
				int index = versionName.indexOf(".");
				String seg = versionName.substring(0, index);
				versionName = versionName.substring(index + 1,
						versionName.length());
				if (seg != null) {
					version = version.concat(seg.length() == 1 ? "0"
							+ seg + "." : seg + ".");
				}
			}
			if (versionName != null) {
				version = version.concat(versionName.length() == 1 ? "0"
						+ versionName : versionName);
			}
		}
		return "V" + version;
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		Logger.info("应用程序---> onLowMemory");
	}
}
