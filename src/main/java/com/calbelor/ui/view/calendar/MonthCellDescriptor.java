/*
 * Describes one cell for the calendar views. The date, value and the month, selectable, today and
 * inactive flags are fixed at construction. Selection, range state, highlight and range validity
 * have setters, so the same descriptor can be updated as the picked range changes. Range validity
 * is not a constructor argument. toString prints the fixed fields with selection and range state,
 * but leaves out highlight and range validity.
 */
package com.calbelor.ui.view.calendar;

import org.threeten.bp.LocalDate;

/**
 * One day cell of a month grid: its date, whether it belongs to the shown month, can be picked,
 * is picked, and where it sits in a picked range.
 */
public class MonthCellDescriptor {

    public enum RangeState {
        NONE, FIRST, MIDDLE, LAST, SINGLE
    }

    private final LocalDate date;
    private final boolean isCurrentMonth;
    private final boolean isSelectable;
    private boolean isSelected;
    private final boolean isToday;
    private final boolean isInactive;
    private final int value;
    private RangeState rangeState;
    private boolean isHighlighted;
    /**
     * Starts true, so a cell counts as valid until setRangeValid(false) marks it otherwise.
     */
    private boolean rangeValid = true;

    public MonthCellDescriptor(LocalDate date, boolean isCurrentMonth, boolean isSelectable,
                               boolean isSelected, boolean isToday, boolean isInactive, int value,
                               RangeState rangeState, boolean isHighlighted) {
        this.date = date;
        this.isCurrentMonth = isCurrentMonth;
        this.isSelectable = isSelectable;
        this.isSelected = isSelected;
        this.isToday = isToday;
        this.isInactive = isInactive;
        this.value = value;
        this.rangeState = rangeState;
        this.isHighlighted = isHighlighted;
    }

    public LocalDate getDate() {
        return date;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only this field changes; a cell built with isSelectable false can still be marked selected
     * here.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isInactive() {
        return isInactive;
    }

    public int getValue() {
        return value;
    }

    public RangeState getRangeState() {
        return rangeState;
    }

    /**
     * The caller keeps rangeState and isSelected in step; the setters don't check each other.
     */
    public void setRangeState(RangeState rangeState) {
        this.rangeState = rangeState;
    }

    /**
     * False for the days of a picked range past its longest allowed stay.
     */
    public boolean getRangeValid() {
        return rangeValid;
    }

    public void setRangeValid(boolean rangeValid) {
        this.rangeValid = rangeValid;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", isCurrentMonth="
            + isCurrentMonth + ", isSelected=" + isSelected + ", isToday=" + isToday
            + ", isSelectable=" + isSelectable + ", isInactive=" + isInactive
            + ", rangeState=" + rangeState + '}';
    }
}
