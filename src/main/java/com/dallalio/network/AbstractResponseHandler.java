/*
 * Turns the raw ResponseListener callbacks into typed results. onMessage logs the reply and, only
 * when the HTTP code is 200, parses the body into a BaseResponse subclass chosen by the request
 * type. It then passes the result to the subclass's onResult. onException logs the error and
 * forwards it to onFailure. Subclasses implement only onResult and onFailure.
 */
package com.dallalio.network;

import com.dallalio.order.AdListResponse;
import com.dallalio.order.AuthResponse;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.DateListResponse;
import com.dallalio.order.IssueListResponse;
import com.dallalio.order.ResultResponse;
import com.dallalio.order.SyndicateListResponse;
import com.dallalio.order.TicketListResponse;

import org.apache.http.Header;

public abstract class AbstractResponseHandler implements ResponseListener {

    /**
     * Returns null for null content. Otherwise it creates the response type for what and calls
     * parse on it. For example, what 3 gives a TicketListResponse, 6 and 7 both give a
     * SyndicateListResponse, and any unlisted value falls back to a plain BaseResponse.
     */
    BaseResponse parseResult(int what, String content) {

        if (content == null) {
            return null;
        }

        BaseResponse response;
        // what values match the request types registered in ApiUrls
        switch(what) {
            case 1:
                response = new DateListResponse();
                break;

            case 2:
                response = new ResultResponse();
                break;

            case 3:
                response = new TicketListResponse();
                break;

            case 4:
                response = new IssueListResponse();
                break;

            case 5:
                response = new AdListResponse();
                break;

            case 6:
                response = new SyndicateListResponse();
                break;

            case 7:
                response = new SyndicateListResponse();
                break;

            case 8:
                response = new AuthResponse();
                break;

            default:
                response = new BaseResponse();
                break;
        }
        response.parse(content);
        return response;
    }

    public abstract void onResult(int what, int code, BaseResponse response, Object userData);

    @Override
    public void onMessage(int what, int code, String content, Header[] header, Object userData) {
        //Log response content for debug use
        System.out.println("\n-------------onMessage begin---------------------");
        System.out.println("what:" + what);
        System.out.println("code:" + code);
        System.out.println("content:" + content);
        System.out.println("-------------onMessage end-----------------------\n");

        // onResult can get null here: for any non-200 code, and for a 200 whose content is null.
        // Implementations must handle both cases.
        BaseResponse r = (code == 200) ? parseResult(what, content) : null;
        onResult(what, code, r, userData);
    }

    public abstract void onFailure(int what, Exception ex, Object userData);

    @Override
    public void onException(int what, Exception ex, Object userData) {
        //Log exception for debug use
        System.out.println("\n-------------onException begin---------------------");
        System.out.println("what:" + what);
        System.out.println("Exception:" + ex.getMessage());
        System.out.println("-------------onException end-----------------------\n");

        // userData passes through unchanged, so the caller can match the failure to its request.
        onFailure(what, ex, userData);
    }
}
