/*
 * Day label that switches between active and inactive styling: an active day gets the active text
 * color and a circular background, and an inactive one gets the inactive color and no background.
 */
package com.quanobex.moonworshipper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.utils.ColorUtils;
import com.thebrownarrow.customfont.CustomFontTextView;

public class DayTextView extends CustomFontTextView
{
	public DayTextView(Context context)
	{
		super(context);
		init();
	}

	public DayTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public DayTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{

	}

	public void setActive(boolean active)
	{
		final int textColor = active ? R.color.day_text_active : R.color.day_text_inactive;
		// Resource id 0 makes setBackgroundResource remove the background.
		final int bgResource = active ? R.drawable.circle_day : 0;

		setTextColor(ColorUtils.getColor(getContext(), textColor));
		setBackgroundResource(bgResource);
	}
}
