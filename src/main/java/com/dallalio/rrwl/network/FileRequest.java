/*
 * Reads a whole file, Base64-encodes it and cuts the text into numbered chunks stored as UserInfo
 * records: chunk text in name, extension in level, cleaned base name in id, sequence number in
 * avatar. This all happens in the constructor, so a FileRequest either holds every chunk or is
 * never created; execute then hands the chunks, name and prefix to FileTask.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.dallalio.DallaLioApp;
import com.dallalio.rrwl.model.UserInfo;

import java.io.FileInputStream;
import java.util.ArrayList;

public class FileRequest {
    Context context;
    Handler handler;
    int what;
    String fileName;
    String prefix;

    public FileRequest(Context context, String filePath, String prefix) {
        this.context = context;
        this.prefix = prefix;

        // A file that cannot be read throws IllegalStateException here, so no request is made.
        encodeFile(filePath);
    }

    // 切割数据的大小
    private int chunkSize = 29000;
    /**
     * Field initializers run before the constructor body, so chunkSize and this list are set when
     * encodeFile runs, even though they are declared below the constructor.
     */
    ArrayList chunks = new ArrayList();

    /**
     * 将文件内容进行转换成base64码
     * @param filePath
     */
    private void encodeFile(String filePath) {
        // A path with no dot, or with its last dot before its last slash, makes substring throw;
        // the catch rethrows that as IllegalStateException.
        try {
            // base64的文件内容
            String base64;
            // 获取文件名
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            fileName = DallaLioApp.stripSpecialChars(fileName);

            // 读取文件内容
            FileInputStream input = new FileInputStream(filePath);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);

            // DEFAULT mode inserts line breaks into the output, and those characters count toward
            // each chunk's length.
            base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
            input.close();

            // 总共有多少块
            int total = base64.length() / chunkSize;
            // 获取文件名
            String id = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
            id = DallaLioApp.stripSpecialChars(id);
            // 获取文件类型
            String type = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());

            // Example: 65000 Base64 characters give total 2, so chunks 0 and 1 hold 29000 each;
            // count ends at 2, and since 58000 < 65000 the last 7000 form chunk 2. An empty file
            // yields no chunks.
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
            throw new IllegalStateException("Cannot read face file: " + filePath, e);
        }
    }

    public void execute(int what, Handler handler) {
        this.what = what;
        this.handler = handler;
        new Thread(new FileTask(this)).start();
    }
}
