/*
 * Shows one stored message: recipient name, number, body and sender signature, read from the
 * SmsData passed as the "data" extra. onCreate binds the views before calling showSms, which
 * splits the content at the signature.
 */
package com.dallalio.smsmanager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class SMSContentActivity extends Activity
{
  private SmsData sms;
  private TextView recipientView;
  private TextView numberView;
  private TextView contentView;
  private TextView signatureView;

  private void showSms()
  {
    String content = this.sms.getContent();
    this.recipientView.setText(this.sms.getDestName());
    this.numberView.setText(this.sms.getDestNum());
    // The signature is the sender name in 【】 brackets; when it is absent the whole content is
    // shown, indented with two spaces.
    int signatureIndex = content.indexOf("【" + this.sms.getName() + "】");
    if (signatureIndex == -1)
    {
      this.contentView.setText("  " + content);
      return;
    }
    // Everything from the signature's first occurrence to the end goes to the signature view, e.g.
    // "AHelloBC【Shop】" with name "Shop" gives signature "【Shop】" and body "AHelloBC", which the
    // trimming below turns into "Hello".
    String signature = content.substring(signatureIndex, content.length());
    this.signatureView.setText(signature);
    String body = content.replace(signature, "");
    // Drops the first character and the last two of the remaining text; a body of two
    // characters or fewer becomes empty.
    body = body.length() > 2 ? body.substring(1, -2 + body.length()) : "";
    this.contentView.setText("  " + body);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903233);
    ((Button)findViewById(2131296282)).setOnClickListener(new FinishContentClickListener(this));
    this.sms = ((SmsData)getIntent().getSerializableExtra("data"));
    this.recipientView = ((TextView)findViewById(2131297006));
    this.numberView = ((TextView)findViewById(2131297008));
    this.contentView = ((TextView)findViewById(2131296896));
    this.signatureView = ((TextView)findViewById(2131296410));
    showSms();
  }
}
