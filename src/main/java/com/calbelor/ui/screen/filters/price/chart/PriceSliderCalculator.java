/*
 * Maps prices onto a 0 to 1 slider through a piecewise-linear scale. The constructor sorts the
 * prices and samples up to breakPointsCount + 1 of them, evenly spaced by index, as pivots. Pivot
 * i sits at slider position i / (pivots - 1). sliderValue and priceValue both ask sliderRange for
 * the two pivots around a value and interpolate linearly between them. The pivots never change
 * after construction.
 */
package com.calbelor.ui.screen.filters.price.chart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class PriceSliderCalculator {

    /**
     * Ascending sampled prices, never empty; an empty input leaves just 0.
     */
    public final List<Double> pivots;

    public PriceSliderCalculator(List<Double> sortedPrices) {
        this(sortedPrices, 10);
    }

    public PriceSliderCalculator(List<Double> sortedPrices, int breakPointsCount) {
        if (sortedPrices.isEmpty()) {
            pivots = Collections.singletonList(0d);
            return;
        }

        //Calculate adaptive breakPoints
        List<Double> pricesSorted = sortedCopy(sortedPrices);

        int pricesSize = pricesSorted.size();
        // With fewer prices than requested breakpoints, the count is capped at the number of
        // prices.
        breakPointsCount = Math.min(pricesSize, breakPointsCount);
        pivots = new ArrayList<>(breakPointsCount);

        int sliceStep = pricesSize;
        int endOfSlice = breakPointsCount;
        int lastIndexInList = 0;
        // Each pass adds one pivot, then advances by the remaining price count divided by the
        // remaining slices, at least 1. Example: 20 prices and 10 breakpoints step by 2 through
        // indices 0, 2, ..., 18. The index then reaches 20, which the next line clamps to 19,
        // giving 11 pivots.
        for (int i = 0; i < breakPointsCount + 1; i++) {
            lastIndexInList = Math.min(lastIndexInList, pricesSize - 1);
            double currentPrice = pricesSorted.get(lastIndexInList);
            pivots.add(currentPrice);
            if (lastIndexInList >= pricesSize - 1 || endOfSlice <= 0) {
                break;
            }
            int autoStep = Math.max(1,sliceStep / endOfSlice);
            sliceStep -= autoStep;
            endOfSlice--;
            lastIndexInList += autoStep;
        }
    }

    /**
     * The list is copied before sorting, so the caller's list keeps its order.
     */
    public final List<Double> sortedCopy(List<Double> prices) {
        ArrayList<Double> list = new ArrayList<>(prices);
        Collections.sort(list);
        return list;
    }


    public double sliderValue(double price) {
        double firstPrice = pivots.get(0);
        double lastPrice = pivots.get(pivots.size() - 1);
        // The price is clamped to the pivot range so that sliderRange always finds a bracketing
        // pair.
        double validPrice = Math.max(firstPrice, Math.min(price, lastPrice));

        SliderRange sliderRange = sliderRange(validPrice, false);
        SliderPoint upperPoint = sliderRange.getMaxPoint();
        SliderPoint lowerPoint = sliderRange.getMinPoint();

        // Away from the first pivot, lower price < value <= upper price, so the denominator is
        // nonzero. At the first price the points come back swapped, and the formula still gives 1
        // + (0 - 1) * 1 = 0.
        double res = lowerPoint.getSliderValue() + (upperPoint.getSliderValue() - lowerPoint.getSliderValue())
                * (validPrice - lowerPoint.getPriceValue())
                / (upperPoint.getPriceValue() - lowerPoint.getPriceValue());

        // Results within 0.0001 of an end, or prices within 0.0001 of the first or last pivot,
        // snap to exactly 0 or 1.
        if (Math.abs(price - firstPrice) < 0.0001 || Math.abs(res - 0.) < 0.0001) {
            return 0.;
        } else if (Math.abs(price - lastPrice) < 0.0001 || Math.abs(res - 1.) < 0.0001) {
            return 1.;
        } else {
            return res;
        }
    }

    public double priceValue(double sliderValue) {
        double validSliderValue = Math.max(0, Math.min(sliderValue, 1));
        SliderRange sliderRange = sliderRange(validSliderValue, true);
        SliderPoint upperPoint = sliderRange.getMaxPoint();
        SliderPoint lowerPoint = sliderRange.getMinPoint();

        // Линейная интерполяция между диапазонами
        return lowerPoint.getPriceValue() + (upperPoint.getPriceValue() - lowerPoint.getPriceValue())
                * (validSliderValue - lowerPoint.getSliderValue()) / (upperPoint.getSliderValue() - lowerPoint.getSliderValue());
    }

    public double priceValue(double sliderValue, SliderCalculator.RoundingRule roundingRule) {
        double priceValue = priceValue(sliderValue);
        double roundValue = SliderCalculator.INSTANCE.roundValue(priceValue, roundingRule);

        double firstPrice = pivots.get(0);
        double lastPrice = pivots.get(pivots.size() - 1);
        //noinspection UnnecessaryLocalVariable
        double validPrice = Math.max(firstPrice, Math.min(roundValue, lastPrice));
        return validPrice;
    }

    public final SliderRange sliderRange(double value, boolean isSliderValue) {
        double firstPrice = pivots.get(0);
        double lastPrice = pivots.get(pivots.size() - 1);
        // With 11 pivots, each interval covers 0.1 of the slider.
        final float sliderStep = 1f / (pivots.size() - 1);

        // Ставим начальное значение для расчета
        SliderPoint upper = new SliderPoint(firstPrice, 0f);
        // When the value is at or below the start, the loop breaks at once and returns these
        // swapped points.
        SliderPoint lower = new SliderPoint(lastPrice, 1f);

        // Найдению в какой интервал лежит значение
        for (int i = 0; i < pivots.size(); i++) {
            // The flag picks slider positions or prices for the comparison. The walk stops at the
            // first pivot not below value, and lower holds the pivot before it.
            if (!((isSliderValue ? upper.getSliderValue() : upper.getPriceValue()) < value)) {
                break;
            }
            double breakpoint = pivots.get(i);
            float sliderBreakpoint = i * sliderStep;
            // This is false only at i = 0, whose pivot is already the starting upper point.
            if (upper.getSliderValue() < sliderBreakpoint) {
                lower = upper;
                upper = new SliderPoint(breakpoint, sliderBreakpoint);
            }
        }

        return new SliderRange(lower, upper);
    }
}
