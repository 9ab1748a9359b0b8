/*
 * Declares an empty class marked @Deprecated with no fields or methods.
 */
package com.calbelor.ui.screen.filters.price.chart;

@Deprecated
public class PriceGraphCalculator {
}
