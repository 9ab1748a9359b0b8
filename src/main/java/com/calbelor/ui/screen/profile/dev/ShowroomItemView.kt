package com.calbelor.ui.screen.profile.dev

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * One showroom row: a line of text that the showrooms title and click.
 */
class ShowroomItemView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
