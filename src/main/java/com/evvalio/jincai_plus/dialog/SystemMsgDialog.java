/*
 * Shows a message dialog that the back key and outside taps cannot close, with an optional counter
 * and a body that may contain HTML with images. Its single button closes it and then notifies the
 * listener. The dialog is built and shown in the constructor, so setTitle, setContent and
 * setOnItemClickListener take effect after it is already visible. A listener has to be set before
 * the button is tapped.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.MImageGetter;

public class SystemMsgDialog {
	private AlertDialog dlg;
	private Window window;
	private TextView tv_title;
	private TextView button_yes;
	private TextView tv_content;
	private Context context;
	private SystemMsgDialog.OnItemClickListener listener;
	/**
	 * Zero-based position of the message, displayed one higher.
	 */
	private int index;
	private TextView tv_num;

	public SystemMsgDialog(Context context, int index) {
		this.context = context;
		this.index = index;
		initView();
	}

	public void initView() {
		dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
		dlg.show();
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		window = dlg.getWindow();
		window.setContentView(R.layout.dialog_system_msg);
		tv_title = window.findViewById(R.id.tv_dialog_title);
		tv_content = window.findViewById(R.id.tv_dialog_content);
		button_yes = window.findViewById(R.id.tv_ok);
		tv_num=window.findViewById(R.id.tv_num);

		// For example, index 2 shows "3", while index 0 or a negative value hides the counter
		// entirely.
		if (index>0){
			tv_num.setVisibility(View.VISIBLE);
			tv_num.setText(""+(index+1));
		}else {
			tv_num.setVisibility(View.GONE);
		}
		dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		button_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes first, so the listener can open the next dialog without this one still on
				// screen.
				hide();
				listener.OnOkItemClick();
			}
		});
	}


	public void setOnItemClickListener(SystemMsgDialog.OnItemClickListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		if (tv_title != null) {
			tv_title.setText(title);
		}
	}

	public void setContent(String msg) {
		if (tv_content != null) {
			// From API 24 on, the text is parsed as HTML, with MImageGetter supplying images for
			// tv_content. Older versions show the string as is, tags included.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				tv_content.setText(
						Html.fromHtml(msg, new MImageGetter(tv_content, context), null));
			} else {
				tv_content.setText(msg);
			}
		}
	}

	public void hide() {
		if (dlg != null) {
			dlg.hide();
			dlg.cancel();
			dlg.dismiss();
		}
	}

	public interface OnItemClickListener {
		void OnOkItemClick();
	}
}
