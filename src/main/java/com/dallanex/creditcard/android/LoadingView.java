/*
 * Shows a full-screen loading page with an animated indicator and footer text while it posts one
 * request built from stored terminal and sequence values and device details. The response comes
 * back through the ResponseCallback methods. A result code of 0000 stores the returned terminal id
 * and sequence values in PrefStore, records the parsed order on the activity, clears its loading
 * flag and calls onLoadFinished; any other code, or a network failure, goes to
 * AnalyticsFormatter.retry. Bank names from the response are split into a debit/credit string and
 * a string for other types, and both are passed to CreditCardFaq. Values written to PrefStore here
 * are read back by buildRequest the next time this view is built.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingView extends RelativeLayout implements ResponseCallback {
    
    private ImageView logoView;
    private RelativeLayout.LayoutParams logoParams;
    private ImageView placeholderView;
    private RelativeLayout.LayoutParams placeholderParams;
    private RelativeLayout.LayoutParams bannerParams;
    /**
     * Same object as the constructor's context, cast once. Its loading flag stays set while this
     * view waits for the response.
     */
    private DallanexActivity activity;
    private LoadingAnimator loadingIndicator;
    Context context;
    /**
     * Formatted terminal number. buildRequest fills it in as a side effect, and it is also sent in
     * the request.
     */
    public String terminalNo;
    /**
     * Raw list of BankListInfo from the last parsed response. It is null until onSuccess runs, and
     * submitSelectedNames is called only when it is non-null.
     */
    private ArrayList resultList;

    public LoadingView(Context context) {
        super(context);

        this.context = context;
        // The context must be a DallanexActivity, or this cast throws ClassCastException. The
        // loading flag set here is reset to false only on the success path of onSuccess.
        activity = (DallanexActivity) context;
        activity.loading = true;
        // initViews must run before updateMargins, because updateMargins writes top margins into
        // layout params that initViews creates.
        initViews(context, 100, 150);
        updateMargins(context);
        setBackgroundResource(ResourceLookup.getDrawableId(context, "ump_background_loading"));
        // The entry event is logged only when a tracking id is set. The matching endEvent call
        // comes in onSuccess or onCancelClicked.
        if (!"".equals(DallanexActivity.trackingId))
            Analytics.logEvent(context, LogTags.getTag(LoadingView.class), "", DallanexActivity.trackingId + "");

        RequestParams params = buildRequest();
        AppLog.debug("UmpLoadingView", "" + params);
        // The request is sent straight from the constructor, so the response can arrive after the
        // activity has started finishing. Both callbacks return early in that case.
        NetworkManager.getInstance(context).send(context, "http://m.payhost.example:8080/wirelessbusi/commenurl",
                new ParamRequest("", params), new RequestListener(this));

    }

    /**
     * 取出选中的支付卡名称
     */
    private void submitSelectedNames() {
        // 存放选中的银行名称
        StringBuilder cardNumberBuilder = new StringBuilder();
        StringBuilder zjZzcardNumberBuilder = new StringBuilder();
        // 存放已添加的银行代码, 用于去重
        List<String> codeList = new ArrayList();
        List<String> codeList_01 = new ArrayList();
        AppLog.debug("UmpLoadingView", "");
        // The unchecked cast needs every element to be a BankListInfo. Lists of the debit or
        // credit card type feed zjZzcardNumberBuilder and codeList_01, and every other type feeds
        // cardNumberBuilder and codeList. Each side therefore removes duplicates on its own, and
        // one code can appear in both strings.
        for (BankListInfo bankList : (ArrayList<BankListInfo>) resultList) {
            if (bankList.getCardType().equals(Constants.CARD_TYPE_DEBIT)
                    || bankList.getCardType().equals(Constants.CARD_TYPE_CREDIT)) {
                int num_01 = 0;
                ArrayList<BankItem> banks_01 = bankList.getBankList();
                for (BankItem bank : banks_01) {
                    // The duplicate check compares the raw code as returned, before it is trimmed
                    // or upper-cased.
                    if (codeList_01.contains(bank.getCode())) {
                        continue;
                    }
                    if (bank.getCode() != null) {
                        String Code = bank.getCode().toUpperCase().trim();
                        boolean is = "".contains(Code);
                        if (is) {
                            if (num_01 != 0) {
                                zjZzcardNumberBuilder.append("  ");
                            }
                            zjZzcardNumberBuilder.append(bank.getName());
                            codeList_01.add(bank.getCode());
                            num_01++;
                        }
                    }
                }
            } else {
                int num = 0;
                ArrayList<BankItem> banks = bankList.getBankList();
                for (BankItem bank : banks) {
                    if (codeList.contains(bank.getCode())) {
                        continue;
                    }
                    if (bank.getCode() != null) {
                        String Code = bank.getCode().toUpperCase().trim();
                        boolean is = "".contains(Code);
                        if (is) {
                            // Names are joined by two spaces. num restarts for each list, so the
                            // builder check is what keeps the separator between names from
                            // different lists. For example, names A and B from two lists give "A
                            // B".
                            if (num != 0 || !"".equals(cardNumberBuilder.toString())) {
                                cardNumberBuilder.append("  ");
                            }
                            cardNumberBuilder.append(bank.getName());
                            codeList.add(bank.getCode());
                            num++;
                        }
                    }
                }
            }
        }
        // The debit/credit names are passed first and all other names second.
        CreditCardFaq.setEntryTexts(zjZzcardNumberBuilder.toString(), cardNumberBuilder.toString());

    }

    /**
     * 初始化界面
     */
    private void initViews(Context context, int recordWidth, int recordHeight) {
        logoView = new ImageView(context);
        logoView.setId(0x234324);
        logoParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoView.setLayoutParams(logoParams);

        placeholderView = new ImageView(context);
        placeholderParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        bannerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingIndicator = new LoadingAnimator(activity);
        ImageView introView = loadingIndicator.getImageView();
        // The animator supplies its own ImageView, which is placed with bannerParams, so its top
        // margin is the one updateMargins sets. The animation starts at once and is stopped in
        // onSuccess or onCancelClicked.
        introView.setId(0x364523);
        introView.setLayoutParams(bannerParams);
        addView(introView);
        loadingIndicator.start();

        TextView messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setTextSize(12);
        messageView.setText("星辰支付 Copyright ©2002-2013");
        // terminalView's ABOVE rule refers to this id, so the two values must stay equal. The
        // footer itself sits 20dp above the bottom edge.
        messageView.setId(0x054891);
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        footerParams.bottomMargin = DensityUtil.dpToPx(context, 20);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        messageView.setLayoutParams(footerParams);
        addView(messageView);

        TextView terminalView = new TextView(context);
        terminalView.setId(0x687654);
        terminalView.setTextColor(0xFFFFFFFF);
        terminalView.setTextSize(12);
        terminalView.setText("");
        RelativeLayout.LayoutParams terminalParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        terminalParams.addRule(RelativeLayout.ABOVE, 0x054891);
        terminalParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        terminalParams.setMargins(0, DensityUtil.dpToPx(context, 10), 0, 0);
        terminalView.setLayoutParams(terminalParams);
        addView(terminalView);

    }

    /**
     * Ends the analytics event, stops the animation and closes the dialog before finishing the
     * activity with result code 1001.
     */
    void onCancelClicked(DialogInterface dialog) {
        Analytics.endEvent(context, LogTags.getTag(LoadingView.class));
        loadingIndicator.stop();
        dialog.dismiss();
        activity.finishWithResult("1001", "用户取消支付");
    }

    /**
     * 构造请求参数
     */
    private RequestParams buildRequest() {
        // Gathers stored values, device details and activity fields into one RequestParams.
        // Sequence values saved by an earlier successful response are reused. When none is stored,
        // as on a first run, umpSeq and upopVer each default to "1".
        RequestParams params = new RequestParams();
        PrefStore store = new PrefStore(activity);
        String terminalId = store.get("terminalId");
        // This also assigns the public terminalNo field.
        terminalNo = AnalyticsFormatter.formatTerminalId(activity, terminalId);
        String sdkVersion = DeviceInfo.getSdkVersion();
        String iPhone = DeviceInfo.getModel();
        String strUmpSeq = store.get("newestUmpSeq");
        String upopVer = store.get("newestUpopVer");
        if (TextUtils.isEmpty(strUmpSeq)) {
            strUmpSeq = "1";
        }
        if (TextUtils.isEmpty(upopVer)) {
            upopVer = "1";
        }

        String deviceId = DeviceInfo.getDeviceId(activity);
        params.setMerchantId("");
        params.setOrderId("");
        params.setVersion("1");
        params.setPlatform("3");
        params.setTerminalNo(terminalNo);
        params.setDeviceId(deviceId);
        params.setAppVersion(DeviceInfo.getAppVersion(context));
        params.setChannel("");
        params.setPackageNo(activity.packageNo + "");
        params.setSdkVersion(sdkVersion);
        params.setModel(iPhone);
        params.setTerminalId(terminalId);
        params.setSessionKey(activity.sessionKey);
        params.setUmpSeq(strUmpSeq);
        params.setUpopVer(upopVer);
        return params;
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        // All handling is skipped once the activity is finishing, so no stored values or views are
        // touched.
        if (activity.isFinishing()) {
            return;
        }

        // The content must be a String. ResponseParser decodes it before parsing.
        String returnContent = (String) content;
        PrefStore store = new PrefStore(activity);
        String sData = ResponseParser.decode(returnContent);
        ParsedResponse orderBean = ResponseParser.parse(sData);
        resultList = orderBean.getBankListInfos();// set卡名
        if (resultList != null)
            submitSelectedNames();// 取出选中的支付卡名称
        if (!"".equals(DallanexActivity.trackingId))
            Analytics.logEvent(context, LogTags.getTag(LoadingView.class), "",
                    AnalyticsFormatter.formatResult(orderBean.getResultCode(), orderBean.getResultMessage()));
        // Any code other than 0000 goes to retry. An empty result code also clears the stored
        // terminalId and umpuuid, so the next request is built with an empty terminal id.
        if (!"0000".equals(orderBean.getResultCode())) {
            if ("".equals(orderBean.getResultCode())) {
                store.put("terminalId", "");
                store.put("umpuuid", "");
            }
            String flag = "";
            AnalyticsFormatter.retry(activity, "", flag, new RetrySuccessListener(this),
                    new RetryFailureListener(this));
        } else {
            activity.orderInfo = orderBean;// 记录订单
            String terminalId = orderBean.getTerminalId();
            // The terminal id is stored only when the response carries a non-empty one, so an
            // empty value never overwrites the saved id.
            if (terminalId != null && !"".equals(terminalId)) {
                store.put("terminalId", terminalId);
                Analytics.setTerminalId(terminalId);
            }
            if (!TextUtils.isEmpty(orderBean.getUmpSeq())) {
                store.put("newestUmpSeq", orderBean.getUmpSeq());
                // umpuuid is saved only together with a non-empty umpSeq. Likewise, upopVer below
                // is saved only together with a non-empty upopSeq.
                if (!TextUtils.isEmpty(orderBean.getUmpUuid())) {
                    store.put("umpuuid", orderBean.getUmpUuid());
                }
            }
            if (!TextUtils.isEmpty(orderBean.getUpopSeq())) {
                store.put("newestUpopSeq", orderBean.getUpopSeq());
                if (!TextUtils.isEmpty(orderBean.getUpopVer())) {
                    store.put("newestUpopVer", orderBean.getUpopVer());
                }
            }
            Analytics.start(activity);

            // Clears the flag set in the constructor before onLoadFinished hands control back to
            // the activity.
            activity.loading = false;
            // 事件结束log
            Analytics.endEvent(context, LogTags.getTag(LoadingView.class));
            loadingIndicator.stop();

            activity.onLoadFinished();
        }
    }

    @Override
    public void onFailure(int statusCode, Throwable error, Object content) {
        if (activity.isFinishing()) {
            return;
        }
        if (!"".equals(DallanexActivity.trackingId))
            Analytics.logEvent(context, LogTags.getTag(LoadingView.class), "", "");
        String flag = "";
        // A failure always goes to retry; ReloadListener and ErrorListener receive the outcome.
        AnalyticsFormatter.retry(activity, "", flag, new ReloadListener(this), new ErrorListener(this));
    }

    public void updateMargins(Context context) {
        // Replaces the stored context, which later analytics calls use.
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        // Each margin scales the screen height against a 1280-pixel reference height. On a
        // 1920-pixel screen, the logo margin is 1920*280/1280 = 420. The banner margin is
        // 1920*862/1280 = 1292.85, which is truncated to 1292.
        logoParams.topMargin = (int) (screenHeight * 280 * 1.0 / 1280);
        placeholderParams.topMargin = (int) (screenHeight * 525 * 1.0 / 1280);
        bannerParams.topMargin = (int) (screenHeight * 862 * 1.0 / 1280);
    }

}
