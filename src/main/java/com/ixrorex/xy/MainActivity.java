/*
 * Joins the first field's text with the second field's text reversed, wrapped in bidi override
 * marks, puts the result on the clipboard and shows a toast. The inner listener classes use the
 * enclosing activity's fields and services, so the button's listener can only work once onCreate
 * has bound the views. The back key asks for confirmation before the activity finishes.
 */
package com.ixrorex.xy;

import adrt.ADRTLogCatReader;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity {
	private TextInputLayout textInputLayout;
	private TextInputLayout textInputLayout2;

	private EditText editText;
	private EditText editText2;

	private TextView tv;

	/**
	 * Overwritten on each button click and holding only the latest values; nothing clears them.
	 */
	private String sourceText;
	private String reversedText;
	private String combinedText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("撤回恶搞");
		toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		setSupportActionBar(toolbar);

		textInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
		textInputLayout2 = (TextInputLayout) findViewById(R.id.text_input_layout2);

		editText = (EditText) findViewById(R.id.edit_text);
		editText2 = (EditText) findViewById(R.id.edit_text2);

		Button button = (Button) findViewById(R.id.mainButton1);
		button.setOnClickListener(new CopyClickListener());
	}

	/**
	 * Reverses by code point, so "abc" gives "cba" and an empty string gives an empty one. A
	 * surrogate pair, such as an emoji, stays whole, and a null argument
	 * throws NullPointerException.
	 */
	public static String reverse(String text) {
		return new StringBuffer(text).reverse().toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted, and returning true consumes it so the activity stays
		// open unless the positive button is pressed. The negative button has a null listener, so
		// it just dismisses the dialog, and other keys fall through to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("提示:");
			alertDialog.setMessage("确定退出吗？");
			alertDialog.setPositiveButton("确定", new ExitConfirmListener());
			alertDialog.setNegativeButton("取消", null);
			alertDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
 class ExitConfirmListener implements DialogInterface.OnClickListener {
  /**
   * Captures the enclosing activity so onClick can finish it; which button was pressed is ignored
   * because this listener is attached only to the positive button.
   */
  private final MainActivity mainActivity = MainActivity.this;

  public void onClick(DialogInterface dialog, int which) {
   mainActivity.finish();
  }
 }

	class CopyClickListener implements View.OnClickListener {
  	private final MainActivity mainActivity = MainActivity.this;

		public void onClick(View view) {
         sourceText = editText.getText().toString();
		
		// Example: fields "hi" and "abc" give "hi" + U+202E + "cba" + U+202D; a renderer honouring
		// the override draws "cba" right to left, so it shows as "abc" again.
		reversedText = reverse(editText2.getText().toString());

		// right-to-left override before the reversed text, left-to-right override after it
		combinedText = sourceText + '\u202e' + reversedText + '\u202d';
		
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		// Replaces whatever the clipboard held with plain text.
		clipboard.setText(combinedText);

		System.out.println(combinedText);
		
		Toast.makeText(mainActivity, "已复制到剪切板", Toast.LENGTH_LONG).show();
     	}
	}
}
