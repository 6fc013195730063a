/*
 * Background task that sends the registration request for the phone number and the password typed
 * on the set-password screen. run fills a DealerRegistration, builds XML with
 * RequestBuilder.buildPhoneRegistration and waits for the SocketClient reply. It then posts the
 * reply to registerHandler as message 0.
 */
package com.dallalio.register;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.DealerRegistration;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

class SetPasswordRequest implements Runnable {
    final RegisterSetPasswordActivity setPasswordActivity;

    SetPasswordRequest(RegisterSetPasswordActivity setPasswordActivity) {
        this.setPasswordActivity = setPasswordActivity;
    }

    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId("");
        header.setExtraField("");

        DealerRegistration register = new DealerRegistration();
        // The phone number fills both the user name and the phone field below.
        register.setUserName(this.setPasswordActivity.phone);
        // The new password and, further down, phonePassword each go through
        // DesEncryptor.encryptParam before they are placed in the request.
        register.setUserPwd(DesEncryptor.encryptParam(this.setPasswordActivity.passwordInput.getText().toString()));
        // The area code is the fixed value "5301" for every registration sent from here; the other
        // profile fields below are filled with empty strings.
        register.setAreaCode("5301");
        register.setUserAreaRegion("");
        register.setRealName("");
        register.setDealerName("");
        register.setCertifyNo("");
        register.setBossName("");
        register.setDealerAddress("");
        register.setPhone(this.setPasswordActivity.phone);
        register.setLicenseNo("");
        register.setTaxNo("");
        register.setProtocolNo("");
        register.setBankAccount("");
        register.setGrade("");
        register.setPostCode("");
        register.setIndustry("");
        register.setComments("");
        register.setPhonePwd(DesEncryptor.encryptParam(this.setPasswordActivity.phonePassword));
        // The referral text is read straight from referralInput without encryption, so an empty
        // field sends an empty spread code.
        register.setSpreadCode(this.setPasswordActivity.referralInput.getText().toString());

        String xml = RequestBuilder.buildPhoneRegistration(header, register);

        String response = new SocketClient().sendMessage(this.setPasswordActivity, xml);
        this.setPasswordActivity.registerHandler.obtainMessage(0, response)
                .sendToTarget();
    }
}
