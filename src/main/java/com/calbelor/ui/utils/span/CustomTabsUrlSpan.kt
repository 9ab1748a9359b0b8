package com.calbelor.ui.utils.span

import android.text.style.URLSpan

/**
 * A link span over [url]; a click opens the page in the browser.
 */
class CustomTabsUrlSpan(url: String) : URLSpan(url)
