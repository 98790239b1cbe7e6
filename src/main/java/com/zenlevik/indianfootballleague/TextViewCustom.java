/*
 * Adds no behaviour to TextView; its one constructor is the (Context, AttributeSet) form that
 * layout inflation calls.
 */
package com.zenlevik.indianfootballleague;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewCustom extends TextView {

	public TextViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
