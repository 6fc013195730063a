/*
 * A static helper that shows an AlertDialog with a title, a message and a positive button. A
 * negative button is added only when a cancel title is given. If the message contains the fixed
 * phrase, the positive button opens LoginActivity instead of running the caller's OK listener.
 * This gives four builder branches in all.
 */
package com.dallalio.commonviews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

  /**
   * 显示对话框
   *
   * @param context Activity或其他上下文
   * @param title 标题
   * @param message 提示文本
   * @param btnOkTitle 确认按钮上的文本
   * @param btnCancelTitle 取消按钮上的文本 不提供则不显示取消按钮
   * @param btnOkEvent 确认按钮的事件
   * @param btnCancelEvent 取消按钮的事件
   */
  public static void showDialog(Context context, String title, String message, String btnOkTitle, String btnCancelTitle,DialogInterface.OnClickListener btnOkEvent, DialogInterface.OnClickListener btnCancelEvent) {
    // 长时间未操作的提示：确认按钮跳转到登录页
    if(btnCancelTitle == null) {
      // Calling contains on a null message throws NullPointerException, so callers must always
      // pass a message. In this branch btnOkEvent is dropped.
      if(message.contains("长时间未操作")){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOkTitle, new LoginClickListener(context)).show();

      }else {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOkTitle, btnOkEvent).show();
      }
    } else {
      // Same phrase check as the one-button case, but this branch uses LoginRedirectListener. The
      // caller's cancel listener is still attached to the negative button.
      if(message.contains("长时间未操作")){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOkTitle, new LoginRedirectListener(context))
                .setNegativeButton(btnCancelTitle, btnCancelEvent).show();
      }else {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOkTitle, btnOkEvent)
                .setNegativeButton(btnCancelTitle, btnCancelEvent).show();
      }
    }
  }
}
