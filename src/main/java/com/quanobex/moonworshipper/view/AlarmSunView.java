/*
 * Animates a sun view vertically from a start offset supplied by a SunLayoutProvider.
 * setPositionProvider must come first: it hides the view until the first layout pass, places it at
 * the provider's start Y, then begins a slow 20-second rise. After that, rise, settle and sink
 * retarget the translation, and the slow rise, rise and settle store their animator so
 * cancelAnimation can stop it.
 */
package com.quanobex.moonworshipper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class AlarmSunView extends FrameLayout
{
	/**
	 * Supplies the sun's resting translation and size; every animation method reads it, so calling
	 * them before setPositionProvider throws a NullPointerException.
	 */
	public interface SunLayoutProvider
	{
		int getSunStartY();
		float getSunSize();
	}

	private SunLayoutProvider positionProvider;
	private ViewPropertyAnimator animator;

	public AlarmSunView(Context context)
	{
		super(context);
	}

	public AlarmSunView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AlarmSunView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public AlarmSunView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setPositionProvider(SunLayoutProvider positionProvider)
	{
		this.positionProvider = positionProvider;

		setAlpha(0);

		// Waiting for layout makes getHeight nonzero for the offsets, and removing the listener
		// inside the callback keeps this to a single run.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				setAlpha(1);

				setTranslationY(AlarmSunView.this.positionProvider.getSunStartY());

				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				startSlowRise();
			}
		});
	}

	public void cancelAnimation()
	{
		if(animator != null)
		{
			animator.cancel();
		}
	}

	private void startSlowRise()
	{
		// Uses integer division: a height of 700 and a start of 500 give a target of 500 - 100 =
		// 400.
		animator = animate()
				.translationY(positionProvider.getSunStartY() - getHeight() / 7)
				.setDuration(20000)
				.setInterpolator(new DecelerateInterpolator());

		animator.start();
	}

	public void sink()
	{
		animate()
				.translationY(getHeight() / 2 + positionProvider.getSunSize() / 2)
				.setInterpolator(new DecelerateInterpolator())
				.setDuration(300)
				.start();
	}

	public void rise()
	{
		if(animator != null)
		{
			animator.cancel();
		}

		// Lifts by a quarter of the height, higher than the resting seventh: a height of 700 and a
		// start of 500 give 325, and settle returns the sun to 400.
		animator = animate()
				.translationY(positionProvider.getSunStartY() - getHeight() / 4)
				.setInterpolator(new DecelerateInterpolator())
				.setDuration(1000);

		animator.start();
	}

	public void settle()
	{
		if(animator != null)
		{
			animator.cancel();
		}

		animator = animate()
				.translationY(positionProvider.getSunStartY() - getHeight() / 7)
				.setInterpolator(new DecelerateInterpolator())
				.setDuration(1000);

		animator.start();
	}

}
