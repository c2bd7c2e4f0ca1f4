// Stand-in for the JMessage UI kit's CircleImageView (chat UI; not served by any registry): an
// ImageView; the app hands it bitmaps it has already rounded.
package cn.jmessage.android.uikit.chatting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
