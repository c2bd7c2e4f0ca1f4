// Stand-in for the JMessage UI kit's ConversationListActivity (chat UI; not served by any
// registry): the conversations tab. With no chat server there are no conversations, so it shows
// an empty list.
package cn.jmessage.android.uikit.chatting;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ConversationListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		ListView list = new ListView(this);
		TextView empty = new TextView(this);
		empty.setText("暂无会话");
		empty.setTextColor(0xFF808080);
		empty.setGravity(Gravity.CENTER);
		root.addView(list);
		root.addView(empty);
		list.setEmptyView(empty);
		setContentView(root);
	}
}
