/*
 * Prepares a task to publish or update. The constructor reads every file whose path is the key of
 * an entry in the order list, Base64-encodes it and appends its numbered chunks to one shared list
 * in file order. Each chunk is tagged with its own file's base name and extension, and numbering
 * restarts at 0 for each file. execute then hands the request to UploadTask.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.dallalio.model.KeyValue;
import com.dallalio.rrwl.model.UserInfo;
import com.dallalio.rrwl.model.UserOrders;

import java.io.FileInputStream;
import java.util.ArrayList;

public class UploadRequest {
    Context context;
    public UserOrders userOrders;
    boolean isUpdate = false;
    int what;
    Handler handler;

    public UploadRequest(Context context, UserOrders userOrders, boolean isUpdate) {
        this.context = context;
        this.userOrders = userOrders;
        this.isUpdate = isUpdate;
        // Runs during construction; chunkSize and chunks are field initializers, so they are
        // already set. Any unreadable file aborts construction with IllegalStateException.
        splitChunks();
    }

    // 切割数据的大小
    private int chunkSize = 29000;
    ArrayList chunks = new ArrayList();

    /**
     * 将每个文件切割成多块
     */
    private void splitChunks() {
        for (int i=0; i<userOrders.getOrders().size(); i++) {
            // Each order entry is cast to KeyValue and its key is used as the file path; an entry
            // of another type throws ClassCastException, which nothing here catches.
            encodeFile(((KeyValue) userOrders.getOrders().get(i)).getKey());
        }
    }

    /**
     * 将文件内容进行转换成base64码
     * @param filePath
     */
    private void encodeFile(String filePath) {
        try {
            // base64的文件内容
            String base64;

            // 读取文件内容
            FileInputStream input = new FileInputStream(filePath);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);

            base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
            input.close();

            // 总共有多少块
            int total = base64.length() / chunkSize;
            // 获取文件名
            String id = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            // 获取文件类型
            String type = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());

            // Example: 30000 Base64 characters give total 1, so one 29000-character chunk is
            // numbered 0; count is then 1, and since 29000 < 30000 the remaining 1000 characters
            // become chunk 1.
            int count = 0;
            for (int i=0; i<total; i++) {
                UserInfo fileDetail = new UserInfo();
                fileDetail.setName(base64.substring(i*chunkSize, i * chunkSize + chunkSize));// 切割成指定的大小
                fileDetail.setLevel(type);// 文件名后缀
                fileDetail.setId(id);// 文件名
                fileDetail.setAvatar(count++ + "");// 文件序号
                chunks.add(fileDetail);// 加入list集合
            }

            // 判断文件有没有占用最后的空间
            if (count * chunkSize < base64.length()) {
                UserInfo fileDetail = new UserInfo();
                fileDetail.setName(base64.substring(count * chunkSize, base64.length()));// 切割成指定的大小
                fileDetail.setLevel(type);// 文件名后缀
                fileDetail.setId(id);// 文件名
                fileDetail.setAvatar(count + "");// 文件序号
                chunks.add(fileDetail);// 加入list集合
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read order file: " + filePath, e);
        }
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new UploadTask(this)).start();
    }
}
