/*
 * Fetches a URL with an HTTP GET and returns the response body as text, decoded in the given
 * charset or in UTF-8 by default. Each call builds a new client with a fixed user agent, a
 * 3-second connect timeout and a 5-second read timeout. The body is read line by line, rejoined
 * with the platform line separator, then logged before it is returned.
 */
package com.dallalio.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientUtil {

    public static String httpGet(String url) throws IOException, URISyntaxException {
        return httpGet(url, "utf-8");
    }

    public static String httpGet(String url, String encoding) throws IOException, URISyntaxException {
        BufferedReader in = null;
        try {
            HttpClient client = new DefaultHttpClient();
            // 设置连接超时和 Socket 超时
        
            /**
             * 设置User-Agent
             */
            client.getParams().setParameter(CoreProtocolPNames.USER_AGENT,"android");
            // Timeouts are in milliseconds; exceeding them surfaces to the caller as an
            // IOException.
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000);// 连接建立的超时时间
            HttpConnectionParams.setSoTimeout(httpParams, 5000);// socket read超时设置

            HttpGet get = new HttpGet();
            /**
             * 设置Content-Type
             */
            get.setHeader("Content-Type", "text/plain; charset=utf-8");

            // An invalid URL string throws URISyntaxException before any connection is made.
            get.setURI(new URI(url));

            // The status code is not checked, so the body of any response is returned the same
            // way.
            HttpResponse response = client.execute(get);

            in = new BufferedReader(new InputStreamReader(response.getEntity()
                    .getContent(), encoding));
            StringBuffer sb = new StringBuffer("");
            String line = "";

            String NL = System.getProperty("line.separator");
            while ((line = in.readLine()) != null) {
                // A separator is appended after each line, so line endings are normalised and a
                // non-empty result always ends with one: a body "a\r\nb" yields "a\nb\n" where the
                // separator is \n.
                sb.append(line + NL);
            }
            in.close();
            String page = sb.toString();
            Log.i("page",page);
            System.out.println(page+"page");
            return page;
        } finally {
            // in may already be closed above; closing a BufferedReader twice has no effect, and
            // this also covers the path where reading threw.
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e) {
                    Log.d("BBB",e.toString());
                }
            }
        }
    }

}
