/*
 * Shows a full-screen pager over a list of image URLs passed in the intent, opening at a given
 * index. The adapter makes one ImageDetailFragment per URL on demand. A text view shows the
 * current page as number over total. The shown index is saved across recreation and then takes
 * precedence over the intent's index.
 */
package com.melladex.hsygseller.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.widget.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {
	private ImageViewPager mPager;
	private int position;
	List<String> list = new ArrayList<String>();
	private TextView indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		position = getIntent().getIntExtra("position", 0);
		// The list is expected as a Serializable extra under "list"; this cast is unchecked.
		list = (List<String>) getIntent().getSerializableExtra("list");
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), list);

		mPager = (ImageViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int page) {
				
			}
			
			@Override
			public void onPageScrolled(int page, float offset, int offsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				// The indicator is refreshed on scroll-state changes, not in onPageSelected. It
				// shows the current item, counted from 1, over the total count.
				indicator.setText((mPager.getCurrentItem() + 1) + "/" + list.size());
			}
		});
		mPager.setAdapter(mAdapter);
		if (savedInstanceState != null) {
			// A saved index wins over the intent's, so after rotation the user stays on the same
			// page.
			position = savedInstanceState.getInt("position");
			
		}
		
		mPager.setCurrentItem(position);
		
		// Sets the first indicator text, since the listener only fires once scrolling happens;
		// position 2 in a list of five reads "3/5".
		indicator.setText((position + 1) + "/" + list.size());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", mPager.getCurrentItem());
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		public List<String> fileList_ = new ArrayList<String>();

			public ImagePagerAdapter(FragmentManager fm, List<String> list) {
			super(fm);
			this.fileList_= list;
		}

		@Override
		public Fragment getItem(int position) {
			final String url = fileList_.get(position);
			return ImageDetailFragment.newInstance(url);
		}

		@Override
		public int getCount() {
			// A null list gives an empty pager instead of an exception.
			return fileList_ == null ? 0 : fileList_.size();
		}

	}
}
