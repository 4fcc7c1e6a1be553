/*
 * FrameLayout that turns an over-scroll of its first child into a refresh or a load-more.
 * Intercepting chooses a drag direction once the content can scroll no further that way;
 * onTouchEvent then moves content, header and footer together through moveTo and updates the
 * header or footer text. Releasing past triggerHeight puts the view in the working state and calls
 * the listener. Until onFinishFreshAndLoad resets it, canDrag blocks new drags.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载的容器。布局里放一个可滚动的子 View；子 View 到顶时下拉、到底时上拉，
 * 拉过头部的高度再松手就回调 onRefresh / onLoadmore，数据回来后调用 onFinishFreshAndLoad 收起。
 */
public class SpringView extends FrameLayout {

	/**
	 * These are indices into SimpleHeader's text array, so they must stay 0, 1 and 2.
	 */
	static final int STATE_PULL = 0;
	static final int STATE_READY = 1;
	static final int STATE_WORKING = 2;

	public enum Type {
		/** 头部、尾部跟着内容一起移动 */
		FOLLOW
	}

	public interface OnFreshListener {
		void onRefresh();

		void onLoadmore();
	}

	private OnFreshListener listener;
	private SimpleHeader header;
	private SimpleFooter footer;
	private View content;
	/**
	 * System touch slop: the finger must move farther than this before a drag direction is chosen.
	 */
	private final int touchSlop;
	/** 头部、尾部的高度，也是触发刷新要拉的距离 */
	private final int triggerHeight;
	private float downY;
	/** 1 下拉，-1 上拉，0 没在拖 */
	private int dragging;
	/**
	 * Current translation of the content: positive when pulled down, negative when pulled up.
	 */
	private float offset;
	/**
	 * True from the release that fires a callback until onFinishFreshAndLoad, and blocks new drags
	 * meanwhile.
	 */
	private boolean working;

	public SpringView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The content is the first child at inflation; header and footer are added later, so they
		// never take its index.
		content = getChildAt(0);
	}

	/** 只有 FOLLOW 一种 */
	public void setType(Type type) {
	}

	public void setListener(OnFreshListener listener) {
		this.listener = listener;
	}

	public void setHeader(SimpleHeader header) {
		if (this.header != null) {
			removeView(this.header);
		}
		this.header = header;
		// The header sits at the top edge with trigger height; moveTo shifts it up by
		// triggerHeight, so it slides into view as the content is pulled down.
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP));
		// Brings a replaced header to the current offset at once rather than leaving it at rest.
		moveTo(offset);
	}

	public void setFooter(SimpleFooter footer) {
		if (this.footer != null) {
			removeView(this.footer);
		}
		this.footer = footer;
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));
		moveTo(offset);
	}

	/**
	 * 刷新或加载结束，收起头部和尾部
	 */
	public void onFinishFreshAndLoad() {
		working = false;
		moveTo(0);
		if (header != null) {
			header.setState(STATE_PULL);
		}
		if (footer != null) {
			footer.setState(STATE_PULL);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!canDrag()) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = 0;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			checkDrag(ev);
		}
		// Once dragging is non-zero the gesture is taken from the child, and later moves arrive in
		// onTouchEvent.
		return dragging != 0;
	}

	private boolean canDrag() {
		return listener != null && !working && content != null;
	}

	/**
	 * 内容到顶还往下拉就是下拉，到底还往上拉就是上拉
	 */
	private void checkDrag(MotionEvent ev) {
		float dy = ev.getY() - downY;
		// canScrollVertically(-1) being false means the content is at its top, so a downward move
		// past the slop starts a pull; with no header (or no footer for the upward case) that
		// direction never starts.
		if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
			dragging = 1;
		} else if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
			dragging = -1;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Returning true on down keeps later moves coming here when no child took the
				// touch.
				downY = ev.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (dragging == 0 && canDrag()) {
					checkDrag(ev);
				}
				if (dragging != 0) {
					// 拉动的距离减半，手感有阻力；只能朝开始拖的方向拉
					float dy = (ev.getY() - downY) / 2;
					// Clamped to the starting direction: a pull down that goes back above its
					// start stays at 0 and never shows the footer.
					moveTo(dragging > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
					int state = Math.abs(offset) >= triggerHeight ? STATE_READY : STATE_PULL;
					if (dragging > 0) {
						header.setState(state);
					} else {
						footer.setState(state);
					}
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A callback fires only when the offset reached triggerHeight; a shorter drag
				// springs back to 0.
				if (dragging != 0 && Math.abs(offset) >= triggerHeight) {
					working = true;
					// dragging * triggerHeight holds the header fully in view (positive) or the
					// footer fully in view (negative) while working.
					moveTo(dragging * triggerHeight);
					if (dragging > 0) {
						header.setState(STATE_WORKING);
						listener.onRefresh();
					} else {
						footer.setState(STATE_WORKING);
						listener.onLoadmore();
					}
				} else if (dragging != 0) {
					moveTo(0);
				}
				// Cleared on every release or cancel, so the next gesture has to pick its
				// direction again.
				dragging = 0;
				return true;
		}
		// Other actions, such as a second pointer, go to FrameLayout's default handling.
		return super.onTouchEvent(ev);
	}

	/**
	 * At offset 0 the header rests at -triggerHeight and the footer at +triggerHeight, just
	 * outside the edges; at offset 60px the header is at 0 and fully shown.
	 */
	private void moveTo(float offset) {
		this.offset = offset;
		if (content != null) {
			content.setTranslationY(offset);
		}
		if (header != null) {
			header.setTranslationY(offset - triggerHeight);
		}
		if (footer != null) {
			footer.setTranslationY(offset + triggerHeight);
		}
	}
}
