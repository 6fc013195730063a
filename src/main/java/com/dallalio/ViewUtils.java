/*
 * Helpers that find a view by id in an activity or a parent view and set its text, image,
 * listener, adapter, visibility or focus, plus builders for simple alert dialogs. Most helpers do
 * nothing when the activity or view is null, the id is 0, or the view found is of another type.
 * The static fields hold a shared dialog, the activity it belongs to and a keep flag, and
 * DialogDismissHandler reads them through messageHandler when a message arrives.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils
{
  /**
   * currentActivity must be set before messageHandler handles a message while keepDialog is false,
   * because DialogDismissHandler calls isTaskRoot on it.
   */
  static Activity currentActivity = null;
  static Dialog dialog = null;
  private static Dialog dialog2 = null;
  /**
   * When true, DialogDismissHandler leaves the dialog showing but still drops its reference.
   */
  static boolean keepDialog = false;
  /**
   * Created during class initialization with the no-argument Handler constructor, so it posts to
   * the looper of the thread that first loads ViewUtils.
   */
  protected static Handler messageHandler = new DialogDismissHandler();
  
  /**
   * The EditText checks in this class compare exact classes, so a view whose class is a subclass
   * of EditText is skipped silently.
   */
  public static void addTextWatcher(Activity paramActivity, int paramInt, TextWatcher paramTextWatcher)
  {
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if (localView != null) {
        if (EditText.class == localView.getClass()) {
          ((EditText)localView).addTextChangedListener(paramTextWatcher);
        }
      }
    }
  }
  
  /**
   * Returns the first run of digits in the field, as RandomUtils.parseLeadingInt does, or 0 when
   * the field is missing, empty or has no digits.
   */
  public static int getEditTextInt(Activity paramActivity, int paramInt)
  {
    int i = 0;
    String str = getEditTextValue(paramActivity, paramInt);
    if ((str != null) && (str.length() != 0))
    {
      Matcher localMatcher = Pattern.compile("\\d+").matcher(str);
      if (localMatcher.find()) {
        i = Integer.parseInt(localMatcher.group());
      }
    }
    return i;
  }
  
  public static String getEditTextValue(Activity paramActivity, int paramInt)
  {
    String str = null;
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if ((localView != null) && (localView.getClass() == EditText.class)) {
        str = ((EditText)localView).getEditableText().toString();
      }
    }
    return str;
  }
  
  /**
   * setSelection with the text length puts the cursor after the last character; empty text is left
   * alone.
   */
  public static void moveCursorToEnd(Activity paramActivity, int paramInt)
  {
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if (localView != null) {
        if (EditText.class == localView.getClass())
        {
          String str = ((EditText)localView).getText().toString();
          if ((str != null) && (str.length() != 0)) {
            ((EditText)localView).setSelection(str.length());
          }
        }
      }
    }
  }
  
  /**
   * The view must exist, because the result of findViewById is used without a null check.
   */
  public static void requestFocus(Activity paramActivity, int paramInt)
  {
    if ((paramActivity != null) && (paramInt != 0)) {
      paramActivity.findViewById(paramInt).requestFocus();
    }
  }
  
  /**
   * The view found must be an AdapterView; any other view makes the cast throw ClassCastException.
   */
  public static void setAdapter(Activity paramActivity, int paramInt, ListAdapter paramListAdapter)
  {
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if (localView != null) {
        ((AdapterView)localView).setAdapter(paramListAdapter);
      }
    }
  }
  
  public static void setEditText(Activity paramActivity, int paramInt, String paramString)
  {
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if (localView != null) {
        if (EditText.class == localView.getClass()) {
          ((EditText)localView).setText(paramString);
        }
      }
    }
  }
  
  /**
   * Neither the activity nor the id is checked here, and only a view whose class is exactly
   * TextView gets the HTML text.
   */
  public static void setHtmlText(Activity paramActivity, int paramInt, String paramString)
  {
    View localView = paramActivity.findViewById(paramInt);
    if ((localView != null) && (localView.getClass() == TextView.class)) {
      ((TextView)localView).setText(Html.fromHtml(paramString));
    }
  }
  
  public static void setImageResource(Activity paramActivity, int paramInt1, int paramInt2)
  {
    if ((paramActivity != null) && (paramInt1 != 0))
    {
      View localView = paramActivity.findViewById(paramInt1);
      if ((localView != null) && ((localView instanceof ImageView))) {
        ((ImageView)localView).setImageResource(paramInt2);
      }
    }
  }
  
  public static void setOnClickListener(Activity paramActivity, int paramInt, View.OnClickListener paramOnClickListener)
  {
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if (localView != null) {
        localView.setOnClickListener(paramOnClickListener);
      }
    }
  }
  
  /**
   * Id 0 is not filtered out here, and the view found must be an AdapterView or the cast throws.
   */
  public static void setOnItemClickListener(Activity paramActivity, int paramInt, AdapterView.OnItemClickListener paramOnItemClickListener)
  {
    if (paramActivity != null)
    {
      View localView = paramActivity.findViewById(paramInt);
      if (localView != null) {
        ((AdapterView)localView).setOnItemClickListener(paramOnItemClickListener);
      }
    }
  }
  
  /**
   * The check uses instanceof, so subclasses of TextView, EditText among them, also get the text.
   */
  public static void setTextView(Activity paramActivity, int paramInt, String paramString)
  {
    if ((paramActivity != null) && (paramInt != 0))
    {
      View localView = paramActivity.findViewById(paramInt);
      if ((localView != null) && ((localView instanceof TextView))) {
        ((TextView)localView).setText(paramString);
      }
    }
  }
  
  /**
   * Works like setHtmlText but searches inside the given view rather than an activity.
   */
  public static void setViewHtmlText(View paramView, int paramInt, String paramString)
  {
    View localView = paramView.findViewById(paramInt);
    if ((localView != null) && (localView.getClass() == TextView.class)) {
      ((TextView)localView).setText(Html.fromHtml(paramString));
    }
  }
  
  public static void setViewImageResource(View paramView, int paramInt1, int paramInt2)
  {
    if ((paramView != null) && (paramInt1 != 0))
    {
      View localView = paramView.findViewById(paramInt1);
      if ((localView != null) && ((localView instanceof ImageView))) {
        ((ImageView)localView).setImageResource(paramInt2);
      }
    }
  }
  
  public static void setViewOnClickListener(View paramView, int paramInt, View.OnClickListener paramOnClickListener)
  {
    if ((paramView != null) && (paramInt != 0))
    {
      View localView = paramView.findViewById(paramInt);
      if (localView != null) {
        localView.setOnClickListener(paramOnClickListener);
      }
    }
  }
  
  public static void setViewText(View paramView, int paramInt, String paramString)
  {
    if ((paramView != null) && (paramInt != 0))
    {
      View localView = paramView.findViewById(paramInt);
      if ((localView != null) && ((localView instanceof TextView))) {
        ((TextView)localView).setText(paramString);
      }
    }
  }
  
  /**
   * true makes the view VISIBLE and false makes it GONE, which also removes its layout space; the
   * activity must be non-null.
   */
  public static void setVisible(Activity paramActivity, int paramInt, boolean paramBoolean)
  {
    View localView = paramActivity.findViewById(paramInt);
    if (localView != null) {
      localView.setVisibility(paramBoolean ? 0 : 8);
    }
  }
  
  /**
   * The dialog cannot be cancelled with back, so the user must press one of its two fixed-label
   * buttons; a null listener just closes it.
   */
  public static void showConfirmDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener1, DialogInterface.OnClickListener paramOnClickListener2)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
    localBuilder.setTitle(paramString1).setMessage(paramString2).setCancelable(false).setPositiveButton("确定", paramOnClickListener1).setNegativeButton("取消", paramOnClickListener2);
    localBuilder.create().show();
  }
  
  public static void showDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener)
  {
    showTitledDialog(paramContext, paramString1, paramString2, "确定", paramOnClickListener);
  }
  
  /**
   * Uses an empty title, the fixed button label and DismissClickListener2.
   */
  public static void showMessage(Context paramContext, String paramString)
  {
    showTitledDialog(paramContext, "", paramString, "确定", new DismissClickListener2());
  }
  
  /**
   * Nothing is shown when the message is null, and a null title or button text just leaves that
   * part out.
   */
  public static void showTitledDialog(Context paramContext, String paramString1, String paramString2, String paramString3, DialogInterface.OnClickListener paramOnClickListener)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramContext);
    if (paramString1 != null) {
      localBuilder.setTitle(paramString1);
    }
    if (paramString2 != null)
    {
      localBuilder.setMessage(paramString2);
      if (paramString3 != null) {
        localBuilder.setPositiveButton(paramString3, paramOnClickListener);
      }
      localBuilder.create().show();
    }
  }
}
