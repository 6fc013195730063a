/*
 * Builds the card-details form for one payment choice and submits it to the gateway. The form is
 * opened either for a bank from the list or for a saved card, which decides whether a bank code or
 * a card id is sent. Whether the card is credit decides if CVV2 and expiry fields exist and are
 * sent. A decoded gateway answer ends the activity with its code and message, while a network or
 * HTTP failure shows a dialog and keeps the form open.
 */
package com.dallanex.creditcard.android;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dallalio.R;

/** 银行卡信息表单: 填写卡信息后向网关提交支付. */
public class BankDetailPage extends BankFormView implements ResponseCallback {
	public String bankName;
	public boolean hasCard;
	private final BankItem bank;
	private final BankCardInfo card;
	/**
	 * Fixed at construction; true for credit cards, and only then are cvv2Input and validInput
	 * created.
	 */
	private final boolean credit;
	private EditText cardInput, holderInput, idInput, mobileInput, cvv2Input, validInput;

	public BankDetailPage(DallanexActivity activity, BankSelectPanel parent, BankItem bank) {
		super(activity);
		this.bank = bank;
		this.card = null;
		// Here credit-ness comes from the pay type currently selected in the parent panel, not
		// from the bank itself.
		credit = Constants.CARD_TYPE_CREDIT.equals(parent.currentInfo.getCardType());
	}

	public BankDetailPage(DallanexActivity activity, BankCardInfo card, BankSelectPanel parent) {
		super(activity);
		this.bank = null;
		this.card = card;
		credit = Constants.CARD_TYPE_CREDIT.equals(card.getType());
	}

	public LinearLayout getView() {
		return build();
	}

	@Override
	protected String getTitle() {
		return bank != null ? bank.getName() : card.getName();
	}

	private EditText addField(LinearLayout container, String label, int id) {
		container.addView(createLabel(label));
		EditText input = createInput(label, id);
		container.addView(input);
		return input;
	}

	@Override
	protected void buildContent(LinearLayout container) {
		cardInput = addField(container, "卡号", R.id.ump_card_no);
		holderInput = addField(container, "持卡人姓名", R.id.ump_card_holder);
		idInput = addField(container, "身份证号", R.id.ump_identity_code);
		mobileInput = addField(container, "手机号", R.id.ump_mobile);
		if (credit) {
			cvv2Input = addField(container, "CVV2", R.id.ump_cvv2);
			validInput = addField(container, "有效期(MMYY)", R.id.ump_valid_date);
		}
		View pay = createButton(R.id.ump_pay, "确认支付", 0);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		container.addView(pay);
	}

	/** 预先填入的支付信息. */
	public void setRequest(PayRequestInfo request) {
		// The inputs are assigned only by buildContent, so this must follow building the view; the
		// valid date is skipped for debit forms, where that field is absent.
		cardInput.setText(request.getCardId());
		holderInput.setText(request.getCardHolder());
		idInput.setText(request.getIdentityCode());
		mobileInput.setText(request.getMobileId());
		if (validInput != null) {
			validInput.setText(request.getValidDate());
		}
	}

	/**
	 * Values are trimmed, so spaces around any field are not sent.
	 */
	private void submit() {
		PayRequestInfo info = new PayRequestInfo();
		info.setTerminalId(activity.orderInfo.getTerminalId());
		info.setTradeNo(activity.tradeNo);
		if (bank != null) {
			info.setBankId(bank.getCode());
		} else {
			info.setSecretCardId(card.getId());
		}
		info.setCardId(cardInput.getText().toString().trim());
		info.setCardHolder(holderInput.getText().toString().trim());
		info.setIdentityCode(idInput.getText().toString().trim());
		info.setMobileId(mobileInput.getText().toString().trim());
		if (credit) {
			info.setCvv2(cvv2Input.getText().toString().trim());
			info.setValidDate(validInput.getText().toString().trim());
		}
		// The reply reaches onSuccess or onFailure on the main thread via RequestListener.
		NetworkManager.getInstance(activity).send(activity, "http://m.payhost.example:8080/wirelessbusi/commenurl",
				new ParamRequest("pay", info), new RequestListener(this));
	}

	/** 网关的答复(成功或失败)都交回调用方. */
	@Override
	public void onSuccess(int statusCode, Object content) {
		// Content is the Base64 body text; a body that fails to decode or parse yields a null code
		// and message, which are still passed to finishWithResult.
		ParsedResponse response = ResponseParser.parse(ResponseParser.decode((String) content));
		activity.finishWithResult(response.getResultCode(), response.getResultMessage());
	}

	@Override
	public void onFailure(int statusCode, Throwable error, Object content) {
		new AlertDialog.Builder(activity).setMessage("网络连接失败，请重试").setPositiveButton("确定", null).show();
	}
}
