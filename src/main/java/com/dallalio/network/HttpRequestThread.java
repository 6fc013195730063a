/*
 * Runs one POST request on its own thread. run marks the thread as running, and execute builds the
 * request with a JSON content type and a DES-encrypted, hex-encoded body. It sends the request
 * with the manager's timeout, reads and decodes the body on a 200 or uses the reason phrase
 * otherwise, and reports the result to the listener. cancel clears the running flag and the
 * callback and aborts the POST. onResponse and onError check both, so any result that arrives
 * after a cancel is dropped. When a request finishes normally, the thread removes itself from the
 * manager through manager.cancel(url).
 */
package com.dallalio.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.dallalio.util.DesCipher;
import com.dallalio.util.ZipStringDecoder;

public class HttpRequestThread extends Thread {

    /**
     * The manager supplies the timeout and owns the per-URL map this thread removes itself from.
     */
    final RequestTaskManager manager;

    private int what = 0;
    private String url = null;
    private String requestBody = null;
    private ResponseListener callback = null;
    private HttpPost post = null;
    private Boolean running = false;
    private Object userData = null;

    public HttpRequestThread(RequestTaskManager p, int what, String url, String postBody, ResponseListener callback, Object userData) {
        super();
        manager = p;
        this.what = what;
        this.url = url;
        this.requestBody = postBody;
        this.callback = callback;
        this.userData = userData;
    }

    /**
     * cancel may be called from another thread while execute is blocked. post.abort() ends the
     * pending client.execute, and the resulting exception reaches onError, where it is dropped
     * because running is now false and callback is null.
     */
    public void cancel() {
        this.setRunning(false);

        this.callback = null;
        if (post != null) {
            post.abort();
        }
        post = null;
        url = null;
        requestBody = null;

        System.gc();
    }


    protected void onResponse(int code, String body, Header[] headers) {
        // Both checks are needed: callback becomes null after cancel, and running is false after
        // cancel or once run has ended.
        if (callback != null && this.running) {
            callback.onMessage(this.what, code, body, headers, userData);
        }
        return;
    }

    protected void onError(Exception ex) {
        if (callback != null && this.running) {
            callback.onException(this.what, ex, userData);
        }
        return;
    }

    public void setRunning(boolean value) {
        synchronized (running) {
            this.running = value;
        }
    }

    protected boolean isRunning() {
        synchronized (running) {
            return this.running;
        }
    }

    protected void execute() {
        // run sets running before execute, so this error still reaches the listener's onException.
        if (url == null || "".equals(url)) {
            onError(new Exception("url error!"));
            return;
        }

        post = new HttpPost(url);
        post.setHeader("Content-Type", "application/json;charset=UTF-8");
        // Turning off Expect: 100-continue sends the body at once. The Connection: close header
        // stops the connection from being kept open.
        post.getParams().setBooleanParameter("http.protocol.expect-continue", false);
        post.setHeader("Connection", "close");

        try {
            // A null or empty body sends a POST with no entity. Otherwise the text is
            // DES-encrypted and then hex-encoded before it is sent.
            if (requestBody != null && requestBody.length() > 0) {
                requestBody = DesCipher.toHex(DesCipher.desEncrypt(requestBody, DesCipher.DES_KEY));
                HttpEntity e = new StringEntity(requestBody, "UTF-8");
                post.setEntity(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
            return;
        }
        DefaultHttpClient client = new DefaultHttpClient();
        HttpParams hps = client.getParams();
        // Both the connect timeout and the read timeout get timeoutMs (20000 ms).
        HttpConnectionParams.setSoTimeout(hps, this.manager.timeoutMs);
        HttpConnectionParams.setConnectionTimeout(hps, this.manager.timeoutMs);
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, this.manager.timeoutMs);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, this.manager.timeoutMs);

        try {
            HttpResponse response = client.execute(post);
            int code = response.getStatusLine().getStatusCode();
            String responseBody = null;
            Header[] headers = null;
            if (code == 200) {
                HttpEntity entity = response.getEntity();
                // A missing Content-Encoding header gives "", so the stream is read as is. Only
                // "gzip", in any letter case, gets unwrapped.
                String contentEncoding = (entity != null && entity.getContentEncoding() != null) ? entity.getContentEncoding().getValue() : "";
                headers = response.getAllHeaders();
                StringBuffer sb = new StringBuffer();
                InputStream in = entity.getContent();
                if ("gzip".equalsIgnoreCase(contentEncoding)) {
                    in = new GZIPInputStream(in);
                }

                InputStreamReader isr = new InputStreamReader(in);
                char[] buff = new char[4096];
                int len = 0;
                // A cancel stops the read loop early and leaves a partial body. onResponse then
                // drops that body because running is false.
                while (isRunning() && (len = isr.read(buff)) > 0) {
                    sb.append(buff, 0, len);
                }
                // The collected text goes through ZipStringDecoder.decode before it is delivered.
                responseBody = ZipStringDecoder.decode(sb.toString());
                in.close();
                isr.close();
                System.gc();
            } else {
                // For a non-200 code, headers stay null and the body is the reason phrase. For
                // example, a 404 usually gives "Not Found".
                responseBody = response.getStatusLine().getReasonPhrase();
            }
            onResponse(code, responseBody, headers);
        }
        catch (ClientProtocolException e) {
            e.printStackTrace();
            onError(e);
        }
        catch (IOException e) {
            e.printStackTrace();
            onError(e);
        }

        // If the thread is still running, it was not cancelled. It removes its own map entry, and
        // the manager then calls cancel on it, which clears fields only after the result has been
        // delivered.
        if (isRunning()) {
            manager.cancel(url);
        }
        post = null;
    }

    @Override
    public void run() {
        this.setRunning(true);
        this.execute();
        // The flag is cleared after execute so that no callback fires once the thread has ended.
        this.setRunning(false);
    }
}
