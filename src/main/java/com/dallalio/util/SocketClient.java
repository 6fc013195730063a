/*
 * Sends one DES-encrypted, hex-encoded request over TCP and polls for the reply until the reply
 * arrives or a timeout passes. sendMessage drives the flow: isNetworkConnected checks
 * connectivity, openSocket resolves the host and hands off to connectWithRetry, and then the
 * message is written and the reply is read. Failures come back as negative-number strings instead
 * of exceptions. getLocalIpAddress is an independent static helper.
 */
package com.dallalio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallalio.DallaLioApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * <p/>
 * 该类用于封装socket通信
 * 发送数据后，将持续检测接收的数据，直到超过设置时间
 * <p/>
 */
public class SocketClient {

    /**
     * 用于标示是否使用固定ip，默认为false，使用域名
     */
    private boolean useFixedAddress = false;

    /**
     * Set by the constructor in fixed-IP mode, or by openSocket after a DNS lookup of host.
     */
    private String serverAddress;
    private int port;
    private int timeout;

    //域名
    private String host;

    /**
     * 初始化必要变量
     */
    public SocketClient() {

        // The field initializer has already run, so the flag picks host-name mode (port 8099,
        // resolved per call) or fixed-IP mode (port 8111).
        if (!useFixedAddress) {
            port = 8099;
            host = "app-server.example";
        }
        else {
            serverAddress = "203.0.113.10";
            port = 8111;
        }


        // Copied once at construction, so later changes to the app-wide value don't affect this
        // client.
        timeout = DallaLioApp.timeoutMillis; //response time out
    }

    /**
     * 获取本机ip地址
     *
     * @return -
     */
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; any
            // exception or no match yields "".
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }
        catch (Exception ex) {

        }
        return "";
    }

    /**
     * 开启socket连接
     *
     * @return -
     */
    private Socket openSocket() {
        Socket socket = null;
        try {

            if (!useFixedAddress) {
                // Resolves the name on every call; a failed lookup throws UnknownHostException,
                // which is caught below, and null is returned.
                serverAddress = java.net.InetAddress.getByName(host).getHostAddress();
            }

            socket = connectWithRetry();
            if (socket == null) {
                // null means all three connect attempts failed; sendMessage turns this into "-2".
                Logger.info("getSocket--> socket connect failed");
                socket = null;
            }

        }
        catch (java.net.UnknownHostException e) {
            Logger.info("getSocket--> e.msg = " + e.getMessage());
        }
        catch (Exception ex) {
            Logger.info("getSocket--> e.msg = " + ex.getMessage());
        }
        return socket;
    }

    private Socket connectWithRetry() {
        Socket socket = null;
        // Up to three attempts with a 3-second connect timeout each, so about 9 seconds at worst
        // before null; each attempt uses a new Socket.
        for (int i = 0; i < 3; ++i) {
            socket = new Socket();

            InetSocketAddress remoteAddr = new InetSocketAddress(serverAddress, port);
            try {
                socket.connect(remoteAddr, 3 * 1000);

                return socket;
            }
            catch (IOException e) {
                Logger.info("connect error e= " + e.getMessage());
            }

            try {
                // Releases the failed attempt's socket before retrying; close errors are ignored.
                socket.close();
            }
            catch (IOException e) {
            }

        }
        return null;
    }

    /**
     * 向服务器发送数据包
     * 同时将接收服务器的数据包，一旦超过指定时间或者接收到数据后停止接收
     *
     * @param context    context
     * @param strMessage 数据包内容
     * @return 服务器响应数据；"-1"无网络；"-2"网络异常，无法socket连接；"-3"接收服务器数据超时或接收失败；"-5"网络异常
     */
    public String sendMessage(Context context, String strMessage) {
        String msgReceved = "";
        Socket socket = null;
        BufferedReader in = null;
        PrintWriter out = null;
        Logger.info("发送数据包：strMessage = " + strMessage);

        try {
            strMessage = DesCipher.toHex(DesCipher.desEncrypt(strMessage, DesCipher.DES_KEY));
            // "#end#" marks the end of the request for the server.
            strMessage = strMessage + "#end#";
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
        try {

            //判断是否有网络连接
            if (!isNetworkConnected(context)) {
                return "-1";
            }

            //创建连接
            socket = openSocket();
            if (socket == null) {
                return "-2";
            }

            // 发送
            out = new PrintWriter(socket.getOutputStream());
            out.print(strMessage);
            // PrintWriter buffers, so without flush the request might not reach the server before
            // the code starts waiting for a reply.
            out.flush();

            // 接收


            boolean msgReceved_f = false;
            boolean timeout_f = false;
            // 尚未收到任何数据时为null
            String received = null;
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // The timeout window starts after the request has been sent.
            long startMillis = System.currentTimeMillis();


            long endMillis = System.currentTimeMillis();


            //接收数据
            while (!msgReceved_f && !timeout_f) {


                //处理接收的数据
                if (socket.getInputStream().available() > 0) {
                    char[] buffer = new char[1024];
                    received = "";
                    // Reads until the server closes the stream (-1) or the accumulated text ends
                    // with the 7-character "#end#\r\n"; the marker stays in received, so the
                    // returned reply includes it.
                    while (true) {

                        int cnt = in.read(buffer);
                        if (cnt == -1) {
                            break;
                        }
                        String s = new String(buffer, 0, cnt);
                        received += s;
                        int len = received.length();
                        if (len > 7) {
                            String e = received.substring(len - 7);
                            if (e.equals("#end#\r\n")) {
                                DallaLioApp.recordEvent("time  接收完成", System.currentTimeMillis(), true);
                                break;
                            }
                        }
                    }
                }

                //判断是否超时
                endMillis = System.currentTimeMillis();
                // Any read pass, even one that ends at once with -1, leaves received non-null,
                // which ends polling.
                if (received != null) {
                    msgReceved_f = true;
                }

                // Both flags can be set in the same pass; for example, with a 5000 ms timeout and
                // data read at 6000 ms, timeout_f wins below and "-3" is returned despite the
                // data.
                if ((endMillis - startMillis) > timeout) {
                    timeout_f = true;
                }
            }


            in.close();
            out.close();

            //超时
            if (timeout_f) {
                msgReceved = "-3";
                DallaLioApp.recordEvent("time  接收数据超时", System.currentTimeMillis(), true);
            }
            else {
                msgReceved = received;
            }

            //接收失败
            if (!msgReceved_f) {
                DallaLioApp.recordEvent("time  接收数据失败", System.currentTimeMillis(), true);
                msgReceved = "-3";
            }
            socket.close();


        }
        catch (UnknownHostException e) {
            // All network and other exceptions after the network check map to "-5".
            msgReceved = "-5";
            DallaLioApp.recordEvent("time  接收网络异常(unknow)" + e.getMessage(), System.currentTimeMillis(), true);
        }
        catch (IOException e) {
            DallaLioApp.recordEvent("time  接收网络异常(io)" + e.getMessage(), System.currentTimeMillis(), true);
            msgReceved = "-5";
        }
        catch (Exception e) {
            DallaLioApp.recordEvent("time  接收网络异常" + e.getMessage(), System.currentTimeMillis(), true);
            msgReceved = "-5";
        }
        finally {
        }

        msgReceved.trim();

        return msgReceved;
    }

    /**
     * 判断当前手机是否有可用网络
     *
     * @param context Context
     * @return result
     */
    public boolean isNetworkConnected(Context context) {
        // True if any reported network is CONNECTED; a missing manager or a null list yields
        // false.
        boolean result = false;
        // 得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 去进行判断网络是否连接
        if (manager != null) {
            NetworkInfo[] netinfo = manager.getAllNetworkInfo();
            if (netinfo != null) {
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }
}
