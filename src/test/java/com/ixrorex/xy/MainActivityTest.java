/*
 * Robolectric tests drive MainActivity through its views. They check the starting screen, the text
 * the copy button puts on the clipboard from the two input fields, and the exit confirmation that
 * the back key opens. The dialog test uses back() to press the key and fetch the newest dialog,
 * then click() to press a dialog button and let the results run. It does this twice.
 */
package com.ixrorex.xy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new test instance for every test method, so each test gets its own freshly
	 * started activity.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void screenOpens() {
		assertEquals("撤回恶搞", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
		assertNotNull(activity.findViewById(R.id.text_input_layout));
		assertNotNull(activity.findViewById(R.id.edit_text2));
		assertEquals("复制", ((TextView) activity.findViewById(R.id.mainButton1)).getText());
	}

	@Test
	public void copyPutsOverriddenTextOnClipboard() {
		((EditText) activity.findViewById(R.id.edit_text)).setText("hi ");
		((EditText) activity.findViewById(R.id.edit_text2)).setText("a\uD83D\uDE00b");
		activity.findViewById(R.id.mainButton1).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// Worked example: the second field "a😀b" is reversed by code point to "b😀a", so the
		// surrogate pair keeps its order. It is wrapped in U+202E (right-to-left override) and
		// U+202D (left-to-right override), then added after the first field's "hi ".
		assertEquals("hi \u202eb\uD83D\uDE00a\u202d", clipboard.getText().toString());
		assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeLeaving() {
		Dialog dialog = back();
		assertEquals("提示:", ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
		assertEquals("确定退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText());
		// button2 is the negative button, so the activity must stay open.
		click(dialog, android.R.id.button2);
		assertFalse(activity.isFinishing());
		// A second back press opens a new dialog, and its positive button1 finishes the activity.
		click(back(), android.R.id.button1);
		assertTrue(activity.isFinishing());
	}

	private Dialog back() {
		// Sends a full press, down then up, so the activity gets whichever event it acts on.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	private void click(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		// Runs the work the click posted to the main looper, so its effects show before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reverseKeepsEmptyAndRejectsNull() {
		assertEquals("", MainActivity.reverse(""));
		// Null input throws NullPointerException instead of giving null back.
		assertThrows(NullPointerException.class, () -> MainActivity.reverse(null));
	}
}
